/*
 * Runs one of two jobs, picked by the kind fixed at construction, using four untyped fields that
 * the creator fills before run() and that are cast according to that kind. Kind 0 asks the owning
 * router for a runner for a peer and executes a tagged command. If that fails, it reports the
 * failure through whichever listener type matches. Every other kind closes an open menu snapshot
 * and then opens a submenu for the clicked item.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    /**
     * Only 0 selects the command branch; every other value takes the menu branch.
     */
    public final int kind;
    /**
     * For kind 0 these hold a CommandRouter, a BluetoothPeerInfo, an OperationTag and a
     * CancelListener. Otherwise they hold an ActivityHolder2, a MenuSnapshot that may be null, a
     * ClipItem and a ClipCollection. A value of another type makes run() throw ClassCastException.
     */
    public Object owner;
    public Object target;
    public Object payload;
    public Object callback;

    public CallbackRunnable(final int initialKind) {
        this.kind = initialKind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BondCommandRunner runner = ((CommandRouter) this.owner).findRunner((BluetoothPeerInfo) this.target);
                OperationTag tag = (OperationTag) this.payload;
                CancelListener listener = (CancelListener) this.callback;

                // The listener types are tested in this order, and only the first match is told
                // about the failure.
                if (!runner.execute((BluetoothPeerInfo) this.target, tag, listener)) {
                    if (listener instanceof PairCallback) {
                        ((PairCallback) listener).onConnectError(ErrorKind.CommandFailure);
                    } else if (listener instanceof WifiInfoCallbackImpl) {
                        ((WifiInfoCallbackImpl) listener).reportError(FailureReason.CommandFailure);
                    } else if (listener instanceof FutureCallback) {
                        FutureCallback futureCallback = (FutureCallback) listener;
                        Assertions.logDebugCall(CommandError.CommandFailure);
                        // The future is completed with FALSE, so anyone waiting on it gets a
                        // negative result.
                        futureCallback.result.complete(Boolean.FALSE);
                    } else if (listener instanceof WaitCallback) {
                        WaitCallback waitCallback = (WaitCallback) listener;
                        Logger2 logTag = MediaUtils.getTagFor(waitCallback);
                        logTag.warn("failed to waiting camera state");
                    } else {
                        // Any other listener type reaches Check.fail with its simple class name
                        // appended.
                        String typeName = listener.getClass().getSimpleName();
                        String message = "unknown callback type:".concat(typeName);
                        Check.fail(message);
                    }
                }
                return;
            default:
                MenuOwner menuOwner = (MenuOwner) ((ActivityHolder2) this.owner).menuOwner;
                ClipItem item = (ClipItem) this.payload;
                MenuSnapshot snapshot = (MenuSnapshot) this.target;

                if (snapshot != null) {
                    // The flag is true only for the duration of close(false) and is reset straight
                    // after.
                    menuOwner.suppressEvents = true;
                    snapshot.menu.close(false);
                    menuOwner.suppressEvents = false;
                }

                // The submenu opens only when the item is enabled and has one.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((ClipCollection) this.callback).showSubMenu(item, null, 4);
                }
                break;
        }
    }
}
