package unnamed;

/**
 * The wire values of the touch operation, one per TouchAfMode in its order, compared on 16 bits.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * UNDEFINED is 0xFFFF and the constant of ordinal k has code k.
 */
public enum TouchAfCode {
    UNDEFINED(0xFFFF),
    OFF(1),
    TouchShutter(2),
    TouchFocus(3),
    TouchTracking(4),
    TouchAE(5),
    TouchShutterTouchAEOn(6),
    TouchShutterTouchAEOff(7),
    TouchFocusTouchAEOn(8),
    TouchFocusTouchAEOff(9),
    TouchTrackingTouchAEOn(10),
    TouchTrackingTouchAEOff(11);

    public final int code;

    TouchAfCode(int code) {
        this.code = code;
    }
}
