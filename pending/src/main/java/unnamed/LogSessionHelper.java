/*
 * Copies a media metrics log session ID into the holder's format under "log-session-id". It skips
 * the copy when the ID equals LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionHelper {
    public static void applyLogSessionId(BundleHolder holder, LogSessionKey attrs) {
        LogSessionIdHolder idHolder = attrs.sessionId;

        LogSessionId sessionId = idHolder.sessionId;
        if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            holder.format.setString("log-session-id", sessionId.getStringId());
        }
    }
}
