/*
 * Screen that lists the camera's transfer jobs and the import queue in two tabs and drives actions
 * on them through background tasks. onViewCreated builds the presenter and its two panels,
 * registers four context-menu actions, creates the JobConnector, queries the connected camera and
 * subscribes to the import queue; onDestroyView removes the subscription and closes the session.
 * shouldHandleKey decides from the current tab and the job statuses whether an action is offered,
 * and onMessage carries it out: abort, a confirmation dialog for delete complete, or selecting and
 * deselecting all. Results return through RequestCallback targets and through sendJobs and
 * onJobListChanged, which refresh the panels.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.joblist.ui.parts.JobListTab;

public class JobListFragment extends BaseDeviceFragment implements JobSender, JobListListener {

    public static final Logger3 LOGGER = LoggerFactory.getLogger(JobListFragment.class.getName());

    // UI
    public JobListPresenter presenter;

    // BLL
    public JobConnector connector;

    public final ActivityResultLauncher permissionLauncher;
    /**
     * Results of this launcher go to a CallbackForwarder of kind 22 that targets this fragment.
     */
    public final ActivityResultLauncher importPresenterFactory;
    /**
     * A JobMenuController of its own, separate from the one wired to permissionLauncher, that
     * onViewCreated installs as the presenter callback.
     */
    public final JobMenuController defaultCallback;

    public JobListFragment() {
        JobMenuController jobMenuController = new JobMenuController();
        jobMenuController.controller = this;
        HandlerContract presenterFactory = new HandlerContract(1);
        // AndroidX allows registerForActivityResult only before the fragment is created and throws
        // IllegalStateException later, so both launchers are registered in the constructor.
        permissionLauncher = registerForActivityResult(presenterFactory, jobMenuController::accept);
        HandlerContract presenterFactory2 = new HandlerContract(3);
        CallbackForwarder forwarder = new CallbackForwarder(22);
        forwarder.target = this;
        importPresenterFactory = registerForActivityResult(presenterFactory2, forwarder::accept);
        JobMenuController menuController = new JobMenuController();
        menuController.controller = this;
        defaultCallback = menuController;
    }

    /**
     * Shows the progress dialog before the async delete starts. The result comes back through
     * RequestCallback kind 1. connector must already be set by R, or reading connectedCamera
     * throws NullPointerException.
     */
    public static void deleteJobs(JobListFragment fragment, ArrayList jobs) {
        fragment.createContextMenu().createBlankPanel().show();
        ConnectorDependencies commandSender = fragment.getSessionInfo();
        DeleteJobsTask task = new DeleteJobsTask(commandSender.activity, commandSender.owner);
        task.camera = null;
        task.jobs = jobs;
        task.camera = fragment.connector.connectedCamera;
        RequestCallback callback = new RequestCallback(1);
        callback.target = fragment;
        task.callback = callback;
        task.start();
    }

    /**
     * Restarts the given import jobs: JobStatusUpdater moves them to the front of the queue, sets
     * them waiting for the connected camera (failed for another camera) and wakes the worker.
     */
    public static void startFileJob(JobListFragment fragment, List jobs) {
        ConnectorDependencies commandSender = fragment.getSessionInfo();
        JobStatusUpdater task = new JobStatusUpdater(commandSender.activity, commandSender.owner);
        // Copies the list, so changes the caller makes to it afterwards do not reach the task.
        task.jobList = new ArrayList<>(jobs);
        // Reads connector, so this must run after onViewCreated has created it.
        task.connectionHolder = fragment.connector.connectedCamera;
        task.start();
    }

    /**
     * The transfer tab's start (MenuItemAction UploadStart): the camera resumes the given jobs by
     * their ids (SyncTask, as the abort suspends them). The result comes back through
     * RequestCallback kind 0.
     */
    public final void resumeTransferJobs(List jobs) {
        // The transfer selection is cleared before the request goes out, and the progress dialog
        // stays until the callback arrives.
        presenter.selectAllTransferJobs(false);
        createContextMenu().createBlankPanel().show();
        ConnectorDependencies commandSender = getSessionInfo();
        SyncTask task = new SyncTask(commandSender.activity, commandSender.owner);
        task.pendingItems = toJobIdList(jobs);
        task.suspend = false;
        RequestCallback callback = new RequestCallback(0);
        callback.target = this;
        task.callback = callback;
        task.start();
    }

    /**
     * Keeps the input order and boxes each internal id; an empty list gives an empty list.
     */
    public static LinkedList<Long> toJobIdList(List<JobItem> jobItems) {
        LinkedList<Long> list = new LinkedList<>();
        for (JobItem jobItem : jobItems) {
            list.add(Long.valueOf(jobItem.getInternalJobId()));
        }
        return list;
    }

    @Override
    public final boolean shouldHandleKey(String action) {
        List<JobItem> selectedList;
        List<JobItem> all;
        boolean hasStatus = false;

        // Only the IMPORT and TRANSFER tabs offer actions; any other tab type returns false for
        // every action.
        switch (presenter.jobListTab.getCurrentJobType()) {
            case IMPORT:
                selectedList = presenter.getSelectedImportJobs();
                all = presenter.importPanel == null ? Collections.EMPTY_LIST : presenter.importPanel.adapter.jobList.items;
                switch (action) {
                    // Abort is offered only when some selected job is waiting or transferring; an
                    // empty selection gives false.
                    case "abort":
                        for (JoblistData name : selectedList) {
                            if (JoblistStatus.WAIT.equals(name.getStatus()) || JoblistStatus.TRANSFERRING.equals(name.getStatus())) {
                                hasStatus = true;
                                break;
                            }
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    // Delete complete looks at every job in the tab, not the selection, and needs
                    // at least one COMPLETED job.
                    case "delete complete":
                        for (JoblistData name2 : all) {
                            if (JoblistStatus.COMPLETED.equals(name2.getStatus())) {
                                hasStatus = true;
                                break;
                            }
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    case "filelist select all":
                        // Example: with 2 of 5 jobs selected, select all is offered; with 5 of 5
                        // it is not.
                        if (selectedList.size() < all.size()) {
                            hasStatus = true;
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    case "filelist deselect all":
                        // Deselect all is offered as soon as one job is selected.
                        if (selectedList.size() > 0) {
                            hasStatus = true;
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            case TRANSFER:
                // Without a transfer panel both lists are empty, so select all, deselect all and
                // abort all give false.
                selectedList = presenter.transferPanel == null ? Collections.EMPTY_LIST : presenter.transferPanel.adapter.getSelectedJobs();
                all = presenter.transferPanel == null ? Collections.EMPTY_LIST : presenter.transferPanel.adapter.jobList.items;
                switch (action) {
                    case "abort":
                        for (JoblistData name3 : selectedList) {
                            // Unlike the import tab, failed transfer jobs can also be aborted.
                            if (JoblistStatus.WAIT.equals(name3.getStatus()) || JoblistStatus.TRANSFERRING.equals(name3.getStatus()) || JoblistStatus.FAILED.equals(name3.getStatus())) {
                                hasStatus = true;
                                break;
                            }
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    case "delete complete":
                        for (JoblistData name4 : all) {
                            if (JoblistStatus.COMPLETED.equals(name4.getStatus())) {
                                hasStatus = true;
                                break;
                            }
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    case "filelist select all":
                        if (selectedList.size() < all.size()) {
                            hasStatus = true;
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    case "filelist deselect all":
                        if (selectedList.size() > 0) {
                            hasStatus = true;
                        }
                        if (!hasStatus) {
                            return false;
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added at the end of onViewCreated, so queue changes no longer post
        // refreshes for this fragment.
        JobController.getInstance().jobQueue.removeListener(this);
        CloseSessionTask closeSessionTask = new CloseSessionTask(connector.manager.activity, connector.manager.owner);
        closeSessionTask.session = null;
        closeSessionTask.execute();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* P - Presentation */
        JobListPresenter jobListPresenter = new JobListPresenter(requireActivity(), contentFrame, R.layout.layout_job_list_presenter, this);
        // A placeholder until the callback is set below, after the panels are built.
        jobListPresenter.callback = new NoOpDeviceCallbacks(0);

        // Title and zoom
        JobListTab jobListTab = (JobListTab) jobListPresenter.rootLayout.findViewById(2131297093);
        jobListPresenter.jobListTab = jobListTab;
        CallbackForwarder tabCallback = new CallbackForwarder(21);
        tabCallback.target = jobListPresenter;
        jobListTab.setCallback(tabCallback);
        // The transfer tab is added before the import tab.
        jobListTab.addTab(JobListType.TRANSFER);
        jobListTab.addTab(JobListType.IMPORT);

        RelativeLayout layout_progress = (RelativeLayout) jobListPresenter.rootLayout.findViewById(2131298295);
        jobListPresenter.progressLayout = layout_progress;
        RelativeLayout layout_list = (RelativeLayout) jobListPresenter.rootLayout.findViewById(2131296717);
        jobListPresenter.listLayout = layout_list;

        ActivityHolder2 progressCallback = new ActivityHolder2(23);
        progressCallback.target = jobListPresenter;
        TransferProgressView transferProgressView = new TransferProgressView(layout_progress, progressCallback);
        LinearLayout layout_trans = (LinearLayout) layout_progress.findViewById(2131298293);
        TextView view_total_filename = (TextView) layout_progress.findViewById(2131298085);
        TextView view_filename = (TextView) layout_progress.findViewById(2131298086);
        ProgressBar progress_bar = (ProgressBar) layout_progress.findViewById(2131298292);
        transferProgressView.progressText = view_total_filename;
        transferProgressView.detailText = view_filename;
        transferProgressView.progressBar = progress_bar;
        // Makes the row holding the filename texts and progress bar visible.
        layout_trans.setVisibility(View.VISIBLE);
        jobListPresenter.transferPanel = transferProgressView;

        ActivityHolder2 listCallback = new ActivityHolder2(23);
        listCallback.target = jobListPresenter;
        ImportProgressView listPanel = new ImportProgressView(layout_list, listCallback);
        // The footer view is added to the import list when the panel is built.
        listPanel.listView.addFooterView(listPanel.footerView);
        jobListPresenter.importPanel = listPanel;

        DynamicMenu bottomMenu = (DynamicMenu) contentFrame.findViewById(2131297074);
        jobListPresenter.menu = bottomMenu;

        JobListPresenter.LOGGER.logMessage("initialized.");

        this.presenter = jobListPresenter;

        if (defaultCallback != null) {
            presenter.callback = defaultCallback;
        } else {
            presenter.callback = new NoOpDeviceCallbacks(0);
        }

        devicePanel.listener = this;
        // The action string "context menu" must match the case in onAction.
        devicePanel.addMenuButton(R.drawable.device_panel, true, "context menu");
        devicePanel.setTitle(getString(R.string.device_panel_0230));

        contextMenuState.listener = this;
        // These action strings must match the cases in shouldHandleKey and onMessage
        // exactly.
        contextMenuState.addItem("abort", getString(R.string.abort), 2);
        contextMenuState.addItem("delete complete", getString(R.string.delete_complete), 2);
        contextMenuState.addItem("filelist select all", getString(R.string.browser_select_all), 2);
        contextMenuState.addItem("filelist deselect all", getString(R.string.browser_deselect_all), 2);

        ActivityHolder2 connectorListener = new ActivityHolder2(24);
        connectorListener.target = this;
        // Created after the menu items and before initConnectorList, which writes
        // connector.connectedCamera.
        this.connector = new JobConnector(getSessionInfo(), requireContext());
        // The connector starts on the transfer tab. onStartChecked shows this type.
        this.connector.jobType = JobListType.TRANSFER;
        this.connector.listener = connectorListener;
        addCallback(this.connector);

        // Runs synchronously on this thread, so connectedCamera is set before any delete or
        // restart reads it.
        initConnectorList();

        View progressGroup = presenter.rootLayout.findViewById(2131297076);
        DialogListener insetsListener = new DialogListener(23);
        insetsListener.target = presenter;
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(progressGroup, insetsListener);
        // While the screen shows, a change of the import queue (jobs added, started, ended, deleted)
        // reaches onJobListChanged.
        JobController.getInstance().jobQueue.addListener(this);
    }

    /**
     * execute returns the task's result directly, so the connected camera is known when this
     * returns.
     */
    private void initConnectorList() {
        Logger3 logger = LOGGER;
        logger.logMessage("initConnectorList");

        ConnectorDependencies commandSender = getSessionInfo();
        BackgroundTaskResult result = new ConnectionQueryTask(commandSender.activity, commandSender.owner).execute();
        // Success can still yield no device, which leaves connectedCamera null exactly as failure
        // does.
        if (result.success) {
            logger.logMessage("Success");
            CameraDevice2 camera = ((ConnectionResult) result.data).device;
            if (camera != null) {
                // The address is logged only when a device is present.
                logger.logMessage("CONNECTED : " + camera.getAddress(false));
            }
            connector.connectedCamera = camera;
        } else {
            logger.logMessage("Not Success");
            connector.connectedCamera = null;
        }
    }

    @Override
    public final void onMessage(String action) {
        switch (presenter.jobListTab.getCurrentJobType()) {
            case IMPORT:
                switch (action) {
                    case "abort":
                        // Import jobs are aborted as job objects through AbortJobsTask with abortAll
                        // false. The result comes back through RequestCallback kind 1.
                        List selectedList = presenter.getSelectedImportJobs();
                        // The progress dialog is shown before the task starts, so it is already
                        // visible when the callback arrives.
                        createContextMenu().createBlankPanel().show();
                        ConnectorDependencies cameraCommandSender = getSessionInfo();
                        AbortJobsTask abortTask = new AbortJobsTask(cameraCommandSender.activity, cameraCommandSender.owner);
                        abortTask.abortAll = false;
                        abortTask.jobList = selectedList;
                        RequestCallback abortCallback = new RequestCallback(1);
                        abortCallback.target = this;
                        abortTask.callback = abortCallback;
                        abortTask.start();
                        return;
                    case "delete complete":
                        ProgressView importPanel = presenter.importPanel;
                        // Passes every job in the import panel, not only completed ones, to the
                        // confirmation dialog.
                        List list = importPanel == null ? Collections.EMPTY_LIST : importPanel.getJobs();
                        showImportDialog(list);
                        return;
                    case "filelist select all":
                        presenter.selectAllImportJobs(true);
                        return;
                    case "filelist deselect all":
                        presenter.selectAllImportJobs(false);
                        return;
                    default:
                        return;
                }
            case TRANSFER:
                switch (action) {
                    case "abort":
                        // The selection is read before it is cleared on the next line; reversing
                        // the two would send an empty list.
                        List selectedList = presenter.transferPanel == null ? Collections.EMPTY_LIST : presenter.transferPanel.adapter.getSelectedJobs();
                        presenter.selectAllTransferJobs(false);
                        createContextMenu().createBlankPanel().show();

                        LinkedList<Long> list = toJobIdList(selectedList);
                        ConnectorDependencies cameraCommandSender = getSessionInfo();
                        SyncTask syncTask = new SyncTask(cameraCommandSender.activity, cameraCommandSender.owner);
                        syncTask.pendingItems = new LinkedList<>();
                        syncTask.pendingItems = list;
                        // Kind 0, the same callback kind the transfer resume uses.
                        RequestCallback requestCallback = new RequestCallback(0);
                        requestCallback.target = this;
                        syncTask.callback = requestCallback;
                        syncTask.start();
                        return;
                    case "delete complete":
                        ProgressView transferPanel = presenter.transferPanel;
                        // As for import, the whole transfer list goes to the dialog, and an absent
                        // panel gives an empty list.
                        List jobs = transferPanel == null ? Collections.EMPTY_LIST : transferPanel.getJobs();
                        showTransferDialog(jobs);
                        return;
                    case "filelist select all":
                        presenter.selectAllTransferJobs(true);
                        return;
                    case "filelist deselect all":
                        presenter.selectAllTransferJobs(false);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * The first button carries the fragment, the jobs and the IMPORT type in a ComponentHolder;
     * nothing changes until that button is pressed.
     */
    public final void showImportDialog(List list) {
        CameraButtonPanel builder = createContextMenu().createFocusPanel();
        builder.showIcon(R.drawable.create);
        builder.showMessageResource(R.string.create);
        builder.showFirstButton(new ComponentHolder(this, list, JobListType.IMPORT));
        builder.showDefaultAction();
        builder.show();
    }

    /**
     * Same dialog as showImportDialog, but the ComponentHolder carries the TRANSFER type.
     */
    public final void showTransferDialog(List list) {
        CameraButtonPanel builder = createContextMenu().createFocusPanel();
        builder.showIcon(R.drawable.create);
        builder.showMessageResource(R.string.create);
        builder.showFirstButton(new ComponentHolder(this, list, JobListType.TRANSFER));
        builder.showDefaultAction();
        builder.show();
    }

    @Override
    public final void onAction(String action) {
        // Only the device panel's "context menu" button is handled; both tabs refresh the context
        // menu, and other actions are ignored.
        switch (action) {
            case "context menu":
                switch (presenter.jobListTab.getCurrentJobType()) {
                    case IMPORT:
                        updateContextMenu();
                        return;
                    case TRANSFER:
                        connector.getClass();
                        updateContextMenu();
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onStartChecked(boolean bi) {
        connector.getClass();
        JobConnector jobConnector = connector;
        jobConnector.getClass();

        List list = new LinkedList<>();
        ConnectorDependencies connectorSender = jobConnector.manager;
        // The camera's job list is fetched synchronously on this thread before the panels are
        // updated.
        BackgroundTaskResult cameraList = new CameraListTask(connectorSender.activity, connectorSender.owner).execute();

        // A failed query installs an empty job list rather than keeping the previous one.
        jobConnector.setCameras(cameraList.success ? (List) cameraList.data : list);

        // The transfer panel is given the connector's job list once setCameras has run.
        JobList jobList = jobConnector.jobList;
        ProgressView transferPanel = presenter.transferPanel;
        if (transferPanel != null) {
            transferPanel.setJobList(jobList);
        }
        ConnectorDependencies commandSender = getSessionInfo();
        // The import tab is refreshed by a separate asynchronous task, which can finish after this
        // method returns.
        new RefreshJobsTask(commandSender.activity, commandSender.owner).start();

        ProgressView importPanel = presenter.importPanel;
        if (importPanel != null) {
            TransferAdapter adapter = importPanel.adapter;
            JobList importJobs = adapter.jobList;
            if (importJobs != null) {
                ArrayList items = importJobs.items;
                // The comparator is built from the same list it sorts; the adapter is notified
                // even when the import list is null.
                Collections.sort(items, new ItemComparator(items));
            }
            adapter.notifyDataSetChanged();
        }

        // Shows the tab for the connector's current type, which starts as TRANSFER in
        // onViewCreated.
        presenter.showJobType(connector.jobType);

        // The menu button's state follows whether any context item is visible.
        devicePanel.updateMenuState(contextMenuState.hasVisibleItems());

        ConnectorDependencies taskSender = connector.manager;
        FtpJobListTask ftpJobListTask = new FtpJobListTask(taskSender.activity, taskSender.owner);
        ftpJobListTask.session = null;
        ftpJobListTask.execute();
    }

    /**
     * The import queue changed (JobQueue.onJobListChanged, on the thread that changed it): on the main
     * thread, while the screen is attached, the import tab reads the queue anew.
     */
    @Override
    public final void onJobListChanged(JobListType jobListType) {
        ThreadUtil.postOnMain(() -> {
            if (isAdded()) {
                ConnectorDependencies sender = getSessionInfo();
                new RefreshJobsTask(sender.activity, sender.owner).start();
            }
        });
    }

    /** Lists the jobs in the tab of their type (the camera's transfer jobs, JobConnector.onListUpdated). */
    @Override
    public final void sendJobs(JobListType type, ArrayList jobs) {
        // Any type other than IMPORT lands in the transfer panel; if that panel is absent, the
        // jobs are dropped.
        ProgressView panel = type == JobListType.IMPORT ? presenter.importPanel : presenter.transferPanel;
        if (panel != null) {
            // The count passed is the size of the given list.
            panel.setJobList(new JobList(jobs, jobs.size()));
            presenter.updateMenu(type);
        }
    }

    public final void showConnectionError(BackgroundTaskResult result) {
        // The progress dialog is dismissed in every case, including ordinal 0, which shows nothing
        // else.
        dismissProgressDialog();

        int message;
        // result.data must be a ShootMode. Ordinal 0 gives -1, which means no dialog; ordinal 1
        // picks message_0153; any other ordinal picks message_0152.
        switch (((ShootMode) result.data).ordinal()) {
            case 0:
                message = -1;
                break;
            case 1:
                message = R.string.message_0153;
                break;
            default:
                message = R.string.message_0152;
                break;
        }
        if (message != -1) {
            CameraButtonPanel builder = createContextMenu().createFocusPanel();
            builder.showIcon(R.drawable.panel);
            builder.showMessageResource(message);
            builder.showFirstButtonDefault();
            builder.show();
        }
    }

}
