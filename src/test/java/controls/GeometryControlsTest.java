/*
 * Drives a started MainActivity through the bottom bar. open() clicks a nav button, idles the main
 * looper and returns the list it filled, and tests then click list items by index through
 * MainScreen. Results are read from the activity's EmojiConfig, from exported wallpaper bitmaps
 * and from the slider and dial views. Slider and dial touches are dispatched at positions computed
 * from the laid-out view sizes, so the looper is idled first.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.orientation_selector.CustomEmojiOrientationSelectorView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;
import com.obrara.patternlib.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.config.EmojiConfig;

/**
 * The bottom bar's grid, arrows and slider buttons: the arrangement list redraws the pattern, the
 * orientation options change its style, the adjustment list shows the slider or the rotation dial,
 * which edit the wallpaper's config and follow the pattern's pinch and twist.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeometryControlsTest {

    /**
     * Both the grid and slider buttons fill the same geometryRecyclerView; idling before returning
     * lets the list bind its items so index clicks land.
     */
    private static RecyclerView open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        MainScreen.idle();
        return activity.homeFragment.geometrySelectorView.geometryRecyclerView;
    }

    @Test
    public void twoArrangementsDrawDifferentWallpapers() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView arrangements = open(activity, R.id.nav_grid_btn);

        MainScreen.click(arrangements, 0);
        Bitmap first = MainScreen.export(activity);
        // Item 1 sets mode 1 and must draw something other than item 0.
        MainScreen.click(arrangements, 1);

        assertEquals(1, activity.getWallpaperConfig().mode);
        assertFalse(first.sameAs(MainScreen.export(activity)));
    }

    @Test
    public void movingTheZoomSliderChangesTheZoom() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        EmojiConfig config = activity.getWallpaperConfig();
        float zoom = config.zoom;

        // The zoom item's position is looked up in the adjustments list of z_2.geometryStore()
        // rather than hard-coded.
        MainScreen.click(adjustments, z_2.geometryStore().adjustments.indexOf(z_2.geometryStore().zoom()));
        assertEquals(View.VISIBLE, activity.homeFragment.slider.getVisibility());
        // One DPAD_RIGHT step moves the seek bar, which writes a new zoom into the shared config.
        activity.homeFragment.slider.horizontalSeekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        assertNotEquals(zoom, config.zoom, 0f);
        // After that step the stored zoom equals the width of the store's zoom entry.
        assertEquals(z_2.geometryStore().zoom().width, config.zoom, 0.001f);
    }

    @Test
    public void theDialsResetTurnsTheRotationBack() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        EmojiConfig config = activity.getWallpaperConfig();

        MainScreen.click(adjustments, z_2.geometryStore().adjustments.indexOf(z_2.geometryStore().rotation()));
        CustomCircularSeekBarView dial = activity.homeFragment.circularSlider;
        assertEquals(View.VISIBLE, dial.getVisibility());
        // Idling lets the dial lay out, so the ring's width and height used for the touch point
        // are real.
        MainScreen.idle();
        View ring = dial.findViewById(R.id.progress_bar);
        long now = SystemClock.uptimeMillis();
        // A touch 50 px right of the ring centre is 3 o'clock, read as 90 degrees: angles run
        // clockwise from 12 o'clock.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f + 50f, ring.getHeight() / 2f, 0));
        assertEquals(90f, config.rotation, 0.01f);

        // Reset puts both the stored rotation and the thumb's drawn angle back to 0.
        dial.resetButton.performClick();

        assertEquals(0f, config.rotation, 0f);
        assertEquals(0f, dial.thumb.getRotation(), 0f);
    }

    // A touch between 9 and 12 o'clock turns the angle-rotation dial past 270, and stores that turn
    @Test
    public void theAngleRotationDialStoresTheAngleItsThumbShows() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        // Position 6 is hard-coded here as the angle-rotation adjustment.
        MainScreen.click(adjustments, 6);
        CustomCircularSeekBarView dial = activity.homeFragment.circularSlider;
        MainScreen.idle();
        View ring = dial.findViewById(R.id.progress_bar);
        long now = SystemClock.uptimeMillis();
        // 50 px left of and above the centre sits between 9 and 12 o'clock, at 315 degrees
        // clockwise from the top.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f - 50f, ring.getHeight() / 2f - 50f, 0));

        assertEquals(315f, dial.thumb.getRotation(), 0.01f);
        assertEquals(315f, activity.getWallpaperConfig().angleRotation, 0.01f);
    }

    @Test
    public void anOrientationOptionIsTintedAndRestylesTheWallpaper() {
        MainActivity activity = MainScreen.start().get();
        Bitmap before = MainScreen.export(activity);
        activity.findViewById(R.id.nav_arrows_btn).performClick();
        MainScreen.idle();
        CustomEmojiOrientationSelectorView options = activity.homeFragment.orientationSelectorView;
        assertEquals(View.VISIBLE, options.getVisibility());

        options.arrangementOption4.performClick();

        // Only the chosen option gets a tint; the first option has none.
        assertNotNull(options.arrangementOption4.getColorFilter());
        assertNull(options.arrangementOption1.getColorFilter());
        assertEquals(3, activity.getWallpaperConfig().style);
        assertFalse(before.sameAs(MainScreen.export(activity)));
    }

    @Test
    public void theLinkedSpacingSliderMovesBothAxes() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        EmojiConfig config = activity.getWallpaperConfig();

        // The second adjustment is the spacing, the one slider with two axes and a link
        MainScreen.click(adjustments, 1);
        CustomSliderView slider = activity.homeFragment.slider;
        // isLinked is on here, so one bar's value is copied to the other axis.
        assertTrue(slider.isLinked);
        View bar = slider.verticalSeekBar;
        long now = SystemClock.uptimeMillis();
        // A touch a quarter down the vertical bar sets it to 750 of 1000: spacing 1 + 0.75 * 19.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 4f, 0));

        assertEquals(750, slider.horizontalSeekBar.getProgress());
        // 750 of 1000 gives 1 + 0.75 * 19 = 15.25 for spacingX and spacingY alike.
        assertEquals(15.25f, config.spacingX, 0.001f);
        assertEquals(15.25f, config.spacingY, 0.001f);
    }

    @Test
    public void aTouchAboveTheVerticalBarStoresItsTopEnd() {
        MainActivity activity = MainScreen.start().get();
        MainScreen.click(open(activity, R.id.nav_slider_btn), 1);
        View bar = activity.homeFragment.slider.verticalSeekBar;
        long now = SystemClock.uptimeMillis();
        // A touch above the bar is clamped to its top end, 1000 of 1000, so spacing becomes 1 + 19
        // = 20.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, -bar.getHeight() / 4f, 0));

        assertEquals(20f, activity.getWallpaperConfig().spacingY, 0.001f);
    }

    /**
     * The first pointer keeps its default id 0 at the origin; only the second pointer gets id 1
     * and the given point.
     */
    private static MotionEvent twoFingers(float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        properties[1].id = 1;
        coords[1].x = x1;
        coords[1].y = y1;
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchAndTwistMoveTheShowingSliderAndDial() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        PatternView pattern = activity.homeFragment.patternView;

        MainScreen.click(adjustments, z_2.geometryStore().adjustments.indexOf(z_2.geometryStore().zoom()));
        // Span 100 then 200 doubles zoom from 2 to 4. The slider maps 1 to 40 onto 0 to 1000, so
        // progress is (4 - 1) * 1000 / 39 = 76 after truncation.
        pattern.dispatchTouchEvent(twoFingers(100, 0));
        pattern.dispatchTouchEvent(twoFingers(200, 0));
        // Zoom 2 doubled to 4 on the slider's 1 to 40 range
        assertEquals((int) (3f * 1000 / 39), activity.homeFragment.slider.horizontalSeekBar.getProgress());

        MainScreen.click(adjustments, z_2.geometryStore().adjustments.indexOf(z_2.geometryStore().rotation()));
        // The view keeps the last move as its baseline, so moving the finger from (200, 0) to (0,
        // 200) is a 90 degree twist at the same span, and the visible dial follows it.
        pattern.dispatchTouchEvent(twoFingers(0, 200));
        assertEquals(90f, activity.homeFragment.circularSlider.thumb.getRotation(), 0.01f);
    }
}
