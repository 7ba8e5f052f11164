/*
 * Lists monitor screen states, each with a fixed priority of 1, 2 or 3; several states share a
 * priority.
 */
package unnamed;

public enum MonitorScreenStatus {

    MONITOR_EMPTY_URL(3),

    MONITOR_UNSTABLE(2),

    MONITOR_UNAVAILABLE(3),

    MONITOR_HIGH_TEMPERATURE(2),

    MONITOR_STREAMING(2),

    MONITOR_HDMI_UVC_DISCONNECTED(1),

    MONITOR_RESOLUTION_NOT_SUPPORTED(1);

    public final int priority;

    MonitorScreenStatus(int priority) {
        this.priority = priority;
    }
}
