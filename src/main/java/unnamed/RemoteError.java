package unnamed;

/**
 * CodedException2 with exit code 2. Both constructors forward to it, one of them with a cause.
 */
public final class RemoteError extends CodedException2 {
    @Override
    public final int getExitCode() {
        return 2;
    }

    public RemoteError(int i, String str, Throwable th) {
        super(i, str, th);
    }

    public RemoteError(String str, int i) {
        super(str, i);
    }
}
