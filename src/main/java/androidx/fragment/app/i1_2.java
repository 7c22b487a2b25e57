package androidx.fragment.app;

import java.util.Objects;

/**
 * Shared static helpers (several merged); each member is used where its comment says.
 */
public final class i1_2 {
    private i1_2() {
    }

    /**
     * Null check of a receiver whose call was removed because its class is never instantiated
     * (the database callbacks); the caller throws right after it.
     */
    public static void p(Object receiver) {
        Objects.requireNonNull(receiver);
    }

    /**
     * (a - b) * c + d: a tile's left (or top) edge in pixels, from its centre a and half size b in
     * pattern units, c pixels per unit and the canvas centre d.
     */
    public static float f(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Name of an unboxed geometry type (EmojiGeometry.rows, ordinal + 1; 0 stands for none and
     * fails): the pattern modes, then the values the slider and dial edit, then the reset. The
     * slider's callers only touch it and drop the result.
     */
    public static String q(int geometryType) {
        return GEOMETRY_TYPES[geometryType - 1];
    }

    private static final String[] GEOMETRY_TYPES = {"MODE_0", "MODE_1", "MODE_2", "MODE_3", "MODE_4", "MODE_5", "MODE_6",
            "MODE_7", "MODE_8", "MODE_9", "MODE_10", "ZOOM", "SPACING", "ANGLE", "SIZE_ENTROPY", "ANGLE_ENTROPY", "ROTATION",
            "ANGLE_ROTATION", "DISPERSAL", "SPACING_X", "SPACING_Y", "SIZE_INCREASE", "RESET"};

    /**
     * Name of crop type 1 to 3 for the crop selection screen's "typeKey" argument (MainActivity's
     * openFragmentOfType): the crop onboarding's bottom left, centre and right buttons, whose pages
     * show the square, spline and circle crops.
     */
    public static String e(int type) {
        switch (type) {
            case 1:
                return "SQUARE";
            case 2:
                return "SPLINE";
            case 3:
                return "CIRCLE";
            default:
                return null;
        }
    }

    /** a + b + c (MainActivity.createImageFile's file name). */
    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
