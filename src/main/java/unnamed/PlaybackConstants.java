package unnamed;

/**
 * The frame rate codes of the camera's recording frame rate properties, in the order
 * CameraPropertyStore.parseVideoFrameRate reads them (parallel to FrameRateMode, which keeps the
 * same order). The raw values follow the layout of the sibling tables (EnableStatusCodec):
 * Undefined is 0xFFFF and the constant of ordinal n has the raw value n.
 */
public enum PlaybackConstants {
    UNDEFINED,
    RATE_120P,
    RATE_100P,
    RATE_60P,
    RATE_50P,
    RATE_30P,
    RATE_25P,
    RATE_24P,
    RATE_2398P,
    RATE_2997P,
    RATE_5994P,
    RATE_1998P,
    RATE_1499P,
    RATE_1250P,
    RATE_1200P,
    RATE_1199P,
    RATE_1000P,
    RATE_999P,
    RATE_600P,
    RATE_599P,
    RATE_500P,
    RATE_4995P,
    RATE_2400P,
    RATE_11988P,
    RATE_120I,
    RATE_100I,
    RATE_60I,
    RATE_50I,
    RATE_30I,
    RATE_25I,
    RATE_24I,
    RATE_2398I,
    RATE_2997I,
    RATE_5994I,
    RATE_1998I,
    RATE_1499I,
    RATE_1250I,
    RATE_1200I,
    RATE_1199I,
    RATE_1000I,
    RATE_999I,
    RATE_600I,
    RATE_599I,
    RATE_500I,
    RATE_4995I,
    RATE_2400I,
    RATE_11988I;

    /** The constant of a raw value, or UNDEFINED when none has it. */
    public static PlaybackConstants fromCode(int code) {
        PlaybackConstants[] values = values();
        int n = EnableStatusCodec.value(code, 0xFFFF, values.length);
        return values[n - 1];
    }
}
