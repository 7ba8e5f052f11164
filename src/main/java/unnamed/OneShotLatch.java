package unnamed;

// Flag that lets a single caller pass until it is reset.
public final class OneShotLatch {
    // Records whether the latch has been passed since the last reset.
    public boolean acquired;

    // Constructor starting in the non-acquired state.
    public OneShotLatch() {
        acquired = false;
    }

    // Resets the latch to its initial state.
    public synchronized void reset() {
        acquired = false;
    }

    // Attempts to pass the latch, waking waiting threads; returns false if it was already passed.
    public boolean tryAcquire() {
        synchronized (this) {
            if (!acquired) {
                acquired = true;
                // Wakes any thread waiting on this monitor. Nothing in this class waits on it.
                notifyAll();
                return true;
            }

            return false;
        }
    }

    /**
     * Leaves acquired at its default false, the same as the no-argument constructor.
     */
    public OneShotLatch(int unused) {
    }
}
