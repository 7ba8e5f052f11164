/*
 * Handles a clip delete result. On success it shows a done toast and clears the browser's
 * selection and reloads its list; on failure it shows an error dialog. Action 0 needs a success
 * flag with Boolean TRUE data, and any other action needs ShootMode.SUCCESS data and shows a busy
 * message for DEVICE_BUSY. owner must be set before accept.
 */
package unnamed;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ClipDeleteCallback implements Consumer
{
    public final int action;
    public ClipSelector owner;

    public ClipDeleteCallback(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        // Read before the switch, so a null owner throws before any handling.
        ClipBrowserFragment browserFragment = this.owner.clipFilter;
        BackgroundTaskResult cameraState = (BackgroundTaskResult) obj;
        switch (action)
        {
            case 0:
            {
                // Action 0 refreshes state first, on both outcomes.
                browserFragment.refreshState();
                // Boolean.TRUE.equals sends null or non-Boolean data to the failure path.
                if (cameraState.success && Boolean.TRUE.equals(cameraState.data)) {
                    String customToastMessage = browserFragment.getString(R.string.STRID_banner_deleting_done);
                    ((MainActivity)browserFragment.getHostContext()).showToast(customToastMessage);
                    browserFragment.onMessage("browser deselect all");
                    browserFragment.reloadClipList();

                } else {
                    // The error dialog gets the error icon, a message and the default first
                    // button, then is shown.
                    CameraButtonPanel cameraDialog = browserFragment.createContextMenu().createFocusPanel();
                    cameraDialog.showIcon(R.drawable.camera_dialog_icon_error);
                    cameraDialog.showMessageResource(R.string.STRID_camera_dialog_deletion_failed);
                    cameraDialog.showFirstButtonDefault();
                    ((CameraButtonPanel) cameraDialog).show();
                }
                return;
            }
            default:
            {
                browserFragment.getClass();
                boolean succeeded = cameraState.success;
                Object payload = cameraState.data;
                // Enum constants compare by identity; SUCCESS data with a false flag still takes
                // the error path.
                if (succeeded && payload == (ShootMode)ShootMode.SUCCESS) {
                    browserFragment.onMessage("browser deselect all");
                    browserFragment.reloadClipList();
                    // Unlike action 0, deselect and reload happen before the toast.
                    String customToastMessage = browserFragment.getString(R.string.STRID_banner_deleting_done);
                    ((MainActivity)browserFragment.getHostContext()).showToast(customToastMessage);
                } else {
                    int messageResource;
                    // Any payload other than DEVICE_BUSY, null included, gets the generic failure
                    // message.
                    boolean isDeviceBusy = ((ShootMode) payload == (ShootMode)ShootMode.DEVICE_BUSY);
                    if (!isDeviceBusy) {
                        messageResource = R.string.STRID_camera_dialog_deletion_failed2;
                    } else {
                        messageResource = R.string.STRID_camera_dialog_delete_failed_busy;
                    }

                    CameraButtonPanel cameraDialog = browserFragment.createContextMenu().createFocusPanel();
                    cameraDialog.showIcon(R.drawable.camera_dialog_icon_error);
                    cameraDialog.showMessageResource(messageResource);
                    cameraDialog.showFirstButtonDefault();
                    ((CameraButtonPanel) cameraDialog).show();
                }
                return;
            }
        }
    }
}
