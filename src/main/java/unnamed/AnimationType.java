package unnamed;

/**
 * How MonitorAutoFocusSlider rebuilds its scale: NONE without animation, the framing kinds animate
 * the scale of the framing crop level and tracking speed sliders, in the panel or in the dialog.
 */
public enum AnimationType {
    NONE,
    FRAMING_CROP_LEVEL,
    FRAMING_TRACKING_SPEED,
    FRAMING_DIALOG_CROP_LEVEL,
    FRAMING_DIALOG_TRACKING_SPEED
}
