/*
 * Creates a LogSessionKey for a player name. When the media metrics service is present, it opens a
 * PlaybackSession and builds a MetricsReporter and a PeriodTracker that point at each other, each
 * with its own new TimelineWindow, TimelinePeriod and maps. It may register the reporter as a
 * listener on the config's controller, then keys the session's id. Otherwise it logs a warning and
 * keys LogSessionId.LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;
import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

/**
 * Creates a media metrics {@link PlaybackSession} and wraps its session id.
 */
public abstract class MediaMetricsHelper {

    public static LogSessionKey createSession(Context context, ConfigRepository config, boolean addListener, String playerName) {
        MetricsReporter metricsReporter;

        // getSystemService returns null where the media metrics service is unavailable, and that
        // case skips all reporter setup.
        Object metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        if (metricsManager == null) {
            metricsReporter = null;
        } else {
            PlaybackSession playback = ((MediaMetricsManager) metricsManager).createPlaybackSession();
            MetricsReporter session = new MetricsReporter();
            session.context = context.getApplicationContext();
            session.session = playback;
            TimelineWindow periodWindow = new TimelineWindow();
            session.eventQueue = periodWindow;
            TimelinePeriod window = new TimelinePeriod();
            session.eventCounter = window;
            HashMap periodIDs = new HashMap();
            session.periodIds = periodIDs;
            HashMap windowIDs = new HashMap();
            session.windowIds = windowIDs;
            // elapsedRealtime counts from boot and does not move when the wall clock is changed.
            long i = SystemClock.elapsedRealtime();
            session.startTime = i;
            session.lastEventIndex = 0;
            session.totalCount = 0;
            Object obj = PeriodTracker.key;
            Key key = PeriodTracker.key;
            PeriodTracker periodTracker = new PeriodTracker();
            TimelineWindow periodHistoryTracker = new TimelineWindow();
            periodTracker.window = periodHistoryTracker;
            TimelinePeriod mediaPeriodIdRegionTracker = new TimelinePeriod();
            periodTracker.counter = mediaPeriodIdRegionTracker;
            HashMap eventTimeToMediaPeriodIndex = new HashMap();
            periodTracker.uidMap = eventTimeToMediaPeriodIndex;
            vz3 initialTimeline = vz3.a;
            periodTracker.timeline = initialTimeline;
            long noPosition = -1L;
            periodTracker.lastPosition = noPosition;
            // Each fence orders the preceding field writes before the next linking store, so the
            // tracker is filled in before the reporter points to it, and the reporter before it is
            // returned or registered.
            VarHandle.storeStoreFence();
            session.periodTracker = periodTracker;
            periodTracker.reporter = session;
            VarHandle.storeStoreFence();
            metricsReporter = session;
        }
        if (metricsReporter == null) {
            ClassFinder.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
            LogSessionKey logSessionKey = new LogSessionKey(logSessionId, playerName);
            return logSessionKey;
        }
        // The reporter joins the controller's listeners only when addListener is true; getClass()
        // throws NullPointerException if config.controller is null.
        if (addListener) {
            Controller2 controller = config.controller;
            controller.getClass();
            controller.listeners.add(metricsReporter);
        }
        MetricsReporter reporter = metricsReporter;
        PlaybackSession playbackSession = reporter.session;
        LogSessionId sessionId = playbackSession.getSessionId();
        LogSessionKey licenseSession = new LogSessionKey(sessionId, playerName);
        return licenseSession;
    }
}
