/*
 * Live view of the values of an IndexedHashMap. Reads, clear and removals go straight to the map,
 * so changes show on both sides. Adding throws UnsupportedOperationException. Each removal method
 * calls checkIsMutable on the map before changing it.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection<Object> implements Collection<Object>, KMappedMarker {
    public final IndexedHashMap map;

    public MapValuesCollection(IndexedHashMap parent) {
        this.map = parent;
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, 2);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean remove(Object o) {
        IndexedHashMap map = this.map;
        map.checkIsMutable();
        // findValue gives a negative index when no entry holds the value; only the entry at the
        // found index is removed, even if other entries hold an equal value.
        int index = map.findValue(o);
        if (index >= 0) {
            map.removeEntryAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        this.map.checkIsMutable();
        // The inherited removeAll and retainAll remove through iterator(), so the mutability check
        // has to run here, before any removal.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // Counts one value per entry, so duplicate values are each counted.
        return this.map.entryCount;
    }
}
