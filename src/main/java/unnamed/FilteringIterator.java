/*
 * Implements two read-only iterators in one class, chosen by mode. Mode 0 yields the source
 * elements for which the FilteredSequence predicate returns the same value as its ordered flag.
 * Any other mode passes each source element through a FlatteningSequence transformer and
 * iteratorFactory, then yields the elements of the resulting inner iterators in turn. Both modes
 * share state and nextItem: in mode 0 nextItem buffers one element, and in other modes it holds
 * the current inner iterator. mapper and source must be set before the first hasNext or next call.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final int mode;
    /**
     * In mode 0, -1 means not yet looked ahead, 1 means an element is buffered and 0 means
     * exhausted. The field's default of 0 reads as exhausted, so mode 0 needs -1 set first. In
     * other modes, 0 means unknown, 1 means an inner iterator is ready and 2 means exhausted.
     */
    public int state;
    public Object nextItem;
    public ItemIterable mapper;
    public Iterator source;

    public FilteringIterator(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                if (state == -1) {
                    advance();
                }
                return state == 1;
            }
            default: {
                int currentState;
                currentState = this.state;
                if (currentState != 1) {
                    if (currentState != 2) {
                        return prepareNext();
                    }
                    return false;
                }
                return true;
            }

        }
    }

    @Override
    public final Object next() {
        Object obj;
        switch (mode) {
            case 0: {
                // next looks ahead by itself, so it works without a prior hasNext. It clears the
                // buffer so the returned element is no longer held.
                if (this.state == -1) {
                    advance();
                }
                int currentState = this.state;
                if (currentState != 0) {
                    obj = this.nextItem;
                    this.state = -1;
                    this.nextItem = null;
                    return obj;
                }
            }
            // Mode 0 reaches this failure only by falling out of case 0 with state 0, meaning no
            // element is left.
            ErrorHandler.fail();
            obj = null;
            return obj;
        }
        int currentState = this.state;
        obj = null;
        if (currentState != 2) {
            if (currentState == 0) {
                boolean hasNextResult = prepareNext();
                if (!hasNextResult) {
                    ErrorHandler.fail();
                    return null;
                }
            }
            // Setting state to 0 makes the next hasNext or next call recheck the inner iterator.
            // prepareNext keeps using that iterator while it still has elements.
            this.state = 0;
            obj = this.nextItem;
            obj.getClass();
            obj = ((Iterator) obj).next();
        } else {
            ErrorHandler.fail();
        }
        return obj;
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        }
    }

    public void advance() {
        FilteredSequence filteredSequence;
        filteredSequence = (FilteredSequence) this.mapper;
        Iterator list = this.source;

        while (true) {
            boolean has = list.hasNext();
            if (!has) {
                break;
            }
            Object item = list.next();
            Object result = filteredSequence.predicate.map(item);
            boolean pass = ((Boolean) result).booleanValue();
            // An item is kept when the predicate result equals ordered, so an ordered value of
            // false selects the items the predicate rejects.
            if (pass == filteredSequence.ordered) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public boolean prepareNext() {
        Iterator outerIterator = this.source;
        Iterator innerIterator = (Iterator) this.nextItem;
        // The current inner iterator is drained before the outer iterator moves on.
        if (innerIterator != null && innerIterator.hasNext()) {
            this.state = 1;
            return true;
        }
        while (outerIterator.hasNext()) {
            Object element = outerIterator.next();
            FlatteningSequence flatteningSequence = (FlatteningSequence) this.mapper;
            Object mapped = flatteningSequence.transformer.invoke(element);
            Iterator candidate = (Iterator) flatteningSequence.iteratorFactory.invoke(mapped);
            // empty inner iterators are skipped
            if (candidate.hasNext()) {
                this.nextItem = candidate;
                this.state = 1;
                return true;
            }
        }
        // Exhaustion is sticky: once state is 2, hasNext returns false and next fails without
        // reading source again.
        this.state = 2;
        this.nextItem = null;
        return false;
    }
}
