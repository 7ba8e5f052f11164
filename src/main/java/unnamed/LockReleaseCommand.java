package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The release the monitor sends when its REC lock turns off while the monitor lock is off too
 * (MonitorController.setLocked): the camera's AE lock, which follows the control lock
 * (ShootingStateUpdater.updateAeLock), is released. The session that sends it gets the result.
 */
public final class LockReleaseCommand extends BaseCameraTask {

    public LockReleaseCommand(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public final Object doInBackground() {
        CameraFocusStateReader module = state.getWirelessPtpManager(state.findConnectedSettings());
        module.cameraSettings.operateAeLock(false);
        return Boolean.TRUE;
    }
}
