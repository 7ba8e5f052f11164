package unnamed;

/**
 * An exception that tells its error code, how often the failed work may be retried and the exit
 * code that a caller ends with.
 */
public abstract class BaseCodeException extends RuntimeException {
    public BaseCodeException(String message) {
        super(message);
    }

    public BaseCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();

    public abstract int getRetryLimit();

    public abstract int getExitCode();
}
