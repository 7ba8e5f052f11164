package unnamed;

/**
 * The owner a PTZ panel reports to (MonitorFramingPtzPanelLayout.setCallback): the framing layout
 * that holds the panel, through whose controller the panel's moves and deactivation go.
 */
public interface FramingPtzCallback {
}
