package unnamed;

import java.io.IOException;

/** A read of media data that failed. */
public class StreamReadException extends IOException {

    public StreamReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
