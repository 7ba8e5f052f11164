package unnamed;

/**
 * Thrown by AacRecorder when its encoder reports a second output format change for one recording;
 * the encoder thread (TaskRunnable kind 2) catches it, stops the recording and hands on the stop
 * reason.
 */
public final class DoubleFormatChangeException extends IllegalStateException {
    public DoubleFormatChangeException(String message) {
        super(message);
    }
}
