package unnamed;

import java.util.LinkedList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The transfer tab's "delete complete" (ComponentHolder, JobListType.TRANSFER): asks the camera to
 * delete the finished ones of the listed FTP jobs and returns the mapped status code, as SyncTask
 * does for the abort. jobIds must be set before the task runs.
 */
public final class TransferJob extends BackgroundTask {
    public LinkedList jobIds;

    public TransferJob(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        FtpJobControlResult result = state.getWirelessPtpManager(null).cameraSettings
                .controlFtpJobs(FtpJobControl.Delete, SelectionMode.FinishedAll, jobIds);
        return CameraFocusStateReader.mapStatusCode(result);
    }
}
