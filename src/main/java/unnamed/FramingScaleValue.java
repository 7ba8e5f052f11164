package unnamed;

/**
 * The wire values of the framing scale (FramingScale Low, Mid, High), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum FramingScaleValue {
    Undefined(0xFFFF),
    Low(1),
    Mid(2),
    High(3);

    public final int code;

    FramingScaleValue(int code) {
        this.code = code;
    }
}
