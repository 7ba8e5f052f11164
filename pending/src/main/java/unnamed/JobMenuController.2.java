/*
 * Handles job list actions for the JobListFragment held in controller. It hands all jobs or only
 * the selected ones to the fragment, or starts a transfer of the listed jobs. Jobs come from the
 * presenter's adapter, and a null adapter counts as an empty list.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

// The rest of JobMenuController: handlers that nothing in the program calls (the menu's buttons
// are MenuItemAction, which starts jobs through onJobStartExec and deletes through the fragment's
// dialogs). Kept unchanged.
final class JobMenuController {

    public JobListFragment controller;

    @Override
    public void onAllJobs() {
        JobListAdapter adapter = this.controller.presenter.adapter;
        this.controller.handleJobs(adapter == null ? Collections.EMPTY_LIST : adapter.dataSet.getItems());
    }

    @Override
    public void onStartTransfers() {
        JobListAdapter adapter = this.controller.presenter.adapter;
        List jobList = adapter == null ? Collections.EMPTY_LIST : adapter.dataSet.getItems();
        LinkedList<JoblistData> targets = new LinkedList<>();
        Iterator iterator = jobList.iterator();
        while (iterator.hasNext()) {
            // Every item must be a JobItem, or the cast throws.
            JoblistData data = (JobItem) iterator.next();
            // Jobs already TRANSFERRING are skipped; of three items with one TRANSFERRING, two are
            // sent. With no targets the method returns without leaving edit mode or showing
            // progress.
            if (data.getStatus() != JoblistStatus.TRANSFERRING) {
                targets.add(data);
            }
        }
        if (targets.size() > 0) {
            this.controller.presenter.setEditMode(false);
            this.controller.getMainActivity().getProgressView().show();
            LinkedList transferItems = JobListFragment.toTransferItems(targets);
            ConnectionContext connection = this.controller.getConnectionContext();
            TransferTask task = new TransferTask(connection.client, connection.settings);
            new LinkedList<>();
            task.jobs = transferItems;
            JobListCallback callback = new JobListCallback(1);
            callback.fragment = this.controller;
            // The fence orders the callback's fragment store before the callback is handed to the
            // task. The task starts only after jobs and callback are set.
            VarHandle.storeStoreFence();
            task.callback = callback;
            task.start();
        }
    }


    @Override
    public void onSelectedJobs() {
        this.controller.handleSelectedJobs(this.controller.presenter.getSelectedJobs());
    }
}
