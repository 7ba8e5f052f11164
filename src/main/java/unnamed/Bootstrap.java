package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * BaseApplication.onCreate's start of the camera event relay: the shared HandlerStateListener,
 * whose handler must be set before its first callback, re-posts each event to the main thread,
 * where the started activities receive it.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void start() {
        HandlerStateListener listener = new HandlerStateListener();
        listener.handler = new Handler(Looper.getMainLooper());
        HandlerStateListener.sharedInstance = listener;
    }
}
