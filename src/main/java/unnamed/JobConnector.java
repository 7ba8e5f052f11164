package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

/**
 * The job list screen's session: it keeps the tab shown (jobType), the connected camera, the
 * camera's transfer job list and the known cameras, as the fragment's session callbacks deliver
 * them.
 */
public final class JobConnector extends BaseSession2 {

    public JobListType jobType;
    public CameraDevice2 connectedCamera;
    /** Empty until a connected camera delivers its transfer jobs. */
    public JobList2 jobList = new JobList2(new ArrayList<>(), 0);
    public List cameras = new ArrayList();
    public ActivityHolder2 listener;

    public JobConnector(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }

    public void setCameras(List cameras) {
        this.cameras = cameras;
    }

    @Override
    public void onEvent(CameraDevice2 connector, ConnectorStatus status) {
        this.connectedCamera = connector;
    }

    /** The camera's transfer job list. */
    @Override
    public void onStateChanged(JobList2 state) {
        this.jobList = state;
    }

    @Override
    public void onListUpdated(List list) {
        setCameras(list);
    }
}
