package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Date;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

/**
 * One click listener serves several screens. The type picks how target and extra are cast and
 * used, so both must hold the types that branch expects or onClick throws ClassCastException.
 */
public final class ViewActionListener implements View.OnClickListener {

    /**
     * @see #onClick(View)
     */
    public final int type;

    /**
     * The target in current use.
     */
    public Object target;

    /**
     * The extra object associated with the target.
     */
    public Object extra;

    public ViewActionListener(int type) {
        this.type = type;
    }

    /**
     * Builds a type 1 listener that runs the job and then closes the panel.
     */
    public ViewActionListener(OverlayPopup panel, CancellableJob callback) {
        type = 1;
        this.target = panel;
        this.extra = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Type 0 forwards the click to the listener held in extra, passing target as the
            // clicked view instead of v.
            case 0:
                ((View.OnClickListener) this.extra).onClick((AlsaceTitleValueView) target);
                break;
            case 1:
                OverlayPopup panel = (OverlayPopup) target;
                // A checked exception from perform() is logged and the panel closes as on success.
                // Runtime exceptions and errors close the panel and are then rethrown.
                try {
                    try {
                        // The panel stays open when the job reports no success.
                        if (!((CancellableJob) this.extra).perform()) {
                            break;
                        }
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        OverlayPopup.LOGGER.log(e.getMessage(), e);
                    }
                } catch (Throwable e) {
                    // Closing before the rethrow keeps a failing job from leaving the panel on
                    // screen.
                    panel.dismiss(false);
                    throw e;
                }
                panel.dismiss(false);
                break;
            case 2:
                UploadScreen screen = (UploadScreen) this.target;
                ((Info) this.extra).getClass();

                // prefix
                AlsaceTitleValueView prefix = screen.prefixView;
                // The toggles and the prefix text are saved before the clip list is checked, so
                // they are kept even when only the error dialog appears.
                PreferenceStore.putBoolean(PreferenceKey.PARTIAL_UPLOAD_PREFIX, prefix.checked);
                String value = prefix.getEditableValue();
                PreferenceStore.putString(PreferenceKey.PARTIAL_UPLOAD_PREFIX_VALUE, value);

                // inout
                PreferenceStore.putBoolean(PreferenceKey.PARTIAL_UPLOAD_INOUT, screen.inOutView.checked);

                // date_created
                AlsaceTitleValueView date = screen.dateCreatedView;
                PreferenceStore.putBoolean(PreferenceKey.PARTIAL_UPLOAD_DATE_CREATED, date.checked);

                ClipTransferFragment fragment = screen.fragment;
                UploadServiceInformation uploadServiceInformation = screen.serviceInfo;
                String serviceId = uploadServiceInformation.serviceId;
                // The folder is read only for an "ftp" service; other service types pass null.
                String ftpFolder = (uploadServiceInformation.serviceType.equals("ftp")) ? screen.ftpFolderView
                        .getEditableValue() : null;
                String titleValue = screen.titleView.getEditableValue();
                // The date view's tag must hold a Date.
                String date_created = ByteStrings.formatIsoDate(((Date) date.getTag()));

                // Create task.
                if (((TransferState) fragment.model).clipXml == null) {
                    CameraCommandSender emitter = fragment.getOwner().newCommandSender();
                    emitter.setIcon(R.drawable.ic_alert);
                    emitter.setMessage(fragment.getString(R.string.STRID_FIM_ERROR_GETSDSTATE));
                    emitter.addCloseButton();
                    emitter.show();
                } else {
                    TaskEnvironment environment = fragment.getTaskEnvironment();
                    PartialUploadTask task = new PartialUploadTask(environment.context, environment.connection);
                    task.output = null;
                    task.startIndex = 0;
                    task.endIndex = 0;
                    task.clipCount = 0;
                    task.title = "";
                    task.dateCreated = "";

                    // Set destination.
                    task.serviceId = serviceId;
                    task.ftpFolder = ftpFolder;
                    task.output = fragment.createOutput();

                    // Set clip info.
                    TransferState state = (TransferState) fragment.model;
                    int startIndex = state.rangeStart.index;
                    int endIndex = state.rangeEnd.index;
                    String countS = state.clipXml.count;
                    int count;
                    try {
                        // An unparsable count becomes 0, which turns into -1 below.
                        count = Integer.parseInt(countS);
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    // The task gets one less than the clip list's count. For example, "12" gives
                    // 11.
                    count = count - 1;
                    task.startIndex = startIndex;
                    task.endIndex = endIndex;
                    task.clipCount = count;
                    task.title = titleValue;
                    task.dateCreated = date_created;

                    ((TransferState) fragment.model).progress.start();

                    // Run.
                    TaskCallback taskCallback = new TaskCallback(5);
                    taskCallback.target = fragment;
                    task.listener = taskCallback;
                    task.execute();
                }

                // The upload, partial upload and clip info panels are closed in both outcomes,
                // including after the error dialog.
                OverlayPopup uploadTaskFragment = fragment.uploadTask;

                if (uploadTaskFragment != null) {
                    uploadTaskFragment.dismiss(false);
                }

                OverlayPopup partialUploadTaskFragment = fragment.partialUploadTask;

                if (partialUploadTaskFragment != null) {
                    partialUploadTaskFragment.dismiss(false);
                }

                OverlayPopup clipInfoFragment = fragment.clipInfoSheet;

                if (clipInfoFragment != null) {
                    clipInfoFragment.dismiss(false);
                }
                fragment.onConfigurationChanged(fragment.getResources().getConfiguration());
                break;
            default:
                ToolbarController2 controller = (ToolbarController2) this.target;
                Window.Callback windowCallback = controller.windowCallback;
                // The selection is forwarded only when a callback is set and the menu has been
                // prepared; otherwise the click does nothing.
                if (windowCallback != null && controller.menuPrepared) {
                    windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (MenuItemImpl2) this.extra);
                }
                break;
        }
    }
}
