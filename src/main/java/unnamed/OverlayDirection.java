package unnamed;

/**
 * The overlay display direction as the monitor screen names it in its assist labels (the
 * constant's name is the label text).
 */
public enum OverlayDirection {
    All,
    Left,
    Right,
    Top,
    Bottom
}
