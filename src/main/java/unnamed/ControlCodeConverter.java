package unnamed;

/**
 * The result values of a control-monitoring reply (ControlMonitoringResponseHandler), held as
 * ints 1 to 9: 1 Undefined, 2 OK (the only success), 3 to 9 the failures. The wire value is laid
 * out as the camera's other small tables (EnableStatusCodec.code): 1 is 0xFFFF, n is n - 1.
 */
public final class ControlCodeConverter {
    private ControlCodeConverter() {
    }

    public static int toCode(int value) {
        return EnableStatusCodec.code(value, 9);
    }

    /** The value's name for the log; a failure shows the camera's code. */
    public static String toName(int value) {
        if (value == 1) {
            return "Undefined";
        }
        return value == 2 ? "OK" : "Error[" + toCode(value) + "]";
    }
}
