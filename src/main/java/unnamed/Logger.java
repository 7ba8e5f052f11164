/*
 * Declares the logging calls that the app's classes make and gives two static ways to get a
 * logger, both through LoggerFactory, which keeps one AppLogger per name so that repeated lookups
 * return the same object. The abstract level methods do the work. Each default method below passes
 * its format and arguments unchanged to the varargs form of trace, debug, info, warn or error. A
 * new alias therefore needs no implementation, and the method it forwards to is the only thing
 * that fixes its level.
 */
package unnamed;

/**
 * The logger type that the app's classes hold (LoggerFactory hands out AppLogger): named, with the
 * level checks and the trace/debug/info/warn/error calls, "{}" in a message taking the next argument.
 */
public interface Logger {

    /**
     * The name is the key in LoggerFactory's map, so callers that pass the same string share one
     * logger object.
     */
    static AppLogger getLogger(String name) {
        return LoggerFactory.getLogger(name);
    }

    /**
     * Uses the runtime class of owner, so a subclass instance gets a logger under the subclass's
     * name; a null owner throws NullPointerException at getClass.
     */
    static AppLogger of(Object owner) {
        return LoggerFactory.getLogger(owner.getClass());
    }

    String getName();

    boolean isEnabledFor(LogLevel level);

    /**
     * Takes the level as a value, unlike the per-level methods below; the default log(String,
     * Object...) further down is a separate overload, chosen by its String first argument.
     */
    void log(LogLevel level, String message, Throwable error);

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void trace(String message);

    void trace(String format, Object arg);

    void trace(String format, Object arg1, Object arg2);

    void trace(String format, Object... args);

    void trace(String message, Throwable error);

    void debug(String message);

    void debug(String format, Object arg);

    void debug(String format, Object arg1, Object arg2);

    void debug(String format, Object... args);

    void debug(String message, Throwable error);

    void info(String message);

    void info(String format, Object arg);

    void info(String format, Object arg1, Object arg2);

    void info(String format, Object... args);

    void info(String message, Throwable error);

    void warn(String message);

    void warn(String format, Object arg);

    void warn(String format, Object arg1, Object arg2);

    void warn(String format, Object... args);

    void warn(String message, Throwable error);

    void error(String message);

    void error(String format, Object arg);

    void error(String format, Object arg1, Object arg2);

    void error(String format, Object... args);

    void error(String message, Throwable error);

    // The same calls under the other names that the app's classes use; a trailing Throwable is
    // logged with its trace.

    default void d(String format, Object... args) {
        // Passing args as an array selects debug(String, Object...) rather than debug(String,
        // Object), because Object[] is the more specific type, so the arguments are spread instead
        // of logged as one array object.
        debug(format, args);
    }

    default void log(String format, Object... args) {
        debug(format, args);
    }

    default void o(String format, Object... args) {
        debug(format, args);
    }

    default void logArg(String format, Object... args) {
        debug(format, args);
    }

    default void logValue(String format, Object... args) {
        debug(format, args);
    }

    default void logValues(String format, Object... args) {
        debug(format, args);
    }

    default void logFormat(String format, Object... args) {
        debug(format, args);
    }

    default void logMessage(String format, Object... args) {
        debug(format, args);
    }

    /**
     * The only alias that writes at trace level; the others go to debug, info, warn or error.
     */
    default void verbose(String format, Object... args) {
        trace(format, args);
    }

    default void i(String format, Object... args) {
        info(format, args);
    }

    default void logInfo(String format, Object... args) {
        info(format, args);
    }

    default void notice(String format, Object... args) {
        info(format, args);
    }

    /**
     * j and g act exactly like warn(format, args), as do the named warn aliases down to
     * warnFormat.
     */
    default void j(String format, Object... args) {
        warn(format, args);
    }

    default void g(String format, Object... args) {
        warn(format, args);
    }

    default void warning(String format, Object... args) {
        warn(format, args);
    }

    default void warnMessage(String format, Object... args) {
        warn(format, args);
    }

    default void logWarning(String format, Object... args) {
        warn(format, args);
    }

    default void logInvalid(String format, Object... args) {
        warn(format, args);
    }

    /**
     * These three take no separate Throwable parameter; a cause passed last travels in the same
     * argument array as any other value.
     */
    default void warnWithCause(String format, Object... args) {
        warn(format, args);
    }

    default void warnWithThrowable(String format, Object... args) {
        warn(format, args);
    }

    default void warnWithException(String format, Object... args) {
        warn(format, args);
    }

    default void warnFormat(String format, Object... args) {
        warn(format, args);
    }

    default void h(String format, Object... args) {
        error(format, args);
    }

    default void n(String format, Object... args) {
        error(format, args);
    }

    default void errorWithCause(String format, Object... args) {
        error(format, args);
    }

    default void logException(String format, Object... args) {
        error(format, args);
    }

    default void logThrowable(String format, Object... args) {
        error(format, args);
    }

    default void logError(String format, Object... args) {
        error(format, args);
    }

    /**
     * These three come after the error aliases but still write at debug level.
     */
    default void logDebug(String format, Object... args) {
        debug(format, args);
    }

    default void logArgs(String format, Object... args) {
        debug(format, args);
    }

    default void debugFormat(String format, Object... args) {
        debug(format, args);
    }

    default void infoFormat(String format, Object... args) {
        info(format, args);
    }

    default void logEvent(String format, Object... args) {
        info(format, args);
    }

    default void errorWithThrowable(String format, Object... args) {
        error(format, args);
    }

    default void errorFormat(String format, Object... args) {
        error(format, args);
    }
}
