package unnamed;

import android.media.metrics.LogSessionId;

/**
 * Immutable wrapper for a platform LogSessionId. Use NONE when no metrics session applies.
 */
public final class LogSessionIdHolder {
    /**
     * A log session ID holder holding the value {@code LogSessionId#LOG_SESSION_ID_NONE}
     */
    public static final LogSessionIdHolder NONE = new LogSessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId sessionId;

    public LogSessionIdHolder(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }
}
