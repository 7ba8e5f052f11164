package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and sockets at the end of a job: each one given is closed, a null is skipped, and
 * a failure to close is logged, so the job's own result or error is what the caller sees.
 */
public final class IoUtil {
    private IoUtil() {
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                Checks.logWarning("close failed: " + e);
            }
        }
    }
}
