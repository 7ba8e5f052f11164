package unnamed;

import java.util.List;

/**
 * The text input filters of the name fields, by input type: "Ascii" (the FTP user name) admits
 * only MonitorConstants.ASCII_NAME_PATTERNS, "ClipName" and "LUTFileName" the file name patterns
 * (MonitorConstants.NAME_PATTERNS), and any other type ("None") the default ones.
 */
public final class InputPatterns {
    /** The Unicode name filter (the auto snapshot name field). */
    public static final RegexInputFilter unicodePattern = forType("ClipName");

    private InputPatterns() {
    }

    public static RegexInputFilter forType(String type) {
        final List patterns;
        switch (type) {
            case "Ascii":
                patterns = MonitorConstants.ASCII_NAME_PATTERNS;
                break;
            case "ClipName":
            case "LUTFileName":
                patterns = MonitorConstants.NAME_PATTERNS;
                break;
            default:
                patterns = MonitorConstants.DEFAULT_NAME_PATTERNS;
                break;
        }
        return new RegexInputFilter((String[]) patterns.toArray(new String[0]));
    }
}
