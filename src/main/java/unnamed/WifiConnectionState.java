package unnamed;

/**
 * The state of the camera's Wi-Fi connection that ConnectionManager keeps (its getState/setState)
 * and tells its listeners. The manager and its network callback (WifiConnectionCallback) test
 * ordinals, so the order matters: a connect is accepted only from Inactive or Idle (1, 2); entering
 * Connecting (4) starts the join; Preparing to Connected and the two error states (3, 4, 5, 7, 8)
 * can be disconnected, and a timeout in Preparing or Connecting is reported as a connect failure.
 * Preparing is entered by no code of the app.
 */
public enum WifiConnectionState {
    NotInitialized,
    Inactive,
    Idle,
    Preparing,
    Connecting,
    Connected,
    Disconnecting,
    AuthenticationError,
    Unauthenticated
}
