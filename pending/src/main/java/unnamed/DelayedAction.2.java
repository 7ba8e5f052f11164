package unnamed;

/**
 * The rest of DelayedAction: the job of the kind-1 task that BleGattController posts with its
 * GattEventDispatcher as owner (the result of a characteristic write, for the command of its tag).
 * It joins DelayedAction.run() ahead of the slider's jobs when the Bluetooth command layer
 * (GattEventDispatcher, BondCommandRunner, BleCommandBase) is in the build.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public Object owner;
    public OperationTag key;
    public android.bluetooth.BluetoothGattCharacteristic characteristic;
    public int status;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.owner instanceof GattEventDispatcher) {
            BondCommandRunner runner = ((GattEventDispatcher) this.owner).runner;
            // Looked up under the runner's lock; a write whose tag has no active command is dropped.
            synchronized (runner) {
                BleCommandBase command = (BleCommandBase) runner.active.get(this.key);
                if (command != null) {
                    command.onCharacteristicWrite(this.key, this.characteristic, this.status);
                }
            }
            return;
        }
    }
}
