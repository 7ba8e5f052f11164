package unnamed;

/**
 * The framing type byte of an e-framing command (CameraPropertyStore.executeEframing: typeCode
 * ordinals 2 Auto, 3 Single, 5 PTZ, 8 HoldCurrentPosition). Laid out as the sibling tables
 * (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState): Undefined is 0xFFFF and the
 * constant of ordinal k has code k.
 */
public enum EframingType {
    Undefined(0xFFFF),
    Auto(1),
    Single(2),
    PTZ(3),
    HoldCurrentPosition(4);

    public final int code;

    EframingType(int code) {
        this.code = code;
    }
}
