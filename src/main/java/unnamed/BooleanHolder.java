package unnamed;

/**
 * The success flag of a command whose answer another thread waits for: the response handler sets
 * it before counting down the latch, and the waiting thread reads it after the latch opens.
 */
public final class BooleanHolder {
    public boolean value;
}
