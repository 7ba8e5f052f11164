/*
 * Holds a lazily created pending deque and item cache beside the flags, scheduler, callbacks and
 * converter fixed at construction. Both containers start null, so ensureInitialized must run
 * before clearAll. getPending and castItem pass straight through.
 */
package unnamed;

import java.util.ArrayDeque;

public class BaseRequestQueue {
    public final TypeSubstitutor2 converter;
    public final AppContext2 callbacks;
    public final boolean flagA;
    public final boolean flagB;
    public ArrayDeque pendingQueue;
    public ItemCache cache;
    public int pendingCount;
    public final TypeContext scheduler;

    public BaseRequestQueue(boolean flagA, boolean flagB, TypeContext scheduler, AppContext2 callbacks, TypeSubstitutor2 converter) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.scheduler = scheduler;
        this.callbacks = callbacks;
        this.converter = converter;
    }

    public final void clearAll() {
        ArrayDeque arrayDeque = this.pendingQueue;
        arrayDeque.clear();
        ItemCache cache = this.cache;
        cache.clear();
    }

    /**
     * Accepts every pair here; a subclass can override it to refuse a merge.
     */
    public boolean canMerge(TypeDescriptor first, TypeDescriptor second) {
        return true;
    }

    public final void ensureInitialized() {
        if (this.pendingQueue == null) {
            // Starts with capacity 4; ArrayDeque grows as needed.
            this.pendingQueue = new ArrayDeque(4);
        }
        if (this.cache == null) {
            this.cache = DeviceUtils.createCache();
        }
    }

    public final TypeIdentifier getPending(TypeDescriptor descriptor) {
        return this.callbacks.resolve(descriptor);
    }

    public final AbstractKotlinType castItem(TypeDescriptor item) {
        // Unchecked cast: an item that is not an AbstractKotlinType throws ClassCastException.
        return (AbstractKotlinType) item;
    }
}
