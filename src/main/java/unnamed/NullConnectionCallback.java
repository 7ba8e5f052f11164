package unnamed;

import java.util.LinkedList;

/**
 * The device callback of a connection that is being dropped (CameraDeviceCallback.onReset, on a
 * duplicated open): it is put in place before the disconnect, so that the events the disconnect
 * raises reach no connection manager. Every event is dropped.
 */
public final class NullConnectionCallback extends SlotStatusUpdater {
    public NullConnectionCallback(ConnectionManager2 connectionManager, CameraConfigBuilder cameraConfigBuilder) {
        super(connectionManager, cameraConfigBuilder);
    }

    @Override
    public void onSlotsUpdated(LinkedList list) {
        // dropped: the connection is going away
    }

    @Override
    public void onStateChanged(boolean userControlled) {
        // dropped: the connection is going away
    }

    @Override
    public void onReset() {
        // dropped: the connection is going away
    }

    @Override
    public void onDeviceChanged(ConnectorStatus status) {
        // dropped: the connection is going away
    }
}
