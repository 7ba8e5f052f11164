/*
 * Map view over delegate in which reads ignore null keys, while put, putAll, remove and clear
 * reach delegate unchanged. As a result, put(null, v) stores v, but get(null) and
 * containsKey(null) then miss it and size does not count it. toString prints delegate as it is, so
 * output can show an entry the views hide. delegate must be set before any call.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Entries under a null key are hidden from lookups, views and size.
public final class ListValuedMap implements Map {
    public Map delegate;
    public final boolean containsKey(Object obj) {
        // A null key is always reported absent, even when delegate holds one.
        return obj != null && delegate.containsKey(obj);
    }

    public final boolean containsValue(Object obj) {
        // Walks the filtered entry set, so a value stored only under the null key is not found. A
        // null argument is matched by identity and others by equals.
        Iterator it = ((DelegatingCollection) entrySet()).iterator();
        if (obj != null) {
            while (it.hasNext()) {
                if (obj.equals(((Map.Entry) it.next()).getValue())) {
                    return true;
                }
            }
            return false;
        } else {
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return EqualityUtil.filter(this.delegate.entrySet(), new NullKeyFilter(0));
    }

    public final boolean equals(Object obj) {
        return obj != null && UtilityHelpers.mapEquals(this, obj);
    }

    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // Values are cast to List, so a non-list stored through put makes get throw
        // ClassCastException.
        return (List) delegate.get(obj);
    }

    public final int hashCode() {
        return EqualityUtil.computeHashCode(entrySet());
    }

    public final boolean isEmpty() {
        Map map = this.delegate;
        // Example: a delegate holding only a null-key entry counts as empty; one holding a
        // null-key entry and key "k" does not.
        return map.isEmpty() || (map.size() == 1 && this.delegate.containsKey(null));
    }

    @Override // java.util.Map
    public final Set keySet() {
        return EqualityUtil.filter(this.delegate.keySet(), new NullKeyFilter(1));
    }

    public final Object put(Object obj, Object obj2) {
        return delegate.put(obj, obj2);
    }

    public final void putAll(Map map) {
        delegate.putAll(map);
    }

    public final Object remove(Object obj) {
        return delegate.remove(obj);
    }

    public final int size() {
        // Example: a delegate with keys null, "a" and "b" gives size 2.
        return delegate.size() - (this.delegate.containsKey(null) ? 1 : 0);
    }

    public final String toString() {
        return delegate.toString();
    }

    /**
     * Values are read from the filtered entry set one at a time, and size comes from the outer
     * map's size.
     */
    public final Collection values() {
        return new AbstractCollection() {
            public Iterator iterator() {
                final Iterator it = entrySet().iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Object next() {
                        return ((Map.Entry) it.next()).getValue();
                    }

                    public void remove() {
                        it.remove();
                    }
                };
            }

            public int size() {
                return ListValuedMap.this.size();
            }
        };
    }

    public final void clear() {
        delegate.clear();
    }
}
