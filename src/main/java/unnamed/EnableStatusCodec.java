package unnamed;

/**
 * Wire values of the camera's small setting tables, held as int enums (1 is Undefined, 2.. the
 * settings in the order the parsers of CameraPropertyStore name them). The raw values follow the
 * layout of the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and value n is n - 1. A value outside its table throws, as theirs do. The
 * enable statuses are laid out as CameraPropertyStore.isZoomOperationEnabled reads one: Undefined
 * 0xFFFF, 2 (disabled) 0 and 3 (enabled) 1.
 */
public final class EnableStatusCodec {
    /** The raw value of int enum value n of a table of count values. */
    public static int code(int n, int count) {
        if (n < 1 || n > count) {
            throw new NullPointerException("No enum value " + n);
        }
        return n == 1 ? 0xFFFF : n - 1;
    }

    /** The int enum value of a raw value compared under mask, or 1 (Undefined) when none matches. */
    public static int value(int raw, int mask, int count) {
        for (int n = 1; n <= count; n++) {
            if (code(n, count) == (raw & mask)) {
                return n;
            }
        }
        LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
        return 1;
    }

    /** LevelMode: Off, Low, High. */
    public static int levelCode(int n) {
        return code(n, 4);
    }

    /** FocusMode: Auto, Manual. */
    public static int autoManualCode(int n) {
        return code(n, 3);
    }

    /** StabilizationMode: Off, Standard, Active, Hybrid. */
    public static int stabilizationCode(int n) {
        return code(n, 5);
    }

    public static int modeSelectCode(int n) {
        return code(n, 3);
    }

    /** The focus mode property (getFocusModeNow): ten values, compared on 16 bits. */
    public static int focusModeCode(int n) {
        return code(n, 10);
    }

    public static int encodeFocusMode(int n) {
        return focusModeCode(n);
    }

    public static int focusModeSettingCode(int n) {
        return code(n, 3);
    }

    public static int gainControlCode(int n) {
        return code(n, 3);
    }

    public static int irisModeCode(int n) {
        return code(n, 3);
    }

    /** The live view image quality: 2 Low, 3 High, 4 left out of the choices. */
    public static int encodeLiveviewQuality(int n) {
        return code(n, 4);
    }

    public static int decode(int raw) {
        return value(raw, 0xff, 4);
    }

    /** An enable status property: 2 disabled, 3 enabled. */
    public static int decodeStatus(int raw) {
        int low = raw & 0xff;
        if (low == 0) {
            return 2;
        }
        if (low == 1) {
            return 3;
        }
        LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
        return 1;
    }

    public static int encodeStatus(int raw) {
        return decodeStatus(raw);
    }
}
