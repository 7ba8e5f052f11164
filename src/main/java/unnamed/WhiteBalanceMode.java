package unnamed;

/**
 * The white balance: how it is set (Auto, Preset, Manual) and the camera's white balance values
 * (AWB, the light sources, colour temperature, the custom memories).
 */
public enum WhiteBalanceMode {
    Undefined,
    Auto,
    Preset,
    Manual,
    AWB,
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
