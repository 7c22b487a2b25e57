package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;
import com.obrara.patternlib.PatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.EmojiConfig;

/**
 * The slider and the rotation dial, hosted the way MainFragment hosts them: the pattern view as
 * backgroundIv beside them, one ConfigHolder handing both their listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class GeometryControlsTest {
    private PatternView patternView;
    private CustomSliderView slider;
    private CustomCircularSeekBarView dial;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        patternView = new PatternView(activity, null);
        patternView.setId(R.id.backgroundIv);
        slider = new CustomSliderView(activity, null);
        dial = new CustomCircularSeekBarView(activity, null);
        View fab = new View(activity);
        root.addView(patternView);
        root.addView(slider);
        root.addView(dial);
        root.addView(fab);
        activity.setContentView(root);
        new ConfigHolder(activity, activity, slider, dial, fab);
        z_2.e().u(patternView.getConfig());
    }

    @Test
    public void movingTheZoomSliderChangesTheZoom() {
        EmojiConfig config = patternView.getConfig();
        float zoom = config.zoom;
        slider.setData(z_2.e().m());

        slider.horizontalSeekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        assertNotEquals(zoom, config.zoom, 0f);
        assertEquals(z_2.e().m().width, config.zoom, 0.001f);
    }

    @Test
    public void theDialsResetTurnsTheRotationBack() {
        EmojiConfig config = patternView.getConfig();
        dial.setData(z_2.e().l());
        View ring = dial.findViewById(R.id.progress_bar);
        long now = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f + 50f, ring.getHeight() / 2f, 0));
        assertEquals(90f, config.rotation, 0.01f);

        dial.resetButton.performClick();

        assertEquals(0f, config.rotation, 0f);
        assertEquals(0f, dial.thumb.getRotation(), 0f);
    }
}
