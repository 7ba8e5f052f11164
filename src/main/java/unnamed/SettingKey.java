package unnamed;

/**
 * The framing dialog's settings, in the order its OptionList handlers switch on them: frame
 * colour, frame background opacity, crop level (row 10), tracking speed (row 11), tracking start
 * mode (row 12) and focus area (row 15).
 */
public enum SettingKey {
    FRAME_COLOR,
    FRAME_BACKGROUND_OPACITY,
    HDMI,
    REC_STREAM,
    TRACKING_START_MODE,
    PRODUCTION_EFFECT
}
