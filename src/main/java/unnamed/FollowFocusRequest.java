package unnamed;

/**
 * The follow-focus position (FOCUS_POSITION).
 */
public final class FollowFocusRequest extends ControlRequest {
    public long value;

    public FollowFocusRequest(AfFunction kind) {
        super(kind);
    }

    /**
     * A newer position of the same kind replaces the queued one, so only the last one is sent.
     */
    @Override
    public final boolean merge(ControlRequest other) {
        if (!(other instanceof FollowFocusRequest)) {
            return false;
        }
        this.value = ((FollowFocusRequest) other).value;
        return true;
    }
}
