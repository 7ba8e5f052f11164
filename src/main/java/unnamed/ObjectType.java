/*
 * Object types keyed by an int code, with a lookup that falls back to UNDEFINED.
 */
package unnamed;

public enum ObjectType {
    UNDEFINED(0xffff),
    EXCLUSION(0x00),
    TRIGGER(0x01),
    STAY(0x02),
    OTHERS(0x03);

    public final int value;

    ObjectType(int value) {
        this.value = value;
    }

    /**
     * Matches on the full int with no masking. E.g. 0xffff yields UNDEFINED by a real match, while
     * -1 matches nothing, is logged, and also yields UNDEFINED.
     */
    public static ObjectType fromValue(int value) {
        ObjectType[] types = values();
        int count = types.length;

        ObjectType[] current;
        for (int index = 0; index < count; ++index) {
            current = values();
            if ((current[index]).value == value) {
                return current[index];
            }
        }

        LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown type ["));
        return UNDEFINED;
    }
}
