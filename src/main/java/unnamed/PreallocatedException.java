package unnamed;

public final class PreallocatedException extends StatelessThrowable {

    public static final PreallocatedException INSTANCE = new PreallocatedException();

    /**
     * Test runs get a fresh instance on every call; otherwise every caller shares one instance.
     */
    public static PreallocatedException getInstance() {
        if (StatelessThrowable.TEST_RUN) {
            return new PreallocatedException();
        } else {
            return INSTANCE;
        }
    }

    static {
        // The shared instance carries an empty stack trace.
        StackTraceElement[] emptyTrace = StatelessThrowable.EMPTY_TRACE;
        INSTANCE.setStackTrace(emptyTrace);
    }
}
