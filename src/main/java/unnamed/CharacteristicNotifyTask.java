/*
 * Delivers one characteristic-changed event to the BLE command registered under key. The lookup
 * and the call both run while holding the runner's monitor, matching other code synchronized on
 * that runner.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicNotifyTask implements Runnable {
    public BluetoothGattCharacteristic characteristic;
    public int status;
    public OperationTag key;
    public byte[] value;
    public GattEventDispatcher owner;

    @Override
    public final void run() {
        synchronized ((BondCommandRunner) this.owner.runner) {
            BleCommandBase command = (BleCommandBase) ((BondCommandRunner) this.owner.runner).active.get(this.key);
            // When no command is active under the key, the event is dropped.
            if (command != null) {
                command.onCharacteristicChanged(this.key, this.characteristic, this.value, this.status);
            }
        }
    }
}
