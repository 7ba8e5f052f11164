package unnamed;

/**
 * What one playback control sent to the camera answered (CameraPropertyStore.controlPlayback):
 * whether the command went through, the camera's result code (2 when a delivery started) and the
 * id it gave the delivery, null when it gave none.
 */
public final class PlaybackControlResult {
    public final boolean success;
    public final int resultCode;
    public final Integer value;

    public PlaybackControlResult(boolean success, int resultCode, Integer value) {
        this.success = success;
        this.resultCode = resultCode;
        this.value = value;
    }
}
