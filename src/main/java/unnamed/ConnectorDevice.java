/*
 * Value pairing connector info with a Bluetooth LE peer. equals, hashCode and toString all use
 * only those two fields, leaving connectionState out.
 */
package unnamed;

public final class ConnectorDevice {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ConnectorDevice)) {
                return false;
            }

            ConnectorDevice device = (ConnectorDevice) other;
            // connectorInfo is compared by reference, while the peer is compared through
            // ObjectChecks.areEqual.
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
        // A null connectorInfo or bluetoothLeDevice hashes as 0, and the two are
        // combined with the usual factor of 31.
        int result = this.connectorInfo == null ? 0 : this.connectorInfo.hashCode();
        BluetoothPeerInfo device = this.bluetoothLeDevice;
        int deviceHash;
        if (device == null) {
            deviceHash = 0;
        } else {
            deviceHash = device.hashCode();
        }

        // For example, hashes of 2 and 5 give 2*31+5 = 67.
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
