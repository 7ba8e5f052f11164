/*
 * Collection view whose behaviour depends on kind: 0 views a ListOwner, 1 views a ListSource, and
 * any other value views the values of a MultiMapSource. Each override switches on kind and
 * forwards to the source, so only kind and source are stored here and every removal acts on the
 * source itself. For kind 2, the single and bulk removals first try the iterator-based
 * AbstractCollection versions. If the iterator rejects removal, they fall back to removing whole
 * keys through the source's key set.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapCollectionView2 extends AbstractCollection {
    @Override
    public final int size() {
        // Kind 0 returns the owner's totalSize field rather than counting; kind 2 counts the
        // entries of backingMap.
        switch (this.kind) {
            case 0:
                return ((ListOwner) this.source).totalSize;
            case 1:
                return ((ListSource) this.source).size();
            default:
                return ((MultiMapSource) this.source).backingMap.size();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new OwnerValuesIterator((ListOwner) this.source);
            case 1:
                ListSource listSource = (ListSource) source;
                Map map = listSource.delegateMap();
                // Kind 1 uses the values of the delegate map when the source has one; otherwise it
                // walks the source with a CollectionIterator built with 2.
                return map != null ? map.values().iterator() : new CollectionIterator(listSource, 2);
            default:
                // Kind 2 adapts the entry-set iterator to yield values, so removal through it
                // depends on that entry iterator.
                return new ValueIterator(((MultiMapSource) this.source).entrySet().iterator());
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((ListOwner) source).clearAll();
                break;
            case 1:
                ((ListSource) source).clear();
                break;
            default:
                ((MultiMapSource) source).clear();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 scans each per-key collection from asMap and stops at the first one that
                // contains the object.
                for (Collection values : (Iterable<Collection>) ((ListOwner) source).asMap().values()) {
                    if (values.contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((MultiMapSource) source).containsValue(obj);
            default:
                // Kind 1 falls back to AbstractCollection, which iterates and compares elements
                // with equals.
                return super.contains(obj);
        }
    }

    public final int kind;
    public final Object source;

    /**
     * Kind 0 expects a ListOwner, 1 a ListSource and every other value a MultiMapSource; a source
     * of the wrong type fails with ClassCastException on first use.
     */
    public MapCollectionView2(int i, Serializable serializable) {
        super();
        this.kind = i;
        this.source = serializable;
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                MultiMapSource multiMapSource = (MultiMapSource) this.source;
                try {
                    // Rejects a null argument with NullPointerException before any removal starts.
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet hashSet = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) multiMapSource.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return multiMapSource.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                MultiMapSource multiMapSource = (MultiMapSource) this.source;
                try {
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet hashSet = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) multiMapSource.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return multiMapSource.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    public MapCollectionView2(MultiMapSource multiMapSource) {
        super();
        this.kind = 2;
        this.source = multiMapSource;
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 2:
                MultiMapSource multiMapSource = (MultiMapSource) this.source;
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    // The fallback deletes only the first entry whose value matches, by its key,
                    // and returns true; no match returns false.
                    for (Map.Entry entry : (Set<Map.Entry>) multiMapSource.entrySet()) {
                        if (EqualityUtil.equal(obj, entry.getValue())) {
                            multiMapSource.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 2:
                // Kind 2 asks the map directly; other kinds use AbstractCollection's size() == 0
                // test.
                return ((MultiMapSource) source).isEmpty();
            default:
                return super.isEmpty();
        }
    }
}
