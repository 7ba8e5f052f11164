package unnamed;

/**
 * The wire values of the focus mode status (FocusModeStatus; isFullMfOperation asks for FULL_MF_OPERATION), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * INVALID is 0xFFFF and the constant of ordinal k has code k.
 */
public enum FocusStatusCode {
    INVALID(0xFFFF),
    FULL_MF_OPERATION(1);

    public final int code;

    FocusStatusCode(int code) {
        this.code = code;
    }
}
