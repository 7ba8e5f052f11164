package unnamed;

import kotlin.coroutines.CoroutineContext;
/**
 * Provides access to a {@linkplain CoroutineContext state}.
 */
public interface StateProvider  {

    /** Returns the state. */
    public CoroutineContext getState();
}
