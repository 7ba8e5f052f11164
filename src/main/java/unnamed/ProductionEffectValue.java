package unnamed;

/**
 * The wire values of the interval zoom effect (ZoomMode Off, IntervalZoomInOut15sec, IntervalZoomInOut30sec), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum ProductionEffectValue {
    Undefined(0xFFFF),
    Off(1),
    IntervalZoomInOut15sec(2),
    IntervalZoomInOut30sec(3);

    public final int code;

    ProductionEffectValue(int code) {
        this.code = code;
    }
}
