package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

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
 */
public final class SubmitTask implements Runnable {
    public final int kind;
    public MonitorFragment target;
    public MonitorFragment fragment;
    public MonitorFragment monitor;

    public SubmitTask(int kind) {
        this.kind = kind;
    }

    @Override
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
        }
    }
}
