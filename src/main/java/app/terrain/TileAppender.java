package app.terrain;

import app.config.EmojiConfig;
import app.icon.ScaledRect;

import java.util.ArrayList;

public final class TileAppender {

    /**
     * Must be assigned before appendTile runs; the constructor leaves it null and every read
     * dereferences it.
     */
    public EmojiConfig config;

    public final NoiseField noise;

    public int counter = 0;

    public TileAppender(NoiseField noisePool) {
        this.noise = noisePool;
    }

    // Returns false once the point lies past the tile bounds on the governing axis;
    // a tile is added only when the point lies inside the bounds on both axes.
    public final boolean appendTile(ArrayList tiles, int tx, int ty, float x, float y, float radius, float rotI, int noiseIndex) {
        float absX = Math.abs(x);
        float absY = Math.abs(y);
        EmojiConfig cfg = this.config;
        // The smaller spacing picks the axis: when spacingX < spacingY the bound is
        // tested on x, otherwise on y.
        float axisDist = cfg.spacingX < cfg.spacingY ? absX : absY;

        if (axisDist > TileMetrics.HALF_TILE_SIZE) return false;
        // Outside on the other axis, the point is skipped but the scan is still reported as in
        // range.
        if (!(absX < TileMetrics.HALF_TILE_SIZE && absY < TileMetrics.HALF_TILE_SIZE)) {
            return true;
        }

        EmojiConfig c = this.config;
        // Example: rotI = π, startAngle 0 and angleRotation 1 give π, which becomes half a turn
        // after the division by 2π below.
        float gradientAngle = (rotI - (float) Math.toRadians(c.startAngle)) * c.angleRotation;

        EmojiConfig current = this.config;

        float rotation = current.angle + noise.getValue(noiseIndex) + (gradientAngle / (float) (2.0 * Math.PI));
        float height = noise.getHeight(noiseIndex) * radius;

        ScaledRect rect = new ScaledRect(x, y, height, rotation);
        int mode = 0;

        EmojiConfig layoutCfg = this.config;
        if (layoutCfg.mode == 8) {
            // Alternation depends on both tile coordinates
            int b = layoutCfg.style;
            if (b != 0) {
                if (b == 1) {
                    if ((tx & 1) != (ty & 1)) mode = 1;
                    rect.mode = mode;
                } else if (b != 2) {
                    if (b == 3) {
                        rect.mode = 0;
                        // Java's % keeps the sign of tx, so negatives get +4: tx = -1 gives 3,
                        // i.e. 270 degrees. Odd rows add another 180.
                        float tileRot = (tx >= 0 ? tx % 4 : (tx % 4) + 4) * 90.0f;
                        float bumpRot = (ty & 1) != 0 ? 180.0f : 0.0f;
                        rect.bottom = ((rect.bottom + tileRot + bumpRot) % 360.0f);
                    }
                } else {
                    if ((tx & 1) != (ty & 1)) mode = 2;
                    rect.mode = mode;
                }
            } else {
                rect.mode = 0;
            }
        } else {
            // Alternation depends on the column only
            int b = layoutCfg.style;
            if (b != 0) {
                if (b == 1) {
                    if ((tx & 1) != 0) mode = 1;
                    rect.mode = mode;
                } else if (b != 2) {
                    if (b == 3) {
                        rect.mode = 0;
                        rect.bottom = ((rect.bottom + (tx % 4) * 90.0f) % 360.0f);
                    }
                } else {
                    if ((tx & 1) != 0) mode = 2;
                    rect.mode = mode;
                }
            } else {
                rect.mode = 0;
            }
        }

        tiles.add(rect);
        return true;
    }
}
