package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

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
    UnderwaterAuto;

    /**
     * The icon the overlay band draws for the preset (a plain placeholder shape in the family's
     * colour): auto, daylight (daylight, cloudy, shade), tungsten, flash, fluorescent, and the set
     * ones (manual, colour temperature, custom); 0 for Invalid, which has none.
     */
    public final int getIconRes() {
        switch (this) {
            case Invalid:
                return 0;
            case AWB:
            case OnePushAutomatic:
            case UnderwaterAuto:
                return R.drawable.wb_preset_auto;
            case Daylight:
            case Cloudy:
            case Shade:
                return R.drawable.wb_preset_daylight;
            case Tungsten:
                return R.drawable.wb_preset_tungsten;
            case Flush:
                return R.drawable.wb_preset_flash;
            case Fluorescent:
            case FluorWarmWhite:
            case FluorCoolWhite:
            case FluorDayWhite:
            case FluorDaylight:
                return R.drawable.wb_preset_fluorescent;
            default:
                return R.drawable.wb_preset_custom;
        }
    }
}
