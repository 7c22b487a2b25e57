package com.google.android.material.datepicker;

import android.content.Context;

import androidx.appcompat.widget.z_2;

/**
 * Merged class: the int picks the variant. 14 is a FloatingActionButton's shadow delegate, b
 * being the button whose padding and compat-padding flag it stands for. 20 holds the app's
 * preferences store (z_2.d_3) in b; a(context) hands out that one holder.
 */
public final class j_2 {
    private static j_2 preferences;

    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public static j_2 a(Context context) {
        if (preferences == null) {
            if (z_2.d_3 == null) {
                z_2.d_3 = new z_2(context, 20);
            }
            preferences = new j_2(20, z_2.d_3);
        }
        return preferences;
    }
}
