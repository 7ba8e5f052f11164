/*
 * Iterates an IndexedMap's entries in two phases: first its entries list by position, then the
 * entry set of its lookup map. The lookup map's iterator is created the first time it is needed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {

    /**
     * Position of the entry last returned from the list; next pre-increments it, so iteration goes
     * on at index + 1.
     */
    public int index;
    public boolean nextCalled;
    public Iterator entryIterator;
    public IndexedMap owner;

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = owner.lookup.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < owner.entries.size() || getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        nextCalled = true;
        if (++index < owner.entries.size()) {
            return (Map.Entry) owner.entries.get(index);
        } else {
            return (Map.Entry) getEntryIterator().next();
        }
    }

    @Override
    public final void remove() {
        if (nextCalled) {
            nextCalled = false;
            int modCount = IndexedMap.modCount;
            owner.checkMutable();
            if (index < owner.entries.size()) {
                // Decrementing after the removal makes the next call return the element that slid
                // into the removed slot.
                owner.removeAt(index--);
            } else {
                getEntryIterator().remove();
            }
        } else {
            DebugLog.warn("remove() was called before next()");
        }
    }
}
