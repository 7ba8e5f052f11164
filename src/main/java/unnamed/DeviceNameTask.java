/*
 * Background task that renames the clip in device to deviceName and reports the outcome as a
 * ClipRenameResult. Clips with a local path are renamed through VideoUtils, and a
 * RecoverableSecurityException sets the permission flag instead of ending the task. After a
 * successful rename, it notifies ClipChangeNotifier, collects the selected project name from a
 * connected camera, reloads the clip lists and attaches both to the result. device must be set
 * before doInBackground runs; a null device throws at getClass.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class DeviceNameTask extends BackgroundTask {
    public static final Logger2 LOG;
    public MediaClip device;
    public String deviceName;

    static {
        int defaultLevel = LoggerFactory.defaultLevel;
        LOG = LoggerFactory.getLogger(DeviceNameTask.class.getName());
    }

    public DeviceNameTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        ConnectionManager2 connectionManager = state;
        Context context = this.context;
        final Logger2 logger;
        (logger = LOG).info("process : mName = " + deviceName);
        mode = 2;
        Boolean renamed = Boolean.FALSE;
        MediaClip clip = device;
        clip.getClass();
        // Clips that are ListDelegateItem instances skip both branches, so renamed stays false and
        // the permission flag stays false.
        boolean isListItem = clip instanceof ListDelegateItem;
        boolean needsPermission = false;
        if (!isListItem) {
            if (device.hasLocalPath()) {
                LocalStorageProxyConfig localClip = (LocalStorageProxyConfig) device;
                try {
                    // If the rename is refused pending user permission, renamed stays false and
                    // only needsPermission changes.
                    renamed = VideoUtils.renameVideo(context, localClip, deviceName);
                } catch (RecoverableSecurityException e) {
                    // The user has to grant write access to the media item first
                    needsPermission = true;
                }
            } else {
                // Clips without a local path are not renamed (renamed stays false); their drive
                // key and file name are read as DeleteLocalClipsTask reads them for a camera clip.
                CameraFocusStateReader reader = connectionManager.getWirelessPtpManager(null);
                device.getDriveKey();
                device.getFileName(false);
                reader.getClass();
            }
        }
        logger.info("process : result = " + renamed);
        ClipRenameResult result;
        // renamed is unboxed here, so a null from renameVideo would throw NullPointerException.
        if (!renamed) {
            // The failure result carries no ClipResult. needsPermission tells the caller whether
            // missing write access was the cause.
            result = new ClipRenameResult(deviceName, needsPermission, null);
        } else {
            // The flags follow the clip's location. A clip with a local path gives (false, true).
            ClipChangeNotifier.INSTANCE.notifyChanged(!device.hasLocalPath(), device.hasLocalPath());
            String str = deviceName;
            HashSet hashSet = new HashSet<>();
            CameraDevice2 device2 = connectionManager.findConnectedSettings();
            // With no connected camera settings, the name set stays empty.
            if (device2 != null && device2.isConnected()) {
                CameraFocusStateReader session = connectionManager.getCameraPtpManager();
                session.getClass();
                Iterator it = session.metadata.wirelessModuleStatus.driveStatus.entries.iterator();
                while (it.hasNext()) {
                    ProjectInfo next = (ProjectInfo) it.next();
                    if (next.selected) {
                        hashSet.add(next.name);
                        // Stops at the first selected entry, so the set holds at most one name.
                        break;
                    }
                }
            }
            // The flags are the reverse of those passed to notifyChanged. A clip with a local path
            // loads with (true, false).
            HashMap loadClips = ClipLoader.loadClips(context, connectionManager, device.hasLocalPath(), !device.hasLocalPath());
            ClipResult loadResult = new ClipResult(hashSet, loadClips);
            result = new ClipRenameResult(str, needsPermission, loadResult);
        }
        return result;
    }
}
