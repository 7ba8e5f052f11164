package unnamed;

/** The framing crop size (ValueMapper maps the camera's FramingScale to it): small, medium, large, or not set. */
public enum AutoFocusItem {
    SMALL,
    MEDIUM,
    LARGE,
    INVALID
}
