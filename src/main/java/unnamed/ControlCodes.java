package unnamed;

/**
 * Helpers of the small enums that the program holds as ints (1 for the first constant, 0 for
 * none; see StringUtils2.ordinal): toCode and ordinalOf give the 0-based ordinal of such a value,
 * as the control dispatch's merge policies and property values and the connection result's
 * switch read it.
 */
public final class ControlCodes {
    private ControlCodes() {
    }

    /** The ordinal of an int-held enum value; 0 (none) throws as a null enum would. */
    public static int toCode(int value) {
        return StringUtils2.ordinal(value);
    }

    /**
     * The name of an int-held enable value (EnableStatusCodec's layout): 1 Undefined, 2 Disable,
     * 3 Enable; the monitor sends a setting's state by this name.
     */
    public static String valueName(int value) {
        return new String[]{"Undefined", "Disable", "Enable"}[StringUtils2.ordinal(value)];
    }

    /** The ordinal of an int-held enum value, as a switch over the enum maps it. */
    public static int ordinalOf(int value) {
        return StringUtils2.ordinal(value);
    }
}
