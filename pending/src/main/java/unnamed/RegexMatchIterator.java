/*
 * Iterates over the pieces of the input string that lie between successive finder matches, giving
 * each piece as an IndexRange and skipping the matches themselves. hasNext and next share the
 * state field: -1 means the next piece is not yet computed, 0 that none remain, and 1 that
 * currentRange holds it. findNext computes the next piece when it is needed.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, KMappedMarker {

    public IndexRange currentRange;
    public int nextIndex;
    public int searchStart;
    public MatchContext matcher;
    public int state;

    public final void findNext() {
        String input = (String) this.matcher.input;
        if (this.nextIndex < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        }

        if (this.nextIndex > input.length()) {
            this.currentRange = new IndexRange(this.searchStart, input.length() - 1, 1);
            this.nextIndex = -1;
        } else {
            RegexFinder finder = (RegexFinder) this.matcher.finder;
            int matchIndex = this.nextIndex;
            Pair2 match = (Pair2) finder.find(input, matchIndex);
            if (match == null) {
                this.currentRange = new IndexRange(this.searchStart, input.length() - 1, 1);
                this.nextIndex = -1;
            } else {
                int index = ((Number) match.first).intValue();
                int length = ((Number) match.second).intValue();
                // Example on "a,b" with a match at 1 of length 1: the piece from 0 up to 1 is
                // returned, and searchStart and nextIndex become 2. The next search finds nothing,
                // so the last piece runs from 2 to the final index 2.
                this.currentRange = ClampUtil.openRange(this.searchStart, index);
                this.searchStart = index + length;
                // an empty match must still advance past its position
                this.nextIndex = this.searchStart + (length == 0 ? 1 : 0);

            }
        }
        this.state = 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            findNext();
        }
        if (this.state == 0) {
            ErrorHandler.failNoSuchElement();
            return null;
        }
        Object result = this.currentRange;
        this.currentRange = null;
        // Resetting state to -1 makes the following call search again; calling hasNext alone never
        // advances the iterator.
        this.state = -1;
        return result;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            findNext();
        }
        return this.state == 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
