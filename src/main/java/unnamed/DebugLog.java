/*
 * Two groups of static helpers share one tag. The trace group passes a label and optional
 * arguments to trace, which builds a single line and writes it at debug level; logVerbose writes
 * its text as given at verbose level. The throwing group never returns normally: each builds its
 * message with join, except debug(String), which uses its text unchanged. Overloading decides the
 * group for debug, since debug() traces and debug(String) throws.
 */
package unnamed;

import android.util.Log;

/**
 * Checks and trace lines of the app's lower layers. The log* calls (and debug() with no text)
 * write their arguments to android.util.Log under "DebugLog"; the others stop the job that cannot
 * go on by throwing, with the given parts of the message joined: IllegalStateException for a
 * state, IllegalArgumentException for a wrong value.
 */
public final class DebugLog {

    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    /**
     * Gives the message of every throwing method except debug(String), so any change to the
     * message format belongs in ErrorHandler.join.
     */
    private static String join(Object[] parts) {
        return ErrorHandler.join(parts);
    }

    /**
     * Builds "label: a0, a1, ..." with StringBuilder.append, so a null argument prints as "null".
     * For example, trace("args", {7, "x"}) logs "args: 7, x", while a null or empty array logs
     * just the label.
     */
    private static void trace(String what, Object[] args) {
        StringBuilder text = new StringBuilder(what);
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                text.append(i == 0 ? ": " : ", ").append(args[i]);
            }
        }
        Log.d(TAG, text.toString());
    }

    // Trace lines.

    public static void logDebugCall(Object... args) {
        trace("call", args);
    }

    public static void logMethodEntry() {
        // The name is read from a fixed depth of the current stack, so calling this through
        // another helper would log that helper's name instead of the method that entered.
        trace("enter " + Thread.currentThread().getStackTrace()[3].getMethodName(), null);
    }

    public static void logNetwork(Object network) {
        // A lone argument is wrapped in an array so it prints after the label, giving "network:
        // x".
        trace("network", new Object[]{network});
    }

    public static void logCapabilities(Object network, Object capabilities) {
        trace("capabilities", new Object[]{network, capabilities});
    }

    public static void logDebugMessage(String message) {
        trace(message, null);
    }

    public static void logVerbose(String message) {
        // Skips trace, so the line has no label prefix and goes out at verbose level, not debug.
        Log.v(TAG, message);
    }

    public static void logCall(String name) {
        trace("call " + name, null);
    }

    public static void logArgs(Object... args) {
        trace("args", args);
    }

    public static void logTransition(Object from, Object to, Object cause) {
        trace("transition", new Object[]{from, to, cause});
    }

    public static void updateProgress(Object... state) {
        trace("progress", state);
    }

    public static void logUnavailable() {
        trace("unavailable", null);
    }

    public static void logUnexpected() {
        trace("unexpected", null);
    }

    public static void debug() {
        trace("step", null);
    }

    // A state the job cannot go on from.

    public static void error(Object... parts) {
        // Each method from here on is declared void, so the caller's compiler does not know the
        // call never returns. Code after it still needs its own return or throw where the compiler
        // asks for one.
        throw new IllegalStateException(join(parts));
    }

    public static void fail(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void warn(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void info(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void debug(String message) {
        // Shares its name with the tracing debug(). Passing a string selects this overload, which
        // throws instead of logging.
        throw new IllegalStateException(message);
    }

    public static void i(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void illegalState(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void reportIllegalState(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void failState(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void reportFailedState(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void report(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void reportUnhandled(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    /**
     * Like every method in this group, it throws and writes nothing to the log.
     */
    public static void logWarning(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void failWithMessage(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    // A wrong value.

    public static void e(Object... parts) {
        // From here on the exception is IllegalArgumentException, for a value the caller passed
        // rather than a state.
        throw new IllegalArgumentException(join(parts));
    }

    public static void failWith(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void failArgument(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void requirementFailed(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void reportError(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    /**
     * Throws as well, and writes nothing to the log.
     */
    public static void logFailure(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void logUnsupported(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }
}
