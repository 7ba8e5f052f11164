/*
 * Lists result codes for a monitoring operation: success, errors, and reasons monitoring stopped.
 */
package unnamed;

public enum MonitoringResultCode
{
    OK, SYSTEM_ERROR, LIMIT_OVER,
    EXCLUDED, OTHER_TYPE_PROCESSING,
    MONITORING_STOPPED, INVALID_ARGS,
    MONITORING_STOPPED_HIGH_TEMPERATURE,
    MONITORING_STOPPED_STREAMING,
    UNKNOWN_ERROR
}
