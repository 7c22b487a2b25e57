/*
 * Produces one ScaledRect for a grid cell, choosing placement and size by kind, sampling the
 * shared NoiseField at the cell's coordinates, then applying the generator's style through
 * MapGenerator.applyRotation. MapGenerator.buildTiles calls createTile once per cell with the
 * cell's offset and signed index.
 */
package app.terrain;

import app.icon.ScaledRect;

public final class TileFactory {
    /**
     * Selects the layout in createTile and, in buildTiles, whether size and spacing swap axes.
     */
    public final int kind;
    public final MapGenerator generator;
    public final float size;
    public final float spacing;

    public TileFactory(MapGenerator generator, float size, float spacing, int kind) {
        this.kind = kind;
        this.generator = generator;
        this.size = size;
        this.spacing = spacing;
    }

    public final ScaledRect createTile(float x, float y, int tx, int ty) {
        float diamondScale = 1.18872f;
        int i = this.kind;
        // halfSize holds the full size; staggered rows and columns move by size / 2, e.g. 10 for
        // size 20.
        float halfSize = this.size;
        MapGenerator generator = this.generator;
        float radius;
        float rotation;
        ScaledRect scaledRect;
        switch(i) {
            case 0:
                // Kind 0 is a plain grid: radius is twice the sampled height, and rotation is the
                // configured angle plus the sampled value.
                radius = generator.noise.sampleHeight(tx, ty) * 2.0f;
                rotation = generator.settings.angle + generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            case 1:
                radius = generator.noise.sampleHeight(tx, ty) * 2.0f;
                rotation = generator.settings.angle;
                // Kind 1 staggers odd rows to the right; ty & 1 counts −1 as odd too.
                if ((ty & 1) != 0) {
                    x = (halfSize / 2.0f) + x;
                }
                rotation += generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            case 2:
                radius = generator.noise.sampleHeight(tx, ty) * 2.0f;
                rotation = generator.settings.angle;
                // Kind 2 staggers odd columns downward instead.
                if ((tx & 1) != 0) {
                    y = (halfSize / 2.0f) + y;
                }
                rotation += generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            case 3:
                radius = generator.noise.sampleHeight(tx, ty) * 2.0f;
                rotation = generator.settings.angle;
                // Kind 3 staggers even rows, the mirror of kind 1.
                if ((ty & 1) == 0) {
                    x = (halfSize / 2.0f) + x;
                }
                rotation += generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            case 4:
                // Kind 4 keeps the larger 2.34 only where tx and ty are both even, and uses
                // 1.18872 elsewhere, before scaling by height.
                radius = 2.34f;
                if ((tx & 1) != 0 || (ty & 1) != 0) {
                    radius = diamondScale;
                }
                radius *= generator.noise.sampleHeight(tx, ty);
                rotation = generator.settings.angle + generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            case 5:
                radius = diamondScale;
                // Kind 5: even rows get 2.34 in place; odd rows get 1.18872 and shift right by
                // size / 2.
                if ((ty & 1) == 0) {
                    radius = 2.34f;
                } else {
                    x += halfSize / 2.0f;
                }
                radius *= generator.noise.sampleHeight(tx, ty);
                rotation = generator.settings.angle + generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
            default:
                radius = diamondScale;
                // Any other kind, including negative ones, uses 1.18872 only where tx and ty are
                // both odd, and 2.34 elsewhere.
                if ((tx & 1) == 0 || (ty & 1) == 0) {
                    radius = 2.34f;
                }
                radius *= generator.noise.sampleHeight(tx, ty);
                rotation = generator.settings.angle + generator.noise.sampleValue(tx, ty);
                scaledRect = new ScaledRect(x, y, radius, rotation);
                MapGenerator.applyRotation(generator, tx, ty, scaledRect);
                return scaledRect;
        }
    }
}
