/*
 * Tile side is √2 · 80 ≈ 113.14, so half is ≈ 56.57.
 */
package app.terrain;

public abstract class TileMetrics {

    public static final float TILE_SIZE = (float)Math.sqrt(2.0) * 80.0f;
    public static final float HALF_TILE_SIZE = TILE_SIZE / 2.0f;
}
