package unnamed;

/**
 * Whether a camera device known to the app is connected. The class's monitor also guards the
 * device records' state changes.
 */
public enum DeviceConnectionState {
    DISCONNECTED,
    CONNECTED
}
