package unnamed;

/**
 * A change of the GATT link that BleGattController posts to the main thread: kind 0, connected
 * (the active commands start their steps); any other kind, the connection failed (they are told
 * the link is down).
 */
public final class ConnectionStateEvent implements Runnable {
    public final int kind;
    public GattEventDispatcher listener;

    public ConnectionStateEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (BleCommandBase command : this.listener.activeCommands()) {
            if (this.kind == 0) {
                command.onStart();
            } else {
                command.onDisconnected();
            }
        }
    }
}
