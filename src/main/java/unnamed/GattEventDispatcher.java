package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

/**
 * Where a BleGattController reports its GATT link (BleGattController.callback): it holds the
 * camera's BondCommandRunner, and each event reaches the runner's active commands on the main
 * thread (the controller posts the per-operation results itself: CharacteristicNotifyTask,
 * PendingUpdate, ViewportUpdater, ConnectionStateEvent).
 */
public final class GattEventDispatcher {
    public BondCommandRunner runner;

    /** A notification from the camera: every active command gets the value with its UUID. */
    public void onCharacteristicData(BluetoothGattCharacteristic characteristic, byte[] value) {
        ThreadUtil.runOnMainThread(() -> {
            for (BleCommandBase command : activeCommands()) {
                command.onDataReceived(value, characteristic.getUuid());
            }
        });
    }

    /** The link went down or its next operation could not start: every active command hears it. */
    public void onExecutionStopped() {
        ThreadUtil.runOnMainThread(() -> {
            for (BleCommandBase command : activeCommands()) {
                command.onDisconnected();
            }
        });
    }

    /** The runner's commands, copied under its lock so that a command may finish while told. */
    public ArrayList<BleCommandBase> activeCommands() {
        synchronized (runner) {
            return new ArrayList<BleCommandBase>(runner.active.values());
        }
    }
}
