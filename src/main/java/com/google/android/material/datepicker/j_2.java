package com.google.android.material.datepicker;

import android.content.Context;

import androidx.appcompat.widget.z_2;

/**
 * Merged class: the int picks the variant. 14 is a FloatingActionButton's shadow delegate, b
 * being the button whose padding and compat-padding flag it stands for. 20 holds the app's
 * preferences store in b; a(context) holds the one store the app shares, z_2.d_3.
 */
public final class j_2 {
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
}
