package unnamed;

/**
 * Told the outcome of a camera connection that the connector screen started (the connect task's
 * callback); the connector screen's handler reports it to ConnectorViewModel.
 */
public interface ConnectTaskCallback {
    void onDeviceConnectResult(Object result);
}
