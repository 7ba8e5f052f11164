package unnamed;

/** How framing follows its subject: by itself, by the user, or not set. */
public enum TrackingMode {
    AUTO,
    MANUAL,
    INVALID
}
