package unnamed;

/**
 *
 * A source that reports a state and whether it is active.
 *
 */
public interface StatusSource {

    /**
     * 
     * Get the current state of this source.
     * 
     * @return the current state.
     */
    SourceState getState();

    /**
     * 
     * Get whether this source is active.
     * 
     * @return true if active, otherwise false.
     */
    boolean isActive();
}
