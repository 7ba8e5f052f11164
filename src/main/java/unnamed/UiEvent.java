package unnamed;

/** A step of Wi-Fi pairing that the connection screens show; None clears the last one. */
public enum UiEvent {
    None,
    WiFiPairingWaiting,
    WifiPaired
}
