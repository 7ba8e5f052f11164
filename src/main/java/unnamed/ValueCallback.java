package unnamed;

/**
 * Callback that receives a single value.
 */
public interface ValueCallback {
    /**
     * Processes the given value.
     *
     * @param value the value to consume
     */
    void accept2(Object value);
}
