/*
 * Turns each logging call into at most one android.util.Log.println line. The SLF4J-style members
 * go through writeFormatted and the SDK's (tag, message) members go through writeTagged; both end
 * in write, which asks Log.isLoggable first and appends a Throwable's stack trace after a newline.
 * An instance holds only its name and the tag cut from it, both fixed in the constructor. Java
 * picks the (String, String) overloads for calls with two Strings, so debug(format, "x") lands in
 * writeTagged, which is why that path still formats a first string holding "{}".
 */
package unnamed;

import android.util.Log;

/**
 * The logger that LoggerFactory hands out: writes to android.util.Log under the last part of its
 * name, "{}" in a message taking the next argument and a trailing Throwable logged with its trace.
 * INSTANCE (also instance, shared, logger, Logger2) is the shared tagged logger of the SDK classes:
 * its two-string calls take the tag first, unless the first string holds "{}".
 */
public class AppLogger implements Logger2 {

    /**
     * Named "App", so its own tag is "App"; the four fields below hold this same object, so
     * comparing any of them by identity holds.
     */
    public static final AppLogger INSTANCE = new AppLogger("App");

    public static final AppLogger instance = INSTANCE;

    public static final AppLogger shared = INSTANCE;

    public static final AppLogger logger = INSTANCE;

    public static final AppLogger Logger2 = INSTANCE;

    /** The logger factory's initialization state, read by classes before they make their loggers. */
    public static final int level = LoggerFactory.INITIALIZATION_STATE;

    public final String name;

    public final String tag;

    /**
     * The tag is the text after the last dot, cut to 23 characters, the tag length older Android
     * releases accept; a name with no dot is used whole, so "a.b.Monitor" gives "Monitor".
     */
    public AppLogger(String name) {
        this.name = name;
        String shortName = name.substring(name.lastIndexOf('.') + 1);
        this.tag = shortName.length() > 23 ? shortName.substring(0, 23) : shortName;
    }

    public static AppLogger create(String name) {
        return LoggerFactory.getLogger(name);
    }

    /**
     * Passes the owner's runtime class, so a subclass instance is looked up by the subclass, not
     * the declaring class.
     */
    public static AppLogger of(Object owner) {
        return LoggerFactory.getLogger(owner.getClass());
    }

    /** ERROR and above map to Log.ERROR, WARN to Log.WARN, INFO to Log.INFO, DEBUG and TRACE below. */
    static int priorityOf(LogLevel level) {
        // Checked from ERROR downward, the first threshold the value reaches decides; a value
        // under DEBUG's falls through to Log.VERBOSE.
        if (level.value >= LogLevel.ERROR.value) {
            return Log.ERROR;
        }
        if (level.value >= LogLevel.WARN.value) {
            return Log.WARN;
        }
        if (level.value >= LogLevel.INFO.value) {
            return Log.INFO;
        }
        return level.value >= LogLevel.DEBUG.value ? Log.DEBUG : Log.VERBOSE;
    }

    /** Puts each argument in place of the next "{}"; arguments left over stay out of the text. */
    static String format(String format, Object[] args) {
        // A null format comes back null, and with no arguments any "{}" stays in the text as
        // written.
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        StringBuilder out = new StringBuilder(format.length() + 16);
        int from = 0;
        // Example: "x={} y={}" with [1, 2, 3] appends "x=1", then " y=2", and stops when no third
        // "{}" is found, so 3 is dropped; with [1] the tail " y={}" is appended unchanged. A null
        // argument is written as "null".
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            out.append(format, from, at).append(arg);
            from = at + 2;
        }
        return out.append(format.substring(from)).toString();
    }

    /**
     * The tag passed in decides, so a tagged SDK call is filtered by its own tag, not this
     * logger's.
     */
    private boolean enabled(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }

    private void write(int priority, String tag, String message, Throwable error) {
        if (!enabled(priority, tag)) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(message);
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, tag, text);
    }

    private void writeFormatted(int priority, String format, Object[] args) {
        // Checked against this logger's tag before any formatting, so a level that is off costs no
        // string building.
        if (!enabled(priority, tag)) {
            return;
        }
        Throwable error = null;
        // A trailing Throwable is both an argument for format and the error whose trace is
        // appended: error("failed {}", (Object) ex) puts ex's toString in the text and its stack
        // trace below it.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        write(priority, tag, format(format, args), error);
    }

    /** Tag first (SDK form), unless the first string is a "{}" format of this logger. */
    private void writeTagged(int priority, String tagOrFormat, String message, Throwable error) {
        // A first string holding "{}" is a format that arrived through the (String, String)
        // overloads; message fills the first "{}" and a cause goes last as the Throwable.
        // Otherwise the string is a tag, and null falls back to this logger's own tag.
        if (tagOrFormat != null && tagOrFormat.contains("{}")) {
            writeFormatted(priority, tagOrFormat, error == null ? new Object[]{message} : new Object[]{message, error});
        } else {
            write(priority, tagOrFormat == null ? tag : tagOrFormat, message, error);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabledFor(LogLevel level) {
        return enabled(priorityOf(level), tag);
    }

    @Override
    public void log(LogLevel level, String message, Throwable error) {
        write(priorityOf(level), tag, message, error);
    }

    @Override
    public boolean isTraceEnabled() {
        return enabled(Log.VERBOSE, tag);
    }

    @Override
    public boolean isDebugEnabled() {
        return enabled(Log.DEBUG, tag);
    }

    @Override
    public boolean isInfoEnabled() {
        return enabled(Log.INFO, tag);
    }

    @Override
    public boolean isWarnEnabled() {
        return enabled(Log.WARN, tag);
    }

    @Override
    public boolean isErrorEnabled() {
        return enabled(Log.ERROR, tag);
    }

    @Override
    public void trace(String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    @Override
    public void trace(String format, Object arg) {
        // trace has no (String, String) overload, so trace(format, "x") always takes this
        // formatted path.
        writeFormatted(Log.VERBOSE, format, new Object[]{arg});
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        writeFormatted(Log.VERBOSE, format, new Object[]{arg1, arg2});
    }

    @Override
    public void trace(String format, Object... args) {
        writeFormatted(Log.VERBOSE, format, args);
    }

    @Override
    public void trace(String message, Throwable error) {
        write(Log.VERBOSE, tag, message, error);
    }

    @Override
    public void debug(String message) {
        write(Log.DEBUG, tag, message, null);
    }

    @Override
    public void debug(String format, Object arg) {
        writeFormatted(Log.DEBUG, format, new Object[]{arg});
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        writeFormatted(Log.DEBUG, format, new Object[]{arg1, arg2});
    }

    @Override
    public void debug(String format, Object... args) {
        writeFormatted(Log.DEBUG, format, args);
    }

    @Override
    public void debug(String message, Throwable error) {
        write(Log.DEBUG, tag, message, error);
    }

    @Override
    public void info(String message) {
        write(Log.INFO, tag, message, null);
    }

    @Override
    public void info(String format, Object arg) {
        writeFormatted(Log.INFO, format, new Object[]{arg});
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        writeFormatted(Log.INFO, format, new Object[]{arg1, arg2});
    }

    @Override
    public void info(String format, Object... args) {
        writeFormatted(Log.INFO, format, args);
    }

    @Override
    public void info(String message, Throwable error) {
        write(Log.INFO, tag, message, error);
    }

    @Override
    public void warn(String message) {
        write(Log.WARN, tag, message, null);
    }

    @Override
    public void warn(String format, Object arg) {
        writeFormatted(Log.WARN, format, new Object[]{arg});
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        writeFormatted(Log.WARN, format, new Object[]{arg1, arg2});
    }

    @Override
    public void warn(String format, Object... args) {
        writeFormatted(Log.WARN, format, args);
    }

    @Override
    public void warn(String message, Throwable error) {
        write(Log.WARN, tag, message, error);
    }

    @Override
    public void error(String message) {
        write(Log.ERROR, tag, message, null);
    }

    @Override
    public void error(String format, Object arg) {
        writeFormatted(Log.ERROR, format, new Object[]{arg});
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        writeFormatted(Log.ERROR, format, new Object[]{arg1, arg2});
    }

    @Override
    public void error(String format, Object... args) {
        writeFormatted(Log.ERROR, format, args);
    }

    @Override
    public void error(String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    /** A step of a screen's flow (a method name, a state), written at debug level. */
    public void record(String message) {
        write(Log.DEBUG, tag, message, null);
    }

    // The SDK's tagged calls: (tag, message[, cause]).

    public void verbose(String tag, String message) {
        // Each tagged call below only fixes the priority; log(tag, message) writes an info line
        // like info(tag, message).
        writeTagged(Log.VERBOSE, tag, message, null);
    }

    public void debug(String tag, String message) {
        writeTagged(Log.DEBUG, tag, message, null);
    }

    public void info(String tag, String message) {
        writeTagged(Log.INFO, tag, message, null);
    }

    public void log(String tag, String message) {
        writeTagged(Log.INFO, tag, message, null);
    }

    /** The program's one-string log calls (AppLogger.of(owner).log(...)): an info line. */
    public void log(String message) {
        // Goes through info(String), so a "{}" in the message is not replaced.
        info(message);
    }

    public void warn(String tag, String message) {
        writeTagged(Log.WARN, tag, message, null);
    }

    public void warning(String tag, String message) {
        writeTagged(Log.WARN, tag, message, null);
    }

    public void warnWithCause(String tag, String message, Throwable cause) {
        writeTagged(Log.WARN, tag, message, cause);
    }

    public void error(String tag, String message) {
        writeTagged(Log.ERROR, tag, message, null);
    }

    /**
     * When tag holds "{}", message fills the first "{}", and cause, as the last argument, fills a
     * second "{}" if there is one and is traced below the line.
     */
    public void error(String tag, String message, Throwable cause) {
        writeTagged(Log.ERROR, tag, message, cause);
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        writeTagged(Log.ERROR, tag, message, cause);
    }

    public void logThrowable(String tag, String message, Throwable cause) {
        writeTagged(Log.ERROR, tag, message, cause);
    }
}
