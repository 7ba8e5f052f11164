/*
 * Lazy, filtered view of another ItemIterable. Each iterator() call wraps a fresh source iterator
 * in a new FilteringIterator that holds this sequence, which gives it the predicate and the flag,
 * so the sequence can be iterated any number of times.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class FilteredSequence
implements ItemIterable {
    public final ItemIterable source;
    public final boolean ordered;
    public final ValueMapper2 predicate;

    public FilteredSequence(ItemIterable itemIterable, boolean bl, ValueMapper2 valueMapper2) {
        this.source = itemIterable;
        this.ordered = bl;
        this.predicate = valueMapper2;
    }

    @Override
    public final Iterator iterator() {
        FilteringIterator filteringIterator = new FilteringIterator(0);
        filteringIterator.mapper = this;
        filteringIterator.source = this.source.iterator();
        filteringIterator.state = -1;
        // Makes the iterator's field writes ordered before the reference is handed out.
        VarHandle.storeStoreFence();
        return filteringIterator;
    }
}
