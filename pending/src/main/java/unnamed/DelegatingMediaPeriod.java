/*
 * Wraps a MediaPeriodControl that is created later from mediaSource, forwarding calls to it and
 * passing itself as the callback so listeners see this wrapper instead of the inner period.
 * discardBuffer stores the outer callback and, once period exists, forwards with the effective
 * start position; createPeriod also forwards if a callback is already stored, so either call may
 * come first. Only isLoading, requestLoad, maybeThrowError and discardBuffer cope with a missing
 * period; the other period calls need createPeriod to have run.
 */
package unnamed;

public final class DelegatingMediaPeriod implements MediaPeriodControl, PlaybackCallback {
    public Allocator allocator;
    public PlaybackCallback callback;
    public Lifecycle2 mediaSource;
    public MediaPeriodId periodId;
    public MediaPeriodControl period;
    public long startPositionUs;
    /**
     * The sentinel -9223372036854775807L means no override; any other value replaces
     * startPositionUs as the start position handed to the inner period, and selectTracks clears it
     * after one use.
     */
    public long overrideStartPositionUs;

    @Override // unnamed.SequenceableLoader
    public final boolean isLoading() {
        MediaPeriodControl mediaPeriodControl = this.period;
        return (mediaPeriodControl == null || !mediaPeriodControl.isLoading()) ? false : true;
    }

    @Override // unnamed.PlaybackCallback
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        int check = MathUtil.SDK_INT;
        this.callback.onContinueLoadingRequested(this);
    }

    @Override // unnamed.PlaybackCallback
    public final void onPrepared(MediaPeriodControl mediaPeriodControl) {
        int check2 = MathUtil.SDK_INT;
        this.callback.onPrepared(this);
    }

    @Override // unnamed.MediaPeriodControl
    public final long selectTracks(TrackSelection[] trackSelectionArr, boolean[] zArr, RendererSink[] rendererSinkArr, boolean[] zArr2, long j) {
        // The override applies only when the requested position equals startPositionUs: with start
        // 0 and override 5000, j = 0 passes 5000 while j = 2000 passes 2000; either way the
        // override is cleared afterwards.
        long j2 = this.overrideStartPositionUs;
        long j3 = j2;
        if (j2 == -9223372036854775807L || j != this.startPositionUs) {
            j3 = j;
        }
        this.overrideStartPositionUs = -9223372036854775807L;
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        return mediaPeriodControl.selectTracks(trackSelectionArr, zArr, rendererSinkArr, zArr2, j3);
    }

    @Override // unnamed.SequenceableLoader
    public final long getNextLoadPositionUs() {
        SequenceableLoader sequenceableLoader = this.period;
        int check = MathUtil.SDK_INT;
        return sequenceableLoader.getNextLoadPositionUs();
    }

    @Override // unnamed.MediaPeriodControl
    public final long getBufferedPositionUs() {
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        return mediaPeriodControl.getBufferedPositionUs();
    }

    @Override // unnamed.MediaPeriodControl
    public final long seekToPosition(long j, TimelineRange timelineRange) {
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        return mediaPeriodControl.seekToPosition(j, timelineRange);
    }

    @Override // unnamed.MediaPeriodControl
    public final void discardBuffer(PlaybackCallback playbackCallback, long j) {
        // Stored before the null check so that a later createPeriod sees a callback and forwards
        // this call to the new period.
        this.callback = playbackCallback;
        MediaPeriodControl mediaPeriodControl = this.period;
        if (mediaPeriodControl != null) {
            long j2 = this.startPositionUs;
            long j3 = this.overrideStartPositionUs;
            // Effective start: the override when set, otherwise startPositionUs.
            if (j3 != -9223372036854775807L) {
                j2 = j3;
            }
            mediaPeriodControl.discardBuffer(this, j2);
        }
    }

    @Override // unnamed.MediaPeriodControl
    public final TrackGroups getTrackGroups() {
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        return mediaPeriodControl.getTrackGroups();
    }

    @Override // unnamed.SequenceableLoader
    public final boolean requestLoad(SegmentBounds segmentBounds) {
        MediaPeriodControl mediaPeriodControl = this.period;
        return mediaPeriodControl != null && mediaPeriodControl.requestLoad(segmentBounds);
    }

    @Override // unnamed.SequenceableLoader
    public final long getLoadEndPositionUs() {
        SequenceableLoader sequenceableLoader = this.period;
        int check = MathUtil.SDK_INT;
        return sequenceableLoader.getLoadEndPositionUs();
    }

    @Override // unnamed.MediaPeriodControl
    public final void maybeThrowError() {
        MediaPeriodControl mediaPeriodControl = this.period;
        if (mediaPeriodControl != null) {
            mediaPeriodControl.maybeThrowError();
            return;
        }
        // Before the period exists, errors come from the source; with neither set, nothing is
        // thrown.
        Lifecycle2 lifecycle2 = this.mediaSource;
        if (lifecycle2 != null) {
            lifecycle2.maybeThrowSourceError();
        }
    }

    @Override // unnamed.MediaPeriodControl
    public final long readDiscontinuity(long j) {
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        return mediaPeriodControl.readDiscontinuity(j);
    }

    @Override // unnamed.MediaPeriodControl
    public final void continueLoading(long j) {
        MediaPeriodControl mediaPeriodControl = this.period;
        int check = MathUtil.SDK_INT;
        mediaPeriodControl.continueLoading(j);
    }

    @Override // unnamed.SequenceableLoader
    public final void reevaluateBuffer(long j) {
        SequenceableLoader sequenceableLoader = this.period;
        int check = MathUtil.SDK_INT;
        sequenceableLoader.reevaluateBuffer(j);
    }

    /**
     * Builds the inner period from mediaSource at the effective start, the override winning when
     * set; getClass() makes a null mediaSource fail at once with NullPointerException.
     */
    public final void createPeriod(MediaPeriodId mediaItem2) {
        long j = this.startPositionUs;
        long j2 = this.overrideStartPositionUs;
        if (j2 != -9223372036854775807L) {
            j = j2;
        }
        Lifecycle2 lifecycle2 = this.mediaSource;
        lifecycle2.getClass();
        MediaPeriodControl mediaPeriodControl = lifecycle2.createPeriod(mediaItem2, this.allocator, j);
        this.period = mediaPeriodControl;
        // If discardBuffer already ran, the new period gets the same call now, with this wrapper
        // as its callback.
        if (this.callback != null) {
            mediaPeriodControl.discardBuffer(this, j);
        }
    }
}
