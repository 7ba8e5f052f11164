package unnamed;

/**
 * What the connector list's button does for a camera: connect, disconnect or cancel a connection
 * under way.
 */
public enum ConnectAction {
    CONNECT,
    DISCONNECT,
    CANCEL
}
