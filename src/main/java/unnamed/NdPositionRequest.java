package unnamed;

/**
 * The ND filter position (ND_FILTER_POSITION_SETTING).
 */
public final class NdPositionRequest extends ControlRequest {
    public long value;

    public NdPositionRequest(AfFunction kind) {
        super(kind);
    }

    /**
     * A newer position of the same kind replaces the queued one, so only the last one is sent.
     */
    @Override
    public final boolean merge(ControlRequest other) {
        if (!(other instanceof NdPositionRequest)) {
            return false;
        }
        this.value = ((NdPositionRequest) other).value;
        return true;
    }
}
