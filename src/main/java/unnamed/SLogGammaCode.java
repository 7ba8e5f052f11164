package unnamed;

/**
 * The wire values of the color gamut and gamma (ColorGamut S_GAMUT3_S_LOG3, S_GAMUT3_CINE_S_LOG3), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * UNDEFINED is 0xFFFF and the constant of ordinal k has code k.
 */
public enum SLogGammaCode {
    UNDEFINED(0xFFFF),
    S_GAMUT3_S_LOG3(1),
    S_GAMUT3_CINE_S_LOG3(2);

    public final int code;

    SLogGammaCode(int code) {
        this.code = code;
    }
}
