package unnamed;

import java.util.EnumSet;

/**
 * What a camera tells in its Bluetooth advertisement (BluetoothPeerInfo.cameraState): whether it
 * is on, its protocol version, and which remote events it supports and has turned on. The scan
 * (ConnectionConfig.handleScanResult, still in pending/) builds it from the manufacturer data; the
 * byte layout of that data is given by no file, so that constructor waits.
 */
public final class CameraState {
    public boolean cameraOn;
    /** The camera's Bluetooth protocol version; pairing needs 25856 or later. */
    public int version;
    public final EnumSet<RemoteEventType> supportedEvents = EnumSet.noneOf(RemoteEventType.class);
    /** The supported events that the camera's settings currently turn on. */
    public final EnumSet<RemoteEventType> enabledEvents = EnumSet.noneOf(RemoteEventType.class);

    public boolean supports(RemoteEventType eventType) {
        return supportedEvents.contains(eventType);
    }

    public boolean isEnabled(RemoteEventType eventType) {
        return enabledEvents.contains(eventType);
    }
}
