/*
 * A BLE command step that waits for the camera's Wi-Fi status and then starts a GetWifiInfo
 * command. run registers this object as a listener on the runner's bond info and schedules a
 * 30-second timeout task. If the status is already known it sends at once; otherwise onResponse
 * sends later. Sending, cancel, send and onCommandFailure each cancel the timeout and remove the
 * listener before doing anything else.
 */
package unnamed;

import java.util.LinkedList;

public final class WifiInfoRequest extends BleCommandBase implements CameraStatusListener {
    /**
     * Gets onCancel when the request is cancelled; failures are logged under its logger.
     */
    public WaitingCallback cameraStateListener;

    @Override
    public final void onBooleanResult(boolean viewHierarchyChanged) {
        Assertions.logDebugCall(viewHierarchyChanged);
    }

    @Override
    public final void onDataResult(ServiceEndpoint focusState) {
        Assertions.logDebugCall(focusState);
    }

    /**
     * The status value is only null-checked here (getClass throws on null) before the request goes
     * out.
     */
    @Override
    public final void onResponse(ProcessState wifiStatus) {
        wifiStatus.getClass();
        requestWifiInfo();
    }

    @Override
    public final void cancel() {
        Assertions.logDebugCall(this.operation);
        cancelTimeout();
        this.runner.getBondInfo().removeListener(this);
        // Told last, after the timer and listener are gone.
        this.cameraStateListener.onCancel();
    }

    @Override
    public final void send() {
        Assertions.logDebugCall(this.operation);
        // Records a TimeOut failure for this operation before stopping the timer and listening.
        Assertions.logWithCaller(FailureReason.TimeOut, this.operation);
        cancelTimeout();
        this.runner.getBondInfo().removeListener(this);
        WaitingCallback listener = this.cameraStateListener;
        listener.getClass();
        AppLogger.of(listener).error("failed to waiting camera state");
    }

    @Override
    public final boolean run() {
        final CameraStatusListener listener = this;
        ((LinkedList) this.runner.getBondInfo().listeners).add(listener);
        // The listener is registered before the status check, so a status arriving just after the
        // check still reaches onResponse.
        this.runner.postDelayed(this.timeoutTask, 30000L);
        // If the status is already known, the request goes out now. Otherwise onResponse
        // sends it later.
        if (runner.getBondInfo().wifiStatus == null) {
            Assertions.logVerbose("Wifi status is not available yet.");
        } else {
            requestWifiInfo();
        }
        return true;
    }

    public final void onCommandFailure() {
        Assertions.logDebugCall(this.operation);
        // Same cleanup as send, but recorded as CommandFailure.
        Assertions.logWithCaller(FailureReason.CommandFailure, this.operation);
        cancelTimeout();
        this.runner.getBondInfo().removeListener(this);
        WaitingCallback listener = this.cameraStateListener;
        listener.getClass();
        AppLogger.of(listener).error("failed to waiting camera state");
    }

    /**
     * Ends the wait, stopping the timer and removing the listener, before sending, so a later
     * status does not trigger a second send. The target is the connection manager's current
     * device.
     */
    public final void requestWifiInfo() {
        Assertions.logDebugCall(this.operation);
        cancelTimeout();
        this.runner.getBondInfo().removeListener(this);
        this.cameraStateListener.getClass();
        CameraConnectionManager cameraConnectionManager = CameraConnectionManager.INSTANCE;
        BleCommandSender commandSender = BleCommandSender.INSTANCE;
        BluetoothPeerInfo targetDevice = CameraConnectionManager.targetDevice;
        WifiInfoCallbackImpl wifiInfoCallback = new WifiInfoCallbackImpl();
        commandSender.getClass();
        Assertions.logMethodCall();
        boolean isSuccess = commandSender.startCommand(targetDevice, OperationTag.GetWifiInfo, wifiInfoCallback);
        // A rejected start is logged and reported as an Unknown BLE error to the manager's status
        // listener, if one is set.
        if (!isSuccess) {
            AppLogger.of(cameraConnectionManager).error("failed to start getting wifi info");
            CallbackForwarder statusListener = CameraConnectionManager.statusListener;
            if (statusListener != null) {
                statusListener.handleBleError(FailureReason.Unknown);
            }
        }
    }

    public WifiInfoRequest(BondCommandRunner bleManagerEx, BleGattController bondInfo, OperationTag e, int h, CancelListener cancelListener) {
        super(bleManagerEx, bondInfo, e, h, cancelListener);
    }
}
