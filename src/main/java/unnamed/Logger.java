package unnamed;

/**
 * The logger type that the app's classes hold (LoggerFactory hands out AppLogger): named, with the
 * level checks and the trace/debug/info/warn/error calls, "{}" in a message taking the next argument.
 */
public interface Logger {

    static AppLogger of(Object owner) {
        return LoggerFactory.getLogger(owner.getClass());
    }

    String getName();

    boolean isEnabledFor(LogLevel level);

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
}
