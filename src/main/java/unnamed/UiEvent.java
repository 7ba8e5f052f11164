package unnamed;

/**
 * A step of Wi-Fi pairing that the connection screens show; None clears the last one. The order is
 * the connector's (MainFragmentHandler case 6): waiting shows the pairing notice, paired dismisses
 * it, None drops it.
 */
public enum UiEvent {
    WiFiPairingWaiting,
    WifiPaired,
    None
}
