package unnamed;

public final class CachedException extends StatelessThrowable {
    public static final CachedException SHARED;

    static {
        CachedException instance = new CachedException();
        SHARED = instance;
        instance.setStackTrace(StatelessThrowable.EMPTY_TRACE);
    }

    /**
     * Outside test runs, every caller shares one instance whose stack trace was emptied once at
     * class load. Test runs get a fresh instance each call.
     */
    public static CachedException getInstance() {
        if (StatelessThrowable.TEST_RUN) {
            return new CachedException();
        }
        return SHARED;
    }

    public CachedException() {}

    public CachedException(Throwable cause) {
        super(cause);
    }
}
