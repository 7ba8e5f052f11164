package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Drops the completed ones of the given import jobs from the queue and stores the queue. Jobs
 * still waiting, running, failed or aborted stay.
 */
public final class DeleteJobsTask extends BackgroundTask {
    public CameraDevice2 camera;
    public List jobs;

    public DeleteJobsTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    /** Returns the keys of the jobs dropped. */
    @Override
    public Object doInBackground() {
        ArrayList<String> keys = new ArrayList<>();
        for (Object job : jobs) {
            if (JoblistStatus.COMPLETED.equals(((JoblistData) job).getStatus())) {
                keys.add(((JoblistData) job).getKey());
            }
        }
        JobController controller = JobController.getInstance();
        JobQueue queue = controller.jobQueue;
        synchronized (queue) {
            queue.remove(keys);
            queue.onJobListChanged();
        }
        controller.commit();
        return keys;
    }
}
