package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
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
 */
public final class SubmitTask implements Runnable {
    public final int kind;
    public MonitorFragment target;
    public MonitorFragment monitor;
    public MonitorFragment fragment;

    public SubmitTask(int kind) {
        this.kind = kind;
    }

    @Override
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
        }
    }
}
