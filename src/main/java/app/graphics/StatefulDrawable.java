package app.graphics;

import android.graphics.drawable.Drawable;

import app.drawable.WrappedConstantState;

/**
 * A drawable whose constant state hands back the drawable itself, so every drawable made from it
 * shares this one's state.
 */
public abstract class StatefulDrawable extends Drawable {

    @Override
    public Drawable.ConstantState getConstantState() {
        return new WrappedConstantState(this);
    }
}
