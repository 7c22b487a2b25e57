package c6;

import java.util.ArrayList;

/**
 * A list that is filled and then frozen read-only. backing is the builder this one is a view of
 * (null for a root builder); once isReadOnly is set, checkIsMutable and every add throw.
 */
public final class ListBuilder<E> extends ArrayList<E> {
    public ListBuilder<E> backing;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        checkIsMutable();
        return super.add(element);
    }
}
