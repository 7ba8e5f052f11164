package unnamed;

/**
 * The remote touch function, by the name of its RemoteTouchFunction (TOUCH_FUNCTION).
 */
public final class RemoteTouchRequest extends ControlRequest {
    public String value;

    public RemoteTouchRequest(AfFunction kind) {
        super(kind);
    }
}
