package unnamed;

/**
 * Kinds of focus position table, each carrying a fixed integer code: Undefined is -1 and Invalid
 * is 0.
 */
public enum FocusPositionTableType {
    Undefined(-1),
    Invalid(0),
    FollowFocusPositionConversionTableFeet(1),
    FollowFocusPositionConversionTableMeter(2),
    FocusLensProfile(3);

    public final int code;

    FocusPositionTableType(int code) {
        this.code = code;
    }
}
