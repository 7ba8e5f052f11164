/*
 * Base checked exception that records no stack trace, because fillInStackTrace is overridden
 * without calling super.
 */
package unnamed;

public abstract class ReaderException extends Exception {
    public static final boolean TEST_RUN;
    public static final StackTraceElement[] EMPTY_TRACE;

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    public ReaderException() {
    }

    public ReaderException(Throwable cause) {
        super(cause);
    }

    static {
        // True only when the surefire.test.class.path system property is set, as it is under a
        // Maven Surefire test run.
        TEST_RUN = System.getProperty("surefire.test.class.path") != null;
        EMPTY_TRACE = new StackTraceElement[0];
    }
}
