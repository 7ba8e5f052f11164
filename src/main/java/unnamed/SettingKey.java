package unnamed;

/**
 * The framing dialog's settings, in the order its OptionList handlers switch on them: frame
 * colour, frame background opacity, HDMI and REC/stream crop, tracking start mode, production
 * effect (focus area, row 15), crop level slider (row 10) and tracking speed slider (row 11).
 */
public enum SettingKey {
    FRAME_COLOR,
    FRAME_BACKGROUND_OPACITY,
    HDMI,
    REC_STREAM,
    TRACKING_START_MODE,
    PRODUCTION_EFFECT,
    CROP_SLIDER,
    TRACKING_SPEED_SLIDER
}
