package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine library's shared dispatchers (Dispatchers): defaultPreset is its Default, defaultMode
 * its IO, where ExecutorDispatcher hands a task that its executor rejected.
 */
public abstract class DefaultValues {
    /**
     * Both defaults are set once at class load and never reassigned.
     */
    public static final CoroutineDispatcher defaultPreset = Dispatchers.getDefault();
    public static final CoroutineDispatcher defaultMode;

    static {
        int i = FlagsBase.DEFAULT_FLAGS;
        defaultMode = Dispatchers.getIO();
    }
}
