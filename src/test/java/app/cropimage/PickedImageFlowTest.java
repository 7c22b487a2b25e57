/*
 * Runs the picked-photo path end to end: a real image file behind a gallery row, the camera button
 * and gallery popup, the gallery's answer, the crop onboarding, the crop selection and back to the
 * main screen. Each picked image is 7 x 5 pixels, so the shown bitmap's size tells whether the
 * image was loaded as is, turned by its EXIF tag, or read from the file of an activity instance
 * that was recreated.
 */
package app.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.media.ExifInterface;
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
import org.robolectric.android.controller.ActivityController;

/** Picking a photo from the main screen: gallery, crop onboarding, crop selection, back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PickedImageFlowTest {

    /** A new gallery (MediaStore) row and its file, written as a 7 x 5 image in the given format. */
    private static Uri galleryImage(String name, String format) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format);
        // The inserted row gets a DATA path, and pathOf reads it back so the image can be written
        // where that row points.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File image = new File(pathOf(picked));
        // The row's folder may not exist yet, and ImageIO cannot write into a missing folder.
        image.getParentFile().mkdirs();
        // The format is an ImageIO format name, "png" or "jpeg", matching the row's MIME type.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), format, image);
        return picked;
    }

    private static String pathOf(Uri picked) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** The main screen's camera button, then the gallery, which answers with the picked uri. */
    private static MainActivity pick(Uri picked) {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage first keeps the gallery button from asking for permission, so the next
        // started activity is the pick itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.toolbar_camera).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pick_from_gallery_btn).performClick();
        // Peek leaves the pick in the queue, so receiveResult can still answer it.
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer is RESULT_OK with the picked uri as data, and idling runs the
        // fragment change it posts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void galleryPickShowsTheCropScreensAndConfirmReturnsToTheMainScreen() throws Exception {
        MainActivity activity = pick(galleryImage("picked.png", "png"));

        CropImageOnboardingFragment onboarding = (CropImageOnboardingFragment) shown(activity);
        Bitmap bitmap = bitmapOf(onboarding.backgroundImage);
        // 7 x 5 as written shows the image was shown at its own size, neither scaled nor turned.
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());

        onboarding.bottomLeftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageSelectionFragment selection = (CropImageSelectionFragment) shown(activity);
        // assertSame proves the selection shows the same bitmap object and does not decode the
        // file again.
        assertSame(bitmap, bitmapOf(selection.backgroundImage));

        selection.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainFragment);
        // Confirm brings back the activity's kept home fragment, not a new MainFragment.
        assertSame(activity.homeFragment, shown(activity));
    }

    // A file from an app that answers with a file uri, which has no cursor to query
    @Test
    public void aFileUriWithNoCursorStillShowsThePickedImage() throws Exception {
        // The file uri points at the gallery image's real path, so only the missing cursor differs
        // from the first test.
        Uri file = Uri.fromFile(new File(pathOf(galleryImage("file.png", "png"))));

        CropImageOnboardingFragment onboarding = (CropImageOnboardingFragment) shown(pick(file));

        assertNotNull(bitmapOf(onboarding.backgroundImage));
    }

    @Test
    public void aPortraitPhotoIsTurnedAsItsExifTagSays() throws Exception {
        Uri picked = galleryImage("portrait.jpg", "jpeg");
        ExifInterface exif = new ExifInterface(pathOf(picked));
        // ORIENTATION_ROTATE_90 on a 7 x 5 JPEG should come out as 5 wide and 7 high.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap bitmap = bitmapOf(((CropImageOnboardingFragment) shown(pick(picked))).backgroundImage);

        assertEquals(5, bitmap.getWidth());
        assertEquals(7, bitmap.getHeight());
    }

    // The camera app in front, this activity recreated meanwhile, then the photo comes back
    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedStillShows() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The file the activity creates for a camera photo; the test writes a 7 x 5 JPEG there in
        // place of a camera.
        File photo = controller.get().createImageFile();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "jpeg", photo);

        // Recreation replaces the activity instance, so the result below reaches an instance that
        // did not create the file.
        controller.recreate();
        // Result code 12 with a null intent carries no uri, so the image can only come from the
        // remembered file.
        controller.get().onActivityResult(12, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Width 7 means the file written before recreation was loaded, unturned since it has no
        // EXIF tag.
        assertEquals(7, bitmapOf(((CropImageOnboardingFragment) shown(controller.get())).backgroundImage).getWidth());
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Fails with a ClassCastException if the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
