package unnamed;

/**
 * How an external camera reaches this device: a camera on the USB port (a UVC video device) or
 * the device's own HDMI input.
 */
public enum ConnectionType {
    USB,
    HDMI
}
