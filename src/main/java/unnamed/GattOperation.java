/*
 * A mutable record of one Bluetooth GATT request: the target tag, the characteristic or descriptor
 * it acts on, the bytes to send, and an integer kind.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

// Represents a GATT operation.
public final class GattOperation {
    public OperationTag target;
    public BluetoothGattCharacteristic characteristic;
    public BluetoothGattDescriptor descriptor;
    public byte[] value;
    public int type;
}
