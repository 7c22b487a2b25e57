package app.res;

import com.obrara.emojiwall.R;

/**
 * Attribute arrays that LineHeightTextView reads from its attributes and text appearances.
 */
public final class StyleableAttrs {
    /** android:textAppearance, android:lineHeight, lineHeight. */
    public static final int[] textViewAttrs = R.styleable.MaterialTextView;
    /** android:lineHeight, lineHeight. */
    public static final int[] textAppearanceAttrs = R.styleable.MaterialTextAppearance;
}
