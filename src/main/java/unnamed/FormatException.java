package unnamed;

public final class FormatException extends SilentException2 {
    public static final FormatException SHARED;

    static {
        FormatException instance = new FormatException();
        SHARED = instance;
        instance.setStackTrace(SilentException2.EMPTY_TRACE);
    }

    /**
     * Outside test runs, every caller shares one instance whose stack trace was emptied once at
     * class load. Test runs get a fresh instance each call.
     */
    public static FormatException getInstance() {
        if (SilentException2.TEST_RUN) {
            return new FormatException();
        }
        return SHARED;
    }

    public FormatException() {}

    public FormatException(Throwable cause) {
        super(cause);
    }
}
