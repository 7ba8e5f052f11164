package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler behind an executor that runs its tasks on one looper's thread.
 */
public class ExecutorHandler extends Handler {
    public ExecutorHandler(Looper looper) {
        super(looper);
    }
}
