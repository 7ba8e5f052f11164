/*
 * Walks the entries of an ObjectCache from the head along prev links. The owner notifies it
 * through onEvent about an entry, and if that entry is the current one, the iterator moves to its
 * next neighbour so iteration can continue past it.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends OnEventListener implements Iterator {
    public ObjectCache list;
    public boolean atHead;
    public CacheEntry current;
    
    @Override
    public final void onEvent(final CacheEntry cacheEntry) {
        if (cacheEntry == this.current) {
            // If the current entry has no next neighbour, atHead becomes true and the next call to
            // next() starts again from the list head.
            this.atHead = ((this.current = this.current.next) == null);
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first next(), or after a reset, it checks the head; otherwise it checks the
        // current entry's prev link.
        return this.atHead ? (this.list.head != null) : (this.current != null && this.current.prev != null);
    }

    @Override
    public final Object next() {
        this.current = (this.atHead ? this.list.head : ((this.current != null) ? this.current.prev : null));
        this.atHead = false;
        return this.current;
    }
}
