package unnamed;

/**
 * A camera connection started from the connector list (ConnectorViewModel.executeConnectDevice);
 * each start is a state of its own, so observers see every new attempt.
 */
public final class DeviceConnecting extends ConnectState {
    @Override
    public String toString() {
        return "DeviceConnecting";
    }
}
