package unnamed;

/**
 * A message built without one of its required fields; with a cause, the failure that a
 * finished task reports.
 */
public class MissingFieldException extends RuntimeException {

    public MissingFieldException() {
        super("Message was missing required fields.");
    }

    public MissingFieldException(Throwable cause) {
        super(cause);
    }
}
