/*
 * Builds an Android Handler for a given Looper and callback and returns it inside a HandlerHolder;
 * INSTANCE is the shared factory.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE;
    
    static {
        INSTANCE = new HandlerFactory();
    }
    
    public final HandlerHolder createHandler(Looper looper, Handler.Callback callback) {
        Handler nativeHandler = new Handler(looper, callback);
        HandlerHolder wrapper = new HandlerHolder();
        wrapper.handler = (nativeHandler);
        // Orders the handler field write before the wrapper is returned to the caller.
        VarHandle.storeStoreFence();
        return wrapper;
    }
}
