package unnamed;

/**
 * White balance preset, sent to the camera by name. The order is that of the monitor's preset
 * list (WhiteBalancePreset), which counts AWB as 1: Invalid holds its place 0, which the camera
 * code (CameraCommandTask, code 0) reads as no preset.
 */
public enum Kind {
    Invalid,
    AWB,
    Manual,
    OnePushAutomatic,
    Daylight,
    Fluorescent,
    Tungsten,
    Flush,
    FluorWarmWhite,
    FluorCoolWhite,
    FluorDayWhite,
    FluorDaylight,
    Cloudy,
    Shade,
    CTemp,
    Custom1,
    Custom2,
    Custom3,
    Custom,
    UnderwaterAuto
}
