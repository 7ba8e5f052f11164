package unnamed;

/**
 * The outcome of a camera connection over a network or USB, as the connection log
 * (WifiConnectPage) sends it by name as "connectionResult"; ConnectorViewModel.logConnectionResult
 * maps the connect task's result code to it. Connections started over Bluetooth log
 * BluetoothConnectResult instead.
 */
public enum ConnectionLogResult {
    Success,
    AuthenticationFailure,
    MismatchFingerprint,
    WifiPairingError,
    UnsupportedCameras,
    ExceedLimit,
    Other
}
