/*
 * Adapts one of several sources to an Iterator, chosen by the kind fixed at construction: 0 an
 * object array, 1 an Iterable, 2 an existing Iterator, 3 a single value, 4 another ItemIterable,
 * and any other kind a ViewGroup. source is assigned after construction and cast on every call, so
 * its type must match kind or a ClassCastException is thrown.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

public final class IterableWrapper implements ItemIterable {
    public final int kind;
    public Object source;

    public IterableWrapper(int i) {
        this.kind = i;
    }

    @Override
    public final Iterator iterator() {
        Iterator arrayIterator;
        switch (this.kind) {
            case 0:
                arrayIterator = ArrayIteratorKt.iterator((Object[]) this.source);
                break;
            case 1:
                arrayIterator = ((Iterable) this.source).iterator();
                break;
            case 2:
                // The same Iterator object is returned on every call, so this kind can be walked
                // only once.
                arrayIterator = (Iterator) this.source;
                break;
            case 3: {
                // Each call builds a fresh iterator over the one value in source; the fence orders
                // its field stores before it is returned.
                SingleItemIterator singleItemIterator = new SingleItemIterator(0);
                singleItemIterator.value = this.source;
                singleItemIterator.hasValue = true;
                VarHandle.storeStoreFence();
                arrayIterator = singleItemIterator;
                break;
            }
            case 4: {
                // The inner ItemIterable's iterator is wrapped in a DualModeIterator that starts
                // at state -1.
                DualModeIterator dualModeIterator = new DualModeIterator(1);
                dualModeIterator.source = ((ItemIterable) this.source).iterator();
                dualModeIterator.state = -1;
                VarHandle.storeStoreFence();
                arrayIterator = dualModeIterator;
                break;
            }
            default: {
                ViewGroup viewGroup = (ViewGroup) this.source;
                ViewIterator viewIterator = new ViewIterator(2);
                viewIterator.parent = viewGroup;
                VarHandle.storeStoreFence();
                arrayIterator = viewIterator;
                break;
            }
        }
        return arrayIterator;
    }
}
