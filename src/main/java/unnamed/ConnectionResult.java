package unnamed;

/**
 * What a connection query hands back: the connected camera (null when none is connected) and the
 * status its connection keeps (null without a camera).
 */
public final class ConnectionResult {
    public final CameraDevice2 device;
    public final ConnectorStatus details;

    public ConnectionResult(CameraDevice2 device, ConnectorStatus details) {
        this.device = device;
        this.details = details;
    }
}
