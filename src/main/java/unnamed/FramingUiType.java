package unnamed;

/**
 * Which framing controls a framing monitor layout shows (MonitorFramingLayout.setFramingUiType):
 * all of them, only the auto framing ones (the manual area and PTZ panel hidden), or only the
 * manual ones (the auto framing area hidden).
 */
public enum FramingUiType {
    FULL,
    AUTO_ONLY,
    MANUAL_ONLY
}
