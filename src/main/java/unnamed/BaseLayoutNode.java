package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Base of the loggers of the bundled log-upload and data-loader modules (DefaultHolder for
 * Analytics, NullState for DataLoader). Messages go to android.util.Log; those below level are
 * dropped. Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 and above silence everything
 * (RemoteConfigManager sets level from the app logger's level). Formats use String.format; the
 * calls without a tag log under the module's own tag.
 */
public abstract class BaseLayoutNode {

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;

    public int level = INFO;

    public boolean isLoggable(int priority) {
        return priority >= level;
    }

    public void setLogLevel(int level) {
        this.level = level;
    }

    public void verbose(String tag, String format, Object... args) {
        write(VERBOSE, tag, format, args);
    }

    public void debug(String tag, String message) {
        write(DEBUG, tag, message, null);
    }

    public void info(String tag, String message) {
        write(INFO, tag, message, null);
    }

    public void warn(String tag, String message) {
        write(WARN, tag, message, null);
    }

    public void warn(String tag, String format, Object... args) {
        write(WARN, tag, format, args);
    }

    public void error(String tag, String message) {
        write(ERROR, tag, message, null);
    }

    public void error(String tag, String format, Object... args) {
        write(ERROR, tag, format, args);
    }

    /** An invalid setting or argument reported by its caller under its own tag. */
    public void log(String tag, String message) {
        write(ERROR, tag, message, null);
    }

    /** Details without a tag, at debug level. */
    public void log(String format, Object[] args) {
        write(DEBUG, tag(), format, args);
    }

    public void logFormat(String tag, String format, Object... args) {
        write(ERROR, tag, format, args);
    }

    public void logFormat(String format, Object[] args) {
        write(DEBUG, tag(), format, args);
    }

    public void detail(String format, Object[] args) {
        write(DEBUG, tag(), format, args);
    }

    public void logDetail(String format, Object[] args) {
        write(DEBUG, tag(), format, args);
    }

    public void logDebugFormat(String tag, String format, Object... args) {
        write(DEBUG, tag, format, args);
    }

    public void logInfo(String tag, String format, Object... args) {
        write(INFO, tag, format, args);
    }

    public void logError(String tag, String format, Object... args) {
        write(ERROR, tag, format, args);
    }

    public void logMessage(String tag, String message) {
        write(ERROR, tag, message, null);
    }

    public void logNotice(String tag, String message) {
        write(ERROR, tag, message, null);
    }

    /** The tag of the module that the calls without a tag come from. */
    public String tag() {
        return getClass().getSimpleName();
    }

    private void write(int priority, String tag, String format, Object[] args) {
        if (!isLoggable(priority)) {
            return;
        }
        String message = format;
        if (format != null && args != null && args.length > 0) {
            message = String.format(Locale.US, format, args);
        }
        // android.util.Log priorities run from VERBOSE = 2 to ERROR = 6.
        Log.println(priority + 1, tag, String.valueOf(message));
    }
}
