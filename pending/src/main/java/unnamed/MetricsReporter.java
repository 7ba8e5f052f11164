/*
 * Gathers per-session playback statistics into a PlaybackMetrics.Builder and sends them to a
 * PlaybackSession. updateStreamInfo and reportTrackChange set hasPendingMetrics. reportAndReset
 * sends the built metrics only when a builder exists and something is pending, then clears the
 * per-session state. onSessionRemoved calls reportAndReset for the active non-ad session and drops
 * that session's network totals. Track changes are sent at once as TrackChangeEvents rather than
 * through the builder.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.util.Pair;

import java.util.HashMap;

/** Helps report playback metrics to the media metrics manager. */
public final class MetricsReporter {
public Context context;
  public PlaybackSession playbackSession;
  /**
   * The tracker is locked whenever currentSessionId is read.
   */
  public PeriodTracker tracker;

  public String sessionId;
  public PlaybackMetrics.Builder metricsBuilder;
  public int audioUnderrunCount;
  public int videoFramesDropped;
  public int videoFramesPlayed;
  public int playbackState;
  public ExceptionBase playbackException;
  public AdvancedFocusItem audioHolder;
  public AdvancedFocusItem videoHolder;
  public AdvancedFocusItem textHolder;
  public MediaFormat2 audioFormat;
  public MediaFormat2 videoFormat;
  public MediaFormat2 textFormat;
  public TimelinePeriod period;
  public TimelineWindow window;
  public long startTime;
  /**
   * This map and networkBytesRead are keyed by session id; they are read in reportAndReset and
   * cleared per session in onSessionRemoved.
   */
  public HashMap<String, Long> networkTransferDurations;
  public HashMap<String, Long> networkBytesRead;
  public int bandwidthSamples;
  public boolean hasPendingMetrics;
  public boolean isPlaying;
  public int rebufferCount;
  public boolean isInterrupted;
  public int errorCode;

  /**
   * Returns whether the holder is not null and belongs to the active session.
   */
  public boolean matchesSession(AdvancedFocusItem holder) {
	    if (holder != null) {
	      // The holder's secondary value is cast to a String session id and compared with the
	      // active id, which is read under the tracker lock.
	      String sessionId = (String) holder.secondary;
	      String activeSessionId;
	      synchronized (tracker) {
	        activeSessionId = tracker.currentSessionId;
	      }
	      return sessionId.equals(activeSessionId);
	    }
	    return false;
	  }


  public void reportAndReset() {
    // Nothing is sent without a builder or with no pending metrics, but the reset below runs in
    // either case.
    if (metricsBuilder != null && hasPendingMetrics) {
      metricsBuilder.setAudioUnderrunCount(audioUnderrunCount);
      metricsBuilder.setVideoFramesDropped(videoFramesDropped);
      metricsBuilder.setVideoFramesPlayed(videoFramesPlayed);
      // A missing total is reported as 0. The stream source is set to network only when more than
      // 0 bytes were read, so a session with 0 bytes or no entry is reported as unknown.
      Long networkTransferDuration = networkTransferDurations.get(sessionId);
      metricsBuilder.setNetworkTransferDurationMillis(
          networkTransferDuration == null ? 0 : networkTransferDuration);

      Long networkBytesRead = this.networkBytesRead.get(sessionId);
      metricsBuilder.setNetworkBytesRead(networkBytesRead == null ? 0 : networkBytesRead);
      metricsBuilder.setStreamSource(
    	      networkBytesRead != null && networkBytesRead > 0 ? PlaybackMetrics.STREAM_SOURCE_NETWORK
    	    		  : PlaybackMetrics.STREAM_SOURCE_UNKNOWN);



      playbackSession.reportPlaybackMetrics(metricsBuilder.build());
    }
    // The builder is cleared here, so updateStreamInfo needs a new builder set before its next
    // call.
    metricsBuilder = null;
    sessionId = null;
    audioUnderrunCount = 0;
    videoFramesDropped = 0;
    videoFramesPlayed = 0;
   
    audioFormat = null;
    videoFormat = null;
    textFormat = null;
    hasPendingMetrics = false;
  }

  public void updateStreamInfo(Timeline timeline, MediaPeriodId mediaItem) {
	
	    // The period and window objects are reused and refilled by the timeline on each call.
	    TimelinePeriod period = this.period;
	    TimelineWindow window = this.window;
	    PlaybackMetrics.Builder metricsBuilder = this.metricsBuilder;
	    if (mediaItem == null) {
	      return;
	    }
	    int periodIndex = timeline.getIndexOfPeriod(mediaItem.periodUid);
	    // If the period is not in the timeline, the method returns without marking metrics as
	    // pending.
	    if (periodIndex == -1) {
	      return;
	    }
	    timeline.getPeriod(periodIndex, period, /* setIds= */ false);
	    timeline.getWindow(period.windowIndex, window);
	    // Without playback properties the stream type stays unknown. Otherwise the inferred
	    // content type maps 2 to HLS, 0 to DASH, 1 to SS, and any other value to OTHER.
	    int streamType = PlaybackMetrics.STREAM_TYPE_UNKNOWN;
	    PlaybackProperties playbackProperties = window.mediaItem.playbackProperties;
	    if (playbackProperties != null) {
	      int contentType = MathUtil.inferContentType(playbackProperties.uri, playbackProperties.mimeType);
	      if (contentType == 2) {
	        streamType = PlaybackMetrics.STREAM_TYPE_HLS;
	      } else if (contentType == 0) {
	        streamType = PlaybackMetrics.STREAM_TYPE_DASH;
	      } else if (contentType == 1) {
	        streamType = PlaybackMetrics.STREAM_TYPE_SS;
	      } else {
	        streamType = PlaybackMetrics.STREAM_TYPE_OTHER;
	      }
	    }
	    metricsBuilder.setStreamType(streamType);

	    // A duration is sent only when it is not the sentinel value and the window is neither a
	    // placeholder, dynamic nor live.
	    if (window.durationUs != -9223372036854775807L
	        && !window.isPlaceholder
	        && !window.isDynamic
	        && !window.isLive()) {
	      metricsBuilder.setMediaDurationMillis(MathUtil.usToMs(window.durationUs));
	    }
	    metricsBuilder.setPlaybackType(
	        window.isLive()
	            ? PlaybackMetrics.PLAYBACK_TYPE_LIVE
	            : PlaybackMetrics.PLAYBACK_TYPE_VOD);
	    hasPendingMetrics = true;
  }

  /**
   * Reports the playback metrics if the removed session is the active one, and removes the
   * session from {@link #networkTransferDurations} and {@link #networkBytesRead}.
   */
  public void onSessionRemoved(EventTime eventTime, String TappedEvent) {
	    MediaPeriodId mediaPeriodId = eventTime.secondary;
	    // Ad periods and other sessions do not trigger a report, but the network totals for the
	    // removed id are dropped in every case.
	    if ((mediaPeriodId == null || !mediaPeriodId.isAd()) && TappedEvent.equals(sessionId)) {
	      reportAndReset();
	    }
	    networkTransferDurations.remove(TappedEvent);
	    networkBytesRead.remove(TappedEvent);
	  }

  public void reportTrackChange(
      int track, long realTimeMs, MediaFormat2 mediaFormat) {
    // The time is measured from startTime; for example, startTime 1000 and realTimeMs 4500 give
    // 3500.
    TrackChangeEvent.Builder builder =
        new TrackChangeEvent.Builder(track).setTimeSinceCreatedMillis(realTimeMs - startTime);
    // A null format reports only that the track is off.
    if (mediaFormat != null) {
      builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
      builder.setTrackChangeReason(2);
      String containerMimeType = mediaFormat.containerMimeType;
      if (containerMimeType != null) {
        builder.setContainerMimeType(containerMimeType);
      }
      String sampleMimeType = mediaFormat.sampleMimeType;
      if (sampleMimeType != null) {
        builder.setSampleMimeType(mediaFormat.sampleMimeType);
      }
      String label = mediaFormat.label;
      if (label != null) {
        builder.setCodecName(label);
      }
      // Each numeric field is sent only when it is not -1, and each string field only when it is
      // not null.
      int bitrate = mediaFormat.streamId;
      if (bitrate != -1) {
        builder.setBitrate(bitrate);
      }
      int width = mediaFormat.sampleCount;
      if (width != -1) {
        builder.setWidth(width);
      }
      int height = mediaFormat.chunkSize;
      if (height != -1) {
        builder.setHeight(height);
      }
      int channelCount = mediaFormat.sampleRate;
      if (channelCount != -1) {
        builder.setChannelCount(channelCount);
      }
      int sampleRate = mediaFormat.channelCount;
      if (sampleRate != -1) {
        builder.setAudioSampleRate(sampleRate);
      }
      String language =mediaFormat.language;
      if (language != null) {
        // Splitting with -1 keeps all the parts, but only the first two are used: "en-US" gives
        // "en" and region "US", "en" gives no region, and "zh-Hant-TW" gives "zh" and "Hant".
        String[] languageParts = language.split("-", -1);
        Pair<String, String> languageAndRegion =
            Pair.create(languageParts[0], languageParts.length >= 2 ? languageParts[1] : null);
        builder.setLanguage(languageAndRegion.first);
        String region = languageAndRegion.second;
        if (region != null) {
          builder.setLanguageRegion(region);
        }
      }
      
      float frameRate = mediaFormat.pixelAspectRatio;
      if (frameRate != -1.0F) {
        builder.setVideoFrameRate(frameRate);
      }
    } else {
      builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }
    // The event goes out immediately, and the pending flag also lets the next reportAndReset send
    // the builder's metrics.
    hasPendingMetrics = true;
    playbackSession.reportTrackChangeEvent(builder.build());
  }
}
