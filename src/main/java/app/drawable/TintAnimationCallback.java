/*
 * Keeps an animated drawable tinted while it runs. At start it applies one solid color resolved
 * from the owner's tint list and current state set. At end it restores the whole tint list, so the
 * drawable again follows state changes.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import app.widget.TintOwner;
import app.widget.TintState;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

    public final TintOwner owner;

    public TintAnimationCallback(TintOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        final TintState state = owner.state;
        final ColorStateList tintList = state.tintList;

        if (tintList != null) {
            // Falls back to the list's default color when the state set matches no entry.
            DrawableCompat.setTint(drawable, tintList.getColorForState(state.stateSet, tintList.getDefaultColor()));
        }
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        final ColorStateList tintList = owner.state.tintList;

        if (tintList != null) {
            DrawableCompat.setTintList(drawable, tintList);
        }
    }
}
