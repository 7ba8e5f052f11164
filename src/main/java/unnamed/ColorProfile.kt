package unnamed

/**
 * The picture profile that the gamut/gamma menu and the gamma assist use: INVALID while none is
 * known (MonitorController's default), then the camera's picture profiles in PictureProfile's
 * order (off, PP1 to PP11, PP LUT 1 to 4). The gamma assist picks S-Gamut3/S-Log3 for ordinal 10
 * (PP9) and S-Gamut3.Cine/S-Log3 for the other numbered profiles; the profile list enables its
 * look rows for ordinals 13 to 16 (the PP LUTs).
 */
enum class ColorProfile(@JvmField val type: ColorProfileType) {
    INVALID(ColorProfileType.PPTYPE_NONE),
    PP_OFF(ColorProfileType.PPTYPE_NONE),
    PP_1(ColorProfileType.PPTYPE_NUM),
    PP_2(ColorProfileType.PPTYPE_NUM),
    PP_3(ColorProfileType.PPTYPE_NUM),
    PP_4(ColorProfileType.PPTYPE_NUM),
    PP_5(ColorProfileType.PPTYPE_NUM),
    PP_6(ColorProfileType.PPTYPE_NUM),
    PP_7(ColorProfileType.PPTYPE_NUM),
    PP_8(ColorProfileType.PPTYPE_NUM),
    PP_9(ColorProfileType.PPTYPE_NUM),
    PP_10(ColorProfileType.PPTYPE_NUM),
    PP_11(ColorProfileType.PPTYPE_NUM),
    PP_LUT_1(ColorProfileType.PPTYPE_LUT),
    PP_LUT_2(ColorProfileType.PPTYPE_LUT),
    PP_LUT_3(ColorProfileType.PPTYPE_LUT),
    PP_LUT_4(ColorProfileType.PPTYPE_LUT)
}
