package com.obrara.emojiwall.ui.widget.color_selector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.R;
import com.obrara.patternlib.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.pattern.PatternColorObserver;
import app.rx.subject.BehaviorSubject;
import picker.ColorPickerController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSelectorViewTest {

    // The selector and the wallpaper in a plain activity, wired as the main screen wires them
    @Test
    public void pickingAColourInTheListRecoloursTheWallpaper() {
        z_2.g_4 = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PatternView patternView = new PatternView(activity, null);
        Bitmap element = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        element.eraseColor(Color.BLACK);
        patternView.setElement(element);
        ColorSelectorView selector = new ColorSelectorView(activity, null);
        root.addView(patternView, new LinearLayout.LayoutParams(160, 160));
        root.addView(selector, new LinearLayout.LayoutParams(1000, 300));
        activity.setContentView(root);
        ((BehaviorSubject) ((z_2) z_2.g().c).c).subscribe(new PatternColorObserver(patternView));
        (selector.colorListener = new ColorPickerController(activity, selector, z_2.g(), 12)).init();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, patternView.customExport(160, 160).getPixel(86, 80));

        int red = activity.getResources().getIntArray(R.array.color_selector_body_colors)[3];
        selector.colorRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, patternView.customExport(160, 160).getPixel(86, 80));
        assertEquals(3, selector.colorAdapter.selectedPosition);
    }
}
