package unnamed;

/**
 * The wire values of an intensity level (getIntensityLevelList reads ordinal 1 as High, 2 Low, 3 Mid).
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum IntensityLevelCode {
    Undefined(0xFFFF),
    HighLevel(1),
    LowLevel(2),
    MidLevel(3);

    public final int code;

    IntensityLevelCode(int code) {
        this.code = code;
    }

    /** Compares the low byte; an unknown value is logged and gives Undefined. */
    public static IntensityLevelCode fromCode(int raw) {
        for (IntensityLevelCode level : values()) {
            if (level.code == (raw & 0xff)) {
                return level;
            }
        }
        LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
        return Undefined;
    }
}
