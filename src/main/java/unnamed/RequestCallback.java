package unnamed;

import java.util.function.Consumer;

/**
 * Result callback of a task started by a screen, chosen by kind. Kind 0: the transfer jobs' abort
 * request of JobListFragment; the fragment closes its progress dialog and shows the error the
 * camera's answer (a ShootMode) names. Kind 1: the import jobs' abort or delete of JobListFragment;
 * the fragment closes its progress dialog and its import tab reads the job queue again.
 */
public final class RequestCallback implements Consumer {

    public final int kind;
    public Object target;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                ((JobListFragment) target).showConnectionError((BackgroundTaskResult) result);
                return;
            case 1: {
                JobListFragment fragment = (JobListFragment) target;
                fragment.dismissProgressDialog();
                ConnectorDependencies sender = fragment.getSessionInfo();
                new RefreshJobsTask(sender.activity, sender.owner).start();
                return;
            }
            default:
                return;
        }
    }
}
