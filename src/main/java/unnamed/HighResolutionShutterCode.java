package unnamed;

/**
 * The wire values of the high resolution shutter speed setting (off, on), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum HighResolutionShutterCode {
    Undefined(0xFFFF),
    Off(1),
    On(2);

    public final int code;

    HighResolutionShutterCode(int code) {
        this.code = code;
    }
}
