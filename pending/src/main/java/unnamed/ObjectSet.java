/*
 * A set stored as the keys of an IndexedHashMap, with each single-element operation delegated to
 * the map. Bulk add, remove and retain check that the map is mutable before running the
 * superclass's element-by-element versions. The shared EMPTY instance wraps
 * IndexedHashMap.EMPTY_MAP.
 */
package unnamed;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectSet extends AbstractSetBase implements Serializable {
    public static final ObjectSet EMPTY;
    public IndexedHashMap map;

    static {
        IndexedHashMap emptyMap = IndexedHashMap.EMPTY_MAP;
        ObjectSet objectSet = new ObjectSet(0);
        // The map is set after construction because the int constructor leaves it unset; the fence
        // orders this write before EMPTY is published.
        objectSet.map = emptyMap;
        VarHandle.storeStoreFence();
        EMPTY = objectSet;
    }

    public ObjectSet() {
        super(0);
        this.map = new IndexedHashMap();
    }

    @Override
    public boolean add(Object obj) {
        // insert gives an index; only a non-negative one counts as a change to the set.
        return map.insert(obj) >= 0;
    }

    @Override
    public boolean addAll(Collection collection) {
        // Rejects a null collection before the mutability check.
        collection.getClass();
        map.checkIsMutable$kotlin_stdlib();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public int getSize() {
        // The size comes straight from the backing map.
        return map.size;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        IndexedHashMap map = this.map;
        return new IndexedHashMapIterator(map, 1);
    }

    @Override
    public boolean remove(Object obj) {
        IndexedHashMap map = this.map;
        map.checkIsMutable$kotlin_stdlib();
        // A negative index means the element is absent, so nothing is removed.
        int indexOf = map.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        map.removeAt(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        collection.getClass();
        map.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    // Leaves the map unset; the caller assigns it.
    public ObjectSet(int i) {
        super(0);
    }
}
