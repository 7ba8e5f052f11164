package unnamed;

/**
 * The band of the phone's Wi-Fi link to the camera, from its frequency (ConnectorViewModel works
 * it out); the Bluetooth connection log sends it by name as "WifiFrequency".
 */
public enum WifiBand {
    Band2p4GHz,
    Band5GHz,
    Band6GHz
}
