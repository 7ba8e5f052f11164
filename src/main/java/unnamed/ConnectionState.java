package unnamed;

/**
 * The state of the Wi-Fi network that the app joins to reach a camera. The manager's disconnect
 * unregisters its network request only from the ordinals of the states that hold one (0, 2 and
 * 3), so the order matters.
 */
public enum ConnectionState {
    Connecting,
    Disconnected,
    Connected,
    Disconnecting
}
