package com.obrara.emojiwall.ui.widget.color_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSelectorViewTest {

    // The droplet button opens the colour list; a colour picked in it becomes the wallpaper's background
    @Test
    public void pickingAColourInTheListRecoloursTheWallpaper() {
        MainActivity activity = MainScreen.start().get();
        activity.findViewById(R.id.nav_droplet_btn).performClick();
        MainScreen.idle();
        ColorSelectorView selector = activity.homeFragment.colorSelectorView;

        MainScreen.click(selector.colorRecyclerView, 3);

        int red = activity.getResources().getIntArray(R.array.color_selector_body_colors)[3];
        Bitmap wallpaper = MainScreen.export(activity);
        int redPixels = 0;
        for (int x = 0; x < 200; x += 5) {
            for (int y = 0; y < 200; y += 5) {
                if (wallpaper.getPixel(x, y) == red) redPixels++;
            }
        }
        assertTrue(redPixels > 40 * 40 / 2);
        assertEquals(3, selector.colorAdapter.selectedPosition);
    }
}
