/*
 * Background task that replaces the shared single-thread executor with a fresh one and carries
 * over work that had not yet started.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executors;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ExecutorResetTask extends BackgroundTask {

    public ExecutorResetTask(MainActivity activity, BaseDeviceFragment phaseSetup) {
        super(activity, phaseSetup);
    }

    @Override // BackgroundTask
    public Void doInBackground() {
        SharedExecutor instance = SharedExecutor.instance;
        instance.getClass();
        synchronized (SharedExecutor.class) {
            // shutdownNow interrupts the running task and returns only the queued ones, which are
            // resubmitted in the same order. All of this happens under the class lock, so code
            // synchronized on SharedExecutor.class cannot interleave with it.
            List<Runnable> shutdownNow = instance.executor.shutdownNow();
            instance.executor = Executors.newSingleThreadExecutor();
            for (Runnable task : shutdownNow) {
                instance.executor.submit(task);
            }
        }
        return null;
    }
}
