/*
 * Handles the outcome of a wifi info request: a failure is logged and passed to
 * CameraConnectionManager's status listener if one is set, while a cancel is only logged.
 */
package unnamed;

public final class WifiInfoCallbackImpl implements CancelListener
{

    public WifiInfoCallbackImpl() {
        super();
    }

    public final void reportError(final FailureReason reason) {
        AppLogger.of(this).logError("failed to getting wifi info. [error = " + reason + ']');
        // The static listener is read once into a local, so the null check and the call see the
        // same value.
        final CallbackForwarder listener = CameraConnectionManager.statusListener;
        if(listener != null) {
            listener.handleBleError(reason);
        }
    }

    @Override
    public final void onCancel() {
        AppLogger.of(this).logInfo("canceled getting wifi info");
    }
}
