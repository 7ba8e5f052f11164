/*
 * Handles clicks for two roles chosen by type. Type 2 saves the partial-upload options to
 * preferences. It then starts a PartialUploadTask, or shows an error when the fragment has no clip
 * data. Last, it dismisses the fragment's popups and reapplies its configuration. Every other type
 * forwards a toolbar menu item click to the window callback.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Date;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

// The rest of ViewActionListener.onClick: the partial upload's start button (2, only from
// LayoutBinder.2.java) and the toolbar copy's menu item click (any other type, which nothing
// creates). The kept types 0 and 1 stand in ViewActionListener.java.
public final class ViewActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // target and extra are read with casts that depend on type, so a listener built with the
        // wrong objects for its type throws ClassCastException here.
        switch (this.type) {
            case 2:
                UploadScreen screen = (UploadScreen) this.target;
                ((Info) this.extra).getClass();

                // prefix
                AlsaceTitleValueView prefix = screen.prefixView;
                // The three option toggles and the prefix text are saved before the task is built.
                // They are saved even when the task is not started because clip data is missing.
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
                // The FTP folder is read only for the "ftp" service type. For any other service it
                // stays null and is passed to the task as null.
                String ftpFolder = (uploadServiceInformation.serviceType.equals("ftp")) ? screen.ftpFolderView
                        .getEditableValue() : null;
                String titleValue = screen.titleView.getEditableValue();
                // The creation date is taken from the date view's tag, which must hold a Date.
                String date_created = ByteStrings.formatIsoDate(((Date) date.getTag()));

                // Create task.
                if (((TransferState) fragment.model).clipXml == null) {
                    // Without clip data there is no clip count to send, so an alert is shown
                    // instead and no task starts.
                    CameraCommandSender emitter = fragment.getOwner().newCommandSender();
                    emitter.setIcon(R.drawable.ic_alert);
                    emitter.setMessage(fragment.getString(R.string.STRID_FIM_ERROR_GETSDSTATE));
                    emitter.addCloseButton();
                    emitter.show();
                } else {
                    TaskEnvironment environment = fragment.getTaskEnvironment();
                    // Each field is reset to an empty value first and then overwritten below, so
                    // every field ends with this click's value.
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
                    // A non-numeric or null count becomes 0. After the decrement that leaves -1,
                    // while a count of "12" sends 11.
                    try {
                        count = Integer.parseInt(countS);
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    count = count - 1;
                    task.startIndex = startIndex;
                    task.endIndex = endIndex;
                    task.clipCount = count;
                    task.title = titleValue;
                    task.dateCreated = date_created;

                    ((TransferState) fragment.model).progress.start();

                    // Run.
                    TaskCallback taskCallback = new TaskCallback(5);
                    // The callback of kind 5 reports the task's result back to this fragment.
                    taskCallback.target = fragment;
                    task.listener = taskCallback;
                    task.execute();
                }

                // The upload popup, the partial-upload popup and the clip info sheet are dismissed
                // after either branch, so the alert branch also closes them.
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
                // Reapplies the fragment's current configuration once the popups are gone.
                fragment.onConfigurationChanged(fragment.getResources().getConfiguration());
                break;
            default:
                // The click is dropped unless a window callback is set and the menu has been
                // prepared. extra must be the clicked MenuItemImpl2.
                ToolbarController2 controller = (ToolbarController2) this.target;
                Window.Callback windowCallback = controller.windowCallback;
                if (windowCallback != null && controller.menuPrepared) {
                    windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (MenuItemImpl2) this.extra);
                }
                break;
        }
    }
}
