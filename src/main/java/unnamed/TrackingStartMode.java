package unnamed;

/** How framing tracking starts. */
public enum TrackingStartMode {
    Undefined,
    Auto,
    Manual
}
