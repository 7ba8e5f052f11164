package unnamed;

public final class ConnectorDevice {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ConnectorDevice)) {
                return false;
            }

            ConnectorDevice device = (ConnectorDevice) other;
            // connectorInfo is compared by reference, and identical references hash the same.
            // connectionState is left out of equals, hashCode and toString.
            if (this.connectorInfo != device.connectorInfo) {
                return false;
            }

            if (!ObjectChecks.areEqual(this.bluetoothLeDevice, device.bluetoothLeDevice)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // connectorInfo must be non-null here. A null bluetoothLeDevice hashes as 0 and is
        // combined with the usual factor of 31.
        int result = this.connectorInfo.hashCode();
        BluetoothPeerInfo device = this.bluetoothLeDevice;
        int deviceHash;
        if (device == null) {
            deviceHash = 0;
        } else {
            deviceHash = device.hashCode();
        }

        result = result * 31 + deviceHash;
        return result;
    }

    @Override
    public final String toString() {

        return "ConnectorDevice(connectorInfo=" + connectorInfo + ", bluetoothLeDevice=" + bluetoothLeDevice + ')';
    }

    public CameraDevice2 connectorInfo;
    public BluetoothPeerInfo bluetoothLeDevice;
    public ConnectAction connectionState;
}
