/*
 * Drives the crop onboarding through the real main activity under Robolectric, idling the main
 * looper after each step that posts work. The tests cover the timed preview fade, paging to the
 * start button, the switch between the onboarding pages and the type buttons, the selection screen
 * opened from the type buttons, the page count after coming back from the selection, and a refused
 * storage permission.
 */
package app.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.i_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The crop onboarding's pages and buttons, and the crop selection's reset-centre swap. */
@RunWith(RobolectricTestRunner.class)
public class CropImageOnboardingTest {

    /**
     * A 4 x 4 bitmap is enough; the cast fails the test if any other fragment is in the container
     * once the posted work has run.
     */
    private static CropImageOnboardingFragment showPickedImage(MainActivity activity) {
        activity.showPickedImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app.media.image.ImageSource.GALLERY);
        shadowOf(Looper.getMainLooper()).idle();
        return (CropImageOnboardingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void pagesLeadToTheTypeButtonsAndHelpBringsThePagesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CropImageOnboardingFragment onboarding = showPickedImage(activity);
        View firstPreview = onboarding.viewPager.findViewWithTag("keyPreviewImage0");
        // Three seconds of looper time lets the first preview's timed fade and the toolbar hiding
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, firstPreview.getVisibility());
        assertEquals(View.GONE, activity.toolbar.getVisibility());

        // Two clicks from page 0 reach page 2, the last of the three pages, where next gives way
        // to start.
        onboarding.nextButton.performClick();
        onboarding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, onboarding.viewPager.getCurrentItem());
        assertEquals(View.GONE, onboarding.nextButton.getVisibility());
        assertEquals(View.VISIBLE, onboarding.startButton.getVisibility());
        assertEquals(3, onboarding.dotsContainer.getChildCount());

        // Start hides the pages and shows the type buttons; help, checked next, brings the pages
        // back and hides the buttons.
        onboarding.startButton.performClick();
        assertEquals(View.GONE, onboarding.onboardingContainer.getVisibility());
        assertEquals(View.VISIBLE, onboarding.bottomTypeContainer.getVisibility());
        onboarding.helpButton.performClick();
        assertEquals(View.VISIBLE, onboarding.onboardingContainer.getVisibility());
        assertEquals(View.GONE, onboarding.bottomTypeContainer.getVisibility());

        // The right-hand type button opens the selection with type CIRCLE in its arguments.
        onboarding.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageSelectionFragment selection = (CropImageSelectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("CIRCLE", selection.getArguments().getString("typeKey"));
        // Resetting the centre swaps back for close and confirm.
        selection.resetCenterButton.performClick();
        assertEquals(View.GONE, selection.backButton.getVisibility());
        assertEquals(View.VISIBLE, selection.closeButton.getVisibility());
        assertEquals(View.VISIBLE, selection.confirmButton.getVisibility());
    }

    @Test
    public void backFromTheSelectionShowsEachPageOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CropImageOnboardingFragment onboarding = showPickedImage(activity);
        // The left-hand button opens the selection; back then returns to this same onboarding
        // fragment.
        onboarding.bottomLeftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Still three pages and three dots after the return, so coming back does not add the pages
        // or dots a second time.
        assertEquals(3, onboarding.viewPager.getAdapter().getCount());
        assertEquals(3, onboarding.dotsContainer.getChildCount());
    }

    @Test
    public void refusedGalleryPermissionStartsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.toolbar_camera).performClick();
        // No storage permission has been granted in this test, so the gallery button asks for it
        // first.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pick_from_gallery_btn).performClick();
        // getNextStartedActivity also takes the request off the queue, so the later null check
        // sees only what starts after it.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Answers request 14 with a grant result of -1, which is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(14, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
