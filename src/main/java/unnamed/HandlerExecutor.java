/*
 * Executor that posts each task to a handler chosen by kind: kind 0 posts directly, kind 1 drops
 * the task while handler is null, and any other kind posts through the handler cast to
 * ExecutorHandler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public Handler handler;

    public HandlerExecutor(int k) {
        kind = k;
    }

    @Override
    public final void execute(Runnable r) {
        switch (kind) {
            case 0:
                handler.post(r);
                break;
            case 1:
                if (handler != null) handler.post(r);
                break;
            default:
                ((ExecutorHandler) handler).post(r);
        }
    }
}
