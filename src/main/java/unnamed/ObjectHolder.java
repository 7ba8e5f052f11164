package unnamed;

/**
 * The answer of a command that another thread waits for: the response handler sets it (null on
 * failure) before counting down the latch, and the waiting thread reads it after the latch opens.
 */
public final class ObjectHolder {
    public Object value;
}
