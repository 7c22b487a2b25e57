package app.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonInternals;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * FAB behaviour shared by its variants: the background layers (shape, border, ripple), the
 * padding around the button and the elevation values its state animators use.
 */
public abstract class BaseFabImpl {
    public static final TimeInterpolator MOTION_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    // The state sets in the order the elevation animators are added: pressed, then focused while
    // hovered, then focused, then hovered, then plain enabled, then anything else.
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] STATE_HOVERED = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] STATE_ENABLED = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] STATE_DEFAULT = {android.R.attr.state_enabled};
    public static final int[] STATE_EMPTY = new int[0];

    public final FloatingActionButton fab;
    public final j_2 shadowViewDelegate;
    public ShapeAppearanceModel shapeAppearance;
    public MaterialShapeDrawable shapeDrawable;
    public BorderDrawable borderDrawable;
    public Drawable rippleDrawable;
    public Drawable fabBackground;
    /** Whether the button is padded up to minSize, so its touch target is never smaller. */
    public boolean compatPadding;
    public int minSize;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;

    public BaseFabImpl(FloatingActionButton fab, j_2 shadowViewDelegate) {
        this.fab = fab;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    @NonNull
    public abstract MaterialShapeDrawable createShapeDrawable();

    public abstract float getElevation();

    public abstract void updateBackground(@Nullable ColorStateList backgroundTint,
            @Nullable PorterDuff.Mode backgroundTintMode, @Nullable ColorStateList rippleColor, int borderWidth);

    public abstract void onCompatShadowChanged();

    public abstract void onAttachedToWindow();

    public abstract void onDrawableStateChanged(@NonNull int[] state);

    public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean shouldAddPadding();

    public abstract void onPreDraw();

    /**
     * Room for the shadow at its highest (resting elevation plus the pressed lift), one and a half
     * times as much above and below, and never less than what grows the button to minSize.
     */
    public void getPadding(@NonNull Rect rect) {
        int minPadding = compatPadding ? (minSize - getSizeDimension()) / 2 : 0;
        float shadow = getElevation() + pressedTranslationZ;
        int horizontal = Math.max(minPadding, (int) Math.ceil(shadow));
        int vertical = Math.max(minPadding, (int) Math.ceil(shadow * 1.5f));
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /** Applies the current padding to the button. */
    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        fab.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The button's diameter, as the button itself computes it. */
    public int getSizeDimension() {
        return FloatingActionButtonInternals.getSizeDimension(fab);
    }
}
