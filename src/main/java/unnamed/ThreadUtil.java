package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Three shared places to run work: a cached thread pool, a HandlerThread worker started when the
 * class loads, and a handler on the main looper.
 */
public abstract class ThreadUtil {
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    public static final Handler workerHandler;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static
    {
        // The second argument is the thread priority passed to the platform.
        HandlerThread handlerThread = new HandlerThread(ThreadUtil.class.toString(), 10);
        // The thread must be started first, because its looper is only available once it is
        // running.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public static void executeOnPool(Runnable runnable) {
        try {
            // A task the pool refuses is logged instead of being thrown to the caller.
            backgroundExecutor.execute(runnable);
        } catch (Exception e) {
            Checks.logException(e);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is queued on the
        // main looper.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
    public static void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
    public static void postOnWorker(Runnable runnable) {
        workerHandler.post(runnable);
    }
    /**
     * i is the delay in milliseconds before the worker thread runs the task.
     */
    public static void postDelayedOnWorker(Runnable runnable, int i) {
        workerHandler.postDelayed(runnable, i);
    }
}
