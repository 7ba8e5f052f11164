package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
<<<<<<< HEAD

/**
 * What the phone's own recording (the HDMI/UVC record mode's recorder threads: AudioRecordThread,
 * AudioSourceValidator, MuxerRecorder, DispatchingCallback) and the snapshot save (DispatchTask2)
 * hand the monitor screen, run on its main thread (MonitorFragment.execute, postTask, post). The
 * callers name the screen target, fragment or monitor.
 * Kinds 0 (the audio capture started), 1 (it ended), 3 (the chosen audio source failed its check
 * and the recording goes on with the camcorder's) and 6 (the first sample was written, the
 * recording runs): the record button and the audio level meter show the recorder's state again, as
 * the screen's start does. Kind 5: the free storage fell into the near-full band; both layouts show
 * the storage warning (MonitorFragment.getFileSizeWarning). Kind 4: the snapshot could not be
 * saved; a message says so.
=======
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The local recording's and the snapshot's notices to the monitor screen, handed to it from
 * their threads (MonitorFragment.execute, postTask, post) and run on the main thread. kind picks
 * the notice: 0 the audio capture started (AudioRecordThread.start), so the audio level meter
 * shows; 1 it ended (resetStartNotification), so the meter hides; 3 the chosen audio input failed
 * its check and the camcorder microphone records instead (AudioSourceValidator); 4 the snapshot
 * could not be saved (DispatchTask2 task 13); 5 the storage is nearly full (MuxerRecorder): the
 * layouts show the warning for the free space left; 6 the recording started
 * (DispatchingCallback.onRecordingStarted), so the record button shows it. The screen is target
 * (kinds 0, 1, 5 and 6), monitor (3) or fragment (4), as each caller names it.
>>>>>>> main
 */
public final class SubmitTask implements Runnable {
    public final int kind;
    public MonitorFragment target;
<<<<<<< HEAD
    public MonitorFragment fragment;
    public MonitorFragment monitor;
=======
    public MonitorFragment monitor;
    public MonitorFragment fragment;
>>>>>>> main

    public SubmitTask(int kind) {
        this.kind = kind;
    }

    @Override
<<<<<<< HEAD
    public void run() {
        MonitorFragment screen = target != null ? target : fragment != null ? fragment : monitor;
        MonitorController layout = screen.monitorLayoutController;
        switch (kind) {
            case 4: {
                CameraButtonPanel message = screen.createContextMenu().createFocusPanel();
                message.showIcon(2131231275);
                message.showMessageResource(R.string.snapshot_save_failed);
                message.showFirstButtonDefault();
                message.show();
                return;
            }
            case 5: {
                String warning = screen.getFileSizeWarning(StorageUtil.getCurrentStorage());
                layout.primaryLayout.setStorageWarningText(warning);
                layout.secondaryLayout.setStorageWarningText(warning);
                return;
            }
            default: {
                boolean recording = screen.recordingState.isRecording();
                if (screen.isThisDeviceActive()) {
                    boolean storageFull = StorageUtil.exceedsLimit(StorageUtil.getCurrentStorage());
                    boolean locked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
                    boolean recordLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
                    ScreenState state = screen.cameraState;
                    layout.updateRecordingState(recording, storageFull, locked, recordLocked, state.forMonitorOnly, false,
                            recording, false, state.recordingStateDirty);
                }
                layout.setAudioLevelMeter(recording);
            }
=======
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.monitorLayoutController.setAudioLevelMeter(true);
                return;
            case 1:
                this.target.monitorLayoutController.setAudioLevelMeter(false);
                return;
            case 3:
                showToast(this.monitor, R.string.audio_input_unavailable);
                return;
            case 4:
                showToast(this.fragment, R.string.snapshot_save_failed);
                return;
            case 5: {
                MonitorFragment screen = this.target;
                String warning = screen.getFileSizeWarning(StorageUtil.getCurrentStorage());
                MonitorController controller = screen.monitorLayoutController;
                controller.primaryLayout.setStorageWarningText(warning);
                controller.secondaryLayout.setStorageWarningText(warning);
                return;
            }
            default:
                this.target.setRecording(true);
                return;
        }
    }

    /** A screen no longer attached to its activity shows nothing. */
    private static void showToast(MonitorFragment screen, int messageId) {
        MainActivity activity = (MainActivity) screen.getActivity();
        if (activity != null) {
            activity.showToast(activity.getString(messageId));
>>>>>>> main
        }
    }
}
