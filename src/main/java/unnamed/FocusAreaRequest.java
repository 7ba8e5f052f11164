package unnamed;

/**
 * The focus area, by the name of its FocusMode2 (FOCUS_AREA).
 */
public final class FocusAreaRequest extends ControlRequest {
    public String value;

    public FocusAreaRequest(AfFunction kind) {
        super(kind);
    }
}
