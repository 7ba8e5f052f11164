/*
 * Runs one deferred action on target, chosen by kind: 0 only null-checks it, 1 calls release, and
 * any other value calls cancel.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {

    /**
     * @see #run()
     */
    public final int kind;

    /**
     * Reference to the task.
     */
    public TaskHandle target;

    public DeferredRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                target.getClass();
                break;
            case 1:
                target.release();
                break;
            default:
                target.cancel();
                break;
        }
    }
}
