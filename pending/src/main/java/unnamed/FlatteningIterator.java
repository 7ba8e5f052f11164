/*
 * An iterator whose behaviour is picked by kind. Kind 0 maps each element of current through the
 * transformer of the TransformingSequence held in stack. Any other kind walks a tree depth first,
 * returning each element before its children. For that walk, stack is an ArrayList of suspended
 * parent iterators and current is the iterator being drained; both fields must be set before the
 * first call, and removal always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator implements Iterator, KMappedMarker {
    public final int kind;
    public Object stack;
    public Iterator current;

    public FlatteningIterator(int value) {
        this.kind = value;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default:
                return this.current.hasNext();
            case 0:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            default:
                Object next = this.current.next();
                ArrayList arrayList = (ArrayList) this.stack;
                Iterator it = (Iterator) IteratorLambdas.CHILD_ITERATOR.invoke(next);
                // Climbing happens eagerly here because hasNext only asks current. Example: root
                // over [A, B], where A has children [a1]. next gives A and pushes root; next gives
                // a1, which has no children, so root is popped back; next gives B.
                if (it == null || !it.hasNext()) {
                    // Climb back up to the nearest iterator that still has elements
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionUtil.last(arrayList);
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        arrayList.remove(arrayList.size() - 1);
                    }
                } else {
                    // Descend into the element's children
                    arrayList.add(this.current);
                    this.current = it;
                }
                return next;
            case 0:
                return ((TransformingSequence) this.stack).transformer.invoke(this.current.next());
        }
    }
}
