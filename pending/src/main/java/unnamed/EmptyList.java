/*
 * A shared list with no elements, reached through EMPTY: size is 0, get returns null for any
 * index, set always throws IllegalStateException, and iteration uses an EmptyIterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyList extends AbstractList2 {
    public static final EmptyList EMPTY = new EmptyList();

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final void set(int i, StatusHolder value) {
        throw new IllegalStateException();
    }

    @Override
    public final Object get(final int i) {
        return null;
    }

    @Override
    public final Iterator iterator() {
        return new EmptyIterator();
    }

}
