/*
 * Builds the rectangles of a centred tile grid and sets each one's alternation mode or extra
 * rotation. One NoiseField made in the constructor is shared by TileAppender, JitterGrid and tile
 * creation; buildTiles computes offsets and calls TileFactory.createTile per cell, which calls
 * applyRotation. settings must be assigned before tiles are built.
 */
package app.terrain;

import app.config.EmojiConfig;
import app.icon.ScaledRect;

import java.util.ArrayList;

public final class MapGenerator {

    public final NoiseField noise;

    public final TileAppender layout;

    public final JitterGrid spawner;

    public EmojiConfig settings;

    public MapGenerator() {

        NoiseField noisePool = new NoiseField();
        this.noise = noisePool;

        this.layout = new TileAppender(noisePool);
        this.spawner = new JitterGrid(noisePool);

    }

    /**
     * Style 0 clears mode; 1 and 2 set mode 1 or 2 on cells whose column and row parity differ; 3
     * turns bottom by column and row; other styles change nothing.
     */
    public static void applyRotation(MapGenerator generator, int tx, int ty, ScaledRect rect) {
        float tileRot;
        int ny;
        int b = generator.settings.style;
        if (b != 0) {
            int tx1 = 0;
            if (b != 1) {
                if (b == 2) {
                    // Patterns 3 and 5 alternate over pairs of rows
                    int cy = ty;
                    if (generator.settings.mode == 3 || generator.settings.mode == 5) {
                        // Positive rows pair up: ty 1 and 2 give 1, ty 3 gives 2; negatives divide
                        // plainly, so ty −1 gives 0 and −2 gives −1.
                        if (cy > 0) cy++;
                        cy /= 2;
                    }
                    if ((tx & 1) != (cy & 1)) tx1 = 2;
                    rect.mode = tx1;
                } else if (b == 3) {
                    rect.mode = 0;
                    if (tx < 0) {
                        // Java's % keeps the dividend's sign, so 4 is added for negatives: tx −3
                        // gives 1 (90°), tx −4 gives 4 (360°), which the final % 360 absorbs.
                        tx1 = (tx % 4) + 4;
                    } else {
                        tx1 = tx % 4;
                    }
                    tileRot = tx1 * 90.0f;
                    if ((ty & 1) != 0) {
                        ny = 180;
                    } else {
                        ny = 0;
                    }
                    rect.bottom = ((rect.bottom + tileRot + ny) % 360.0f);
                }
            } else {
                if ((tx & 1) != (ty & 1)) tx1 = 1;
                rect.mode = tx1;
            }
        } else {
            rect.mode = 0;
        }
    }

    /**
     * n column and m row offsets give (2n − 1)(2m − 1) tiles, e.g. 25 for 3 and 3, ordered row by
     * row from the most negative side.
     */
    public static ArrayList buildTiles(TileFactory generator) {
        ArrayList<Float> xs = new ArrayList<>();
        ArrayList<Float> ys = new ArrayList<>();
        ArrayList tiles = new ArrayList();
        float dy;
        float dx;
        float tileDx = generator.spacing;
        int typeIndex = generator.kind;
        // Kind 2 steps columns by spacing and rows by size; other kinds swap them. Both steps must
        // be positive or the loops below never end.
        switch (typeIndex) {
            case 2:
                dy = tileDx;
                dx = generator.size;
                break;
            default:
                dy = generator.size;
                dx = tileDx;
                break;
        }
        int i = 0;
        float x = 0.0f;
        // Offsets run from 0 to just under HALF_TILE_SIZE, e.g. step 20 gives 0, 20, 40.
        while (x < TileMetrics.HALF_TILE_SIZE) {
            xs.add(x);
            x += dy;
        }
        float y = 0.0f;
        while (y < TileMetrics.HALF_TILE_SIZE) {
            ys.add(y);
            y += dx;
        }
        // Negative rows first; row and column 0 are only emitted on the non-negative side
        for (int ky = ys.size(); --ky > 0; ) {
            float dist = -ys.get(ky);
            int kx = xs.size();
            while (--kx > 0) {
                float distX = -xs.get(kx);
                tiles.add(generator.createTile(distX, dist, -kx, -ky));
            }
            for (int kx2 = 0; kx2 < xs.size(); kx2++) {
                float distX2 = xs.get(kx2);
                tiles.add(generator.createTile(distX2, dist, kx2, -ky));
            }
        }
        while (i < ys.size()) {
            float dist2 = ys.get(i);
            int kx3 = xs.size();
            while (--kx3 > 0) {
                tiles.add(generator.createTile(-xs.get(kx3), dist2, -kx3, i));
            }
            for (int kx4 = 0; kx4 < xs.size(); kx4++) {
                tiles.add(generator.createTile(xs.get(kx4), dist2, kx4, i));
            }
            i++;
        }
        return tiles;
    }
}
