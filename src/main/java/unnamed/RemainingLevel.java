package unnamed;

/**
 * The remaining-level icon of the monitor header (MonitorController.updateHeader): None shows no
 * icon, each other level its own drawable, from empty to full.
 */
public enum RemainingLevel {
    None,
    Empty,
    Low,
    Half,
    High,
    Full
}
