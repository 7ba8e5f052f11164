package unnamed;

/**
 * Which monitor LUT a display LUT setting is (DisplayLut.type): the one for all lines, or LUT 1 to
 * 3, in the order of the settings' keys (CameraSettingKey2 DisplayLutAll, DisplayLut1 to
 * DisplayLut3). Its ordinal 0 to 3 is the slot 1 to 4 that the monitor's LUT switch sends
 * (MonitorController.onMovieMode, CameraControlTask's MONITOR_LUT).
 */
public enum MovieMode {
    All,
    Lut1,
    Lut2,
    Lut3
}
