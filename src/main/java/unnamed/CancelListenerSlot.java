package unnamed;

public final class CancelListenerSlot {
    public CancelListener listener;
    public boolean active;
    public boolean busy;

    public final void setCancelListener(CancelListener newListener) {
        // A new listener waits until busy clears, and an interrupt does not end the wait. The loop
        // re-checks busy after every wakeup.
        synchronized(this) {
            // wait until a running cancellation has finished
            while(this.busy) {
                try {
                    this.wait();
                } catch (InterruptedException ex) {
                }
            }

            // Setting the same listener again is a no-op and never re-notifies it.
            if (this.listener == newListener) {
                return;
            }
            this.listener = newListener;
            if (!this.active || newListener == null) {
                return;
            }
        }
        // already cancelled: notify the new listener outside the lock
        newListener.onCancel();
    }
}
