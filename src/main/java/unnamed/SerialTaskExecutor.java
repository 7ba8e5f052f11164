/*
 * Runs tasks one at a time, in submission order, on a single background thread, and keeps a list
 * of submitted tasks under lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialTaskExecutor {
    public final ExecutorService executor;
    public final Object lock;
    public final ArrayList tasks;

    public SerialTaskExecutor() {
        this.lock = new Object();
        this.executor = Executors.newSingleThreadExecutor();
        this.tasks = new ArrayList<>();
    }

    public final void removeTask(CallableTask task) {
        synchronized (lock) {
            // Only drops the task from the list; a task already handed to the executor still runs.
            // If the list holds duplicates, the first equal entry is removed.
            tasks.remove(task);
        }
    }

    public final void submitTask(CallableTask task) {
        synchronized (lock) {
            executor.submit(task);
            tasks.add(task);
        }
    }


}
