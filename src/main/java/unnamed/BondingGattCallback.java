/*
 * Drives a pairing command over GATT and reports the outcome to a PairCallback. run() connects and
 * arms the timeout, onStart launches a ConnectionFlow coroutine while in Connect, and the MTU
 * result in ChangeMtu starts service discovery. Discovery finds the bond characteristic, registers
 * a bond-state receiver, and then either asks the device to bond or writes a header payload.
 * Success comes from the write result or, on OEM devices, from the bond-state broadcast. Errors,
 * disconnection and the timeout end the command through finishWithResult.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class BondingGattCallback extends BleCommandBase
{
    public final PairCallback callback;
    /**
     * Coroutine launched by onStart; cancel() stops it before the base cancel runs.
     */
    public Job bondJob;
    /**
     * Characteristic found during discovery; the non-OEM path writes the payload to it.
     */
    public BluetoothGattCharacteristic bondCharacteristic;

    public BondingGattCallback(final BondCommandRunner owner, final BleGattController gattController, final OperationTag operationTag, final PairCallback callback) {
        // Uses a fixed 30000 ms (30 s) timeout.
        super(owner, gattController, operationTag, 30000, callback);
        this.callback = callback;
    }

    /** A command of these steps that waits timeout ms (BtConnectingState's). */
    public BondingGattCallback(final BondCommandRunner owner, final BleGattController gattController, final OperationTag operationTag, final int timeout, final PairCallback callback) {
        super(owner, gattController, operationTag, timeout, callback);
        this.callback = callback;
    }

    @Override
    public final void onBondStateChanged(final Intent intent) {
        Assertions.logDebugCall(intent, this.state);
        // Only a bond-state broadcast counts here. Only on OEM devices does a change into state 12
        // (BluetoothDevice.BOND_BONDED) from another state finish with success. Missing extras
        // read as -1, and other transitions are ignored.
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            final int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            final int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
            Assertions.logDebugCall("bondState : " + bondState);
            Assertions.logDebugCall("previousBondState : " + previousBondState);
            if (Assertions.isOemDevice() && bondState == 12 && previousBondState != 12) {
                this.onWriteResult(true);
            }
        }
    }

    @Override
    public final void cancel() {
        final Job job = this.bondJob;
        if (job != null) {
            job.cancel(null);
        }
        super.cancel();
    }

    @Override
    public final void send() {
        Assertions.logDebugCall(this.state);
        this.finishWithResult(false, BleError.TimeOut);
    }

    @Override
    public void onCharacteristicWrite(final OperationTag tag, final BluetoothGattCharacteristic characteristic, final int n) {
        tag.getClass();
        Assertions.logDebugCall(characteristic, n, this.state);
        // Once the command has finished, late write callbacks are dropped.
        if (this.state == CommandState.Finished) {
            return;
        }
        // A null characteristic counts as a failed write. Otherwise only writes to a UUID
        // beginning with 0000EE01 matter, and status 0 (BluetoothGatt.GATT_SUCCESS) means success;
        // writes to other characteristics are ignored.
        if (characteristic == null) {
            this.onWriteResult(false);
            return;
        }
        if (Assertions.uuidStartsWith(characteristic.getUuid(), "0000EE01")) {
            this.onWriteResult(n == 0);
        }
    }

    @Override
    public final void onStart() {
        Assertions.logWithCaller(this.state);
        // The coroutine starts only while the state is Connect, which also excludes Finished.
        if ((this.state == CommandState.Finished) || this.state != CommandState.Connect) {
            return;
        }
        this.bondJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionFlow(this, null, 3));
    }

    @Override
    public final boolean run() {
        Assertions.logDebugCall(this.state);
        if (this.state == CommandState.Finished) {
            return true;
        }
        this.state = CommandState.Connect;
        // The whole pairing (or connect) gets timeout ms (30 s, or BtConnectingState's); send()
        // then ends it with TimeOut, and finish() drops the wait.
        this.runner.postDelayed(this.timeoutTask, this.timeout);
        try {
            this.gattController.connect();
        }
        catch (final SecurityException ex) {
            Checks.reportException(ex);
            this.finishWithResult(false, BleError.CommandFailure);
        }
        return true;
    }

    @Override
    public final void onDisconnected() {
        Assertions.logDebugCall(this.state);
        this.finishWithResult(false, BleError.GattDisconnected);
    }

    @Override
    public final void update(final int mtu, final int status) {
        Assertions.logWithCaller(mtu, status, this.state);
        if (this.state == CommandState.Finished) {
            return;
        }
        if (this.state != CommandState.ChangeMtu) {
            return;
        }
        // Status 257 (BluetoothGatt.GATT_FAILURE) is only logged; discovery proceeds either way.
        if (257 == status) {
            Checks.logWarning("mtu change failed");
        }
        if (this.gattController.discoverServices()) {
            this.state = CommandState.DiscoverServices;
        }
        else {
            this.finishWithResult(false, BleError.CommandFailure);
        }
    }

    @Override
    public final void onServicesDiscovered(final int n) {
        Assertions.logWithCaller(n, this.state);
        if (this.state == CommandState.Finished) {
            return;
        }
        if (this.state != CommandState.DiscoverServices) {
            return;
        }
        // Moving to Communication first means a repeated discovery callback is ignored.
        this.state = CommandState.Communication;
        Assertions.logMethodEntry();
        Assertions.logDebugCall(this.gattController);
        this.bondCharacteristic = Assertions.findCharacteristic(this.gattController.findService("8000EE00-EE00-FFFF-FFFF-FFFFFFFFFFFF"), "0000EE01");
        if (this.bondCharacteristic != null) {
            final BondCommandRunner runner = this.runner;
            // Registration happens under the runner's lock and only when the runner has no
            // receiver yet, so a runner that already holds a receiver does not register another.
            synchronized (runner) {
                if (runner.receiver != null) {
                    Assertions.logVerbose("Broadcast receiver is already registered for bond state.");
                }
                else {
                    final IntentFilter filter = new IntentFilter();
                    filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                    BluetoothAdapterHolder.registerReceiver(runner.receiver = new MultiEventReceiver(3, runner), filter, 4);
                    Assertions.logVerbose("Registered broadcast receiver for bond state.");
                }
            }
            boolean logWarning;
            // OEM devices bond through createBond, which counts as not issued when the controller
            // has no gatt or device info. Other devices get a buffered write of the header bytes
            // to the bond characteristic. In both cases a later bond-state or write callback
            // reports success, not this call.
            if (Assertions.isOemDevice()) {
                Assertions.logVerbose("pairing workaround needed");
                final BleGattController gattController = this.gattController;
                synchronized (gattController) {
                    if (gattController.gatt == null || gattController.deviceInfo == null) {
                        logWarning = false;
                    }
                    else {
                        logWarning = gattController.deviceInfo.device.createBond();
                        Assertions.logDebugCall(logWarning);
                    }
                }
            }
            else {
                Assertions.logVerbose("pairing workaround not needed");
                final BleGattController controller = this.gattController;
                final OperationTag tag = super.operation;
                final BluetoothGattCharacteristic bondCharacteristic = this.bondCharacteristic;
                bondCharacteristic.getClass();
                final byte[] payload = Assertions.ATOM_HEADER_BYTES;
                synchronized (controller) {
                    logWarning = controller.bufferOperation(3, tag, bondCharacteristic, null, payload);
                }
            }
            // A request that could not be issued ends the command with
            // CharacteristicsWriteNotExecuted.
            if (!logWarning) {
                Checks.logWarning("writeCharacteristic failed");
                this.finishWithResult(false, BleError.CharacteristicsWriteNotExecuted);
            }
        }
        else {
            Checks.logWarning("no available characteristics");
            this.finishWithResult(false, BleError.MissingCharacteristics);
        }
    }

    /**
     * Calls finish() first, then reports. True goes to onSuccess and ignores bleError; false
     * passes bleError to onConnectError.
     */
    public final void finishWithResult(final boolean b, final BleError bleError) {
        Assertions.logWithCaller(b, bleError, this.state);
        this.finish();
        final PairCallback callback = this.callback;
        if (b) {
            callback.onSuccess();
        }
        else {
            callback.onConnectError(bleError);
        }
    }

    /**
     * Maps a write or bond result to success with BleError.None, or to failure with
     * CharacteristicsWriteFailed.
     */
    public void onWriteResult(final boolean b) {
        Assertions.logDebugCall(b);
        if (b) {
            this.finishWithResult(true, BleError.None);
        }
        else {
            Checks.logWarning("characteristic write failed");
            this.finishWithResult(false, BleError.CharacteristicsWriteFailed);
        }
    }
}
