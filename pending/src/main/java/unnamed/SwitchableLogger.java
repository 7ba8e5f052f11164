/*
 * Logger whose behaviour is fixed by the constructor used. The name-only constructor sets mode 1,
 * and every override except setLevel then hands the call to BaseLogger. The context constructor
 * sets mode 0, level OFF and the logger as its own parent, and in that mode every override returns
 * at once. Queries in mode 0 answer as if logging were off: an empty appender list, OFF as the
 * effective level, and false for each enabled check.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class SwitchableLogger extends BaseLogger {

    private void logMessage(String str) {
    }

    private void addAppender(AbstractAppender abstractAppender) {
    }

    private void removeAppender(LogEvent event) {
    }

    private void setLoggerName(String str) {
    }

    private void clearAppenders() {
    }

    private void setPrefix(String str) {
    }

    private void flushAll() {
    }

    private void forcedLog(LogLevel level, String str, Throwable th) {
    }

    private void closeAll() {
    }

    private void setLevelInternal(LogLevel level) {
    }

    // 0: every call is ignored; otherwise calls go to the base logger
    public final int mode;

    /**
     * Level, context and parent stay as super(loggerName) leaves them; only the mode is set here.
     */
    public SwitchableLogger(String loggerName) {
        super(loggerName);
        this.mode = 1;
    }

    /**
     * Level OFF is also stored in the field, so it matches what getEffectiveLevel reports in this
     * mode, and parent points to this logger itself.
     */
    public SwitchableLogger(LoggingContext loggerContext, String loggerName) {
        super(loggerName);
        this.mode = 0;
        this.context = loggerContext;
        this.level = LogLevel.OFF;
        this.parent = this;
    }

    /**
     * In mode 0 the level cannot change, so it stays OFF from the constructor; otherwise a null
     * level is reported through InternalLog, with a new Throwable for its stack trace, and the
     * current level is kept.
     */
    @Override
    public final void setLevel(LogLevel level) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                if (level == null) {
                    InternalLog.error("You have tried to set a null level to root.", new Throwable());
                    return;
                }
                this.level = level;
                return;
            }
        }
    }

    @Override
    public void attachAppender(AbstractAppender abstractAppender) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.attachAppender((abstractAppender));
                return;
            }
        }
    }

    @Override
    public void dispatchEvent(LogEvent event) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.dispatchEvent((event));
                return;
            }
        }
    }

    @Override
    public void debug(String str) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.debug((str));
                return;
            }
        }
    }

    @Override
    public void detachAllAppenders() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.detachAllAppenders();
                return;
            }
        }
    }

    /**
     * Mode 0 returns a fresh empty enumeration rather than null, so callers can loop over it
     * without a check.
     */
    @Override
    public Enumeration getAppenders() {
        switch (this.mode) {
            case 0: {
                return new Vector().elements();
            }
            default: {
                return super.getAppenders();
            }
        }
    }

    @Override
    public LogLevel getEffectiveLevel() {
        switch (this.mode) {
            case 0: {
                return LogLevel.OFF;
            }
            default: {
                return super.getEffectiveLevel();
            }
        }
    }

    @Override
    public void info(String str) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.info((str));
                return;
            }
        }
    }

    /**
     * False in mode 0 lets callers that test before logging skip building the message.
     */
    @Override
    public boolean isDebugEnabled() {
        switch (this.mode) {
            case 0: {
                return false;
            }
            default: {
                return super.isDebugEnabled();
            }
        }
    }

    /**
     * Mode 0 answers false for any level, even a null one, since the argument is never looked at.
     */
    @Override
    public boolean isEnabledFor(LogLevel level) {
        switch (this.mode) {
            case 0: {
                return false;
            }
            default: {
                return super.isEnabledFor(level);
            }
        }
    }

    @Override
    public boolean isInfoEnabled() {
        switch (this.mode) {
            case 0: {
                return false;
            }
            default: {
                return super.isInfoEnabled();
            }
        }
    }

    @Override
    public void closeAppenders() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.closeAppenders();
                return;
            }
        }
    }

    /**
     * Mode 0 drops the message and the throwable alike, so nothing reaches any appender.
     */
    @Override
    public void log(LogLevel level, String str, Throwable th) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.log((level), (str), (th));
                return;
            }
        }
    }

    /**
     * Shutdown is skipped in mode 0, like closeAppenders and detachAllAppenders.
     */
    @Override
    public void shutdown() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.shutdown();
                return;
            }
        }
    }

    /**
     * Same pattern as debug and info: mode 0 discards the text, and any other mode forwards it.
     */
    @Override
    public void warn(String str) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.warn((str));
                return;
            }
        }
    }
}
