package com.obrara.emojiwall.ui.widget.emoji_selector;

/**
 * The emoji selector's handle, handed to its adapters and listeners: selector is the
 * EmojiSelectorView they reach back to.
 */
public final class EmojiSelectorHandle {
    public final EmojiSelectorView selector;

    public EmojiSelectorHandle(EmojiSelectorView selector) {
        this.selector = selector;
    }
}
