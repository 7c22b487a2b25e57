package androidx.fragment.app;

/**
 * The emoji selector's handle, handed to its adapters and listeners: a is the
 * EmojiSelectorView they reach back to.
 */
public final class l_2 {
    public final Object a;

    public l_2(Object a) {
        this.a = a;
    }
}
