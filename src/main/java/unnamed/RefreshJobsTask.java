package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Reads the import job queue anew and shows it in the job list screen's import tab.
 */
public final class RefreshJobsTask extends BackgroundTask {

    public RefreshJobsTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    /** A copy of the queue's jobs, taken under the queue's lock. */
    @Override
    public Object doInBackground() {
        JobQueue queue = JobController.getInstance().jobQueue;
        ArrayList<JoblistData> jobs;
        synchronized (queue) {
            jobs = new ArrayList<>(queue.jobs);
        }
        return new JobList(jobs, jobs.size());
    }

    @Override
    public void onFinished() {
        if (lastResult == null || !lastResult.success || lastResult.data == null || !(owner instanceof JobListFragment)) {
            return;
        }
        JobListPresenter presenter = ((JobListFragment) owner).presenter;
        if (presenter != null && presenter.importPanel != null) {
            presenter.importPanel.setJobList((JobList) lastResult.data);
            presenter.updateMenu(JobListType.IMPORT);
        }
    }
}
