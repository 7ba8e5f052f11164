package unnamed;

/**
 * The state of the Wi-Fi network that the app joins to reach a camera.
 */
public enum ConnectionState {
    Disconnected,
    Connecting,
    Connected
}
