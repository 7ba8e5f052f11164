package unnamed;

/** An exception that tells the code its failure ends with; each kind gives its own. */
public abstract class BaseCodedException extends Exception {
    public BaseCodedException(String message) {
        super(message);
    }

    public BaseCodedException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getCode();
}
