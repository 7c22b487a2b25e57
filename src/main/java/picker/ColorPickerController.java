package picker;

import android.app.Activity;
import android.view.View;

/**
 * Merged class: the constructor's shape picks the role. (activity, cameraButton) is the toolbar
 * camera button's popup holder: app.widget.PopupClickListener reads activity, galleryBtn (the
 * button the popup drops down from) and popupWindow (the PopupWindow it shows).
 */
public final class ColorPickerController {

    public Object activity;
    public Object galleryBtn;
    public Object popupWindow;

    public ColorPickerController(Activity activity, View cameraButton) {
        this.activity = activity;
        this.galleryBtn = cameraButton;
    }
}
