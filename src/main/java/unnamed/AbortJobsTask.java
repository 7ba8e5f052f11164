/*
 * Background job that marks queued jobs ABORTED. With abortAll set, it also sets the running
 * worker's abortRequested flag and aborts every WAIT or TRANSFERRING job. Otherwise it aborts only
 * the queue entries whose keys match jobs in jobList. Both paths change statuses while holding the
 * JobQueue lock and call onJobListChanged inside that lock. Each path then calls commit after
 * releasing the lock. The task always returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class AbortJobsTask extends BackgroundTask {
    public boolean abortAll;
    public List jobList;

    public AbortJobsTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    // BackgroundTask
    public Object doInBackground() {
        // abortAll must be set before the task runs; jobList is read only when abortAll is false.
        if (abortAll) {
            // abort all
            JobController jobController = JobController.getInstance();
            JobTask jobTask = jobController.worker;
            // A null worker is skipped. This path only raises the flag and does not stop the
            // worker itself.
            if (jobTask != null) {
                jobTask.abortRequested = true;
            }
            JobQueue manager = jobController.jobQueue;
            synchronized (manager) {
                for (JoblistData joblistData : (List<JoblistData>) manager.jobs) {
                    // Only WAIT and TRANSFERRING jobs change; entries in any other status keep it.
                    if (JoblistStatus.WAIT.equals(joblistData.getStatus()) || JoblistStatus.TRANSFERRING.equals(joblistData.getStatus())) {
                        joblistData.setStatus(JoblistStatus.ABORTED);
                    }
                }
                manager.onJobListChanged();
            }
            jobController.commit();
        } else {
            // Keys are copied before the lock is taken. Entries are then matched by key rather
            // than by object identity, so copies in jobList still find their queue entries.
            ArrayList<String> keys = new ArrayList<>();
            for (Iterator iterator = this.jobList.iterator(); iterator.hasNext(); ) {
                keys.add(((JoblistData) iterator.next()).getKey());
            }

            JobController jobController = JobController.getInstance();
            JobQueue manager = jobController.jobQueue;
            synchronized (manager) {
                for (String key : keys) {
                    // Each key restarts a linear scan of the queue, so the cost is keys times
                    // jobs. A key that is not in the queue changes nothing.
                    Iterator jobIterator = manager.jobs.iterator();
                    while (true) {
                        if (!jobIterator.hasNext()) {
                            break;
                        } else {
                            JoblistData joblistData = (JoblistData) jobIterator.next();
                            if (key.equals(joblistData.getKey())) {
                                if (JoblistStatus.TRANSFERRING.equals(joblistData.getStatus()) || JoblistStatus.WAIT.equals(joblistData.getStatus())) {
                                    joblistData.setStatus(JoblistStatus.ABORTED);
                                }
                                // The scan stops at the first entry with the key, even when its
                                // status is not abortable, so later entries with the same key are
                                // untouched.
                                break;
                            }
                        }
                    }
                }
                manager.onJobListChanged();
            }
            jobController.commit();
        }

        return null;
    }
}
