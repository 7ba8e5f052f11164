package unnamed;

/**
 * Every position is named with the Us suffix. Keep a single unit across all callers.
 */
public interface MediaPeriodControl extends an3 {

  e14 getTrackGroups();

  void continueLoading(long positionUs);

  long selectTracks(
          d41[] selections,
          boolean[] mayRetainStreamFlags,
          xk3[] stream,
          boolean[] streamResetFlags,
          long positionUs);

  long getBufferedPositionUs();

  long readDiscontinuity(long positionUs);

  long seekToPosition(long positionUs, dm3 tr);

  void maybeThrowError();

  void discardBuffer(ff2 playbackcallback, long positionUs);
}
