/*
 * Drives the main screen's share sheet through its four rows in Robolectric. openSheet starts the
 * activity and clicks the floating action button; row clicks one entry of the sheet's list by
 * position. Each test then checks what the row did: a started chooser, a JPEG written through the
 * content resolver, a toast, a permission request, or a bitmap handed to WallpaperManager. count
 * reads the counters the app keeps in its preferences. NATIVE graphics mode lets the exported
 * bitmap be rendered and compressed for real.
 */
package app.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.widget.z_2;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The share sheet's rows, opened by the main screen's button: share, save (granted or refused), Instagram, wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActionsTest {

    /**
     * The looper must run after the click so the sheet has opened before any row is clicked.
     */
    private static MainActivity openSheet() {
        MainActivity activity = MainScreen.start().get();
        activity.findViewById(R.id.floating_action_button).performClick();
        MainScreen.idle();
        return activity;
    }

    /**
     * Positions used below: 0 share, 1 save, 2 Instagram, 3 wallpaper.
     */
    private static void row(MainActivity activity, int position) {
        MainScreen.click(activity.homeFragment.shareDialogView.recyclerView, position);
    }

    /**
     * Reads an integer counter under the given key from the store that j_2.preferences returns for
     * the activity.
     */
    private static int count(MainActivity activity, String key) {
        return ((z_2) j_2.preferences(activity).b).getInt(key);
    }

    @Test
    public void shareSendsTheExportToAChooserAndClosesTheSheet() {
        MainActivity activity = openSheet();

        row(activity, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, the sheet's closed state after the share.
        assertEquals(4, activity.homeFragment.shareDialogBottomSheetBehavior.getState());
        // One click raises the share counter from zero to exactly one.
        assertEquals(1, count(activity, "share_count"));
    }

    @Test
    public void grantedSaveWritesAJpegToTheGallery() {
        MainActivity activity = openSheet();
        // With the permission granted and storage mounted, the save goes straight to writing and
        // asks for nothing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Bytes written to the first image row's URI land in this buffer, so the test can inspect
        // the saved file.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);

        row(activity, 1);

        assertEquals("Wallpaper picture saved to gallery.", ShadowToast.getTextOfLatestToast());
        // A JPEG starts with the bytes FF D8, so 0xD8 at index 1 shows the export was
        // JPEG-encoded.
        assertEquals(0xD8, jpeg.toByteArray()[1] & 0xFF);
        assertEquals(4, activity.homeFragment.shareDialogBottomSheetBehavior.getState());
    }

    @Test
    public void refusedSaveAsksForThePermission() {
        MainActivity activity = openSheet();

        row(activity, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denial is fed back by hand, because Robolectric records the request but does not
        // answer it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("Please allow permission to save picture.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramAbsentIsToldAndNothingStarts() {
        MainActivity activity = openSheet();

        row(activity, 2);

        assertEquals("Instagram is not installed on this device.", ShadowToast.getTextOfLatestToast());
        // A null next activity proves no intent was started once the Instagram package could not
        // be found.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names API 36's WallpaperDescription and so cannot
     * load on SDK 35: this one keeps the bitmap set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * The field is static so the test can read the bitmap without access to the shadow
         * instance Robolectric creates.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setWallpaperPutsTheExportOnTheHomeScreen() {
        MainActivity activity = openSheet();

        row(activity, 3);

        // A non-null bitmap shows the export reached WallpaperManager.setBitmap.
        assertNotNull(WallpaperShadow.wallpaper);
        assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(activity, "wallpaper_set_count"));
    }
}
