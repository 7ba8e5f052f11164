package unnamed;

/**
 * The wire values of the color space (ColorSpace), compared on 16 bits.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * UNDEFINED is 0xFFFF and the constant of ordinal k has code k.
 */
public enum ColorSpaceCode {
    UNDEFINED(0xFFFF),
    BT_709(1),
    BT_709_LEGAL(2),
    HLG(3),
    HLG_LEGAL(4);

    public final int code;

    ColorSpaceCode(int code) {
        this.code = code;
    }
}
