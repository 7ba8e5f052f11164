/*
 * Presents only those elements of a sorted delegate that pass an ObjectFilter, taking storage and
 * filtering from DelegatingCollection and adding the SortedSet queries. Range views wrap the
 * delegate's own range view with the same filter, so they reflect the delegate rather than a
 * snapshot.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends DelegatingCollection implements SortedSet {

    public FilteredSortedSet(final Set set, final ObjectFilter filter) {
        super(set, filter);
    }

    @Override
    public final Comparator comparator() {
        // The delegate is cast to SortedSet here and in every range method, so a plain Set passed
        // to the constructor fails with ClassCastException on first use.
        return ((SortedSet)delegate).comparator();
    }

    @Override
    public final Object first() {
        Iterator iterator = delegate.iterator();
        while(iterator.hasNext()) {
            Object obj = iterator.next();
            if(filter.apply(obj))
                return obj;
        }
        // Reached only when no element passes the filter, which includes an empty delegate.
        Failures.fail();
        return null;
    }

    @Override
    public final SortedSet headSet(final Object value) {
        return new FilteredSortedSet(((SortedSet)delegate).headSet(value), filter);
    }

    @Override
    public final Object last() {
        SortedSet set;
        Object obj;
        set = (SortedSet)delegate;
        // Walks downward: if the largest element is rejected, the search continues in the headSet
        // below it. For delegate {1, 2, 3} with an even-only filter, 3 fails, headSet(3) is {1,
        // 2}, and 2 is returned. If nothing passes, last() on the emptied view throws
        // NoSuchElementException.
        do {
            obj = set.last();
            if(filter.apply(obj))
                return obj;
            set = set.headSet(obj);
        } while(true);
    }

    @Override
    public final SortedSet subSet(final Object from, final Object to) {
        return new FilteredSortedSet(((SortedSet)delegate).subSet(from, to), filter);
    }

    @Override
    public final SortedSet tailSet(final Object from) {
        return new FilteredSortedSet(((SortedSet)delegate).tailSet(from), filter);
    }
}
