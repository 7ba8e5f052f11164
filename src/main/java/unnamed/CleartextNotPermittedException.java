package unnamed;

import java.io.IOException;

/**
 * An HTTP request refused because the platform does not permit cleartext traffic (reason 2007).
 */
public final class CleartextNotPermittedException extends HttpDataSourceException {
    public CleartextNotPermittedException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
