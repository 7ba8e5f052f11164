package unnamed;

/**
 * Type of a PTP-over-USB container, from the 2-byte code after the container's length.
 */
public enum ResponseFlag {
    UNDEFINED(0),
    COMMAND_BLOCK(1),
    DATA_BLOCK(2),
    RESPONSE_BLOCK(3),
    EVENT_BLOCK(4);

    public final int code;

    ResponseFlag(int code) {
        this.code = code;
    }
}
