package com.obrara.patternlib;

import android.graphics.Bitmap;

/**
 * PatternView's background: when type is 0 a solid colour, otherwise the bitmap image tiled
 * tiles times along the canvas' longer side.
 */
public final class PatternBackground {

    public final int type;
    public final int color;
    public final int tiles;
    public final Bitmap image;

    public PatternBackground(int type, int color) {
        this.type = type;
        this.color = color;
        this.tiles = 0;
        this.image = null;
    }

    public PatternBackground(int color) {
        this(0, color);
    }

    public PatternBackground(Bitmap bitmap) {
        this.type = 1;
        this.color = 0;
        this.tiles = 4;
        this.image = bitmap;
    }
}
