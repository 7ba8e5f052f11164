/*
 * Pairs an ItemIterable with a non-negative count and hands both to a CountedIterator when
 * iterated. incremented never changes this object; it returns a new sequence with the count raised
 * by one.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements ItemIterable, Countable {
    public final ItemIterable source;
    public final int count;

    public CountedSequence(ItemIterable sequence, int count) {
        source = sequence;
        this.count = count;

        // The fields are assigned before this check, but a negative count still aborts
        // construction with IllegalArgumentException.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public ItemIterable incremented() {

        int current = this.count;
        // For example, count 5 gives a new sequence over the same source with count 6, while at
        // Integer.MAX_VALUE next becomes Integer.MIN_VALUE and the branch below applies.
        int next = current + 1;
        // on overflow, wrap this sequence instead of adding to the count
        if (next < 0) {
            return new CountedSequence(this, 1);
        } else {
            return new CountedSequence(this.source, next);
        }
    }

    @Override
    public Iterator iterator() {
        // Each call builds a new CountedIterator and asks the source for its own iterator.
        final CountedIterator iterator = new CountedIterator(0);
        iterator.source = source.iterator();
        iterator.count = count;
        return iterator;
    }
}
