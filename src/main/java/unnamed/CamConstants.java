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

    /** The log tag of the code that calls this: [0] getStackTrace, [1] callerTag, [2] its caller. */
    public static String callerTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 2 ? tagFor(stack[2]) : "CamConstants";
    }

    /**
     * A log message that names where it was made: the caller's tag and method, then the message
     * ("LiveViewDownloader.startEeImageDownload: url").
     */
    public static String describe(String message) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length <= 2) {
            return message;
        }
        return tagFor(stack[2]) + "." + stack[2].getMethodName() + ": " + message;
    }

    /** The same message for a field or value by its name, as a null check reports it. */
    public static String describeField(String name) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length <= 2) {
            return name;
        }
        return tagFor(stack[2]) + "." + stack[2].getMethodName() + ": " + name;
    }
}
