package unnamed;

/**
 * The stop that StreamRecordingController.toggleRecording hands to its fragment when the local
 * recording ends: the fragment, whether it stops at once, and the reason shown (empty for none).
 * Not the playback stop's StopRequest (a delivery id).
 */
public final class StreamStopRequest {
    public MonitorFragment fragment;
    public boolean immediate;
    public String reason;
}
