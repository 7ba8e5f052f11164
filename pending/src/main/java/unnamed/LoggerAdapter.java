/*
 * Adapts a logger interface with many overloads (plain message, message plus error, format plus
 * one, two or many arguments) onto one Logger through a single log(level, message, throwable)
 * call. Each format overload first asks the logger whether its level is enabled and only then runs
 * RequestUtils.format. It passes on both the message and the throwable that format returns, so a
 * disabled level costs no formatting. The plain-message overloads skip that check and hand the
 * text straight to log, with null or the given error as the throwable.
 */
package unnamed;

import java.io.IOException;

public final class LoggerAdapter extends LoggerBase {
    /**
     * Must be set before any logging call; every method dereferences it.
     */
    public transient Logger mLogger;

    /**
     * Logs directly at DEBUG with the exception attached, without an enabled check.
     */
    @Override
    public final void debug(String message, Exception error) {
        mLogger.log(LogLevel.DEBUG, message, error);
    }

    /**
     * The single argument is wrapped in a one-element array so that every format overload shares
     * the same RequestUtils.format path.
     */
    @Override
    public final void error(String format, Object arg) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.ERROR)) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg});
            logger.log(LogLevel.ERROR, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void info(String format, Object arg) {
        Logger logger = mLogger;
        if (logger.isInfoEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg});
            logger.log(LogLevel.INFO, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void warn(String format, Object arg) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.WARN)) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg});
            logger.log(LogLevel.WARN, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void debug(String format, Object... args) {
        Logger logger = mLogger;
        if (logger.isDebugEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, args);
            logger.log(LogLevel.DEBUG, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void debug(String format, Object arg1, Object arg2) {
        Logger logger = mLogger;
        if (logger.isDebugEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg1, arg2});
            logger.log(LogLevel.DEBUG, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void error(String message) {
        mLogger.log(LogLevel.ERROR, message, null);
    }

    @Override
    public final void error(String message, Throwable error) {
        mLogger.log(LogLevel.ERROR, message, error);
    }

    @Override
    public final void info(String message) {
        mLogger.log(LogLevel.INFO, message, null);
    }

    @Override
    public final void warn(String message) {
        mLogger.log(LogLevel.WARN, message, null);
    }

    @Override
    public final void info(String format, Object... args) {
        Logger logger = mLogger;
        if (logger.isInfoEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, args);
            logger.log(LogLevel.INFO, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void info(String format, Object arg1, Object arg2) {
        Logger logger = mLogger;
        if (logger.isInfoEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg1, arg2});
            logger.log(LogLevel.INFO, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void warn(String format, Object arg1, Object arg2) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.WARN)) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg1, arg2});
            logger.log(LogLevel.WARN, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void warn(String message, Exception error) {
        mLogger.log(LogLevel.WARN, message, error);
    }

    @Override
    public final void debug(String message) {
        mLogger.log(LogLevel.DEBUG, message, null);
    }

    @Override
    public final void error(String format, Object arg1, Object arg2) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.ERROR)) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg1, arg2});
            logger.log(LogLevel.ERROR, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void error(String format, Object... args) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.ERROR)) {
            FormattedMessage formatted = RequestUtils.format(format, args);
            logger.log(LogLevel.ERROR, formatted.message, formatted.throwable);
        }
    }

    @Override
    public final void info(String message, IOException error) {
        mLogger.log(LogLevel.INFO, message, error);
    }

    @Override
    public final void debug(String format, Object arg) {
        Logger logger = mLogger;
        if (logger.isDebugEnabled()) {
            FormattedMessage formatted = RequestUtils.format(format, new Object[]{arg});
            logger.log(LogLevel.DEBUG, formatted.message, formatted.throwable);
        }
    }

    /**
     * The three arguments fill the placeholders in order: the button, the remaining response and
     * whether the timeout counts as success, for example ("shutter", 0, true). The fixed text is
     * logged at WARN only when that level is enabled.
     */
    @Override
    public final void logExecButtonTimeout(Object... args) {
        Logger logger = mLogger;
        if (logger.isEnabledFor(LogLevel.WARN)) {
            FormattedMessage warnMessage = RequestUtils.format("execButton timed out. button={} remainingResponse={} isTimeoutRegardedAsSuccess={}", args);
            logger.log(LogLevel.WARN, warnMessage.message, warnMessage.throwable);
        }
    }
}
