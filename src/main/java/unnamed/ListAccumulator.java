/*
 * Collects items into an ArrayList, either one at a time through add or spread from an array,
 * collection, iterable or iterator through addAll. The no-argument constructor leaves list null,
 * so list must be assigned before either method is used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ListAccumulator {
    public ArrayList list;

    public ListAccumulator() {
    }

    public ListAccumulator(int size) {
        this.list = new ArrayList(size);
    }

    public void add(Object element) {
        this.list.add(element);
    }

    public void addAll(Object collection) {
        ArrayList arrayList = this.list;
        // Null adds nothing. An empty array returns early, and a non-empty one reserves room once
        // before copying.
        if (collection != null) {
            if (collection instanceof Object[]) {
                Object[] array = (Object[]) collection;
                if (array.length > 0) {
                    arrayList.ensureCapacity(arrayList.size() + array.length);
                    Collections.addAll(arrayList, array);
                    return;
                }
                return;
            }
            // Collection is tested before Iterable so its bulk addAll is used; any other type
            // throws, naming its class.
            if (collection instanceof Collection) {
                arrayList.addAll((Collection) collection);
                return;
            }
            if (collection instanceof Iterable) {
                for (Object obj : (Iterable) collection) {
                    arrayList.add(obj);
                }
                return;
            }
            if (collection instanceof Iterator) {
                Iterator it = (Iterator) collection;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return;
            }
            throw new UnsupportedOperationException("Don't know how to spread ".concat(String.valueOf(collection.getClass())));
        }
    }
}
