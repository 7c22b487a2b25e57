/*
 * Applies a line height from the text appearance when the textAppearanceLineHeightEnabled theme
 * flag is true or unset. At construction the view's own attributes are checked first, and the text
 * appearance resource is read only when they yield no dimension. setTextAppearance repeats the
 * appearance step after the superclass applies the new style. getFirstDimension turns an
 * attribute, or a theme reference held in it, into pixels.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.StyleableAttrs;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.obrara.emojiwall.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {

        // The overlay is applied before super so that getContext() below and every attribute read
        // use the wrapped theme.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, StyleableAttrs.textViewAttrs, android.R.attr.textViewStyle, 0);
            // Checks indices 1 and 2 of textViewAttrs in that order; -1 means neither gave a
            // dimension.
            int firstDimension = getFirstDimension(themedContext, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // Only fall back to the text appearance when the view itself sets no line height
            if (firstDimension == -1) {
                TypedArray obtainStyledAttributes1 = theme.obtainStyledAttributes(attrs, StyleableAttrs.textViewAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 is read as a resource id, or -1 when absent, which leaves the line
                // height as is.
                int resourceId = obtainStyledAttributes1.getResourceId(0, -1);
                obtainStyledAttributes1.recycle();
                if (resourceId != -1) {
                    applyTextAppearanceLineHeight(resourceId, theme);
                }
            }
        }
    }

    /**
     * Returns the pixel size from the first listed attribute giving 0 or more, else -1; a
     * TYPE_ATTRIBUTE value is first resolved through the context theme. For example, if the first
     * index is unset and the second holds 24 px, the loop gets -1, then 24, and stops.
     */
    public static int getFirstDimension(Context context, @NonNull TypedArray typedArray, @StyleableRes int... attrs) {

        int dimensionPixelSize = -1;
        TypedValue typedvalue;
        int attr;
        int i;
        for (i = 0; i < attrs.length && dimensionPixelSize < 0; i++) {
            attr = attrs[i];
            typedvalue = new TypedValue();
            if (typedArray.getValue(attr, typedvalue) && typedvalue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedvalue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
            else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return dimensionPixelSize;
    }

    public final void applyTextAppearanceLineHeight(@StyleRes int resId, @NonNull Resources.Theme theme) {

        int firstDimension;
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(resId, StyleableAttrs.textAppearanceAttrs);
        firstDimension = getFirstDimension(getContext(), obtainStyledAttributes, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        obtainStyledAttributes.recycle();
        // Zero is accepted as a line height; only -1 skips the call.
        if (firstDimension >= 0) {
            setLineHeight(firstDimension);
        }
    }

    @Override
    public final void setTextAppearance(@NonNull final Context context, @StyleRes final int resId) {

        // super runs first, so the line height is set after the rest of the appearance; the flag
        // is read from the passed context's theme.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyTextAppearanceLineHeight(resId, context.getTheme());
        }
    }
}
