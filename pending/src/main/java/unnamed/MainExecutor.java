/*
 * Creates one shared HandlerExecutor when the class loads and binds it to a handler on the main
 * thread's looper.
 */
package unnamed;

import android.os.Looper;

import java.lang.invoke.VarHandle;

public abstract class MainExecutor {
    public static final HandlerExecutor MAIN_EXECUTOR;

    static {
        HandlerExecutor executor = new HandlerExecutor(2);
        MainHandler handler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        executor.handler = handler;
        // The fence keeps the handler assignment ordered before the executor is published through
        // MAIN_EXECUTOR.
        VarHandle.storeStoreFence();
        MAIN_EXECUTOR = executor;
    }
}
