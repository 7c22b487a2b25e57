/*
 * Handles three click roles for a color picker controller, chosen by index: opening a popup with
 * two image-source buttons, taking a photo, and picking from the gallery. Index 0 builds the
 * popup, wires its buttons to new listeners with indexes 1 and 2, and stores the window on the
 * controller. Those two check a runtime permission, then either request it or go ahead, and
 * finally dismiss the stored popup.
 */
package app.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;

import picker.ColorPickerController;
import androidx.core.app.ActivityCompat;

public final class PopupClickListener implements View.OnClickListener {

    public final ColorPickerController holder;
    public final int index;

    public PopupClickListener(ColorPickerController holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (index){
            case 0:
                final PopupWindow popupWindow;
                // The controller's activity must be a MainActivity, or this cast throws
                // ClassCastException.
                final MainActivity activity = (MainActivity) holder.activity;
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                //inflate the content popup
                View contentView = inflater.inflate(R.layout.toolbar_take_photo_popup_view, null);

                View takePhotoBtn = contentView.findViewById(R.id.take_photo_btn);
                View pickFromGalleryBtn = contentView.findViewById(R.id.pick_from_gallery_btn);

                // The new listeners share this controller, which lets them dismiss the window
                // stored below.
                takePhotoBtn.setOnClickListener(new PopupClickListener(holder, 1));
                pickFromGalleryBtn.setOnClickListener(new PopupClickListener(holder, 2));
                popupWindow = new PopupWindow(
                        contentView, ActionBar.LayoutParams.WRAP_CONTENT,
                        ActionBar.LayoutParams.WRAP_CONTENT);
                // Together with setFocusable, this lets a touch outside the popup close it.
                popupWindow.setOutsideTouchable(true);

                popupWindow.setFocusable(true);
                // Before API 21 a PopupWindow needs a background drawable for outside touches to
                // dismiss it.
                if (Build.VERSION.SDK_INT < 21) {
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                }

                // The popup hangs below the gallery button, moved left by the popup width divided
                // by 1.23 and up by the y offset dimension; a width of 246 px moves it left by 200
                // px.
                popupWindow.showAsDropDown(
                        (AppCompatImageView) holder.galleryBtn,
                        (int)-(activity.getResources().getDimensionPixelSize(R.dimen.popup_window_width) / 1.23f),
                        -activity.getResources().getDimensionPixelSize(R.dimen.popup_window_y_off));
                // Cases 1 and 2 cast and dismiss this field, so it must be set before their
                // buttons are clicked, which holds because those buttons exist only inside this
                // popup.
                holder.popupWindow = popupWindow;
                break;
            case 1:
                final MainActivity activity1 = (MainActivity) holder.activity;
                // Without camera permission this click only requests it with code 11 and takes no
                // picture; the result goes to the activity's permission callback.
                if (ActivityCompat.checkSelfPermission(activity1,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    final String[] PERMISSIONS = {android.Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(activity1, PERMISSIONS,
                            11);
                }
                else {
                    activity1.dispatchTakePicture();
                }
                ((PopupWindow) holder.popupWindow).dismiss();
                break;
            default:
                final ComponentActivity activity2 = (MainActivity) holder.activity;
                // Same pattern as the camera case: without the permission it only requests it,
                // here with code 14.
                if (ActivityCompat.checkSelfPermission(activity2,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity2, PERMISSIONS,
                            14);
                }
                else {
                    // ACTION_PICK on the external images content URI lets the user choose an
                    // image, and the activity receives it with request code 10.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity2.startActivityForResult(intent,10);
                }
                ((PopupWindow) holder.popupWindow).dismiss();
                break;
        }
    }
}
