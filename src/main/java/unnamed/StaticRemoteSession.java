package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Whether the played clip is already uploaded (the transfer screen's upload item is off then): the
 * camera's FTP job list holds a completed job for the clip's file name. The transfer screen runs it
 * at once (execute) for its connected camera (device; null: the current one); the result's data is
 * TRUE or FALSE.
 */
public final class StaticRemoteSession extends BackgroundTask {
    public CameraDevice2 device;
    public String clipName;
    public String clipPath;

    public StaticRemoteSession(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        CameraFocusStateReader reader = state.getWirelessPtpManager(device);
        if (reader == null || reader.cameraSettings == null) {
            return Boolean.FALSE;
        }
        for (TransferJobInfo job : (List<TransferJobInfo>) reader.cameraSettings.getFtpJobList()) {
            if (job.status == JoblistStatus.COMPLETED && clipName.equals(job.sourceName)) {
                LOG.debug("uploaded {}", clipPath);
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
