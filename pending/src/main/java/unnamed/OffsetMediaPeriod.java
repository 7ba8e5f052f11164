/*
 * Outward positions equal inner positions plus timeOffset: values going into wrapped have
 * timeOffset subtracted, and results coming back have it added, so an outer time T reaches wrapped
 * as T - timeOffset. The class also sits between wrapped and an outer PlaybackCallback:
 * discardBuffer stores the outer callback and hands this to wrapped instead, so the onPrepared and
 * onContinueLoadingRequested callbacks reach the outer listener with this as the source.
 * selectTracks unwraps OffsetSampleStream entries before passing them to wrapped and re-wraps
 * whatever streams it gets back.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Wraps a media period and shifts all of its positions by a fixed time offset.
 */
public final class OffsetMediaPeriod implements MediaPeriodControl, PlaybackCallback {
    /**
     * Outer listener; stays null until discardBuffer sets it, so onPrepared and
     * onContinueLoadingRequested depend on that call having happened first.
     */
    public PlaybackCallback callback;
    public MediaPeriodControl wrapped;
    /**
     * Amount added to wrapped's positions to give this period's positions, e.g. an offset of
     * 1000000 makes inner position 0 appear as 1000000.
     */
    public long timeOffset;

    @Override
    public final long seekToPosition(long positionUs, TimelineRange range) {
        return this.wrapped.seekToPosition(positionUs - this.timeOffset, range) + this.timeOffset;
    }

    @Override
    public final long getAdjustedSeekPositionUs() {
        long seatPos = this.wrapped.getAdjustedSeekPositionUs();
        // Long.MIN_VALUE is passed through unchanged as a sentinel, because adding the offset
        // would turn it into an ordinary-looking position.
        if (seatPos == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.timeOffset + seatPos;
    }

    @Override
    public final boolean continueLoading(SegmentBounds loadingInfo) {
        // A new SegmentBounds is built so the caller's object is left unaltered; only startMs is
        // shifted, while scale and endMs are copied as they are.
        SegmentBounds adjusted = new SegmentBounds();
        adjusted.startMs = loadingInfo.startMs - this.timeOffset;
        adjusted.scale = loadingInfo.scale;
        adjusted.endMs = loadingInfo.endMs;
        // The fence orders the field stores ahead of the hand-off, so code that later sees
        // adjusted also sees its fields.
        VarHandle.storeStoreFence();
        return this.wrapped.continueLoading(adjusted);
    }

    @Override
    public final long getBufferedPositionUs() {
        long reading = this.wrapped.getBufferedPositionUs();
        // This constant, one above Long.MIN_VALUE, is returned as it is instead of being offset.
        if (reading == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.timeOffset + reading;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long next = this.wrapped.getNextLoadPositionUs();
        if (next == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return next + this.timeOffset;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        PlaybackCallback callback = this.callback;
        // Reports this rather than source, so the outer callback sees the offset period and never
        // the inner one.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean isLoading() {
        return this.wrapped.isLoading();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.wrapped.reevaluateBuffer(positionUs - this.timeOffset);
    }

    @Override
    public final void maybeThrowError() {
        this.wrapped.maybeThrowError();
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, RendererSink[] streams, boolean[] streamResetFlags, long positionUs) {
        RendererSink sampleStream;
        // The offset is read once, so the inbound subtraction, the re-wrapping and the returned
        // position all use the same value.
        long localOffsetUs = this.timeOffset;
        RendererSink[] wrappedStreams = new RendererSink[streams.length];
        int i = 0;
        int length = streams.length;
        int in = 0;
        // First pass: each OffsetSampleStream is replaced by the stream it wraps, so wrapped only
        // sees its own streams; a null slot stays null, and an entry of any other type throws
        // ClassCastException.
        while (in < length) {
            int next = in + 1;
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[in];
            if(offsetStream == null) {
                sampleStream = null;
            }
            else {
                sampleStream = offsetStream.wrapped;
            }
            wrappedStreams[in] = sampleStream;
            in = next;
        }
        // wrapped may fill, clear or replace entries of wrappedStreams, and its returned position
        // is shifted back out by the offset.
        long trackSelectOffsetUs = this.wrapped.selectTracks(selections, mayRetainStreamFlags, wrappedStreams, streamResetFlags, positionUs - localOffsetUs);
        int length2 = streams.length;
        // Second pass writes back into the caller's array: a cleared slot becomes null, an
        // unchanged inner stream keeps its existing wrapper, and a new or replaced inner stream
        // gets a fresh OffsetSampleStream with the same offset. For example, if slot 0 was empty
        // and wrapped put stream S there, streams[0] becomes a new wrapper around S.
        while (i < length2) {
            RendererSink stream = wrappedStreams[i];
            if (stream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).wrapped != stream) {
                OffsetSampleStream offsetStream = new OffsetSampleStream();
                offsetStream.wrapped = stream;
                offsetStream.timeOffset = localOffsetUs;
                VarHandle.storeStoreFence();
                streams[i] = offsetStream;
            }
            i++;
        }
        return trackSelectOffsetUs + localOffsetUs;
    }

    @Override
    public final void onPrepared(MediaPeriodControl mediaPeriod) {
        PlaybackCallback callback = this.callback;
        callback.onPrepared(this);
    }

    @Override
    public final TrackGroups getTrackGroups() {
        return this.wrapped.getTrackGroups();
    }

    @Override
    public final void discardBuffer(PlaybackCallback callback, long positionUs) {
        // The callback must be stored before wrapped is called, since wrapped receives this and
        // may call back into it straight away.
        this.callback = callback;
        this.wrapped.discardBuffer(this, positionUs - this.timeOffset);
    }

    @Override
    public final long readDiscontinuity(long positionUs) {
        MediaPeriodControl wrapped = this.wrapped;
        long offset = this.timeOffset;
        return wrapped.readDiscontinuity(positionUs - offset) + offset;
    }

    @Override
    public final void continueLoading(long positionUs) {
        this.wrapped.continueLoading(positionUs - this.timeOffset);
    }
}
