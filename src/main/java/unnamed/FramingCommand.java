package unnamed;

/**
 * A touch e-framing request that FramingCommandTask queues for the Eframing slot instead of sending it
 * itself; CameraCommandTask (kind 31) sends it with CameraPropertyStore.executeEframing.
 */
public final class FramingCommand implements CommandValue {
    public int x;
    public int y;
    public int command;
    public int width;
    public int height;
    public int zoom;
    public int focus;

    /** A framing request always carries its position; the Eframing slot is one-shot and is cleared once sent. */
    @Override
    public final boolean isEmpty() {
        return false;
    }
}
