package app.config;

import java.util.Random;

/**
 * The wallpaper's settings, shared by PatternView, the tile generators and the controls. The
 * ranges are those PatternView's setters clamp to.
 */
public final class EmojiConfig {

    public float zoom;          // 1 to 40
    public float spacingX;      // 1 to 20
    public float spacingY;      // 1 to 20
    public float angle;         // -180 to 180, added to every tile's rotation
    public float sizeEntropy;   // 0 to 4
    public float angleEntropy;  // 0 to 360
    public float rotation;      // the whole pattern's turn, in degrees
    public float angleRotation; // 0 to 360, how far tiles turn along rings and spirals
    public float dispersal;     // 0 to 1, the share of jitter points drawn in mode 7
    public float sizeIncrease;  // 0 to 4, tile growth along the mode 10 spiral
    public float startAngle;    // 0 to 359, where rings and spirals start
    public int mode;            // arrangement 0 to 10
    public int style;           // 0 plain, 1 mirror, 2 flip, 3 turn alternate tiles

    public EmojiConfig() {
        init();
    }

    // The starting wallpaper: a plain grid
    public final void init() {
        zoom = 2f;
        spacingX = 3f;
        spacingY = 3f;
        angle = 0f;
        sizeEntropy = 0f;
        angleEntropy = 0f;
        rotation = 0f;
        angleRotation = 0f;
        dispersal = 0.2f;
        sizeIncrease = 1f;
        startAngle = 0f;
        mode = 0;
        style = 0;
    }

    // A new random wallpaper, each value inside its range
    public final void randomize() {
        Random random = new Random();
        mode = random.nextInt(11);
        style = random.nextInt(4);
        zoom = 1.5f + random.nextFloat() * 3f;
        spacingX = 2f + random.nextFloat() * 2f;
        spacingY = spacingX;
        angle = random.nextFloat() * 360f - 180f;
        sizeEntropy = random.nextFloat();
        angleEntropy = random.nextBoolean() ? 0f : random.nextFloat() * 360f;
        rotation = random.nextFloat() * 360f;
        angleRotation = random.nextFloat() * 360f;
        dispersal = random.nextFloat();
        sizeIncrease = random.nextFloat() * 4f;
        startAngle = random.nextFloat() * 359f;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation % 360f;
    }

    public final void setSpacingY(float spacingY) {
        this.spacingY = Math.max(1f, Math.min(spacingY, 20f));
    }
}
