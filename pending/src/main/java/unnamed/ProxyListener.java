package unnamed;

public final class ProxyListener implements ConnectionListener {
    public ConnectionHost operation;

    @Override // unnamed.ConnectionListener
    public final void onConnectionEvent(EventArgs connectionEvent) {
        // Events are passed on only while the operation is active and not yet initialized.
        if (!this.operation.initialized && this.operation.active) {
            // Connection events only null-check the listener before being dispatched again.
            this.operation.listener.getClass();
            this.operation.dispatcher.dispatch(this);
        }
    }

    @Override // unnamed.ConnectionListener
    public final void onStateEvent(PtpResponseCode errorCode3) {
        if (!this.operation.initialized && this.operation.active) {
            MediaUtils2.logDebugCall(errorCode3);
            this.operation.listener.onStateEvent(errorCode3);
            this.operation.dispatcher.dispatch(this);
        }
    }
}
