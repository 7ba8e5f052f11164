package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The job list screen's start: the connected camera's FTP jobs as its property store lists them
 * (TransferJobInfo, CameraPropertyStore.getFtpJobList), for the connector's transfer job list. With
 * no camera or no store the task fails, and the screen shows no transfer jobs.
 */
public final class CameraListTask extends BackgroundTask {

    public CameraListTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        return state.getWirelessPtpManager(null).cameraSettings.getFtpJobList();
    }
}
