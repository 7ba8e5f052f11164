package unnamed;

/**
 * The iris position (IRIS_POSITION_SETTING).
 */
public final class IrisPositionRequest extends ControlRequest {
    public long value;

    public IrisPositionRequest(AfFunction kind) {
        super(kind);
    }

    /**
     * A newer position of the same kind replaces the queued one, so only the last one is sent.
     */
    @Override
    public final boolean merge(ControlRequest other) {
        if (!(other instanceof IrisPositionRequest)) {
            return false;
        }
        this.value = ((IrisPositionRequest) other).value;
        return true;
    }
}
