/*
 * Handles a storage status on the monitor screen. For storage levels 1 to 4 it may stop an active
 * recording, shows a panel with a message for that level and, when flag 3 is set, puts a
 * storage-low text on both monitor layouts. It then may post a DisplayRefreshTask to the main
 * thread 500 ms later and always refreshes the display mode.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class StorageWarningTask implements Runnable {
    public MonitorFragment fragment;
    public int storageStatus;
    public boolean unsafeCard;

    @Override
    public final void run() {
        MonitorFragment fragment = this.fragment;
        int storageStatus = this.storageStatus;
        boolean unsafeCard = this.unsafeCard;
        boolean storageLowImmediateStop = StringUtils2.hasFlag(storageStatus, 3);
        int storageLevel = StringUtils2.getStorageLevel(storageStatus);
        if (storageLevel == 1 || storageLevel == 2 || storageLevel == 3 || storageLevel == 4) {
            // Recording is stopped only when flag 5 is clear and the card is not marked unsafe.
            if (fragment.isRecordingActive() && !StringUtils2.hasFlag(storageStatus, 5) && !unsafeCard) {
                fragment.setRecording(false);
                fragment.stopRecording();
            }
            CameraButtonPanel message = fragment.createContextMenu().createFocusPanel();
            message.showIcon(R.drawable.panel);
            Context context = fragment.getHostContext();
            int level = StringUtils2.getStorageLevel(storageStatus);
            // Levels 1 to 4 each pick their own string resource for the panel message.
            message.setMessageText(level != 1
                    ? level != 2 ? level != 3 ? level != 4 ? "" : context.getString(2131689826) : context.getString(2131689827)
                    : context.getString(2131689828) : context.getString(2131689829));
            message.showFirstButtonDefault();
            message.show();
            if (storageLowImmediateStop) {
                MonitorController views = fragment.monitorLayoutController;
                String text = fragment.getString(R.string.storage_low_recording_stopped);
                views.primaryLayout.setStorageWarningText(text);
                views.secondaryLayout.setStorageWarningText(text);
            }
        }
        boolean monitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        boolean recLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
        // The delayed task receives both lock preferences as read now, and is posted only on the
        // immediate-stop flag, during recording, or when getHdmiUvcRecordMode().isThisDevice() is
        // true.
        if (storageLowImmediateStop || fragment.cameraState.isRecording() || MonitorFragment.getHdmiUvcRecordMode().isThisDevice()) {
            DisplayRefreshTask lockTask = new DisplayRefreshTask();
            lockTask.screen = fragment;
            lockTask.mode = storageStatus;
            lockTask.forceUpdate = monitorLock;
            lockTask.hasChanged = recLock;
            new Handler(Looper.getMainLooper()).postDelayed(lockTask, 500L);
        }
        // Runs on every call, whether or not a warning was shown.
        fragment.updateDisplayMode();
    }
}
