/*
 * Drives a floating action button's depth with the platform's elevation, translationZ and
 * StateListAnimator rather than drawn shadows, so the compat-shadow and pre-draw hooks do nothing.
 * updateBackground builds the background as a ripple over the shape drawable, with a border layer
 * added when the border width is positive, and setRippleColor recolors that ripple in place. On
 * API 21, setElevations leaves depth to onDrawableStateChanged, which sets it from the drawable
 * state; on later levels it installs a rebuilt StateListAnimator. getPadding and shouldAddPadding
 * share one rule for when extra padding applies.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrara.emojiwall.R;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopFabImpl extends BaseFabImpl {
    /**
     * The animator this object last installed; setElevations rebuilds only while the button still
     * carries this same instance.
     */
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton fab, j_2 shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    @NonNull
    @Override
    public final MaterialShapeDrawable createShapeDrawable() {
        ShapeAppearanceModel shapeAppearanceModel = shapeAppearance;
        // Fails with NullPointerException if no shape appearance is set.
        shapeAppearanceModel.getClass();
        return new FabShapeDrawable(shapeAppearanceModel);
    }

    @Override
    public final float getElevation() {
        return fab.getElevation();
    }

    @Override
    public final void getPadding(@NonNull Rect rect) {
        // When the button uses compat padding, the base padding applies; otherwise padding is added
        // only to grow a small button up to minSize.
        if (((FloatingActionButton) shadowViewDelegate.b).getUseCompatPadding()) {
            super.getPadding(rect);
        } else	if (compatPadding && getSizeDimension() < minSize) {
            // Pads evenly up to minSize: for example, minSize 48 and a size of 40 give 4 on each
            // side, and an odd gap of 7 rounds down to 3.
            int padding = (minSize - getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void updateBackground(
            @Nullable ColorStateList backgroundTint,
            @Nullable PorterDuff.Mode backgroundTintMode,
            @Nullable ColorStateList rippleColor,
            int borderWidth) {
        // A new shape drawable is made on every call, so earlier tint or overlay settings do not
        // carry over.
        shapeDrawable = createShapeDrawable();
        shapeDrawable.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        shapeDrawable.initializeElevationOverlay(fab.getContext());

        Drawable rippleContent;
        if (borderWidth > 0) {
            Context context = fab.getContext();
            ShapeAppearanceModel shapeAppearanceModel = shapeAppearance;
            borderDrawable = new BorderDrawable(Objects.requireNonNull(shapeAppearanceModel));
            int strokeTopOuterColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int strokeTopInnerColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int strokeEndInnerColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int strokeEndOuterColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
            BorderDrawable border = borderDrawable;
            border.strokeTopOuterColor = strokeTopOuterColor;
            border.strokeTopInnerColor = strokeTopInnerColor;
            border.strokeEndInnerColor = strokeEndInnerColor;
            border.strokeEndOuterColor = strokeEndOuterColor;
            // The stroke is drawn at 1.3333 times the border width, so a width of 3 gives a stroke
            // of about 4; the check skips this rework when the width is unchanged.
            float f = borderWidth;
            if (border.borderWidth!= f) {
                border.borderWidth = f;
                border.paint.setStrokeWidth(f*1.3333f);
                border.dirty = true;
                border.invalidateSelf();
            }
            if (backgroundTint != null) {
                // The tint color is resolved for the border's current state, and the old color is
                // kept when the list has no entry for that state.
                border.currentTintColor = backgroundTint.getColorForState(border.getState(), border.currentTintColor);
            }
            border.tint = backgroundTint;
            border.dirty = true;
            border.invalidateSelf();
            // LayerDrawable draws its layers in order, so the border is painted first and the
            // shape on top of it.
            rippleContent = new LayerDrawable(
                    new Drawable[]{Objects.requireNonNull(borderDrawable), Objects.requireNonNull(shapeDrawable)});
        } else {
            borderDrawable = null;
            rippleContent = shapeDrawable;
        }

        ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        // With no mask, the ripple is masked against the content layers.
        rippleDrawable = new RippleDrawable(colorStateList, rippleContent, null);
        fabBackground = rippleDrawable;
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onAttachedToWindow() {
        updatePadding();
    }

    @Override
    public final void onDrawableStateChanged(@NonNull int[] state) {
        // Only API 21 sets depth here by hand; later levels leave it to the StateListAnimator from
        // setElevations. Pressed wins over focused or hovered, and a disabled button lies flat.
        if (android.os.Build.VERSION.SDK_INT == 21) {
            if (fab.isEnabled()) {
                fab.setElevation(elevation);
                if (fab.isPressed()) {
                    fab.setTranslationZ(pressedTranslationZ);
                } else if (fab.isFocused() || fab.isHovered()) {
                        fab.setTranslationZ(hoveredFocusedTranslationZ);
                        } else {
                            fab.setTranslationZ(0);
                        }
            } else {
                fab.setElevation(0);
                fab.setTranslationZ(0);
            }
        }
    }

    @Override
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            // No animator is built on API 21; the drawable state is refreshed instead, and on that
            // level this class applies the per-state values in onDrawableStateChanged.
            fab.refreshDrawableState();
        } else {
            // Skipped whenever the button carries an animator other than the stored one, including
            // while the field is still null and the view has an animator of its own.
            if (fab.getStateListAnimator() == stateListAnimator) {
                StateListAnimator newStateListAnimator = new StateListAnimator();
                AnimatorSet pressed = createElevationAnimator(elevation, pressedTranslationZ);
                // A StateListAnimator uses the first state spec that matches, so the order of
                // these addState calls sets priority: pressed, focused, hovered, enabled, default,
                // then empty.
                newStateListAnimator.addState(BaseFabImpl.STATE_PRESSED, pressed);
                AnimatorSet focused = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
                newStateListAnimator.addState(BaseFabImpl.STATE_FOCUSED, focused);
                AnimatorSet hovered = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
                newStateListAnimator.addState(BaseFabImpl.STATE_HOVERED, hovered);
                AnimatorSet enabled = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
                newStateListAnimator.addState(BaseFabImpl.STATE_ENABLED, enabled);
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0));
                // On API 22 to 24, an extra 100 ms step animates to the current translationZ
                // before the drop to 0, so the default sequence lasts 200 ms there and 100 ms
                // elsewhere.
                if (sdkInt >= 22 && sdkInt <= 24) {
                    animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ()).setDuration(100));
                }
                animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0).setDuration(100));
                animatorSet.playSequentially(animators.toArray(new Animator[0]));
                animatorSet.setInterpolator(BaseFabImpl.MOTION_INTERPOLATOR);
                newStateListAnimator.addState(BaseFabImpl.STATE_DEFAULT, animatorSet);
                AnimatorSet empty = createElevationAnimator(0, 0);
                newStateListAnimator.addState(BaseFabImpl.STATE_EMPTY, empty);
                stateListAnimator = newStateListAnimator;
                fab.setStateListAnimator(stateListAnimator);
            }
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(@Nullable ColorStateList rippleColor) {
        // A RippleDrawable background has its color changed in place, without a rebuild.
        if (rippleDrawable instanceof RippleDrawable) {
            ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
            ((RippleDrawable) rippleDrawable).setColor(colorStateList);
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // Mirrors the two conditions under which getPadding sets padding rather than zeroing it.
        return ((FloatingActionButton) shadowViewDelegate.b).getUseCompatPadding() || (compatPadding && getSizeDimension() < minSize);
    }

    @Override
    public final void onPreDraw() {
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation jumps at once while translationZ moves over 100 ms, and both start together.
        animatorSet
                .play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100));
        animatorSet.setInterpolator(BaseFabImpl.MOTION_INTERPOLATOR);
        return animatorSet;
    }
}
