/*
 * Thread-safe lazy value. The first getValue runs the supplier once under a lock and caches the
 * result, and later calls return the cached value without locking. A shared sentinel in the
 * volatile value field marks the not-yet-computed state, and the lock is the instance itself.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements kotlin.Lazy, Serializable {

    public Supplier initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Supplier initializer) {
        this.initializer = initializer;
        this.value = VibrationAndNetUtils.ordinal3;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object value = this.value;
        // Lock-free fast path; because the field is volatile, a value stored by another thread is
        // visible here.
        if (value != VibrationAndNetUtils.ordinal3) {
            return value;
        }
        synchronized (this.lock) {
            // Re-read under the lock, since another thread may have finished initializing while
            // this one waited.
            value = this.value;
            Object obj;
            if (value == VibrationAndNetUtils.ordinal3) {
                Supplier initializer = this.initializer;
                initializer.getClass();
                obj = initializer.get();
                this.value = obj;
                // The initializer is dropped only after success. If get() throws, the next
                // call retries.
                this.initializer = null;
            } else {
                obj = value;
            }
            return obj;
        }
    }

    @Override
    public String toString() {
        // The sentinel is checked first, so toString never starts initialization.
        if (this.value != VibrationAndNetUtils.ordinal3) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }

    /** Whether the value has been computed; never triggers initialization. */
    @Override
    public boolean isInitialized() {
        return this.value != VibrationAndNetUtils.ordinal3;
    }

}
