/*
 * Restores the thread's interrupt flag for interrupt errors, and logs at most one error each time
 * loggingEnabled is set; reset does nothing.
 */
package unnamed;

import java.io.InterruptedIOException;

/**
 * Logs one error once logging is enabled, then disables logging again.
 */
public final class OnceErrorLogger implements Resettable {
    public boolean loggingEnabled;

    @Override
    public final void reset() {}

    public final void logError(String message, Exception error) {
        // The interrupt status is set again so callers further up still see the interruption.
        if (error instanceof InterruptedIOException
                || error instanceof InterruptedException)
            Thread.currentThread().interrupt();

        if (loggingEnabled) {
            DebugLog.logDebugCall(message, error);
            loggingEnabled = false;
        }
    }
}
