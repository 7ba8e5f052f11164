package unnamed;

/**
 * An item of the monitor's live view menu: a live view image quality the camera offers (High,
 * Low), or turning live view On or Off. Invalid stands for a quality that is not set.
 */
public enum SwitchValue {
    Invalid,
    High,
    Low,
    On,
    Off;

    /** The menu item of a live view image quality. */
    public static SwitchValue convert(LiveviewImageQualityType quality) {
        switch (quality) {
            case High:
                return High;
            case Low:
                return Low;
            default:
                return Invalid;
        }
    }
}
