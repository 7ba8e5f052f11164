package unnamed;

/**
 * One face frame of the camera's live-view metadata, as MetadataPacket reads it: the frame type,
 * the focus state, the selection state and the priority, each a 1-based
 * code, and the frame's bounds in the packet's coordinate range.
 */
public final class FaceDetectionResult {
    public int type;
    public int focusState;
    public int selectionState;
    public int priority;
    public FrameRect bounds;
}
