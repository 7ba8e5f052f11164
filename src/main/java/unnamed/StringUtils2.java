package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Helpers of the app's compiled code: enum values held as ints (a value is its enum's ordinal
 * plus one, 0 standing for null), and the joins that build its messages and toString texts.
 */
public final class StringUtils2 {

    /** The Wi-Fi service, set once by the network monitor. */
    public static WifiManager wifiManager;

    private StringUtils2() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    // Enum values held as ints.

    /** The ordinal of an enum value held as an int; 0 (null) throws as a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No enum value");
        }
        return value - 1;
    }

    /**
     * The name of an action log value type held as an int: 1 string, 2 integer, 3 long, 4-6 the
     * arrays of these, 7 an array of objects.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1: return "string";
            case 2: return "integer";
            case 3: return "long";
            case 4: return "string[]";
            case 5: return "integer[]";
            case 6: return "long[]";
            case 7: return "object[]";
            default: return "null";
        }
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    /** The ordinal of an int-held status (EnableStatusCodec's: 1 unknown, 2 disabled, 3 enabled), as CameraEventHandler switches on it. */
    public static int mapStatus(int value) {
        return ordinal(value);
    }

    public static int getGroup(int value) {
        return ordinal(value);
    }

    public static int toStateIndex(int value) {
        return ordinal(value);
    }

    public static int toType(int value) {
        return ordinal(value);
    }

    public static int toLevelIndex(int value) {
        return ordinal(value);
    }

    public static int logLevelIndex(int value) {
        return ordinal(value);
    }

    public static int codeOf(int value) {
        return ordinal(value);
    }

    public static int stateOf(int value) {
        return ordinal(value);
    }

    /** The name of a GATT operation kind held as an int (the order BleGattController runs them in). */
    public static String operationTypeName(int type) {
        switch (type) {
            case 1:
                return "READ_CHARACTERISTIC";
            case 2:
                return "READ_DESCRIPTOR";
            case 3:
                return "WRITE_CHARACTERISTIC";
            case 4:
                return "WRITE_DESCRIPTOR";
            default:
                return "null";
        }
    }

    /** The name of a GATT connection state held as an int (the order BleGattController checks). */
    public static String connectionStateName(int state) {
        switch (state) {
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTING";
            case 4:
                return "DISCONNECTED";
            default:
                return "null";
        }
    }

    /**
     * The name of a camera's pairing status as MediaUtils2.getConnectionType gives it (its ordinal
     * + 1), for the scan's log.
     */
    public static String pairingStateName(int status) {
        switch (status) {
            case 1:
                return "NOT_SUPPORTED";
            case 2:
                return "PAIRING_AVAILABLE";
            case 3:
                return "PAIRING_DISABLED";
            case 4:
                return "BONDED";
            case 5:
                return "LINKED_APP";
            default:
                return "null";
        }
    }

    public static int resolveKind(int value) {
        return ordinal(value);
    }

    public static int tableIndex(int value) {
        return ordinal(value);
    }

    public static int mapState(int value) {
        return ordinal(value);
    }

    public static int getStorageLevel(int value) {
        return ordinal(value);
    }

    /** All values of an enum of the given size, in order: 1 to count. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] values(int count) {
        return enumValues(count);
    }

    public static int[] valueArray(int count) {
        return enumValues(count);
    }

    public static int[] ordinals(int count) {
        return enumValues(count);
    }

    public static int[] createArray(int count) {
        return enumValues(count);
    }

    public static int[] maskPatterns(int count) {
        return enumValues(count);
    }

    public static int[] buildLookupTable(int count) {
        return enumValues(count);
    }

    public static int[] keysOf(int... keys) {
        return keys;
    }

    public static int[] of(int... keys) {
        return keys;
    }

    /** Two enum values held as ints are the same value. */
    public static boolean isSame(int value, int other) {
        return value == other;
    }

    public static boolean equalsInt(int value, int other) {
        return value == other;
    }

    /** The text of an enum value held as an int in a toString: "null" for 0 (no value). */
    public static String enumName(int value) {
        return value == 0 ? "null" : String.valueOf(value);
    }

    public static boolean safeEquals(Object value, Object other) {
        return value == null ? other == null : value.equals(other);
    }

    public static boolean ordinalEquals(int value, int other) {
        return value == other;
    }

    public static boolean enumEquals(int value, int other) {
        return value == other;
    }

    public static boolean statusMatches(int value, int other) {
        return value == other;
    }

    public static boolean hasMode(int value, int other) {
        return value == other;
    }

    public static boolean hasFlag(int value, int other) {
        return value == other;
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static boolean isMode(int value, int other) {
        return value == other;
    }

    public static boolean isSameId(int value, int other) {
        return value == other;
    }

    public static boolean sameInt(int value, int other) {
        return value == other;
    }

    public static boolean equal(int value, int other) {
        return value == other;
    }

    public static boolean isSameValue(int value, int other) {
        return value == other;
    }

    /** The hash of an enum value held as an int: its ordinal's. */
    public static int ordinalHashCode(int value) {
        return ordinal(value);
    }

    public static int enumHashCode(int value) {
        return ordinal(value);
    }

    public static int hashInt(int value) {
        return ordinal(value);
    }

    public static int hash(int value) {
        return ordinal(value);
    }

    public static int ordinalHash(int value) {
        return ordinal(value);
    }

    public static int hashValue(int value) {
        return ordinal(value);
    }

    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    // Joins. The first part may be a StringBuilder, which then gets the other parts appended.

    private static StringBuilder builder(Object first) {
        return first instanceof StringBuilder ? (StringBuilder) first : new StringBuilder(String.valueOf(first));
    }

    private static String joined(Object first, Object[] rest) {
        StringBuilder out = builder(first);
        for (Object part : rest) {
            out.append(part);
        }
        return out.toString();
    }

    /** A builder that holds the prefix, the value and the separator, for more to be appended. */
    public static StringBuilder newBuilder(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static StringBuilder startBuilder(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static StringBuilder newBuilder(long value, String prefix, String separator) {
        return startBuilder(value, prefix, separator);
    }

    public static String concat(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String join(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String append(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendTail(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendAndBuild(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String finish(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendString(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendBoolean(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendAndClose(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String build(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendValueAndBuild(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendList(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendLastString(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendLast(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendFlagAndClose(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendFlagAndBuild(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendClose(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendBooleanAndBuild(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String appendAndFinish(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String concatWith(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String concatAll(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String buildWithBoolean(Object first, Object... rest) {
        return joined(first, rest);
    }

    public static String buildUrl(Object first, Object... rest) {
        return joined(first, rest);
    }
}
