package unnamed;

/**
 * What a playback or monitoring control waits on (CameraPropertyStore.controlPlayback and
 * controlMonitoring): the response handler fills the id holder (ObjectHolder), the result holder,
 * the success flag (SetPropertyResultHolder) and the response code (ResponseCodeSlot), then counts
 * the latch down. kind is 13 for playback and 14 for monitoring; kind 18 is the e-framing
 * command (CameraPropertyStore.executeEframing), which waits on the latch, success and response
 * code alone.
 */
public final class ControlCallback {
    public final int kind;
    public Object idRef;
    public Object resultRef;
    public Object latch;
    public Object success;
    public Object response;

    public ControlCallback(int kind) {
        this.kind = kind;
    }
}
