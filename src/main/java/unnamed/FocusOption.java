package unnamed;

/** The framing production effect (ValueMapper maps the camera's ProductionEffect to it): off, interval zoom in and out every 15 or 30 seconds, or not set. */
public enum FocusOption {
    OFF,
    INTERVAL_ZOOM_IN_OUT_15_SEC,
    INTERVAL_ZOOM_IN_OUT_30_SEC,
    INVALID
}
