package unnamed;

/**
 * An item of the monitor's other-settings menu for the exposure control type (CameraCapabilities'
 * zoomMode): the P/A/S/M modes or the flexible exposure mode. Invalid stands for a type that is
 * not set.
 */
public enum ExposureControlTypeItem {
    Invalid,
    PASMMode,
    FlexibleExpMode;

    /** The menu item of an exposure control type. */
    public static ExposureControlTypeItem convert(ExposureControlMode mode) {
        switch (mode) {
            case PASMMode:
                return PASMMode;
            case FlexibleExpMode:
                return FlexibleExpMode;
            default:
                return Invalid;
        }
    }
}
