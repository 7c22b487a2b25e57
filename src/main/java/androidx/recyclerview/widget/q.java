package androidx.recyclerview.widget;

import android.graphics.Bitmap;

/**
 * PatternView's background (not a RecyclerView class): when a is 0 a solid colour b, otherwise the
 * bitmap d tiled c times along the canvas' longer side.
 */
public final class q {

    public final int a;
    public final int b;
    public final int c;
    public final Object d;

    public q(int a, int b) {
        this.a = a;
        this.b = b;
        this.c = 0;
        this.d = null;
    }

    public q(int color) {
        this(0, color);
    }

    public q(Bitmap bitmap) {
        this.a = 1;
        this.b = 0;
        this.c = 4;
        this.d = bitmap;
    }
}
