package unnamed;

/**
 * Where the connector screen's connection stands (ConnectorViewModel.connectState): idle, a
 * Bluetooth camera being connected (connectBle, kept while its device connection runs), a device
 * connection under way (DeviceConnecting, from executeConnectDevice), or the user asked whether
 * to drop the connected cameras for another one (DisconnectPending).
 */
public abstract class ConnectState {
    public static final ConnectState IDLE = new Named("IDLE");
    public static final ConnectState BLE_CONNECTING = new Named("BLE_CONNECTING");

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
