package unnamed;

/**
 * A touch e-framing request that FramingTask2 queues for the Eframing slot instead of sending it
 * itself; CameraCommandTask (kind 31) sends it with CameraPropertyStore.executeEframing.
 */
public final class FramingCommand {
    public int x;
    public int y;
    public int command;
    public int width;
    public int height;
    public int zoom;
    public int focus;
}
