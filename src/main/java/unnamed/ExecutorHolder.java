/*
 * Process-wide holder of a started flag, initially false, and one single-thread executor that runs
 * submitted tasks one after another.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExecutorHolder {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
}
