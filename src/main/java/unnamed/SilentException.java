/*
 * Provides one shared SilentException whose stack trace is set to empty once, when the class is
 * initialized.
 */
package unnamed;

public final class SilentException extends ReaderException {
    public static final SilentException INSTANCE;

    public SilentException() {
        super();
    }

    static {
        INSTANCE = new SilentException();
        INSTANCE.setStackTrace(ReaderException.EMPTY_TRACE);
    }
}
