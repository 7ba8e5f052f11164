/*
 * Static tables that turn 1-based int enum values into wire codes, tags or display names, plus
 * small string-building and Kotlin reflection helpers. The numeric converters use throw null,
 * which raises NullPointerException, for any value outside their table. The name lookups instead
 * return the literal string "null".
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty1;

public abstract class CodeTables {
    /**
     * Maps 1..4 to 0..3 and 5..11 to 7..13, skipping 4 to 6; for example 5 gives 7 and 11 gives
     * 13, while 0 or 12 throws.
     */
    public static int toIndexCode(int n) {
        if (n != 1) {
            if (n == 2) {
                return 1;
            }
            if (n == 3) {
                return 2;
            }
            if (n == 4) {
                return 3;
            }
            if (n == 5) {
                return 7;
            }
            if (n == 6) {
                return 8;
            }
            if (n == 7) {
                return 9;
            }
            if (n == 8) {
                return 10;
            }
            if (n == 9) {
                return 11;
            }
            if (n == 10) {
                return 12;
            }
            if (n == 11) {
                return 13;
            }
            throw null;
        }
        return 0;
    }

    /**
     * Values 1 and 2 give false, 3 and 4 give true, and any other value throws
     * NullPointerException.
     */
    public static boolean isExposureLocked(int n) {
        if (n == 1 || n == 2) {
            return false;
        }
        if (n == 3 || n == 4) {
            return true;
        }
        throw null;
    }

    /**
     * Maps 1 to 0xFFFF (65535) and 2..5 to 1..4, the same shifted layout as toMeteringCode over a
     * smaller range.
     */
    public static int toFocusMode(int n) {
        if (n != 1) {
            if (n == 2) {
                return 1;
            }
            if (n == 3) {
                return 2;
            }
            if (n == 4) {
                return 3;
            }
            if (n == 5) {
                return 4;
            }
            throw null;
        }
        return 0xFFFF;
    }

    /**
     * The metering mode's wire value of int enum value n of parseMeteringMode's eleven: 1 maps to
     * 0xFFFF, n to n - 1 (2 to 1, 3 to 2, ... 11 to 10), and anything else throws.
     */
    public static int toMeteringCode(int n) {
        // The range check comes first, so only 1 reaches 0xFFFF; without it 0 would give -1 and 12
        // would give 11.
        if (n < 1 || n > 11) {
            throw null;
        }
        return n == 1 ? 0xFFFF : n - 1;
    }

    /**
     * A strictly rising table over 1..11: 1 gives 0, 2 gives 190, 6 gives 430 and 11 gives 860;
     * anything else throws.
     */
    public static int toDelayMillis(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                if (n != 7) {
                                    if (n != 8) {
                                        if (n != 9) {
                                            if (n != 10) {
                                                if (n == 11) {
                                                    return 860;
                                                }
                                                throw null;
                                            }
                                            return 600;
                                        }
                                        return 580;
                                    }
                                    return 500;
                                }
                                return 450;
                            }
                            return 430;
                        }
                        return 400;
                    }
                    return 380;
                }
                return 320;
            }
            return 190;
        }
        return 0;
    }

    /**
     * Maps 1..12 to fixed long constants and throws otherwise. Cases 2 and 8 return the same
     * value, so a result cannot always be traced back to one input.
     */
    public static long toEndianTag(int n) {
        switch (n) {
            default: {
                throw null;
            }
            case 12: {
                return 39169L;
            }
            case 11: {
                return 1L;
            }
            case 10: {
                return 101075792L;
            }
            case 9: {
                return 117853008L;
            }
            case 8: {
                return 134695760L;
            }
            case 7: {
                return 134630224L;
            }
            case 6: {
                return 84233040L;
            }
            case 5: {
                return 808471376L;
            }
            case 4: {
                return 101010256L;
            }
            case 3: {
                return 33639248L;
            }
            case 2: {
                return 134695760L;
            }
            // Case 1 leaves the switch and reaches the return below.
            case 1: 
        }
        return 67324752L;
    }

    /**
     * A thin wrapper that wraps the four arguments in a Kotlin property reference and passes it to
     * the Kotlin reflection factory.
     */
    public static KProperty1 reflectProperty(Class clazz, String string, String string2, int n, ReflectionFactory reflectionConverters) {
        return reflectionConverters.property1(new PropertyReference1Impl(clazz, string, string2, n));
    }

    /**
     * The string comes first in the result even though the long is the first parameter, so (5,
     * "id=") gives "id=5".
     */
    public static String concatWithLong(long l, String string) {
        return new StringBuilder(string).append(l).toString();
    }

    /**
     * The fragment is appended through String.valueOf, so a null fragment prints as "null".
     */
    public static String concatWithObject(String string, BaseFragment childFragment, String string2) {
        return new StringBuilder(string).append(childFragment).append(string2).toString();
    }

    /**
     * Unlike the StringBuilder-based helpers, string + accepts a null first argument and renders
     * it as "null".
     */
    public static String concat(String string, String string2) {
        return string + string2;
    }

    public static String concat3(String string, String string2, String string3) {
        return new StringBuilder(string).append(string2).append(string3).toString();
    }

    /**
     * Appends to the caller's builder, so it keeps the added text after the call; the returned
     * string is a snapshot.
     */
    public static String appendLong(StringBuilder stringBuilder, long l, String string) {
        stringBuilder.append(l);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * Null returns at once; any non-null value is passed to ModeExtractorFactory.rejectNonNull.
     */
    public static void throwIfNotNull(Object object) {
        if (object == null) {
            return;
        }
        ModeExtractorFactory.rejectNonNull();
    }

    /**
     * The third argument goes first to logMessage and the other two are joined as the second, so
     * ("a", "b", "T") passes "T" and "ab".
     */
    public static void logWithPrefix(String string, String string2, String string3) {
        ClassFinder.logMessage(string3, new StringBuilder(string).append(string2).toString());
    }

    /**
     * A null first argument throws NullPointerException in the StringBuilder constructor, while a
     * null second argument is appended as "null".
     */
    public static String joinStrings(String string, String string2) {
        return new StringBuilder(string).append(string2).toString();
    }

    /**
     * Names 1..11 in order from CREATED to ERROR; any other value yields the string "null" rather
     * than throwing.
     */
    public static String stateName(int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 11: {
                return "ERROR";
            }
            case 10: {
                return "RELEASED";
            }
            case 9: {
                return "SUSPENDED";
            }
            case 8: {
                return "PLAY_SEEKING";
            }
            case 7: {
                return "PLAY";
            }
            case 6: {
                return "PAUSE_SEEKING";
            }
            case 5: {
                return "PAUSE";
            }
            case 4: {
                return "SURFACE_PREPARING";
            }
            case 3: {
                return "WAIT";
            }
            case 2: {
                return "PREPARED";
            }
            // Case 1 leaves the switch and returns CREATED below.
            case 1: 
        }
        return "CREATED";
    }

    /**
     * Names 1..7 from None to AllSucceeded; other values give "null".
     */
    public static String resultStageName(int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 7: {
                return "AllSucceeded";
            }
            case 6: {
                return "EventFailed";
            }
            case 5: {
                return "EventSucceeded";
            }
            case 4: {
                return "ResponseFailed";
            }
            case 3: {
                return "ResponseSucceeded";
            }
            case 2: {
                return "Started";
            }
            case 1: 
        }
        return "None";
    }

    /**
     * Names 1..11 from UNKNOWN to CANCELED; for example 9 gives TOKEN_EXPIRED, and other values
     * give "null".
     */
    public static String errorCodeName(int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 11: {
                return "CANCELED";
            }
            case 10: {
                return "SERVER_ERROR";
            }
            case 9: {
                return "TOKEN_EXPIRED";
            }
            case 8: {
                return "NOT_FOUND";
            }
            case 7: {
                return "LIMIT_REACHED";
            }
            case 6: {
                return "INVALID_REQUEST";
            }
            case 5: {
                return "CLIENT_ERROR";
            }
            case 4: {
                return "INVALID_URL";
            }
            case 3: {
                return "CONNECTION_ERROR";
            }
            case 2: {
                return "SUCCEEDED";
            }
            case 1: 
        }
        return "UNKNOWN";
    }

    /**
     * Names 1..10 from BEGIN_ARRAY to END_DOCUMENT; other values give "null".
     */
    public static String jsonTokenName(int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 10: {
                return "END_DOCUMENT";
            }
            case 9: {
                return "NULL";
            }
            case 8: {
                return "BOOLEAN";
            }
            case 7: {
                return "NUMBER";
            }
            case 6: {
                return "STRING";
            }
            case 5: {
                return "NAME";
            }
            case 4: {
                return "END_OBJECT";
            }
            case 3: {
                return "BEGIN_OBJECT";
            }
            case 2: {
                return "END_ARRAY";
            }
            case 1: 
        }
        return "BEGIN_ARRAY";
    }

    /**
     * The stream codec's wire value (StreamCodec OFF, MotionJpeg, H264, H265 as 2..5), laid out as
     * toMeteringCode: 1 maps to 0xFFFF, n to n - 1. Other values throw.
     */
    public static int streamCodecCode(int n) {
        // For example 3 gives 2, 1 gives 0xFFFF and 6 throws.
        if (n < 1 || n > 5) {
            throw null;
        }
        return n == 1 ? 0xFFFF : n - 1;
    }

    /** The white balance mode setting's wire value (1 to 3), laid out as toMeteringCode. */
    public static int whiteBalanceModeCode(int n) {
        // For example 2 gives 1, 3 gives 2, and 0 or 4 throws.
        if (n < 1 || n > 3) {
            throw null;
        }
        return n == 1 ? 0xFFFF : n - 1;
    }
}
