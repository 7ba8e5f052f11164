/*
 * A background task whose only work is cancelling all jobs on the shared JobController instance;
 * it returns null as its result.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class CloseSessionTask extends BackgroundTask {
    public CloseSessionTask(MainActivity activity, BaseDeviceFragment pd) {
        super(activity, pd);
    }

    @Override
    public final Object doInBackground() {
        JobController.getInstance().cancelAll();
        return null;
    }
}
