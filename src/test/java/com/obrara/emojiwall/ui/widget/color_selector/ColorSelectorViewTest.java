/*
 * Drives the colour sheet of a started main screen: the droplet button opens it, and list items
 * are clicked through MainScreen.click. Results are read from a 200 by 200 wallpaper export, the
 * adapters' selection and the picker's hex field. Expected colours come from the
 * color_selector_body_colors array, so the list item and the expected value match by index.
 */
package com.obrara.emojiwall.ui.widget.color_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import app.ui.adapter.PatternViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSelectorViewTest {

    /**
     * Opens the sheet and idles so its list is laid out before rows are clicked.
     */
    private static ColorSelectorView openColours(MainActivity activity) {
        activity.findViewById(R.id.nav_droplet_btn).performClick();
        MainScreen.idle();
        return activity.homeFragment.colorSelectorView;
    }

    // The droplet button opens the colour list; a colour picked in it becomes the wallpaper's background
    @Test
    public void pickingAColourInTheListRecoloursTheWallpaper() {
        MainActivity activity = MainScreen.start().get();
        ColorSelectorView selector = openColours(activity);

        MainScreen.click(selector.colorRecyclerView, 3);

        // Entry 3 of the colour array is the colour expected from list position 3.
        int red = activity.getResources().getIntArray(R.array.color_selector_body_colors)[3];
        Bitmap wallpaper = MainScreen.export(activity);
        int redPixels = 0;
        // Every fifth pixel, 1600 samples; more than half, 800, must show the chosen colour.
        for (int x = 0; x < 200; x += 5) {
            for (int y = 0; y < 200; y += 5) {
                if (wallpaper.getPixel(x, y) == red) redPixels++;
            }
        }
        assertTrue(redPixels > 40 * 40 / 2);
        assertEquals(3, selector.colorAdapter.selectedPosition);
    }

    // The pattern tab lists the background patterns; a pattern picked in it is tiled behind the wallpaper
    @Test
    public void pickingAPatternTilesItBehindTheWallpaper() {
        MainActivity activity = MainScreen.start().get();
        ColorSelectorView selector = openColours(activity);
        // Exported before a pattern is chosen, so pixels that already have the tile's colour are
        // not counted.
        Bitmap plain = MainScreen.export(activity);

        selector.patternButton.performClick();
        MainScreen.idle();
        ((PatternViewHolder) selector.colorRecyclerView.findViewHolderForAdapterPosition(1)).patternImage.performClick();
        MainScreen.idle();

        Bitmap tile = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pattern_2);
        // The tile's centre pixel is the colour looked for.
        int tileColour = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
        Bitmap wallpaper = MainScreen.export(activity);
        // The wallpaper is four tiles wide; the middle of each tile shows the middle of the pattern's image
        int tiled = 0;
        // Centres at 25, 75, 125 and 175 in each direction, 16 samples; more than 8 must have
        // changed to the tile's colour.
        for (int x = 25; x < 200; x += 50) {
            for (int y = 25; y < 200; y += 50) {
                if (wallpaper.getPixel(x, y) == tileColour && plain.getPixel(x, y) != tileColour) tiled++;
            }
        }
        assertTrue(tiled > 4 * 4 / 2);
        assertEquals(1, selector.patternAdapter.selectedIndex);
    }

    // The settings item at the head of the colour list opens the colour picker on the selected colour
    @Test
    public void theSettingsItemOpensThePickerOnTheSelectedColour() {
        MainActivity activity = MainScreen.start().get();
        ColorSelectorView selector = openColours(activity);
        MainScreen.click(selector.colorRecyclerView, 3);

        MainScreen.click(selector.colorRecyclerView, 0);

        ColorPickerView picker = activity.homeFragment.colorPickerView;
        int red = activity.getResources().getIntArray(R.array.color_selector_body_colors)[3];
        assertEquals(View.VISIBLE, picker.getVisibility());
        // toHexString of an opaque colour gives eight digits. For example, 0xFFFF8800 gives
        // ffff8800, upper-cased to FFFF8800 as the field shows.
        assertEquals(Integer.toHexString(red).toUpperCase(), picker.hexEditText.getText().toString());
    }

    // A cancelled edit is not kept: the picker reopens on the selected colour, so save keeps it
    @Test
    public void reopenedAfterACancelThePickerSavesTheSelectedColour() {
        MainActivity activity = MainScreen.start().get();
        ColorSelectorView selector = openColours(activity);
        MainScreen.click(selector.colorRecyclerView, 3);
        ColorPickerView picker = activity.homeFragment.colorPickerView;
        MainScreen.click(selector.colorRecyclerView, 0);
        picker.hexEditText.setText("0000FF");
        picker.hexEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The blue entry is cancelled, not saved.
        picker.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        MainScreen.click(selector.colorRecyclerView, 0);
        // Saved without any edit, so the result is whatever colour the picker reopened on.
        picker.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        int red = activity.getResources().getIntArray(R.array.color_selector_body_colors)[3];
        // Reads the colour the activity's viewModel holds after the save.
        assertEquals(red, (int) (Integer) ((z_2) activity.viewModel.c).b);
    }
}
