package unnamed;

/**
 * The detail code of the camera's answer to a monitoring control request. The monitor maps the
 * ordinals 1 to 9 to its error types, so the order matters; 0 is a code it does not know.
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
    MONITORING_STOPPED_STREAMING
}
