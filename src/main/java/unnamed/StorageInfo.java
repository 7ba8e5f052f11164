package unnamed;

/**
 * The ND filter switching the monitor's ND menu offers and shows (preset, step or variable); the
 * monitor sends the camera's own NdFilter of the same position (MonitorController.onStorageInfo).
 */
public enum StorageInfo {
    Preset,
    Step,
    Variable
}
