package unnamed

/**
 * The kind of a picture profile (ColorProfile.type): none (no profile or picture profile off),
 * a numbered profile (PP1 to PP11, whose gamma the gamma assist follows) or a PP LUT.
 */
enum class ColorProfileType {
    PPTYPE_NONE,
    PPTYPE_NUM,
    PPTYPE_LUT
}
