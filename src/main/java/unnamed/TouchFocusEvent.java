package unnamed;

/**
 * A touch-focus point (TOUCH_FOCUS) on the camera's 640x480 grid; each touch is queued on its own.
 */
public final class TouchFocusEvent extends ControlRequest {
    public int x;
    public int y;

    public TouchFocusEvent(AfFunction kind) {
        super(kind);
    }
}
