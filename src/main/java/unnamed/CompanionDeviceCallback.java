/*
 * Receives Companion Device Manager association events for one target Bluetooth address. Each
 * callback first compares that address with the address of CameraConnectionManager's current
 * target device. On a mismatch it logs a warning and ignores the event. A created association runs
 * onSuccess, a pending one forwards the chooser to the connector screen, and a failure runs
 * onFailure.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;

import java.lang.invoke.VarHandle;

public final class CompanionDeviceCallback extends CompanionDeviceManager.Callback {
    /**
     * Address the association was requested for; events are acted on only while it still equals
     * the current target device's address.
     */
    public final String targetAddress;
    /**
     * Run for a matching created association; its returned value is discarded.
     */
    public final Supplier onSuccess;
    /**
     * Run for a matching failure; its returned value is discarded.
     */
    public final Supplier onFailure;

    public CompanionDeviceCallback(String targetAddress, Supplier onSuccess, Supplier onFailure) {
        this.targetAddress = targetAddress;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAssociationCreated(AssociationInfo associationInfo) {
        AppLogger.of(this).debug("CDM, Association Created: {}", associationInfo.getDeviceMacAddress());
        BluetoothPeerInfo bluetoothPeerInfo = CameraConnectionManager.targetDevice;
        // With no current target device this is null, so the event is ignored unless targetAddress
        // is null too.
        String bluetoothDeviceAddress = bluetoothPeerInfo != null ? bluetoothPeerInfo.device.getAddress() : null;
        String targetAddress = this.targetAddress;
        if (!ObjectChecks.areEqual(bluetoothDeviceAddress, targetAddress)) {
            AppLogger.of(this).warn("CDM, association created ignored. target changed: {}", targetAddress);
            return;
        }
        this.onSuccess.get();
    }

    @Override
    public final void onAssociationPending(IntentSender chooserLauncher) {
        BluetoothPeerInfo bluetoothPeerInfo = CameraConnectionManager.targetDevice;
        String bluetoothDeviceAddress = bluetoothPeerInfo != null ? bluetoothPeerInfo.device.getAddress() : null;
        String targetAddress = this.targetAddress;
        if (!ObjectChecks.areEqual(bluetoothDeviceAddress, targetAddress)) {
            AppLogger.of(this).warn("CDM, association pending ignored. target changed: {}", targetAddress);
            return;
        }
        // The chooser IntentSender is handed, on the main thread, to the connector view model that
        // the connect's status listener reports to (DispatchTask2 kind 6 posts it as the model's
        // stepUpEvent, which the connector screen launches). With no listener, the pending event is
        // dropped.
        IntentSenderRequest event = new IntentSenderRequest.Builder(chooserLauncher).build();
        CallbackForwarder session = CameraConnectionManager.statusListener;
        if (session != null) {
            ConnectorViewModel eventTarget = (ConnectorViewModel) session.target;
            DispatchTask2 task = new DispatchTask2(6);
            task.target = eventTarget;
            task.argument = event;
            // Orders the target and argument stores before the task is posted to the main thread.
            VarHandle.storeStoreFence();
            ThreadUtil.postOnMain(task);
        }
    }

    @Override
    public final void onFailure(CharSequence error) {
        // The error is logged before the target check, so it is recorded even when the event is
        // then ignored.
        AppLogger.of(this).error("CDM, error: " + error);
        BluetoothPeerInfo bluetoothPeerInfo = CameraConnectionManager.targetDevice;
        String bluetoothDeviceAddress = bluetoothPeerInfo != null ? bluetoothPeerInfo.device.getAddress() : null;
        String targetAddress = this.targetAddress;
        if (!ObjectChecks.areEqual(bluetoothDeviceAddress, targetAddress)) {
            AppLogger.of(this).warn("CDM, failure ignored. target changed: {}", targetAddress);
            return;
        }
        this.onFailure.get();
    }
}
