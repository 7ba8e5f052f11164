package unnamed;

import android.content.Context;

/**
 * The connector screen's hold on the import job list (ConnectorFragment.jobListModel): the
 * fragment's session callbacks deliver the list, refresh() reads the queue anew, clear() aborts
 * the jobs still waiting or transferring when the camera is gone, and prepareReconnect() drops the
 * tasks not yet started and clears before every camera is disconnected for a new connection.
 */
public final class ConnectorController extends BaseViewModel {
    public JobList jobList;

    public ConnectorController(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }

    @Override
    public void onStateChanged(JobList state) {
        this.jobList = state;
    }

    public void clear() {
        AbortJobsTask task = new AbortJobsTask(manager.activity, manager.owner);
        task.abortAll = true;
        task.parent = this;
        task.start();
        this.jobList = null;
    }

    public void refresh() {
        RefreshJobsTask task = new RefreshJobsTask(manager.activity, manager.owner);
        task.parent = this;
        task.callback = result -> {
            BackgroundTaskResult state = (BackgroundTaskResult) result;
            if (state != null && state.success && state.data != null) {
                this.jobList = (JobList) state.data;
            }
        };
        task.start();
    }

    public void prepareReconnect() {
        removeFinished();
        clear();
    }
}
