package unnamed;

import android.view.View;

/**
 * A button of the job list screen's bottom menu; the kind is the JobMenuType's ordinal.
 * UploadStart (0) has the camera resume the selected transfer jobs; DownloadStart (2) asks the
 * presenter's callback to start the selected import jobs; UploadDelete (1) and DownloadDelete (3)
 * ask the user to confirm deleting the selected transfer or import jobs.
 */
public final class MenuItemAction implements View.OnClickListener {

    public final int kind;
    public JobListPresenter presenter;

    public MenuItemAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        JobListPresenter presenter = this.presenter;
        JobListFragment fragment = (JobListFragment) presenter.functionFragment;
        switch (kind) {
            case 0:
                fragment.resumeTransferJobs(presenter.getSelectedTransferJobs());
                return;
            case 2:
                presenter.callback.onJobStartExec();
                return;
            case 1:
                fragment.showTransferDialog(presenter.getSelectedTransferJobs());
                return;
            case 3:
                fragment.showImportDialog(presenter.getSelectedImportJobs());
                return;
            default:
                return;
        }
    }
}
