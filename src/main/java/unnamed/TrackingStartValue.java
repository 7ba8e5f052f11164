package unnamed;

/**
 * The wire values of how tracking starts (TrackingStartMode Auto, Manual), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum TrackingStartValue {
    Undefined(0xFFFF),
    Auto(1),
    Manual(2);

    public final int code;

    TrackingStartValue(int code) {
        this.code = code;
    }
}
