/*
 * Snapshot of player state. Each with method copies every field into a new instance and replaces
 * only the values it takes, while the four volatile position fields can still be rewritten on an
 * existing instance. createInitial builds the starting snapshot from an empty timeline, a shared
 * default period id and the caller's track selector result. getEstimatedPositionUs extrapolates
 * the stored position by elapsed clock time and playback speed while isPlaying holds.
 * withEstimatedPosition stores that estimate in a new snapshot stamped with the current time.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackState {

    /**
     * Shared id built around a fresh Object; createInitial puts it in both periodId and
     * lastPeriodId.
     */
    public static final MediaPeriodId DEFAULT_PERIOD_ID = new MediaPeriodId(new Object());

    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long contentPositionUs;
    public final long durationUs;
    public final int playbackState;
    public final PlaybackException trackGroups;
    public final boolean isLoading;
    public final TrackGroups trackSelectorResult;
    public final TrackSelectorResult trackSelector;
    public final List<Metadata> staticMetadata;
    public final boolean playWhenReady;
    public final int repeatMode;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * Non-final and volatile, like totalBufferedDurationUs, positionUs and positionUpdateTimeMs,
     * so these can be rewritten on an existing instance and read from other threads without
     * locking.
     */
    public volatile long bufferedPositionUs;
    public final MediaPeriodId lastPeriodId;
    public volatile long totalBufferedDurationUs;

    /**
     * Paired with positionUpdateTimeMs: getEstimatedPositionUs rereads both while the timestamp
     * changes across its read, so it uses a matching pair.
     */
    public volatile long positionUs;
    /** The {@link SystemClock#elapsedRealtime()} at the time {@link #positionUs} was updated. */
    public volatile long positionUpdateTimeMs;

    public final boolean offloadSleeping;

    /** Creates a new instance with initial values. */
    public static PlaybackState createInitial(TrackSelectorResult emptyTrackSelectorResult) {
        // Arguments are positional in constructor order; the unlabelled 1 and 0 are repeatMode and
        // playbackSuppressionReason. With playbackState 1, isPlaying is false, so
        // getEstimatedPositionUs returns positionUs 0 without reading the clock.
        return new PlaybackState(
                Timeline.emptyTimeline,
                DEFAULT_PERIOD_ID,
                /* contentPositionUs= */ -9223372036854775807L,
                /* durationUs= */ 0,
                /* playbackState= */ 1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroups.EMPTY,
                emptyTrackSelectorResult,
                ArrayImmutableList.EMPTY,
                DEFAULT_PERIOD_ID,
                /* playWhenReady= */ false,
                1,
                0,
                PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* offloadSleeping= */ false);
    }

    /**
     * Stores every argument as given, with no checks and no copy of the metadata list.
     * lastPeriodId sits between staticMetadata and playWhenReady, which differs from the field
     * declaration order, so callers must follow this parameter order.
     */
    public PlaybackState(
            Timeline timeline,
            MediaPeriodId periodId,
            long contentPositionUs,
            long durationUs,
            int playbackState,
            PlaybackException trackGroups,
            boolean isLoading,
            TrackGroups trackSelectorResult,
            TrackSelectorResult trackSelector,
            List<Metadata> staticMetadata,
            MediaPeriodId lastPeriodId,
            boolean playWhenReady,
            int repeatMode,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean offloadSleeping) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.trackGroups = trackGroups;
        this.isLoading = isLoading;
        this.trackSelectorResult = trackSelectorResult;
        this.trackSelector = trackSelector;
        this.staticMetadata = staticMetadata;
        this.lastPeriodId = lastPeriodId;
        this.playWhenReady = playWhenReady;
        this.repeatMode = repeatMode;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.offloadSleeping = offloadSleeping;
    }

    /**
     * Replaces playWhenReady, repeatMode and playbackSuppressionReason; the parameters come in a
     * different order than in the constructor. The position fields are copied as they stand, not
     * re-estimated, so positionUpdateTimeMs keeps its old stamp.
     */
    public final PlaybackState withPlayWhenReady(int repeatMode, int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                offloadSleeping);
    }

    /**
     * Copy with only the timeline replaced; the volatile positions carry over as read at this
     * moment.
     */
    public final PlaybackState withTimeline(Timeline vz) {
        return new PlaybackState(
                vz,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                offloadSleeping);
    }

    /**
     * Copy that replaces lastPeriodId with the argument; periodId stays unchanged.
     */
    public final PlaybackState withPeriodId(MediaPeriodId lastPeriodId) {
        return new PlaybackState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                offloadSleeping);
    }

    /**
     * Copy with only playbackState replaced; moving into or out of state 3 changes what isPlaying
     * and getEstimatedPositionUs return.
     */
    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                offloadSleeping);
    }

    /**
     * Stores the given PlaybackException in the trackGroups field; null is stored unchecked.
     * StateUpdateAction reads this field for its error callbacks.
     */
    public final PlaybackState withTrackGroups(PlaybackException trackGroups) {
        return new PlaybackState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                offloadSleeping);
    }

    /**
     * Fills fields positionally: mediaPeriodId becomes periodId, requestedContentPositionUs
     * becomes contentPositionUs, discontinuityStartPositionUs goes into durationUs and
     * startPositionUs into positionUs. The TrackGroups and TrackSelectorResult arguments fill
     * trackSelectorResult and trackSelector, and staticMetadata and totalBufferedDurationUs are
     * replaced. The stored PlaybackException and bufferedPositionUs carry over, and the timestamp
     * is set to now, so later estimates count from this call.
     */
    public final PlaybackState withPeriodAndPositions(MediaPeriodId mediaPeriodId, long startPositionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroups trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata) {
        return new PlaybackState(
                timeline,
                mediaPeriodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                this.trackGroups,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                startPositionUs,
                SystemClock.elapsedRealtime(),
                offloadSleeping);
    }

    /**
     * Stores the extrapolated position and restamps the time, so an estimate taken from the copy
     * starts where this one ended instead of adding the same elapsed time twice.
     */
    public final PlaybackState withEstimatedPosition() {
        return new PlaybackState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                trackGroups,
                isLoading,
                trackSelectorResult,
                trackSelector,
                staticMetadata,
                lastPeriodId,
                playWhenReady,
                repeatMode,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                offloadSleeping);
    }

    /** Returns the estimated current position in microseconds. */
    public final long getEstimatedPositionUs() {
        // When not playing, the position does not advance, so the stored value is returned
        // unchanged.
        if (!isPlaying()) {
            return positionUs;
        }
        long currentPositionUs;
        long positionUpdateTime;
        // Reads the timestamp, then the position, and repeats if the timestamp changed in between,
        // so a concurrent update between the two volatile reads cannot pair a new position with an
        // old time.
        do {
            positionUpdateTime = positionUpdateTimeMs;
            currentPositionUs = positionUs;
        } while (positionUpdateTime != positionUpdateTimeMs);
        // Uses the same clock the with methods stamp into positionUpdateTimeMs, so the difference
        // is the time since that stamp.
        long elapsedTimeMs = SystemClock.elapsedRealtime() - positionUpdateTime;
        // Elapsed time is scaled by speed before it is added: 500 ms elapsed at speed 2.0 adds
        // 1000 ms, and at 0.5 adds 250 ms. The long cast drops fractions of a millisecond.
        long estimatedPositionMs = MathUtil.usToMs(currentPositionUs) + (long) (elapsedTimeMs * playbackParameters.speed);
        return MathUtil.msToUs(estimatedPositionMs);
    }

    /** Whether the playback state is 3, play when ready is set and playback is not suppressed. */
    public final boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }

}
