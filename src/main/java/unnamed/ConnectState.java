package unnamed;

/**
 * Where the connector screen's connection stands (ConnectorViewModel.connectState): idle, a
 * Bluetooth camera being connected (connectBle), its Bluetooth step done and its Wi-Fi being
 * joined (WIFI_ONLY, from the router's retryConnection), the camera found on the network after the
 * Bluetooth hand-over, a device connection under way
 * (DeviceConnecting, from executeConnectDevice), connected, finished without a connection, or the
 * user asked whether to drop the connected cameras for another one (DisconnectPending).
 */
public abstract class ConnectState {
    public static final ConnectState IDLE = new Named("IDLE");
    public static final ConnectState BLE_CONNECTING = new Named("BLE_CONNECTING");
    public static final ConnectState WIFI_ONLY = new Named("WIFI_ONLY");
    public static final ConnectState DEVICE_FOUND = new Named("DEVICE_FOUND");
    public static final ConnectState CONNECTED = new Named("CONNECTED");
    public static final ConnectState FINISHED = new Named("FINISHED");
    /** FINISHED under the name CameraConnectionListener reads: the attempt ended without a connection. */
    public static final ConnectState DISCONNECTED = FINISHED;

    private static final class Named extends ConnectState {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
