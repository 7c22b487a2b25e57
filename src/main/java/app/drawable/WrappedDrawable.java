/*
 * Forwards drawing, bounds, alpha, colour filter and opacity to an inner drawable, and through
 * callback relays that drawable's invalidate and schedule requests as its own.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws through the wrapped drawable. The wrapped drawable's invalidate and schedule requests go
 * through callback to this drawable.
 */
public final class WrappedDrawable extends Drawable {
    /**
     * Must be set before drawing or any forwarded call, as each one dereferences it without a null
     * check.
     */
    public Drawable wrapped;

    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    /**
     * The context is not kept; WrappedConstantState passes null.
     */
    public WrappedDrawable(Context context) {
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the inner drawable's bounds equal to this drawable's, so it draws in the same
        // area.
        wrapped.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        // The inner drawable's constant state is wrapped as it is, null included.
        return new WrappedConstantState(wrapped.getConstantState());
    }
}
