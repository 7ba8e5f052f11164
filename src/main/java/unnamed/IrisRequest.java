package unnamed;

/**
 * A relative iris step (IRIS_RELATIVE).
 */
public final class IrisRequest extends ControlRequest {
    public int value;

    public IrisRequest(AfFunction kind) {
        super(kind);
    }

    /**
     * Relative steps of the same kind add up, so the queued request moves by their sum.
     */
    @Override
    public final boolean accumulate(ControlRequest other) {
        if (!(other instanceof IrisRequest)) {
            return false;
        }
        this.value += ((IrisRequest) other).value;
        return true;
    }
}
