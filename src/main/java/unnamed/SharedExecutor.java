package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one worker thread every BackgroundTask runs on, one task after another in submission order.
 * ExecutorResetTask replaces the executor under the class lock (the running task is interrupted,
 * the queued ones move to the new executor); tasks made after that run on the new one.
 */
public final class SharedExecutor {
    public static final SharedExecutor instance = new SharedExecutor();

    public volatile ExecutorService executor = Executors.newSingleThreadExecutor();
}
