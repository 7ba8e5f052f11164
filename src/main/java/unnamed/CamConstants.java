package unnamed;

/**
 * What a subscription plan offers for one feature row of the subscription guide: not supported
 * (NoSupportFeature), available (AvailableFeature) or available up to a limit (LimitedFeature).
 */
public abstract class CamConstants {
    /** The value the plan gives the feature; for a limited feature, its limit. */
    public final int value;

    public CamConstants(int value) {
        this.value = value;
    }

    /** The log tag of a stack frame: its class's simple name, without any inner-class suffix. */
    public static String tagFor(StackTraceElement element) {
        String className = element.getClassName();
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        int inner = simpleName.indexOf('$');
        return inner > 0 ? simpleName.substring(0, inner) : simpleName;
    }

    /**
     * The log tag of the code that called the logging helper which asks: [0] getStackTrace,
     * [1] currentTag, [2] the helper (MediaUtils2.logWarning, ...), [3] its caller.
     */
    public static String currentTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? tagFor(stack[3]) : "CamConstants";
    }

    /** An error message as android.util.Log can print it: a null message becomes "null". */
    public static String sanitizeMessage(String message) {
        return String.valueOf(message);
    }
}
