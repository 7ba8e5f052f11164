package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP response. drain() reads what is left and closes it, so the connection can
 * be reused; a read error there only ends the draining.
 */
public final class ResponseStream extends FilterInputStream {
    public ResponseStream(InputStream in) {
        super(in);
    }

    public void drain() {
        byte[] buffer = new byte[4096];
        try {
            while (read(buffer) != -1) {
                // discard
            }
        } catch (IOException e) {
            Checks.logException(e);
        } finally {
            ClosableRegistry.closeQuietly(this);
        }
    }
}
