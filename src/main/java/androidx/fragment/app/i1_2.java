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
}
