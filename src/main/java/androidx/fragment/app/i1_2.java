package androidx.fragment.app;

/**
 * Small static helpers, one per member.
 */
public final class i1_2 {

    /**
     * (a - b) * c + d: a tile's left (or top) edge in pixels, from its centre a and half size b in
     * pattern units, c pixels per unit and the canvas centre d.
     */
    public static float f(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
