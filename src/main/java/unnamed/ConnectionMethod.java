package unnamed;

/**
 * How the camera is reached, as the action log names it ("connectionMethod" of the monitoring
 * start and end events and of the connection events); one per searched network type.
 */
public enum ConnectionMethod {
    Wifi,
    TetheringWifi,
    TetheringUsb,
    WiredLan,
    BTPairing,
    Usb
}
