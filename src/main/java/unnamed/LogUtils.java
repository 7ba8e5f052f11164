/*
 * Static helpers that join a few strings or numbers with StringBuilder and either return the text
 * or hand it to a reporter: Checks.reportMessage, ClassFinder.logWithTag or an AppLogger. The rest
 * map small integer codes to fixed names; codes outside each table yield the four-letter string
 * "null", not a null reference, except codeToValue, which throws.
 */
package unnamed;

public abstract class LogUtils {

    /**
     * Order is prefix, num1, separator, num2; e.g. (3, 4, "v", ".") gives "v3.4".
     */
    public static String concatWithNumbers(int num1, int num2, String prefix, String separator) {
        return new StringBuilder(prefix).append(num1).append(separator).append(num2).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {

        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();

    }

    /**
     * Returns the builder, not a String, so the caller can keep appending before use.
     */
    public static StringBuilder appendPair(String first,String second){
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Mutates the caller's builder by appending num in hex and then suffix before reporting. The
     * builder keeps that text afterwards.
     */
    public static void logWithPrefix(int num,String suffix,StringBuilder msg){
        msg.append(HexUtil.intToHexString(num));
        msg.append(suffix);
        // The whole builder is reported, including anything the caller put in it before this call.
        Checks.reportMessage(msg.toString());
    }

    /**
     * tag goes first to logWithTag and prefix plus value is the message; e.g. ("n=", "T", 5) logs
     * "n=5" under T.
     */
    public static void putLogValue(String prefix, String tag, int value) {
        ClassFinder.logWithTag(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logMessage(String first, String second, String third) {
        StringBuilder firstPartBuilder = new StringBuilder(first);
        firstPartBuilder.append(second);
        firstPartBuilder.append(third);

        Checks.reportMessage(firstPartBuilder.toString());
    }

    /**
     * Logs at warn level through the given logger, not AppLogger.shared, with tag as the first
     * argument.
     */
    public static void sendLog(String first, String second, String third, AppLogger appLogger, String tag) {

        StringBuilder firstPartBuilder = new StringBuilder(first);
        firstPartBuilder.append(second);
        firstPartBuilder.append(third);

        appLogger.warn(tag, firstPartBuilder.toString());
    }

    public static void logByLevel(String first, String second, String third, ModifiableActionLog modifiableActionLog) {

        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);

        String message = builder.toString();

        // The level comes from the ordinal of logType: 0 verbose, 1 debug, 2 info, 3 warn, 4
        // error, always under tag "yi2"; any other ordinal logs nothing.
        switch (StringUtils2.ordinal(modifiableActionLog.logType)) {
            case 0:
                AppLogger.shared.verbose("yi2", message);
                return;

            case 1:
                AppLogger.shared.debug("yi2", message);
                return;

            case 2:
                AppLogger.shared.info("yi2", message);
                return;

            case 3:
                AppLogger.shared.warn("yi2", message);
                return;

            case 4:
                AppLogger.shared.error("yi2", message);
                return;

        }


    }
    /**
     * Converts a status code to its name.
     */
    public static String statusName(int code) {
        // Codes start at 1; 0, negatives and anything above 5 fall to the default.
        switch (code) {
            case 1:
                return "NO_STATUS";
            case 2:
                return "RECORDING";
            case 3:
                return "REC_STOP";
            case 4:
                return "DISABLE_START";
            case 5:
                return "DISABLE_STOP";
            default:
                return "null";
        }
    }

    public static String changeTypeName(int id) {
        // The nested ifs act as a lookup on 1 to 3; any other id, including 0, gives "null".
        if (id != 1) {
            if (id != 2) {
                return id != 3 ? "null" : "REMOVING";
            }
            return "ADDING";
        }
        return "NONE";
    }

    public static String deviceSlotName(int i) {
        // Same nested pattern over 1 to 5; e.g. 4 passes the first three tests and returns the
        // slot A name.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? "null" : "CAMERA_DEVICE_SLOT_B";
                    }
                    return "CAMERA_DEVICE_SLOT_A";
                }
                return "WIRELESS_MODULE_SD";
            }
            return "LOCAL";
        }
        return "UNKNOWN";
    }

    /**
     * Converts a source type code to its name.
     */
    public static String sourceTypeName(int id) {
        // Covers 1 to 4; e.g. 3 fails the id != 3 test and returns "PROXY".
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    return id != 4 ? "null" : "EXT_RAW";
                }
                return "PROXY";
            }
            return "CAMERA";
        }
        return "UNKNOWN";
    }

    public static String playerStateName(int state) {
        // Covers states 1 to 8 in order; anything else gives "null".
        switch (state) {
            case 1:
                return "CREATED";
            case 2:
                return "MEDIA_INFO_SET";
            case 3:
                return "SURFACE_CREATED";
            case 4:
                return "PREPARING";
            case 5:
                return "SURFACE_SETTING";
            case 6:
                return "STABLE";
            case 7:
                return "ERROR";
            case 8:
                return "RELEASED";
            default:
                return "null";
        }
    }

    public static int codeToValue(int code) {
        // Only codes 1 and 2 are mapped, to 500 and 100; any other code executes throw null, which
        // throws NullPointerException.
        switch (code) {
            case 1:
                return 500;
            case 2:
                return 100;
            default:
                throw null;
        }
    }
}
