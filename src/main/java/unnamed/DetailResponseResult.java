package unnamed;

/**
 * The detail code of the camera's answer to a monitoring control request. The monitor maps the
 * ordinals 1 to 9 to its error types, so the order matters; 0 is a code it does not know.
 * The camera's codes are held by no file of the program and stay CODE_UNKNOWN, which no reply
 * matches (ResponseHandler logs such a reply's code and keeps the default).
 */
public enum DetailResponseResult {
    UNDEFINED,
    OK,
    SYSTEM_ERROR,
    LIMIT_OVER,
    EXCLUDED,
    OTHER_TYPE_PROCESSING,
    MONITORING_STOPPED,
    INVALID_ARGS,
    MONITORING_STOPPED_HIGH_TEMPERATURE,
    MONITORING_STOPPED_STREAMING;

    /** The code of a detail whose wire value no file of the program holds. */
    public static final int CODE_UNKNOWN = -1;

    /** The camera's code (ResponseHandler matches the reply's parameter to it). */
    public final int value;

    DetailResponseResult() {
        this.value = CODE_UNKNOWN;
    }
}
