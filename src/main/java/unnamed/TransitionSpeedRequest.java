package unnamed;

/**
 * The AF transition speed (AF_TRANSITION_SPEED).
 */
public final class TransitionSpeedRequest extends ControlRequest {
    public long value;

    public TransitionSpeedRequest(AfFunction kind) {
        super(kind);
    }
}
