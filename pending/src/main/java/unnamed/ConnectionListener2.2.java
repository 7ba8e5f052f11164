package unnamed;

// The rest of ConnectionListener2: its role as a PTP connection's device-info listener
// (StateChangeListener2 of a ConnectionHost, which it unregisters from the host's connection
// manager). Nothing creates it with a host, and ConnectionHost holds no listener or connection
// manager; the class itself is the Veric player's listener entry (ConnectionListener2.java).

public final class ConnectionListener2 implements StateChangeListener2 {
    public ConnectionHost owner;

    @Override // unnamed.StateChangeListener2
    public final void onItemSelected(ErrorCode3 error) {
        ConnectionHost operation = this.owner;
        // After close, callbacks are dropped and this listener is not unregistered
        if (operation.disposed) {
            return;
        }
        Assertions.logDebugCall(error);
        operation.listener.onItemSelected(error);
        operation.connectionManager.unregister(this);
    }

    @Override // unnamed.StateChangeListener2
    public final void onStateChanged(DeviceInfoDataset dataset) {
        ConnectionHost operation = this.owner;
        if (operation.disposed) {
            return;
        }
        // Throws NullPointerException if listener is null; nothing from dataset is passed on
        operation.listener.getClass();
        operation.connectionManager.unregister(this);
    }
}
