/*
 * Exposes the keys of an ArrayMap as a Set. Queries and removals read and write the map directly,
 * while add and addAll throw UnsupportedOperationException. Equality and hashing follow the
 * general Set rules: equality compares size and membership, and the hash is the sum of the key
 * hashes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public ArrayMap map;

    @Override
    public Object[] toArray(Object[] toArray) {
        return this.map.toArrayHelper(0, toArray);
    }

    @Override
    public boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view empties the whole map, values included.
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public boolean containsAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!arrayMap.containsKey(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Set) {
                Set set = (Set) object;
                try {
                    // Probes the other set's elements against this map; if that throws
                    // NullPointerException or ClassCastException, the sets are treated as unequal.
                    if (this.map.size == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayMap arrayMap = this.map;
        int result = 0;
        // A null key counts as 0, and the sum does not depend on key order.
        for (int i = arrayMap.size - 1; i >= 0; i--) {
            Object obj = arrayMap.keyAt(i);
            result = (obj == null ? 0 : obj.hashCode()) + result;
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(this.map, 0);
    }

    @Override
    public boolean remove(Object key) {
        ArrayMap arrayMap = this.map;

        int index = arrayMap.indexOfKey(key);
        if (index >= 0) {
            arrayMap.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        ArrayMap map = this.map;
        // A change is detected by comparing sizes before and after, so keys that are absent or
        // repeated in the argument do not count.
        int oldSize = map.size;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            map.remove(next);
        }
        return oldSize != map.size;
    }

    @Override
    public boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int oldSize = arrayMap.size;
        // Walks backwards so removeAt never shifts an unvisited index. For keys [a, b, c] with {a}
        // to retain: c is removed at 2, b at 1, a is kept at 0, the size goes from 3 to 1, and the
        // result is true.
        int i = arrayMap.size - 1;
        while (i >= 0) {
            if (!collection.contains(arrayMap.keyAt(i))) {
                arrayMap.removeAt(i);
            }
            i--;
        }

        return oldSize != arrayMap.size;
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public Object[] toArray() {
        ArrayMap arrayMap = this.map;

        // The array holds the keys in the map's index order.
        Object[] output = new Object[arrayMap.size];
        for (int i = 0; i < output.length; i++) {
            output[i] = arrayMap.keyAt(i);
        }
        return output;
    }
}
