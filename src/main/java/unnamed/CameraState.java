package unnamed;

import java.util.EnumSet;

/**
 * What a camera tells in its Bluetooth advertisement (BluetoothPeerInfo.cameraState): whether it
 * is on and which remote events it supports. The scan (ConnectionConfig.handleScanResult, still
 * in pending/) builds it from the manufacturer data; the byte layout of that data is given by no
 * file, so that constructor waits.
 */
public final class CameraState {
    public boolean cameraOn;
    public final EnumSet<RemoteEventType> supportedEvents = EnumSet.noneOf(RemoteEventType.class);

    public boolean supports(RemoteEventType eventType) {
        return supportedEvents.contains(eventType);
    }
}
