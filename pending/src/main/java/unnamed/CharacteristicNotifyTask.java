package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicNotifyTask implements Runnable {
    public BluetoothGattCharacteristic characteristic;
    public int status;
    public OperationTag tag;
    public byte[] value;
    public CallbackRelay relay;

    /**
     * The lookup and dispatch hold the runner's lock, so they cannot interleave with other code
     * locking the same runner.
     */
    @Override
    public final void run() {
        synchronized ((BondCommandRunner) this.relay.target) {
            BleCommandBase command = (BleCommandBase) ((BondCommandRunner) this.relay.target).active.get(this.tag);
            // A notification whose tag has no active command is dropped.
            if (command != null) {
                command.onCharacteristicChanged(this.tag, this.characteristic, this.value, this.status);
            }
        }
    }
}
