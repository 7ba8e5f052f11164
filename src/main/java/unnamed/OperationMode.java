package unnamed;

/** The monitor's operation mode (MonitorController.operationMode): NONE while no operation runs. */
public enum OperationMode {
    NONE
}
