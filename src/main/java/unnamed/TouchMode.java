package unnamed;

/** The monitor's touch mode (MonitorController.touchMode): NONE while no touch mode is active. */
public enum TouchMode {
    NONE
}
