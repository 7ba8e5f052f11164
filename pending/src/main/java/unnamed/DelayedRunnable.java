/*
 * Wraps a TimeoutTask as a TimedTask built from the given long and forwards run to it, so task
 * must be set before running.
 */
package unnamed;

public final class DelayedRunnable extends TimedTask {
    public TimeoutTask task;

    public DelayedRunnable(long j) {
        super(j);
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
