/*
 * Carries a map of named Bundles through a Parcel, alongside the superclass saved state. The
 * parcel layout is the super state, then a count, then that many key strings, then that many
 * Bundles in matching order. The Parcel constructor reads back exactly what writeToParcel writes
 * and pairs keys with bundles by index.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(12);
    /**
     * Keys must be String and values Bundle. writeToParcel casts each entry, so any other type put
     * here throws ClassCastException when the state is saved.
     */
    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        // readStringArray fills a preallocated array, so it must be sized from the count that was
        // read just before.
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap(count);
        for (int index = 0; index < count; index++) {
            this.states.put(keys[index], bundles[index]);
        }
    }

    /**
     * Starts with an empty map. Only the entries put into states before writeToParcel are saved.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ExtendableSavedState{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" states=");
        stringBuilder.append(this.states);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        SimpleArrayMap map = this.states;
        int size = map.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Entries are copied into parallel arrays in the map's index order, so the reader can pair
        // keys[i] with bundles[i].
        for (int index = 0; index < size; index++) {
            strArr[index] = (String) map.keyAt(index);
            bundleArr[index] = (Bundle) map.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
