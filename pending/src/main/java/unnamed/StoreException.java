/*
 * Exception type whose three constructors take a message, a cause, or both, and pass them
 * unchanged to ui0.
 */
package unnamed;

public final class StoreException extends ui0 {
    public StoreException(String message) {
        super(message);
    }

    public StoreException(Throwable cause) {
        super(cause);
    }

    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
