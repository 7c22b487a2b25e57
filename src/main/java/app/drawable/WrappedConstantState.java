/*
 * Serves as the constant state for two kinds of drawable, chosen by mode. In mode 0 it wraps
 * another ConstantState, and each newDrawable call builds a fresh WrappedDrawable around a new
 * drawable from that state. In mode 1 it holds a StatefulDrawable and hands back that same
 * instance.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.graphics.StatefulDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Object delegate;
    /**
     * 0 means delegate is a Drawable.ConstantState and any other value means it is a
     * StatefulDrawable; the casts in every method rely on this pairing.
     */
    public int mode = 0;

    public WrappedConstantState(final Drawable.ConstantState delegate) {
        this.delegate = delegate;
    }

    public WrappedConstantState(StatefulDrawable floatingActionButton) {
        mode = 1;
        this.delegate = floatingActionButton;
    }

    /**
     * The int argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public WrappedConstantState(StatefulDrawable floatingActionButton, int i) {
        this(floatingActionButton);
    }

    @Override
    public Drawable newDrawable() {
        switch (mode) {
            case 0: {
                final WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.wrapped = ((Drawable.ConstantState) this.delegate).newDrawable();
                // Routes the inner drawable's callbacks to the wrapper's callback object.
                wrappedDrawable.wrapped.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            }
            default: {
                // Returns the held instance itself, not a new one, so every caller gets the same
                // drawable.
                return (StatefulDrawable) delegate;
            }
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (mode) {
            case 0: {
                return ((Drawable.ConstantState) delegate).canApplyTheme();
            }
            default: {
                return super.canApplyTheme();
            }
        }
    }

    @Override
    public int getChangingConfigurations() {
        switch (mode) {
            case 0: {
                return ((Drawable.ConstantState) delegate).getChangingConfigurations();
            }
            default: {
                // Mode 1 reports no configuration changes.
                return 0;
            }
        }
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch (mode) {
            case 0: {
                final WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.wrapped = ((Drawable.ConstantState) this.delegate).newDrawable(resources);
                wrappedDrawable.wrapped.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            }
            default: {
                // The base implementation delegates to newDrawable(), so mode 1 still yields the
                // same held instance.
                return super.newDrawable(resources);
            }
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (mode) {
            case 0: {
                final WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.wrapped = ((Drawable.ConstantState) this.delegate).newDrawable(resources, theme);
                wrappedDrawable.wrapped.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            }
            default: {
                return super.newDrawable(resources, theme);
            }
        }
    }
}
