package unnamed;

/** An operation that the reflection support does not offer. */
public class UnsupportedOperation extends UnsupportedOperationException {

    public UnsupportedOperation() {
        super();
    }

    public UnsupportedOperation(String message) {
        super(message);
    }
}
