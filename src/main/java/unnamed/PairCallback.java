/*
 * Reports the outcome of a Bluetooth LE step to CameraConnectionManager: type 0 stands for the
 * Gatt connection and any other value for pairing, fixed in the constructor. Each callback logs
 * first, then forwards to the static statusListener if one is set. A success on either type
 * records the paired device and then starts waiting for the camera state, while a cancel only
 * logs.
 */
package unnamed;

/**
 * Callback for either the Gatt connection (type 0) or the pairing (any other type).
 */
public final class PairCallback implements CancelListener {
    public final int type;

    public PairCallback(final int type) {
        this.type = type;
    }

    /**
     * Both branches log the same text and pass the FailureReason to handleBleError unchanged.
     */
    public final void onStateError(final FailureReason error) {
        switch (type) {
            case 0: {
                AppLogger.of(this).error("failed to waiting Camera State. [error = " + error + "]");
                // The static listener is read once into a local, so the null check and the call
                // act on the same object even if the field is reassigned in between.
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.handleBleError(error);
                }
                return;
            }
            default: {
                AppLogger.of(this).error("failed to waiting Camera State. [error = " + error + "]");
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.handleBleError(error);
                }
                return;
            }
        }
    }

    @Override
    public final void onCancel() {
        switch (type) {
            case 0:
                AppLogger.of(this).info("Gatt connect canceled");
                return;
            // Any nonzero type, negatives included, takes the pairing branch.
            default:
                AppLogger.of(this).info("pairing canceled");
                return;
        }
    }

    /**
     * The connection type maps every BleError to FailureReason.Unknown and reports it through
     * handleBleError. The pairing type passes the BleError itself to notifyEvent.
     */
    public final void onConnectError(final BleError bleError) {
        switch (type) {
            case 0: {
                AppLogger.of(this).error("failed to Gatt connect. [error = " + bleError + "]");
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.handleBleError(FailureReason.Unknown);
                }
                return;
            }
            default: {
                AppLogger.of(this).error("failed to pairing. [error = " + bleError + "]");
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.notifyEvent(bleError);
                }
                return;
            }
        }
    }

    public final void onSuccess() {
        switch (type) {
            case 0: {
                AppLogger.of(this).info("Gatt connect success");
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.recordPairedDevice();
                }
                // Runs even when no listener is set, so waiting for the camera state starts after
                // every successful connection.
                CameraConnectionManager.startWaitingCameraState();
                return;
            }
            default: {
                AppLogger.of(this).info("pairing success");
                final CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.recordPairedDevice();
                }
                CameraConnectionManager.startWaitingCameraState();
                return;
            }
        }
    }
}
