package app.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.mainscreen.MainFragment;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a photo from the main screen: gallery, crop onboarding, crop selection, back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PickedImageFlowTest {

    @Test
    public void galleryPickShowsTheCropScreensAndConfirmReturnsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        String path;
        try (Cursor cursor = app.getContentResolver().query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        File image = new File(path);
        image.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", image);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.toolbar_camera).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pick_from_gallery_btn).performClick();
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        CropImageOnboardingFragment onboarding = (CropImageOnboardingFragment) shown(activity);
        Bitmap bitmap = bitmapOf(onboarding.backgroundImage);
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());

        onboarding.bottomLeftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageSelectionFragment selection = (CropImageSelectionFragment) shown(activity);
        assertSame(bitmap, bitmapOf(selection.backgroundImage));

        selection.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainFragment);
        assertSame(activity.homeFragment, shown(activity));
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
