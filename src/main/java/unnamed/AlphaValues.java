package unnamed;

/**
 * Alpha levels of the Alpha* widgets: whole-view alpha as a 0..1 scale, image alpha as a 0..255
 * channel value.
 */
public final class AlphaValues {
    /** Whole-view alpha of an enabled widget. */
    public static final float scaleFull = 1.0f;
    /** Whole-view alpha of a pressed widget. */
    public static final float scaleMid = 0.6f;
    /** Whole-view alpha of a disabled widget. */
    public static final float scaleLow = 0.3f;
    /**
     * Whole-view alpha of the assist list's group arrows (MonitorAssistViewBinding), set once when
     * the row is first bound: the arrows show at the pressed level, beside the full-alpha name.
     */
    public static final float arrowAlpha = scaleMid;

    /** Image alpha of an enabled image. */
    public static final int maxChannel = 255;
    /** Image alpha of a pressed image (60 percent). */
    public static final int maxGainPercent = 153;
    /** Image alpha of a disabled image. */
    public static final int halfChannel = 127;
    /** Image alpha of a disabled light image. */
    public static final int lowChannel = 77;

    private AlphaValues() {
    }
}
