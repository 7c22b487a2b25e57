/*
 * Renders a PatternView offscreen with customExport and reads its pixels to check how styles,
 * modes, entropy and background draw. The same view also gets two-finger touch events to check
 * zoom and rotation. patternView() builds every view from one 2 x 2 element whose single red pixel
 * marks its top-left corner. redQuarter() then shows how each tile was mirrored, flipped or
 * turned. Tile positions in the style test depend on SIZE and on the view's starting zoom of 2.
 */
package com.obrara.patternlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternViewTest {

    /**
     * Width and height of the square export, 160 px, so the centre tile starts at 76.
     */
    private static final int SIZE = 160;

    // A 2 x 2 element: red top-left quarter, green elsewhere, so a turned tile shows where its red
    // quarter went.
    private static PatternView patternView() {
        // No attribute set is passed, so the view starts from its own defaults, including zoom 2.
        PatternView view = new PatternView(RuntimeEnvironment.getApplication(), null);
        Bitmap element = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        element.eraseColor(Color.GREEN);
        element.setPixel(0, 0, Color.RED);
        view.setElement(element);
        view.setBackground(Color.WHITE);
        return view;
    }

    // The quarter (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right) of the 8 px tile at
    // (left, top) that is red
    private static int redQuarter(Bitmap bitmap, int left, int top) {
        for (int quarter = 0; quarter < 4; quarter++) {
            // Samples one pixel inside each 4 px quarter: offsets 1 and 6 land in the first and
            // second half of the 8 px tile. For quarter 3 of the tile at (88, 76) that is pixel
            // (94, 82).
            if (bitmap.getPixel(left + 1 + quarter % 2 * 5, top + 1 + quarter / 2 * 5) == Color.RED) return quarter;
        }
        // Reached when no sampled pixel is red, as on a background pixel.
        return -1;
    }

    @Test
    public void stylesMirrorFlipOrTurnAlternateTilesOverTheBackground() {
        PatternView view = patternView();
        // Mode 0 on 160 px: 4 px a unit at zoom 2, so the centre tile covers 76..84 and the next
        // ones, 3 units apart, start at 88 and 100.
        int[][] expected = {{0, 0}, {1, 0}, {2, 0}, {1, 3}};
        for (int style = 0; style < 4; style++) {
            view.setStyle(style);
            Bitmap bitmap = view.customExport(SIZE, SIZE);
            // The centre tile keeps its red quarter top-left in every style.
            assertEquals(0, redQuarter(bitmap, 76, 76));
            assertEquals("style " + style, expected[style][0], redQuarter(bitmap, 88, 76));
            assertEquals("style " + style, expected[style][1], redQuarter(bitmap, 100, 76));
            // x 86 lies in the gap between the centre tile's end at 84 and the next tile at 88, so
            // it shows the background.
            assertEquals(Color.WHITE, bitmap.getPixel(86, 80));
        }

        // A 1 x 1 blue bitmap set as background fills that same gap instead of the flat colour.
        Bitmap tile = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.BLUE);
        view.setBackground(tile);
        assertEquals(Color.BLUE, view.customExport(SIZE, SIZE).getPixel(86, 80));
    }

    @Test
    public void eachModeTilesTheElementDifferently() {
        PatternView view = patternView();
        List<Bitmap> bitmaps = new ArrayList<>();
        // Eleven modes, 0 to 10, each exported at half height, 160 x 80.
        for (int mode = 0; mode <= 10; mode++) {
            view.setMode(mode);
            Bitmap bitmap = view.customExport(SIZE, SIZE / 2);
            assertEquals(SIZE / 2, bitmap.getHeight());
            int red = 0, white = 0;
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE / 2; y++) {
                    int pixel = bitmap.getPixel(x, y);
                    if (pixel == Color.RED) red++;
                    if (pixel == Color.WHITE) white++;
                }
            }
            // More than 20 red and 20 white pixels means the mode both drew the element and left
            // background showing.
            assertTrue("mode " + mode, red > 20 && white > 20);
            // Each mode must differ from every earlier one, so 55 pairwise comparisons in all.
            for (Bitmap other : bitmaps) assertFalse("mode " + mode, bitmap.sameAs(other));
            bitmaps.add(bitmap);
        }
        // Size and angle entropy vary the tiles of the same grid
        view.setMode(0);
        view.setSizeEntropy(4f);
        view.setAngleEntropy(360f);
        assertFalse(view.customExport(SIZE, SIZE / 2).sameAs(bitmaps.get(0)));
        // A zero width yields no bitmap.
        assertNull(view.customExport(0, SIZE));
    }

    /**
     * Builds one ACTION_MOVE with pointer ids 0 and 1 at the two points, pressure and size 1.
     */
    private static MotionEvent twoFingers(float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomsWithinItsRangeAndTwistRotates() {
        PatternView view = patternView();
        // The first move only sets the starting span, 100; the next move at span 200 doubles zoom
        // from 2 to 4.
        view.onTouchEvent(twoFingers(0, 0, 100, 0));
        view.onTouchEvent(twoFingers(0, 0, 200, 0));
        assertEquals(4f, view.getZoom(), 1e-3f);

        // The span stays 200 while the line between the fingers turns from horizontal to vertical,
        // so rotation becomes 90 and zoom is unchanged.
        view.onTouchEvent(twoFingers(0, 0, 0, 200));
        assertEquals(90f, view.getRotation(), 1e-3f);
        assertEquals(4f, view.getZoom(), 1e-3f);

        // Span 20000 is 100 times the base, which would give zoom 400; the view clamps it to
        // exactly 40.
        view.onTouchEvent(twoFingers(0, 0, 0, 20000));
        assertEquals(40f, view.getZoom(), 0f);
    }

    @Test
    public void aFingerPutDownAgainStartsTheGestureFromWhereItIs() {
        PatternView view = patternView();
        view.onTouchEvent(twoFingers(0, 0, 100, 0));
        MotionEvent down = twoFingers(0, 0, 0, 300);
        // Marks pointer index 1 as newly down, so the view takes span 300 at 90 degrees as a new
        // baseline. The later move to 600 then doubles zoom 2 to 4 with no turn, which is why
        // rotation stays 0.
        down.setAction(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.onTouchEvent(down);
        view.onTouchEvent(twoFingers(0, 0, 0, 600));

        assertEquals(4f, view.getZoom(), 1e-3f);
        assertEquals(0f, view.getRotation(), 1e-3f);
    }
}
