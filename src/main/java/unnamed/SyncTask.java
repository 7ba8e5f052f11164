package unnamed;

import java.util.LinkedList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Syncs pendingItems through the camera settings reader and returns the mapped status code.
 * pendingItems must be set before the task runs.
 */
public final class SyncTask extends BackgroundTask {
    public LinkedList pendingItems;

    @Override
    public final Object doInBackground() {

        FtpJobControlResult result = state.getWirelessPtpManager(null).cameraSettings.suspendResumeFtpJobs(true, pendingItems);

        return CameraFocusStateReader.mapStatusCode(result);
    }

    public SyncTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }
}
