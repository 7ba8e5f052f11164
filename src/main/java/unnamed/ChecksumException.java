/*
 * Supplies a ChecksumException: one shared instance whose stack trace is set to
 * ReaderException.EMPTY_TRACE, or a new instance per call when ReaderException.TEST_RUN is set.
 */
package unnamed;

public final class ChecksumException extends ReaderException {

    public static final ChecksumException INSTANCE = new ChecksumException();

    public static ChecksumException getInstance() {
        if (ReaderException.TEST_RUN) {
            return new ChecksumException();
        } else {
            return INSTANCE;
        }
    }

    static {
        StackTraceElement[] emptyTrace = ReaderException.EMPTY_TRACE;
        INSTANCE.setStackTrace(emptyTrace);
    }
}
