/*
 * Background task that removes job list entries from the shared JobController queue by key. It
 * collects each entry's key in list order and passes the whole key list to the queue's remove in
 * one call. It then calls commit on the same controller and returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class JoblistSyncTask extends BackgroundTask {

    public List<JoblistData> joblistData;

    public JoblistSyncTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        List<String> keyList = new ArrayList<>();
        // joblistData must be set before the task runs; an empty list still leads to a remove call
        // and a commit.
        for (JoblistData data : this.joblistData) {
            keyList.add(data.getKey());
        }

        JobController jobManager = JobController.getInstance();
        jobManager.jobQueue.remove(keyList);
        jobManager.commit();

        return null;
    }
}
