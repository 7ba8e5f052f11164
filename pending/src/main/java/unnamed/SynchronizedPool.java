/*
 * Makes a DiffResult pool's acquire and releaseIfNotPooled mutually exclusive by running each
 * inside a synchronized block on lock. lock must be assigned before the first call.
 */
package unnamed;

public final class SynchronizedPool extends DiffResult {
    public Object lock;

    @Override
    public final Object acquire() {
        synchronized (lock) {
           return super.acquire();
        }
    }

    @Override
    public final boolean releaseIfNotPooled(Object instance) {
        synchronized (lock) {
           return super.releaseIfNotPooled(instance);
        }
    }

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
