/*
 * Walks a ListSource by index and yields keys, IndexedEntry objects or values from its parallel
 * arrays, depending on kind. Both next() and remove() first compare the owner's modCount with the
 * count captured at construction and throw ConcurrentModificationException if they differ. A
 * nextIndex of -1 means iteration is over. lastIndex stays -1 until next() runs and is reset after
 * each remove(), so every remove() needs a preceding next().
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class CollectionIterator implements Iterator {
    public final int kind;
    public final ListSource source;
    public final ListSource owner;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public CollectionIterator(ListSource listSource, int n) {
        this.kind = n;
        this.owner = this.source = listSource;
        this.expectedModCount = this.source.modCount;
        // An empty source starts at -1, so hasNext() is false at once.
        this.nextIndex = this.source.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (this.hasNext()) {
            int n = this.nextIndex;
            this.lastIndex = n;
            Object object = null;
            // kind 0 yields keys, 1 yields entries, anything else yields values
            switch (this.kind) {
                default: {
                    object = this.source.valueArray()[n];
                    break;
                }
                case 1: {
                    object = new IndexedEntry(this.source, this.source.keyArray()[n], n);
                    break;
                }
                case 0: {
                    object = this.source.keyArray()[n];
                }
            }
            int next = this.nextIndex + 1;
            // For example, with length 3, returning index 2 gives next 3, which ends iteration
            // with -1.
            this.nextIndex = next >= this.owner.length ? -1 : next;
            return object;
        }
        // When nothing is left, control passes to ErrorHandler.noSuchElement(); null is returned
        // only if that call returns.
        ErrorHandler.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int last = this.lastIndex;
        if (last >= 0) {
            // Raised before removing; later checks pass only if the owner's count moves by the
            // same 32.
            this.expectedModCount += 32;
            this.owner.remove(this.owner.keyArray()[last]);
            // From -1 (end reached) this gives -2, and hasNext() stays false.
            --this.nextIndex;
            this.lastIndex = -1;
            return;
        }
        DebugLog.illegalState("no calls to next() since the last call to remove()");
    }
}
