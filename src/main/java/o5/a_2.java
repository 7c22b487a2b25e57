package o5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its shrunk name, with the members the code calls.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Throws for a lateinit property read before it was set.
     */
    public static void q0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
