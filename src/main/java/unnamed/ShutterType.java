package unnamed;

/**
 * What a monitor slider adjusts. MonitorSliderParts.applySliderType sets up the bar's colour,
 * labels and range for each type, and MonitorSliderLayout shows the value texts by type.
 */
public enum ShutterType {
    ZOOM,
    FOCUS,
    HIGH_RES_SHUT,
    ECS,
    COLORTEMP,
    TINT,
    ZEBRA,
    FOCUS_MAP_OPACITY,
    GRAPH_BACKGROUND_OPACITY,
    OVERLAY,
    MONITOR_STREAM,
    ASPECT_MARKER,
    ASPECT_SAFETY_ZONE,
    PTZ,
    FRAME_BACKGROUND_OPACITY,
    FRAMING_PRESET
}
