package unnamed;

/**
 * AF assist on or off (AF_ASSIST).
 */
public final class AfAssistRequest extends ControlRequest {
    public boolean value;

    public AfAssistRequest(AfFunction kind) {
        super(kind);
    }
}
