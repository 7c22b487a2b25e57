package com.google.android.material.floatingactionbutton;

/**
 * The package-private member of material's FloatingActionButton that app.fab's FAB behaviour reads,
 * reached from the button's own package.
 */
public final class FloatingActionButtonInternals {
    private FloatingActionButtonInternals() {
    }

    /** The button's diameter: its custom size when set, else the mini or normal size. */
    public static int getSizeDimension(FloatingActionButton fab) {
        return fab.getSizeDimension();
    }
}
