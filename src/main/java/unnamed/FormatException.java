/*
 * Provides a single shared FormatException whose stack trace is replaced by an empty one.
 * getInstance hands out that instance, except when ReaderException.TEST_RUN is set, in which case
 * each call creates a new exception.
 */
package unnamed;

public final class FormatException extends ReaderException {
    public static final FormatException SHARED;

    static {
        FormatException instance = new FormatException();
        SHARED = instance;
        instance.setStackTrace(ReaderException.EMPTY_TRACE);
    }

    public static FormatException getInstance() {
        if (ReaderException.TEST_RUN) {
            return new FormatException();
        }
        return SHARED;
    }

    public FormatException() {}

    public FormatException(Throwable cause) {
        super(cause);
    }
}
