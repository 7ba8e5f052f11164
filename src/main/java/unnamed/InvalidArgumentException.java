package unnamed;

/** A setting handed to the analytics SDK that it cannot take; code is the SDK's error code. */
public class InvalidArgumentException extends Exception {

    public final int code;

    public InvalidArgumentException(String message, int code) {
        super(message);
        this.code = code;
    }
}
