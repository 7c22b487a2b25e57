package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.config.EmojiConfig;

/**
 * The bottom bar's grid and slider buttons: the arrangement list redraws the pattern, the
 * adjustment list shows the slider or the rotation dial, which edit the wallpaper's config.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeometryControlsTest {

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

        MainScreen.click(adjustments, z_2.e().adjustments.indexOf(z_2.e().m()));
        assertEquals(View.VISIBLE, activity.homeFragment.slider.getVisibility());
        activity.homeFragment.slider.horizontalSeekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        assertNotEquals(zoom, config.zoom, 0f);
        assertEquals(z_2.e().m().width, config.zoom, 0.001f);
    }

    @Test
    public void theDialsResetTurnsTheRotationBack() {
        MainActivity activity = MainScreen.start().get();
        RecyclerView adjustments = open(activity, R.id.nav_slider_btn);
        EmojiConfig config = activity.getWallpaperConfig();

        MainScreen.click(adjustments, z_2.e().adjustments.indexOf(z_2.e().l()));
        CustomCircularSeekBarView dial = activity.homeFragment.circularSlider;
        assertEquals(View.VISIBLE, dial.getVisibility());
        MainScreen.idle();
        View ring = dial.findViewById(R.id.progress_bar);
        long now = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f + 50f, ring.getHeight() / 2f, 0));
        assertEquals(90f, config.rotation, 0.01f);

        dial.resetButton.performClick();

        assertEquals(0f, config.rotation, 0f);
        assertEquals(0f, dial.thumb.getRotation(), 0f);
    }
}
