package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;
import app.sheet.BottomSheetSavedState;

/**
 * Merged Parcelable creator: the int picks the saved state it restores. 8 restores a
 * BottomSheetSavedState, 12 an ExtendableSavedState.
 */
public final class o3_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public o3_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (a) {
            case 8:
                return new BottomSheetSavedState(source, loader);
            case 12:
                return new ExtendableSavedState(source, loader);
            default:
                throw new IllegalStateException("No parcelable for kind " + a);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (a) {
            case 8:
                return new BottomSheetSavedState[size];
            case 12:
                return new ExtendableSavedState[size];
            default:
                throw new IllegalStateException("No parcelable for kind " + a);
        }
    }
}
