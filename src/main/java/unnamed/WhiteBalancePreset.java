package unnamed;

/**
 * A white balance preset as the monitor lists it: Invalid before the camera reports one, then the
 * camera's presets in the order of Kind (MonitorController sends the Kind of the same name).
 */
public enum WhiteBalancePreset {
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
