package unnamed;

/**
 * An exception that outside test runs carries no stack trace, so one shared instance can be thrown
 * cheaply. Test runs (surefire sets its class path property) keep the trace for diagnosis.
 */
public abstract class StatelessThrowable extends Exception {
    public static final boolean TEST_RUN = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

    public StatelessThrowable() {}

    public StatelessThrowable(Throwable cause) {
        super(cause);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return TEST_RUN ? super.fillInStackTrace() : this;
    }
}
