package unnamed;

/**
 * Told when the phone's Bluetooth is turned on or off, or its location mode changes (both decide
 * whether the connector screen can search for Bluetooth cameras); registered with
 * BluetoothStateMonitor.
 */
public interface BluetoothStateObserver {
    void onBluetoothStateChanged(boolean enabled);
}
