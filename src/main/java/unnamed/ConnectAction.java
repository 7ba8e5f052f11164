package unnamed;

/**
 * What the connector list's button does for a camera: connect, disconnect, cancel a connection
 * under way, or pair a Bluetooth camera first (ConnectorViewModel.connectBle).
 */
public enum ConnectAction {
    PAIRING,
    CONNECT,
    DISCONNECT,
    CANCEL
}
