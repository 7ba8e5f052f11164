package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import java.util.UUID;

/**
 * One Bluetooth command that a BondCommandRunner holds under its OperationTag. The runner starts it
 * with run() and stops it with cancel(); the GATT events of its tag reach it through the runner.
 * The timeout task calls send() once the command's own delay has passed.
 */
public abstract class BleCommandBase {
    public final BondCommandRunner runner;
    public final BleGattController gattController;
    public final OperationTag operation;
    public final int timeout;
    public final CancelListener listener;
    public final DispatchRunnable2 timeoutTask;
    public CommandState state = CommandState.Connect;
    /** The step as WifiCredentialsReadCommand names it: its reads count only in Communication. */
    public CommandState stage = CommandState.Connect;

    public BleCommandBase(BondCommandRunner runner, BleGattController gattController, OperationTag operation, int timeout, CancelListener listener) {
        this.runner = runner;
        this.gattController = gattController;
        this.operation = operation;
        this.timeout = timeout;
        this.listener = listener;
        this.timeoutTask = new DispatchRunnable2(0, this);
    }

    public BleCommandBase(BondCommandRunner runner, BleGattController gattController, OperationTag operation) {
        this(runner, gattController, operation, 30000, null);
    }

    /** Starts the command; false when it could not be started. */
    public abstract boolean run();

    /** Called by the timeout task. */
    public abstract void send();

    /** run() under the name WifiCredentialsReadCommand overrides (it hands run() on to it). */
    public boolean start() {
        return run();
    }

    /** send() under the name WifiCredentialsReadCommand overrides (it hands send() on to it). */
    public void onTimeout() {
        send();
    }

    /** finish() under the name WifiCredentialsReadCommand calls. */
    public final void release() {
        finish();
    }

    /** finish() under the name GattCommand calls. */
    public final void complete() {
        finish();
    }

    /** Stops the command and tells its listener. */
    public void cancel() {
        finish();
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    /** Ends the command: the timeout is dropped and the runner's idle command takes the tag back. */
    public void finish() {
        cancelTimeout();
        this.state = CommandState.Finished;
        BondCommandRunner runner = this.runner;
        synchronized (runner) {
            runner.putCommand(this.operation, runner.bondReceiver);
        }
    }

    public final void cancelTimeout() {
        this.runner.cancelCallback(this.timeoutTask);
    }

    /** Queues a read of the camera-status service characteristic whose UUID starts with the prefix. */
    public final boolean readCharacteristic(String uuidPrefix) {
        BleGattController gattController = this.gattController;
        BluetoothGattCharacteristic characteristic = Assertions.findCharacteristic(gattController.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF"), uuidPrefix);
        if (characteristic == null) {
            return false;
        }
        synchronized (gattController) {
            return gattController.bufferOperation(1, this.operation, characteristic, null, null);
        }
    }

    // GATT and bond events of this command's tag. A command that does not wait for one ignores it.

    public void onStart() {
        Assertions.logDebugCall(this.operation, this.state);
    }

    public void onDisconnected() {
        Assertions.logDebugCall(this.operation, this.state);
    }

    public void onBondStateChanged(Intent intent) {
        Assertions.logDebugCall(this.operation, intent);
    }

    public void update(int mtu, int status) {
        Assertions.logDebugCall(this.operation, mtu, status);
    }

    public void onServicesDiscovered(int status) {
        Assertions.logDebugCall(this.operation, status);
    }

    /** A read's or a notification's value (CharacteristicNotifyTask); by default the read's hook hears it. */
    public void onCharacteristicChanged(OperationTag tag, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        onCharacteristicRead(tag, characteristic, value, status);
    }

    public void onCharacteristicRead(OperationTag tag, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        Assertions.logDebugCall(tag, characteristic, status);
    }

    public void onCharacteristicWrite(OperationTag tag, BluetoothGattCharacteristic characteristic, int status) {
        Assertions.logDebugCall(tag, characteristic, status);
    }

    public void handleStatus(int status) {
        Assertions.logDebugCall(this.operation, status);
    }

    public void onDataReceived(byte[] data, UUID uuid) {
        Assertions.logDebugCall(this.operation, uuid);
    }
}
