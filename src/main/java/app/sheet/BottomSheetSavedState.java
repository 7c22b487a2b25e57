/*
 * Captures a bottom sheet behavior's state, peek height and three flags so they survive a view
 * state save and restore, and moves them to and from a Parcel. One constructor snapshots a live
 * behavior and the other rebuilds the values from a parcel. Both must agree with writeToParcel on
 * the order of the five values.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.savedstate.SavedStateCreator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {


    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator(8);
    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
        peekHeight = source.readInt();
        // Each boolean is stored as an int: 1 reads back as true, and any other value reads as
        // false.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState,
                                 BottomSheetBehavior<?> behavior) {
        super(superState);
        this.state = behavior.getState();
        this.peekHeight = behavior.getPeekHeight();
        this.fitToContents = behavior.isFitToContents();
        this.hideable = behavior.isHideable();
        this.skipCollapsed = behavior.getSkipCollapsed();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state goes first because the parcel constructor's super call consumes it
        // before the five ints are read, so the two orders must match.
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(state);
        out.writeInt(peekHeight);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }


}
