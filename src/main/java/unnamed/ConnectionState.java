package unnamed;

/**
 * The state of the Wi-Fi network that the app joins to reach a camera. The manager's disconnect
 * unregisters its network request only from the ordinals of the states that hold one (0, 2 and
 * 3), and its network callback (WifiConnectionCallback) reads ordinal 0 as a joined network and
 * 1 as a join that ended, so the order matters.
 */
public enum ConnectionState {
    Connected,
    Disconnected,
    Connecting,
    Disconnecting
}
