package unnamed;

import java.io.IOException;

/** A read of media data that failed. */
public class DataReadException extends IOException {

    public DataReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
