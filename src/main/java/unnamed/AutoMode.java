package unnamed;

/**
 * An item of the monitor's other-settings menu for the position key setting (CameraCapabilities'
 * exposureMode): camera or application priority. Invalid stands for a setting that is not set.
 */
public enum AutoMode {
    Invalid,
    CameraPriority,
    ApplicationPriority;

    /** The menu item of a position key setting. */
    public static AutoMode convert(PriorityMode mode) {
        switch (mode) {
            case CameraPriority:
                return CameraPriority;
            case ApplicationPriority:
                return ApplicationPriority;
            default:
                return Invalid;
        }
    }
}
