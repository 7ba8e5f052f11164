package unnamed;

/**
 * The wire values of the framing mode (FramingMode Auto, TouchKick, TimeSequenceA, TimeSequenceB), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum FramingModeValue {
    Undefined(0xFFFF),
    Auto(1),
    TouchKick(2),
    TimeSequenceA(3),
    TimeSequenceB(4);

    public final int code;

    FramingModeValue(int code) {
        this.code = code;
    }
}
