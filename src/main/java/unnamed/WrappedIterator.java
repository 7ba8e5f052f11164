/*
 * Read-only iterator over a ViewIterator: hasNext and next forward to delegate, which must be set
 * before use, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class WrappedIterator implements Iterator, KMappedMarker {
    public ViewIterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
