package com.google.android.material.datepicker;

/**
 * Merged class: the int picks the variant. 14 is a FloatingActionButton's shadow delegate, b
 * being the button whose padding and compat-padding flag it stands for.
 */
public final class j_2 {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
