/*
 * Walks CacheEntry nodes from a start node to a stop node along one link direction, and onEvent
 * shifts those bounds when a reported node is one of them so the walk can go on.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends OnEventListener implements Iterator {
    // 0 walks through previous links, any other value through next links.
    public final int direction;
    public CacheEntry first;
    public CacheEntry last;

    /**
     * The first argument becomes the start node held in last, the second the stop node held in
     * first.
     */
    public LinkedNodeIterator(CacheEntry cacheEntry, CacheEntry cacheEntry2, int i) {
        this.direction = i;
        this.first = cacheEntry2;
        this.last = cacheEntry;
    }

    @Override // unnamed.OnEventListener
    public final void onEvent(CacheEntry cacheEntry) {
        // If the reported node is both bounds, both are cleared and hasNext turns false.
        if (this.first == cacheEntry && cacheEntry == this.last) {
            this.last = null;
            this.first = null;
        }
        CacheEntry cacheEntry2 = this.first;
        CacheEntry cacheEntry3 = null;
        if (cacheEntry2 == cacheEntry) {
            this.first = this.direction == 0 ? cacheEntry2.next : cacheEntry2.previous;
        }
        CacheEntry cacheEntry4 = this.last;
        if (cacheEntry4 == cacheEntry) {
            // last steps onward unless it has met first or first is now null, which ends
            // iteration.
            if (cacheEntry4 != this.first && this.first != null) {
                cacheEntry3 = step(cacheEntry4);
            }
            this.last = cacheEntry3;
        }
    }

    public final CacheEntry step(CacheEntry cacheEntry) {
        return this.direction == 0 ? cacheEntry.previous : cacheEntry.next;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.last != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        CacheEntry cacheEntry = this.last;
        CacheEntry cacheEntry2 = this.first;
        // Returns the current node, then steps on or stops once first is returned; e.g. with A, B,
        // C linked both ways, last=C, first=A and direction 0, calls yield C, B, A.
        this.last = (cacheEntry == cacheEntry2 || cacheEntry2 == null) ? null : step(cacheEntry);
        return cacheEntry;
    }
}
