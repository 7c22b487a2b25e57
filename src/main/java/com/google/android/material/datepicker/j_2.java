package com.google.android.material.datepicker;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.z_2;

/**
 * Merged class: the int picks the variant. 14 is a FloatingActionButton's shadow delegate, b
 * being the button whose padding and compat-padding flag it stands for. 20 holds the app's
 * preferences store in b; a(context) holds the one store the app shares, z_2.d_3. 10 is the emoji
 * source c: b is the subject of the chosen emoji's image name.
 */
public final class j_2 {
    public static j_2 c;

    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public static j_2 a(Context context) {
        if (z_2.d_3 == null) {
            z_2.d_3 = new z_2(context, 20);
        }
        return new j_2(20, z_2.d_3);
    }

    public j_2(int kind) {
        this(kind, io.reactivex.subjects.BehaviorSubject.create());
    }

    /** Receives the bitmap that an ImageLoadTask mirrored or rotated. */
    public final void c(Bitmap bitmap) {
    }
}
