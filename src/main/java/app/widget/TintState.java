package app.widget;

import android.content.res.ColorStateList;

/**
 * The tint list of a button's drawable and the state set that picks its colour.
 */
public final class TintState {
    public ColorStateList tintList;
    public int[] stateSet;
}
