package unnamed;

/**
 * Provides access to a {@linkplain CoroutineContextElement state}.
 */
public interface StateProvider  {

    /** Returns the state. */
    public CoroutineContextElement getState();
}
