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
}
