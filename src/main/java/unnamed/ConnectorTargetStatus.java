package unnamed;

/**
 * Whether a known camera is a connection target and, if it is, whether it has been detected:
 * a stored connector entry's status (auto-reconnect skips NotTarget entries and marks a failed one
 * NotDetected), a camera device's connector status, a USB device's permission state, and the
 * connector list's target state (a targeted camera offers CANCEL; a Detected one is auto-connected).
 */
public enum ConnectorTargetStatus {
    NotTarget,
    NotDetected,
    Detected
}
