package unnamed;

/**
 * Why the camera refused to start a monitoring delivery (CameraConnectionManager maps the detail
 * codes of DetailResponseResult 1 to 9 to the first nine, in the same order; a missing detail is
 * UNKNOWN_ERROR). The listeners get status 2 for a stop on high temperature (ordinal 7), 3 for a
 * stop while streaming (ordinal 8) and 1 for the others, so the order matters.
 */
public enum MonitoringErrorType {
    OK,
    SYSTEM_ERROR,
    LIMIT_OVER,
    EXCLUDED,
    OTHER_TYPE_PROCESSING,
    MONITORING_STOPPED,
    INVALID_ARGS,
    MONITORING_STOPPED_HIGH_TEMPERATURE,
    MONITORING_STOPPED_STREAMING,
    UNKNOWN_ERROR
}
