/*
 * Restores saved-state objects from a Parcel, with the class chosen by kind. The same creator also
 * makes arrays of that class, and an unknown kind throws.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.sheet.BottomSheetSavedState;

/**
 * Parcelable creator of the saved states: the int picks the saved state it restores. 8 restores a
 * BottomSheetSavedState, 12 an ExtendableSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction, so one creator always yields one class.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 8:
                return new BottomSheetSavedState(source, loader);
            case 12:
                return new ExtendableSavedState(source, loader);
            default:
                throw new IllegalStateException("No parcelable for kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Without a class loader, null is passed on to the saved state's constructor.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays match the class that createFromParcel returns for the same kind.
        switch (kind) {
            case 8:
                return new BottomSheetSavedState[size];
            case 12:
                return new ExtendableSavedState[size];
            default:
                throw new IllegalStateException("No parcelable for kind " + kind);
        }
    }
}
