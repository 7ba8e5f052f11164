package unnamed;

/**
 * The state of the camera's Wi-Fi connection that ConnectionManager keeps (its getState/setState)
 * and tells its listeners. The manager and its network callback (WifiConnectionCallback) test
 * ordinals, so the order matters: a connect is accepted only from Inactive or Idle (1, 2); entering
 * Connecting (4) starts the join; TetheringEnabled to Connected and the two error states (3, 4, 5,
 * 7, 8) can be disconnected, and a timeout in TetheringEnabled or Connecting is reported as a
 * connect failure. While TetheringEnabled (the phone shares its network with the camera), the
 * manager's list of connected devices is kept (TetheringListUpdater).
 */
public enum WifiConnectionState {
    NotInitialized,
    Inactive,
    Idle,
    TetheringEnabled,
    Connecting,
    Connected,
    Disconnecting,
    AuthenticationError,
    Unauthenticated
}
