/*
 * Adds eight abstract methods to SequenceableLoader. Five of them take a long positionUs, and
 * selectTracks takes four arrays alongside it, so the interface itself holds no state and
 * implementers supply all behavior.
 */
package unnamed;

public interface MediaPeriodControl extends SequenceableLoader {

  TrackGroups getTrackGroups();

  void continueLoading(long positionUs);

  long selectTracks(
          TrackSelection[] selections,
          boolean[] mayRetainStreamFlags,
          RendererSink[] stream,
          boolean[] streamResetFlags,
          long positionUs);

  long getBufferedPositionUs();

  long readDiscontinuity(long positionUs);

  long seekToPosition(long positionUs, TimelineRange tr);

  void maybeThrowError();

  void discardBuffer(PlaybackCallback playbackcallback, long positionUs);
}
