/*
 * Keeps an array of entries that any thread can read and that grows when needed. Reads past the
 * end return null. A write past the end copies every slot into a larger array and then publishes
 * it through the volatile field. size reports capacity, not how many slots are filled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int initialLength) {
        this.array = new AtomicReferenceArray<>(initialLength);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> current = this.array;
        if (index < current.length()) {
            return current.get(index);
        }
        return null;
    }

    public final void set(int index, ArrayEntry entry) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, entry);
            return;
        }
        // Example: length 4 and index 5 give 6, which is raised to 8. Index 20 gives 21. A length
        // of 0 grows to exactly index + 1.
        int newLength = index + 1;
        int copied = 0;
        // Grow to at least twice the current length.
        if (newLength < length * 2) {
            newLength = length * 2;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newLength);
        while (copied < length) {
            grown.set(copied, current.get(copied));
            copied++;
        }
        grown.set(index, entry);
        this.array = grown;
    }
}
