/*
 * Background task that stops the job controller's worker, if there is one: it interrupts the
 * thread, calls cancel on the worker and clears the reference. It returns TRUE whether or not a
 * worker was running.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class StopFetchTask extends BackgroundTask {
    public StopFetchTask(final MainActivity mainActivity, final BaseDeviceFragment fragment) {
        super(mainActivity, fragment);
    }

    @Override
    public final Object doInBackground() {
        final JobController controller = JobController.getInstance();
        final Thread haltThread = controller.worker;
        if (haltThread != null) {
            haltThread.interrupt();
            controller.worker.cancel();
            controller.worker = null;
        }
        return Boolean.TRUE;
    }
}
