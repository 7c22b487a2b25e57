/*
 * Builds a 5×5 grid of cell corners over one tile and fills 2500 jittered sample points, 100 per
 * cell, shifted so that the tile's centre is the origin. The constructor fills gridPoints first
 * because fillJitter reads them.
 */
package app.terrain;

import app.config.EmojiConfig;
import app.geometry.Vector2;

import java.util.Random;

public final class JitterGrid {

    public static final int GRID_SIZE = 5;

    public static final int CELL_COUNT = GRID_SIZE * GRID_SIZE;

    public static final int TOTAL_POINTS = 100 * CELL_COUNT;

    /**
     * About 113.14 / 5 ≈ 22.63 per cell.
     */
    public static final float CELL_SIZE = TileMetrics.TILE_SIZE / GRID_SIZE;

    public EmojiConfig config;

    public final Vector2[] jitterPoints = new Vector2[TOTAL_POINTS];

    public final Vector2[] gridPoints = new Vector2[CELL_COUNT];

    public final Random random = new Random();

    public final NoiseField noise;

    public JitterGrid(NoiseField noisePool) {
        this.noise = noisePool;

        int index = 0;

        float yStart = 0.0f;
        for (int y = 0; y < GRID_SIZE; y++) {
            float xStart = 0.0f;
            for (int x = 0; x < GRID_SIZE; x++) {
                // Row-major: index y * 5 + x holds that cell's top-left corner, so index 7 is (2 ·
                // CELL_SIZE, 1 · CELL_SIZE).
                this.gridPoints[index] = new Vector2(xStart, yStart);
                index++;
                xStart += CELL_SIZE;
            }

            yStart += CELL_SIZE;
        }

        fillJitter();
    }

    // Places 100 random points in every grid cell, centred on the tile
    public final void fillJitter() {
        int index = 0;

        // Each pass covers every cell before the next pass starts, so the layout is
        // jitterPoints[pass * 25 + cell] and neighbouring entries lie in different cells.
        for (int dy = 0; dy < 100; dy++) {
            for (int i = 0; i < CELL_COUNT; i++) {
                float rx = random.nextFloat() * CELL_SIZE;
                float x = rx + this.gridPoints[i].x;

                Random rng = this.random;
                float dx = CELL_SIZE;
                float ry = rng.nextFloat() * dx;
                float y = ry + this.gridPoints[i].y;
                float half = TileMetrics.HALF_TILE_SIZE;
                // Subtracting HALF_TILE_SIZE (≈56.57) maps [0, TILE_SIZE) to [-56.57, 56.57).
                Vector2 vector2 = new Vector2(x - half, y - half);
                this.jitterPoints[index] = vector2;
                index++;
            }
        }
    }
}
