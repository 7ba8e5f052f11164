package unnamed;

/**
 * The wire values of an off/on setting (OnOffState), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum OnOffCode {
    Undefined(0xFFFF),
    Off(1),
    On(2);

    public final int code;

    OnOffCode(int code) {
        this.code = code;
    }
}
