package unnamed;

import java.io.IOException;

/**
 * Extends IOException, so existing IOException handlers also catch it.
 */
public final class FileCopyException extends IOException {
    /**
     * Instantiates a new file copy exception.
     */
    public FileCopyException() {
    }

    /**
     * Instantiates a new file copy exception.
     *
     * @param message the message
     */
    public FileCopyException(String message) {
        super(message);
    }
}
