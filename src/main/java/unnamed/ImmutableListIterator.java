/*
 * A list iterator over an ImmutableList that keeps one cursor, position, lying between elements:
 * next reads the element at the cursor and then moves it forward, previous moves it back and then
 * reads, so nextIndex is the cursor and previousIndex one less. Any attempt to change the list
 * through remove, set or add throws.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over a read-only list, starting at a position; it cannot change the list.
 */
public final class ImmutableListIterator implements ListIterator {
    public final ImmutableList list;
    public int position;

    public ImmutableListIterator(ImmutableList list, int position) {
        FileSizeChecker.checkPositionIndex(position, list.size());
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads, then advances: on a two-element list at position 0, next returns element 0 and
        // leaves position 1.
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so calling previous right after next returns that same element again.
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
