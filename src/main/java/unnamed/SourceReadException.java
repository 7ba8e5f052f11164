package unnamed;

import java.io.IOException;

/** A read of media data that failed. */
public class SourceReadException extends IOException {

    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
