package unnamed;

/** One frame entry of an e-framing command: the frame and its second, disabled spec (CameraPropertyStore.executeEframing). */
public final class FramePair {
    public MonitorEvent first;
    public MonitorEvent second;
}
