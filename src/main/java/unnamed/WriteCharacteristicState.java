/*
 * Bonding GATT state that waits for one characteristic write while in the Communication state. On
 * success it queues a GettingCameraDeviceInfoState under the same tag and reports success; on
 * failure it puts the runner's bond receiver back and reports a command failure.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import jp.co.draratro.playmemoriesmobile.proremote.data.btconnection.internal.state.GettingCameraDeviceInfoState;

/**
 * Handles the result of the characteristic write.
 */
public class WriteCharacteristicState extends BondingGattCallback {

    public WriteCharacteristicState(BondCommandRunner runner, BleGattController gattController, OperationTag tag, PairCallback pairCallback) {
        super(runner, gattController, tag, pairCallback);
    }

    public WriteCharacteristicState(BondCommandRunner runner, BleGattController gattController, OperationTag tag, int timeout, PairCallback pairCallback) {
        super(runner, gattController, tag, timeout, pairCallback);
    }

    @Override
    public void onCharacteristicWrite(OperationTag operationTag, BluetoothGattCharacteristic characteristic, int status) {
    	Assertions.logWithCaller(characteristic, status, this.state);
    	// Callbacks that arrive outside Communication, including after Finished has been set, are
    	// dropped.
    	if(this.state != CommandState.Communication) {
    		return;
    	}
    	// A null characteristic counts as a failed write.
    	if(characteristic == null) {
    		this.onWriteResult(false);
    		return;
    	}
    	// Only a UUID that begins with "0000EE01" is handled, and status 0 counts as success;
    	// writes to other characteristics are ignored.
    	if(Assertions.uuidStartsWith(characteristic.getUuid(), "0000EE01")) {
    		this.onWriteResult(status == 0);
    	}
    }

    @Override
    public void onWriteResult(boolean success) {
        Assertions.logDebugCall(((Object[])new Object[]{Boolean.valueOf(success)}));
        // Cancelling the timeout first stops it from firing after the result has been handled, and
        // setting Finished makes later callbacks return early.
        this.runner.cancelCallback(this.timeoutTask);
        this.state = CommandState.Finished;
        OperationTag tag = this.operation;
        PairCallback pairCallback = this.callback;
        if(success) {
            this.runner.putCommand(tag, new GettingCameraDeviceInfoState(this.runner, this.gattController, tag, pairCallback));
            pairCallback.onSuccess();
            return;
        }
        Checks.logError("characteristic write failed", ((Object[])new Object[0]));
        BondCommandRunner runner = this.runner;
        // On the failure path, the bond receiver is put back while holding the runner's lock.
        synchronized(runner) {
            this.runner.putCommand(tag, this.runner.bondReceiver);
        }
        pairCallback.onConnectError(BleError.CommandFailure);
    }
}
