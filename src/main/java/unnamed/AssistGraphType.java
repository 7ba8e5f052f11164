package unnamed;

/**
 * The assist graph that the shared background-opacity popup (MonitorOpacityPart) serves; the
 * assist settings panel sets it when it opens the popup, and the popup reads that graph's opacity.
 */
public enum AssistGraphType {
    Waveform,
    VectorScope,
    Histogram
}
