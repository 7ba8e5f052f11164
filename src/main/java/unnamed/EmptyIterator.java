/*
 * An iterator with no elements, shared as EMPTY: for every kind, hasNext returns false and next
 * throws NoSuchElementException. kind changes only remove, which throws IllegalStateException for
 * kind 0, as when next has returned nothing, and UnsupportedOperationException for any other kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    public static final EmptyIterator EMPTY;
    public final int kind;

    static {
        EmptyIterator emptyIterator = new EmptyIterator(0);
        EMPTY = emptyIterator;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
            default:
                throw new NoSuchElementException();
        }
    }

    public EmptyIterator(int i) {
        this.kind = i;
    }

    @Override  // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
