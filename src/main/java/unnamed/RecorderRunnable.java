package unnamed;

/**
 * Starts a local recording session (MuxerRecorder) off the caller's thread:
 * StreamRecordingController.startRecording publishes the session, then runs this on a new thread.
 */
public final class RecorderRunnable implements Runnable {
    public final int kind;
    public MuxerRecorder recorder;

    public RecorderRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        recorder.start();
    }
}
