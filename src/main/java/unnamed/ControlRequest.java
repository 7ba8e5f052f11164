package unnamed;

/**
 * A control change queued on ControlDispatchThread for the camera. Its kind picks the property
 * that the dispatcher writes and, through the kind's weight, whether a later request of the same
 * kind overwrites this one's value (merge) or adds to it (accumulate). A request whose kind does
 * neither refuses both, and the dispatcher logs the refusal.
 */
public abstract class ControlRequest {
    public final AfFunction kind;

    public ControlRequest(AfFunction kind) {
        this.kind = kind;
    }

    public boolean merge(ControlRequest other) {
        return false;
    }

    public boolean accumulate(ControlRequest other) {
        return false;
    }
}
