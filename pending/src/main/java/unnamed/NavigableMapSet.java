/*
 * A live key-set view over a NavigableMap, built on SortedMapKeySet. The single-element navigation
 * queries (ceiling, floor, higher, lower) return the backing map's matching key methods. Head,
 * tail, sub and descending views wrap the map's own range or reversed view in a new
 * NavigableMapSet with the same owner. Under the NavigableMap contract those map views are backed
 * by the original map, so removals through any derived set reach it. pollFirst and pollLast remove
 * by advancing an iterator once and calling remove on it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class NavigableMapSet extends SortedMapKeySet implements NavigableSet {

    /**
     * Kept so that every derived view is constructed with the same owner as this set.
     */
    public final ListOwner owner;

    public NavigableMapSet(ListOwner listOwner, NavigableMap navigableMap) {
        super(listOwner, navigableMap);
        this.owner = listOwner;
    }

    @Override
    public final Object ceiling(Object obj) {
        return getBackingMap().ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        return ((MapKeySet) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap descendingMap = getBackingMap().descendingMap();
        return new NavigableMapSet(this.owner, descendingMap);
    }

    @Override
    public final Object floor(Object obj) {
        return getBackingMap().floorKey(obj);
    }

    @Override
    public final NavigableMap getBackingMap() {
        // The inherited map field is cast back here; each constructor call in this class passes a
        // NavigableMap.
        return (NavigableMap) map;
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        NavigableMap headMap = getBackingMap().headMap(obj, z);
        return new NavigableMapSet(this.owner, headMap);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The one-argument and two-argument forms follow the SortedSet defaults: head excludes its
        // bound, tail includes it, and sub is [from, to). For example, subSet(2, 5) over {1..6}
        // gives {2, 3, 4}.
        return headSet(obj, false);
    }

    @Override
    public final Object higher(Object obj) {
        return getBackingMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return getBackingMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // An empty set gives null. Otherwise the first ascending element is taken and removed
        // through the iterator, so the entry leaves the backing map.
        MultimapIterator multimapIterator = (MultimapIterator) iterator();
        if (!multimapIterator.hasNext()) {
            return null;
        }
        Object next = multimapIterator.next();
        multimapIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        // The descending iterator visits the largest key first, so one next and remove deletes the
        // last element.
        Iterator descendingIterator = descendingIterator();
        if (!descendingIterator.hasNext()) {
            return null;
        }
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        NavigableMap subMap = getBackingMap().subMap(obj, z, obj2, z2);
        return new NavigableMapSet(this.owner, subMap);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        NavigableMap tailMap = getBackingMap().tailMap(obj, z);
        return new NavigableMapSet(this.owner, tailMap);
    }

}
