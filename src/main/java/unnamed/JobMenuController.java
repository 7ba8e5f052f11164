/*
 * Drives the job list screen's permission request, menu and job-start flow for the JobListFragment
 * held in controller. onJobStartExec asks for storage permissions through the fragment's
 * permission launcher. accept takes a map of grant results and then either requests MediaStore
 * write access for the built jobs' URIs, starts the file job directly, or shows a snackbar whose
 * action routes back to this object. updateMenu adds one button per enabled menu type and shows a
 * job count. onJobListChanged switches the job type shown.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.provider.MediaStore;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;

public final class JobMenuController implements Consumer, JobListListener {

    /**
     * All four callbacks read the fragment's presenter, launchers, context or panels through this
     * reference, so it must be set before any of them runs.
     */
    public JobListFragment controller;

    @Override
    public void onJobStartExec() {
        JobListFragment.LOGGER.debug("jobStartExec");
        Context context = this.controller.getContext();
        ArrayList<PermissionGroup> permissions = new ArrayList<>();
        PermissionGroup type = PermissionGroup.STORAGE_USER_SELECTED;
        permissions.add(type);
        // The check runs on a copy of a list that holds only STORAGE_USER_SELECTED.
        boolean hasPermission = PermissionChecker.hasPermissions(context, new ArrayList<>(permissions));
        ActivityResultLauncher launcher = this.controller.permissionLauncher;
        // When that single group is already granted, it alone is requested again; otherwise the
        // full storage permission set from PermissionChecker is requested.
        if (hasPermission) {
            ArrayList<PermissionGroup> requested = new ArrayList<>();
            requested.add(type);
            PermissionUtil.requestPermissions(launcher, requested);
            return;
        }
        PermissionUtil.requestPermissions(launcher, PermissionChecker.getStoragePermissions());
    }

    @Override
    public void updateMenu(JobListType listType, ArrayList joblist) {
        // Collects the enabled menu types in the order their buttons will be added.
        LinkedList<JobMenuType> enabledMenuList = new LinkedList<>();
        switch (listType) {
            // For a non-empty transfer list, UploadStart is added once if at least one job is not
            // TRANSFERRING, because the loop breaks after the first match, and UploadDelete is
            // always added; e.g. two jobs that are both TRANSFERRING give only UploadDelete.
            case TRANSFER:
                if (!joblist.isEmpty()) {
                    for (JobItem job : (ArrayList<JobItem>) joblist) {
                        if (job.getStatus() != JoblistStatus.TRANSFERRING) {
                            enabledMenuList.add(JobMenuType.UploadStart);
                            break;
                        }
                    }
                    enabledMenuList.add(JobMenuType.UploadDelete);
                }
                break;
            // Import lists offer both download actions whenever they are non-empty; every other
            // list type adds nothing, so no buttons are created.
            case IMPORT:
                if (!joblist.isEmpty()) {
                    enabledMenuList.add(JobMenuType.DownloadStart);
                    enabledMenuList.add(JobMenuType.DownloadDelete);
                }
                break;
            default:
                break;
        }

        // メニュー種別ごとにアイコンと動作を設定する
        for (JobMenuType menuType : enabledMenuList) {
            JobListPresenter presenter = this.controller.presenter;
            DynamicMenu menu = presenter.menu;
            String label = menuType.label;
            // Dispatches on the ordinal, so the case numbers follow JobMenuType's declaration
            // order; each case passes the same number to MenuItemAction and chooses the drawable
            // for that button.
            switch (menuType.ordinal()) {
                case 0: {
                    MenuItemAction action = new MenuItemAction(0);
                    action.presenter = presenter;
                    // Orders the presenter store before the action is handed to the menu, and the
                    // same fence follows in each case below.
                    VarHandle.storeStoreFence();
                    menu.addButton(label, R.drawable.menu_0179, action);
                    break;
                }
                case 1: {
                    MenuItemAction action = new MenuItemAction(1);
                    action.presenter = presenter;
                    VarHandle.storeStoreFence();
                    menu.addButton(label, R.drawable.menu, action);
                    break;
                }
                case 2: {
                    MenuItemAction action = new MenuItemAction(2);
                    action.presenter = presenter;
                    VarHandle.storeStoreFence();
                    menu.addButton(label, R.drawable.menu_017a, action);
                    break;
                }
                case 3: {
                    MenuItemAction action = new MenuItemAction(3);
                    action.presenter = presenter;
                    VarHandle.storeStoreFence();
                    menu.addButton(label, R.drawable.menu, action);
                    break;
                }
                default:
                    break;
            }
        }

        // The count text uses the plural string when more than one job is listed: 3 jobs select
        // menu_count_022f with 3 as the argument, while 1 job selects menu_count.
        JobListPresenter presenter = this.controller.presenter;
        int size = joblist.size();
        DynamicMenu menu = presenter.menu;
        if (size > 0) {
            menu.setVisibility(View.VISIBLE);
            int textId = size > 1 ? R.string.menu_count_022f : R.string.menu_count;
            menu.setText(presenter.context.getString(textId, size));
            return;
        }
        // An empty list hides the menu with INVISIBLE, so it keeps its layout space.
        menu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void accept(Object t) {
        // The argument is the map of grant results that PermissionUtil.isAllGranted checks.
        Map grantResults = (Map) t;
        // 権限がすべて許可されたか確認する
        boolean isAllPermitted = PermissionUtil.isAllGranted(grantResults);

        // success
        if (isAllPermitted) {
            // Copies the presenter's selected jobs and keeps only those that are not TRANSFERRING
            // as targets for buildJobs.
            List<JoblistData> list = new ArrayList<>(this.controller.presenter.getSelectedJobs());
            ArrayList<JoblistData> targets = new ArrayList<>();
            for (JoblistData data : list) {
                if (!JoblistStatus.TRANSFERRING.equals(data.getStatus())) {
                    targets.add(data);
                }
            }
            // A non-empty URI list triggers a MediaStore write request for those URIs; an empty
            // one starts the file job with the full selected list, TRANSFERRING jobs included.
            List uris = JobController.getInstance().buildJobs(targets);
            if (uris.size() > 0) {
                PendingIntent intent = MediaStore.createWriteRequest(
                        this.controller.getContext().getContentResolver(),
                        uris
                );
                // Any exception while launching the intent sender request is logged and then
                // dropped.
                try {
                    ActivityResultLauncher launcher = this.controller.importPresenterFactory;
                    IntentSender intentSender = intent.getIntentSender();
                    launcher.launch(
                            new IntentSenderRequest.Builder(intentSender).build()
                    );
                } catch (Exception e) {
                    JobListFragment.LOGGER.error(e.getMessage(), e);
                }
            } else {
                JobListFragment.startFileJob(this.controller, list);
            }

            // failed
        } else {
            // Without every permission, an indefinite snackbar is shown whose action is a
            // CallbackRouter in mode 19 that targets this object.
            SnackbarBuilder SnackbarFactory = this.controller.getMainActivity().createSnackbar();
            SnackbarFactory.setIcon(R.drawable.panel);
            SnackbarFactory.setMessage(R.string.build_instance);
            SnackbarFactory.setIndefinite();

            CallbackRouter router = new CallbackRouter(19);
            router.target = this;
            // Orders the target store before the router is handed to the snackbar.
            VarHandle.storeStoreFence();
            SnackbarFactory.setAction(router);
            SnackbarFactory.show();
        }
    }

    @Override
    public void onJobListChanged(JobListType listType) {
        this.controller.connector.jobType = listType;
        this.controller.presenter.showJobType(listType);
        // The connector type is set first, then the presenter is updated, then the header's menu
        // button follows whether the tab's menu has an item (as onStartChecked does).
        this.controller.devicePanel.updateMenuState(this.controller.contextMenuState.hasVisibleItems());
    }


}
