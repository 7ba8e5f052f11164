/*
 * Forwards hasNext and next to delegate, casting each element to String, and rejects remove.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator のアダプター。
 */
public final class StringIteratorAdapter implements Iterator {

    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException here.
        return (String) delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
