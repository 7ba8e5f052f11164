package unnamed;

/**
 * The kind of Wi-Fi network the phone reached the camera on, as the connection log sends it by
 * name ("WifiType"): the camera's own Wi-Fi Direct network (an SSID starting "DIRECT-") or an
 * access point.
 */
public enum WifiType {
    Direct,
    AP
}
