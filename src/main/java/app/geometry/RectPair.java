/*
 * Holds two rectangles as one hashable value, with equality and hashing built from both sides and
 * null allowed on either.
 */
package app.geometry;

import android.graphics.Rect;

import androidx.core.util.ObjectsCompat;

/**
 * The pair is a value key: two pairs are equal when both sides match by ObjectsCompat.equals.
 */
public final class RectPair {
    public final Object first;
    public final Object second;

    public RectPair(Rect rect, Rect rect2) {
        first = rect;
        second = rect2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RectPair)) {
            return false;
        }
        RectPair pair = (RectPair) obj;
        if (ObjectsCompat.equals(pair.first, first) && ObjectsCompat.equals(pair.second, second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A null side contributes 0, so a pair of two nulls hashes to 0. XOR makes the hash
        // symmetric, so (a, b) and (b, a) get the same hash even though they are not equal.
        int hashCode = first == null ? 0 : first.hashCode();
        Object obj = second;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        // Prints as Pair{first second}, using each Rect's own toString, or null for a null side.
        StringBuilder stringBuilder = new StringBuilder("Pair{");
        stringBuilder.append(first);
        stringBuilder.append(" ");
        stringBuilder.append(second);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
