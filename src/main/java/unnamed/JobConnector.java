package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;

/**
 * The job list screen's session: it keeps the tab shown (jobType), the connected camera and the
 * camera's transfer job list, as the screen's start (CameraListTask) and the fragment's session
 * callbacks deliver them; a new upload status of the camera's clips (onListUpdated) goes on to the
 * screen (listener, ActivityHolder2 kind 24).
 */
public final class JobConnector extends BaseViewModel {

    public JobListType jobType;
    public CameraDevice2 connectedCamera;
    /** Empty until a connected camera delivers its transfer jobs. */
    public JobList jobList = new JobList(new ArrayList<>(), 0);
    public ActivityHolder2 listener;

    public JobConnector(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }

    /** The camera's FTP jobs (TransferJobInfo) become the transfer job list, jobs of the connected camera. */
    public void setCameras(List jobs) {
        CameraDevice2 camera = this.connectedCamera;
        ArrayList<JoblistData> list = new ArrayList<>();
        for (Object job : jobs) {
            list.add(new JoblistData(camera == null ? null : camera.getAddress(true), camera == null ? null : camera.getDisplayName(true), (TransferJobInfo) job));
        }
        this.jobList = new JobList(list, list.size());
    }

    @Override
    public void onEvent(CameraDevice2 connector, ConnectorStatus status) {
        this.connectedCamera = connector;
    }

    /** The camera's transfer job list. */
    @Override
    public void onStateChanged(JobList state) {
        this.jobList = state;
    }

    /** The camera's clips' upload status (CameraDeviceCallback.onSlotsUpdated): its FTP jobs. */
    @Override
    public void onListUpdated(List list) {
        setCameras(list);
        this.listener.sendTransferJobs(this.jobList.items);
    }
}
