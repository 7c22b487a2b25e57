/*
 * Covers two drawable helpers under Robolectric. The first test has a tint callback swap an
 * owner's stateful tint for a fixed one while an animation runs, then give the original back. The
 * second test has a wrapper built from another drawable's constant state share that state and pass
 * the inner drawable's invalidations on to its own callback.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.widget.TintOwner;
import app.widget.TintState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawablesTest {

    /** Records the tint that it is given. */
    static final class TintRecorder extends ColorDrawable {
        /**
         * The last tint passed in, kept for the asserts and never applied.
         */
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }
    }

    @Test
    public void animationKeepsTheOwnersTint() {
        // Red when checked and gray otherwise; the owner's state set is checked, so its current
        // colour is red.
        ColorStateList tints = new ColorStateList(
                new int[][] {{android.R.attr.state_checked}, {}}, new int[] {Color.RED, Color.GRAY});
        TintState state = new TintState();
        state.tintList = tints;
        state.stateSet = new int[] {android.R.attr.state_checked};
        TintAnimationCallback callback = new TintAnimationCallback(new TintOwner(state));
        TintRecorder drawable = new TintRecorder();

        callback.onAnimationStart(drawable);
        // During the animation the drawable gets a plain red list that does not change with the
        // view's state.
        assertEquals(Color.RED, drawable.tint.getDefaultColor());
        assertFalse(drawable.tint.isStateful());
        callback.onAnimationEnd(drawable);
        // At the end the owner's own list is given back as the same object, not a copy.
        assertSame(tints, drawable.tint);
    }

    @Test
    public void wrappedStateSharesTheInnerStateAndInvalidatesTheWrapper() {
        ColorDrawable inner = new ColorDrawable(Color.BLUE);
        int[] invalidations = {0};
        WrappedDrawable wrapper = (WrappedDrawable) new WrappedConstantState(inner.getConstantState()).newDrawable();
        wrapper.setCallback(new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
        });

        // The wrapped drawable is built from the inner drawable's constant state.
        assertSame(inner.getConstantState(), wrapper.wrapped.getConstantState());
        // The wrapper's own constant state yields a new wrapper that still draws the inner blue
        // colour.
        WrappedDrawable copy = (WrappedDrawable) wrapper.getConstantState().newDrawable();
        assertEquals(Color.BLUE, ((ColorDrawable) copy.wrapped).getColor());
        wrapper.wrapped.invalidateSelf();
        // One invalidate on the wrapped drawable reaches the wrapper's callback exactly once.
        assertEquals(1, invalidations[0]);
    }
}
