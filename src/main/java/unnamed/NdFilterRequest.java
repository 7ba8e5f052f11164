package unnamed;

/**
 * The ND filter switching type, by the name of its NdFilter (ND_FILTER_SWITCH_SETTING).
 */
public final class NdFilterRequest extends ControlRequest {
    public String value;

    public NdFilterRequest(AfFunction kind) {
        super(kind);
    }
}
