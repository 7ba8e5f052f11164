package unnamed;

/**
 * The action depends on kind. The owner constructor always selects kind 2, which completes the
 * callback.
 */
public final class DeferredTask3 implements Runnable {
    public final int kind;
    public AsyncRequest owner;

    /**
     * Leaves owner null. Kinds 0 and 1 dereference it, so owner must be assigned before run.
     */
    public DeferredTask3(int type) {
        this.kind = type;
    }

    public DeferredTask3(AsyncRequest owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // Only null-checks the callback.
                this.owner.callback.getClass();
                return;
            case 1:
                AsyncRequest task = this.owner;
                task.onResult(task.request, ResultCode.UNKNOWN, null);
                return;
            default:
                this.owner.callback.onComplete();
                return;
        }
    }
}
