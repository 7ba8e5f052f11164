package unnamed;

import java.io.IOException;

/** A read of media data that failed. */
public class InputReadException extends IOException {

    public InputReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
