package unnamed;

import android.os.Handler;

/**
 * A Handler on a given Looper, made by HandlerFactory.createHandler; the media and focus code
 * posts its tasks to the handler's thread through it.
 */
public final class HandlerHolder {
    public Handler handler;

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
