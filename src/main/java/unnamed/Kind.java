package unnamed;

/**
 * White balance preset, sent to the camera by name. The order is that of the monitor's preset
 * list, which counts AWB as 1.
 */
public enum Kind {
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
