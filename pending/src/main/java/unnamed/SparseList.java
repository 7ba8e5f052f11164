/*
 * Stores values in an array indexed directly by integer key, growing it when needed; size counts
 * puts into slots that held null. get returns null for negative or out-of-range indexes as well as
 * for unset slots.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Iterator;

public final class SparseList extends AbstractList2 {
    public Object[] elements;
    public int size;

    @Override
    public final int getCount() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        if (index >= 0) {
            Object[] tList = this.elements;
            if (index < tList.length) {
                return tList[index];
            }
        }
        return null;
    }

    @Override
    public final void put(int key, StatusHolder value) {
        Object[] arr = this.elements;
        // Doubles the length until it exceeds key: length 4 and key 9 gives 8, then 16, with the
        // old entries copied over.
        if (arr.length <= key) {
            int n = arr.length;
            do {
                n *= 2;
            } while (n <= key);
            this.elements = Arrays.copyOf(this.elements, n);
        }
        arr = this.elements;
        // Replacing an existing value leaves size unchanged.
        if (arr[key] == null) {
            this.size++;
        }
        this.elements[key] = value;
    }

    @Override
    public final Iterator iterator() {
        ItemIterator iterService = new ItemIterator();
        iterService.list = this;
        // Starting at -1 lets the first advance land on index 0; the fence keeps these field
        // writes ordered before the iterator is handed out.
        iterService.index = -1;
        VarHandle.storeStoreFence();
        return iterService;
    }
}
