package unnamed;

/**
 * What HdmiUvcStatusQuery found: the connected camera (null when none) and error, why the HDMI/UVC
 * input is not the monitor's only source (a camera is connected over the network), null when it
 * is.
 */
public final class HdmiUvcStatus {
    public final CameraDevice2 device;
    public final String error;

    public HdmiUvcStatus(CameraDevice2 device, String error) {
        this.device = device;
        this.error = error;
    }
}
