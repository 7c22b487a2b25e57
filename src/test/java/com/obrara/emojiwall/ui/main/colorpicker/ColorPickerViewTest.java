/*
 * Puts a PatternView and a ColorPickerView in a bare activity, links the pattern to the shared
 * colour subject and shows the picker through ColorPickerTask. The test then types hex codes and
 * presses save or cancel. Each outcome is read from one background pixel of a 160 by 160 export.
 */
package com.obrara.emojiwall.ui.main.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.R;
import com.obrara.patternlib.PatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.pattern.PatternColorObserver;
import app.rx.subject.BehaviorSubject;
import colorpicker.ColorPickerTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerViewTest {

    private ColorPickerView picker;
    private PatternView patternView;

    // The picker and the wallpaper in a plain activity, wired as the main screen wires them: the
    // wallpaper follows the selected colour, and the picker task starts the picker.
    @Before
    public void setUp() {
        // Drops shared state left by an earlier test before the subject is read from it.
        z_2.sharedState = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        patternView = new PatternView(activity, null);
        // The pattern needs an element to tile; a red one differs from both colours the background
        // takes here.
        Bitmap element = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        element.eraseColor(Color.RED);
        patternView.setElement(element);
        picker = new ColorPickerView(activity, null);
        root.addView(patternView, new LinearLayout.LayoutParams(160, 160));
        root.addView(picker);
        activity.setContentView(root);
        ((BehaviorSubject) ((z_2) z_2.sharedState().c).c).subscribe(new PatternColorObserver(patternView));
        new ColorPickerTask(picker, 1).run();
        // Idling the main looper lets work posted by the task and the subscription run before the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A pixel between the tiles of the default pattern
    private int background() {
        return patternView.customExport(160, 160).getPixel(86, 80);
    }

    private void enterHex(String hex) {
        picker.hexEditText.setText(hex);
        // DONE commits the text. A valid code is shown back as eight ARGB digits, so FF8800
        // becomes FFFF8800 with full alpha.
        picker.hexEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void validHexIsSavedToTheWallpaperInvalidIsRefusedCancelLeavesIt() {
        assertEquals(Color.WHITE, background());
        assertEquals("FFFFFFFF", picker.hexEditText.getText().toString());

        enterHex("FF8800");
        assertEquals("FFFF8800", picker.hexEditText.getText().toString());
        // Entering a code changes only the field; the wallpaper takes it on save.
        assertEquals(Color.WHITE, background());
        picker.saveButton.performClick();
        // 200 ms lets the picker's closing run; it ends INVISIBLE, not GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0xFFFF8800, background());
        assertEquals(View.INVISIBLE, picker.getVisibility());

        // An invalid code is refused: the field shows the current colour again, and save keeps it
        enterHex("FF88G0");
        // G is not a hex digit, so the field falls back to FFFF8800.
        assertEquals("FFFF8800", picker.hexEditText.getText().toString());
        picker.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0xFFFF8800, background());

        // Cancel leaves the wallpaper's colour
        enterHex("0000FF");
        // Cancel after a valid entry still leaves the saved colour.
        picker.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0xFFFF8800, background());
    }
}
