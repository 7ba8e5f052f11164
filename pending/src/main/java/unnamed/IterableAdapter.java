/*
 * Adapts one of three source types to Iterable, chosen by kind: an Object array (0), a Supplier
 * that gives a fresh Iterator on each call (1), or an ItemIterable (any other value). Each branch
 * casts source without checking, so source must already hold the matching type when iterator()
 * runs.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class IterableAdapter implements Iterable, KMappedMarker {
    public final int kind;
    public Object source;

    public IterableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Object[] array = (Object[]) this.source;
                return KeyframeParser2.arrayIterator(array);
            }
            case 1: {
                Supplier supplier = (Supplier)this.source;
                Iterator iterator = (Iterator)supplier.get();
                CountedIterator counter = new CountedIterator(1);
                counter.iterator = iterator;
                // The fence orders the write of counter.iterator before the counter is returned,
                // so the field's store is not reordered past the object's publication.
                VarHandle.storeStoreFence();
                return counter;
            }
            // Every kind other than 0 and 1 lands here.
            default: {
                ItemIterable iterable = (ItemIterable)this.source;
                return iterable.iterator();
            }
        }
    }
}
