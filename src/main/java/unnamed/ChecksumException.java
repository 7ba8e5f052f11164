package unnamed;

public final class ChecksumException extends SilentException2 {

    public static final ChecksumException INSTANCE = new ChecksumException();

    /**
     * Test runs get a fresh instance on every call; otherwise every caller shares one instance.
     */
    public static ChecksumException getInstance() {
        if (SilentException2.TEST_RUN) {
            return new ChecksumException();
        } else {
            return INSTANCE;
        }
    }

    static {
        // The shared instance carries an empty stack trace.
        StackTraceElement[] emptyTrace = SilentException2.EMPTY_TRACE;
        INSTANCE.setStackTrace(emptyTrace);
    }
}
