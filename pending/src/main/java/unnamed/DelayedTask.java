package unnamed;

/**
 * Carries a delay and a callback for subclasses, which supply run().
 */
public abstract class DelayedTask implements Runnable {
    public StyledValue callback;
    public long delay;

    public DelayedTask(long delay, StyledValue callback) {
        this.delay = delay;
        this.callback = callback;
    }
}
