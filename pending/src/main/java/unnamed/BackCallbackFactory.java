package unnamed;

import android.window.OnBackInvokedCallback;

import java.lang.invoke.VarHandle;

/**
 * Factory class that can be used to create {@link OnBackInvokedCallback} instances
 * that forward to the given functions.
 */
public final class BackCallbackFactory {
    /**
     * Shared instance; it holds no state.
     */
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * Creates a new {@link OnBackInvokedCallback} instance with the given callback functions.
     */
    public final OnBackInvokedCallback createCallback(final ValueMapper2 onBackCompleted,
                                                      final ValueMapper2 onProgress,
                                                      final Supplier onStarted,
                                                      final Supplier onCancelled) {
        CallbackImpl callback = new CallbackImpl();
        callback.onBackCompleted = onBackCompleted;
        callback.onProgress = onProgress;
        callback.onStarted = onStarted;
        callback.onCancelled = onCancelled;
        // Orders the four field stores before the callback is returned, so a thread that receives
        // it sees every function set.
        VarHandle.storeStoreFence();
        return callback;
    }
}
