package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Downloads clips of the connected camera to the phone: one import job per clip goes into the job
 * queue (JobController), which stores it and wakes the worker that copies the files. The result
 * is TRUE once the jobs are queued. The clip browser runs it for the selected clips, the player
 * for its clip, each after the storage permission is granted.
 */
public final class TransferRequest extends BackgroundTask {
    public List clips;

    public TransferRequest(MainActivity activity, BaseDeviceFragment owner) {
        super(activity, owner);
    }

    @Override
    public Object doInBackground() {
        CameraFocusStateReader ptpManager = this.state.getWirelessPtpManager(null);
        CameraDevice2 device = this.state.findConnectedSettings();
        ArrayList<JoblistData> jobs = new ArrayList<>();
        for (MediaClip clip : (List<MediaClip>) this.clips) {
            jobs.add(new JoblistData(ptpManager, device, clip));
        }
        // add stores the list, wakes a waiting worker and tells the job list's listeners.
        JobController.getInstance().jobQueue.add(jobs);
        return Boolean.TRUE;
    }
}
