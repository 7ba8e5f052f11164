/*
 * Slot status updater whose reset, device, recording-state and slot callbacks all do nothing.
 * Construction just hands both dependencies to the base.
 */
package unnamed;

import java.util.LinkedList;

public final class NoOpEventListener extends SlotStatusUpdater {
    public NoOpEventListener(ConnectionManager2 connectionManager, CameraConfigBuilder cameraConfigbuilder) {
        super(connectionManager, cameraConfigbuilder);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDeviceChanged(ConnectorStatus device) {
    }

    @Override
    public final void onStateChanged(boolean isRecording) {
    }

    @Override
    public final void onSlotsUpdated(LinkedList slots) {
    }
}
