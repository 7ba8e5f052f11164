package unnamed;

import java.util.LinkedList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Syncs pendingItems through the camera settings reader and returns the mapped status code.
 * pendingItems must be set before the task runs.
 */
public final class SyncTask extends BackgroundTask {
    public LinkedList pendingItems;
    /** Suspends the jobs (the transfer tab's abort); false resumes them (the transfer tab's start). */
    public boolean suspend = true;

    @Override
    public final Object doInBackground() {

        FtpJobControlResult result = state.getWirelessPtpManager(null).cameraSettings.suspendResumeFtpJobs(suspend, pendingItems);

        return CameraFocusStateReader.mapStatusCode(result);
    }

    public SyncTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }
}
