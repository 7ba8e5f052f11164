package unnamed;

/**
 * The axis a drag of the PTZ panel's circle is locked to (MonitorFramingPtzPanelLayout): none yet
 * (DEFAULT), or the axis of the larger first movement, on whose other axis the dead zone applies.
 */
public enum DragDirection {
    DEFAULT,
    HORIZONTAL,
    VERTICAL
}
