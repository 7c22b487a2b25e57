/*
 * Holds a square grid of heights and values, read by flat index or by coordinates centred on the
 * middle cell. The constructor calls fillHeights(0), which makes every height 1, and fills values
 * with random floats times 0.
 */
package app.terrain;

import java.util.Random;

public final class NoiseField {

    /**
     * (int)113.14 + 70 = 183 cells per side, so HALF_GRID_SIZE is 91 and CELL_COUNT is 33489.
     */
    public static final int GRID_SIZE = (int)TileMetrics.TILE_SIZE + 70;

    public static final int HALF_GRID_SIZE = GRID_SIZE / 2;

    public static final int CELL_COUNT = GRID_SIZE * GRID_SIZE;

    public final float[] heights;

    public final float[] values;

    public final Random random = new Random();

    public NoiseField() {
        this.heights = new float[CELL_COUNT];
        this.values = new float[CELL_COUNT];

        fillHeights(0);

        for (int i = 0; i < CELL_COUNT; i++) {
            this.values[i] = random.nextFloat() * 0;
        }
    }

    public final float getValue(int index) {
        int i = index;
        if (i < 0) {
            i = 0;
        } else if (i >= CELL_COUNT) {
            i = CELL_COUNT - 1;
        }

        return this.values[i];
    }

    // Grid coordinates are centred on the middle cell
    public final float sampleValue(int x, int y) {
        // (0, 0) maps to 91 * 183 + 91 = 16744, the middle cell; getValue clamps out-of-range
        // results.
        int index = (y + HALF_GRID_SIZE) * GRID_SIZE + x + HALF_GRID_SIZE;
        return getValue(index);
    }

    public final float getHeight(int index) {
        if (index < 0) {
            index = 0;
        } else if (index >= CELL_COUNT) {
            // Past the end, the index is shifted back by CELL_COUNT instead of clamped.
            index -= CELL_COUNT;
        }

        return this.heights[index];
    }

    // Grid coordinates are centred on the middle cell
    public final float sampleHeight(int x, int y) {
        int index = (y + HALF_GRID_SIZE) * GRID_SIZE + x + HALF_GRID_SIZE;
        return getHeight(index);
    }

    public final void fillHeights(float noiseSeed) {
        for (int i = 0; i < CELL_COUNT; i++) {
            float r = random.nextFloat();
            // Noise n ≥ 0 becomes 1 + n and n < 0 becomes 1 / (1 − n): seed 2 with r 0.75 gives
            // 1.5, and with r 0.25 gives 1/1.5 ≈ 0.67.
            float noise = (r - 0.5f) * noiseSeed;

            float height;
            if (noise >= 0.0) {
                height = noise + 1.0f;
            } else {
                height = 1.0f / (-noise + 1.0f);
            }

            this.heights[i] = height;
        }
    }
}
