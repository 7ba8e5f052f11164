/*
 * Attaches a metrics log session id to an AudioTrack, skipping LOG_SESSION_ID_NONE so that only a
 * real session id is set on the track.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioTrackUtil {
    public static void applySessionId(AudioTrack audioTrack, LogSessionKey logSessionKey) {
        LogSessionIdHolder logSessionIdWrapper = logSessionKey.sessionId;
        logSessionIdWrapper.getClass();
        LogSessionId logSessionId = logSessionIdWrapper.sessionId;
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
