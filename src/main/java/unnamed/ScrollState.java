package unnamed;

/**
 * Auto-scroll state of the framing preset list while a preset is dragged onto one of its edges.
 */
public enum ScrollState {
    STOP,
    SCROLL_LEFT,
    SCROLL_RIGHT
}
