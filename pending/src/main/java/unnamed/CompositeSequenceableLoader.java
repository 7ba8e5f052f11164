/*
 * Combines several loaders into one by wrapping each in a ForwardingPlayback, whose delegate is
 * the loader and whose timer holds that loader's list of flags. Every query fans out over all
 * wrappers. A load is in progress if any delegate is loading, and the next load position is the
 * smallest one reported. The buffered position prefers wrappers whose flags include 1, 2 or 4.
 * continueLoading keeps driving the delegates that are furthest behind until a pass makes no
 * progress. lastBufferedPositionUs is the only mutable state: getBufferedPositionUs updates it and
 * later falls back on it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class CompositeSequenceableLoader implements ContinuableLoader {
    public final FixedList loaders;
    public long lastBufferedPositionUs;

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.count; i++) {
            if (((ForwardingPlayback) this.loaders.get(i)).delegate.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Long.MIN_VALUE from a delegate means it has nothing more to load, so that delegate is
        // skipped. If every delegate reports it, or there are none, Long.MIN_VALUE is returned.
        // Example: positions 500, MIN_VALUE and 300 give 300.
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.count; i++) {
            long nextLoadPositionUs = ((ForwardingPlayback) this.loaders.get(i)).delegate.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public final boolean continueLoading(SegmentBounds playbackParameters) {
        boolean madeProgressThisIteration;
        boolean madeProgress = false;
        do {
            // Recomputed on each pass because loading moves the delegates forward; the loop ends
            // once all delegates are finished or a pass reports no progress.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            for (int i = 0; i < this.loaders.count; i++) {
                ForwardingPlayback loaderInfo = (ForwardingPlayback) this.loaders.get(i);
                long loaderNextLoadPositionUs = loaderInfo.delegate.getNextLoadPositionUs();
                boolean isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= playbackParameters.startMs;
                // Only delegates at the overall minimum, or at or before
                // playbackParameters.startMs, are asked to load, so the earliest ones catch up
                // first.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= loaderInfo.delegate.continueLoading(playbackParameters);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final long getBufferedPositionUs() {
        long minAudioVideoPositionUs = Long.MAX_VALUE;
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.count; i++) {
            ForwardingPlayback loaderInfo = (ForwardingPlayback) this.loaders.get(i);
            long bufferedPositionUs = loaderInfo.delegate.getBufferedPositionUs();
            ImmutableListFactory trackTypes = loaderInfo.timer;
            if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && bufferedPositionUs != Long.MIN_VALUE) {
                minAudioVideoPositionUs = Math.min(minAudioVideoPositionUs, bufferedPositionUs);
            }
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        // A minimum from wrappers flagged 1, 2 or 4 wins and is stored. Otherwise the stored value
        // is returned, or the plain minimum if nothing has been stored since construction.
        // Example: with no flagged wrappers, a buffered value of 800 and a stored 600, the result
        // is 600.
        if (minAudioVideoPositionUs != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = minAudioVideoPositionUs;
            return minAudioVideoPositionUs;
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        long lastPositionUs = this.lastBufferedPositionUs;
        return lastPositionUs == -9223372036854775807L ? minPositionUs : lastPositionUs;
    }

    @Override
    public final void seekToUs(long positionUs) {
        for (int i = 0; i < this.loaders.count; i++) {
            ((ForwardingPlayback) this.loaders.get(i)).seekTo(positionUs);
        }
    }

    public CompositeSequenceableLoader(List loaders, List loaderFlags) {
        ListBuilder builder = ImmutableListFactory.builder();
        Checks.checkArgument(loaders.size() == loaderFlags.size());
        for (int i = 0; i < loaders.size(); i++) {
            ContinuableLoader continuableLoader = (ContinuableLoader) loaders.get(i);
            List list = (List) loaderFlags.get(i);
            ForwardingPlayback loaderInfo = new ForwardingPlayback();
            loaderInfo.delegate = continuableLoader;
            loaderInfo.timer = ImmutableListFactory.copyOf(list);
            // Orders the wrapper's field writes before the wrapper is published in the list.
            VarHandle.storeStoreFence();
            builder.add(loaderInfo);
        }
        this.loaders = builder.build();
        this.lastBufferedPositionUs = -9223372036854775807L;
    }
}
