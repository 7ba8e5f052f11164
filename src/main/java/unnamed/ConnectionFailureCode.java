package unnamed;

/**
 * Why a Bluetooth camera search cannot run (ConnectorViewModel.checkBluetoothAvailability): the
 * phone's location service is off, the app lacks the Bluetooth or location permission, or the
 * phone's Bluetooth is off. The connector screen shows a message and a settings shortcut for each.
 */
public enum ConnectionFailureCode {
    DEVICE_LOCATION,
    APP_PERMISSION,
    DEVICE_BLUETOOTH
}
