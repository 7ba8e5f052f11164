package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A lazy sequence that maps each element of source with transformer, turns each result into an
 * iterator with iteratorFactory and yields the elements of those iterators in turn (empty ones
 * skipped). Each iterator() starts a fresh pass; FilteringIterator walks it.
 */
public final class FlatteningSequence implements ItemIterable {
    public final ItemIterable source;
    public final Function1 transformer;
    public final Function1 iteratorFactory;

    public FlatteningSequence(ItemIterable source, Function1 transformer, Function1 iteratorFactory) {
        this.source = source;
        this.transformer = transformer;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public final Iterator iterator() {
        FilteringIterator iterator = new FilteringIterator(1);
        iterator.mapper = this;
        iterator.source = this.source.iterator();
        iterator.state = 0;
        return iterator;
    }
}
