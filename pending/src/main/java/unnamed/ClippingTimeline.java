/*
 * Wraps a timeline that has exactly one period so that it shows only the span from a start
 * position to an end position, in microseconds. The constructor reads the wrapped window once,
 * checks the bounds and stores the clip start, end and duration, plus the flag it later writes
 * into the window's dynamic field. getPeriod and getWindow then read index 0 of the wrapped
 * timeline on each call and shift its offsets, duration and default position by those stored
 * values. Bad input is reported through ClippingException with reason code 0, 1 or 2.
 */
package unnamed;

public final class ClippingTimeline extends ForwardingTimeline {
    public final long durationUs;
    public final long startUs;
    public final long endUs;
    public final boolean isFinal;

    public ClippingTimeline(Timeline timeline, long startUs, long endUs) throws ClippingException {
        super(timeline);
        if (timeline.getPeriodCount() != 1) {
            // Only a timeline with a period count of exactly 1 can be clipped. Any other count
            // fails with reason 0.
            throw new ClippingException(0);
        }
        TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0L);
        long effectiveStart = Math.max(0L, startUs);
        // A non-zero start needs a seekable window unless the window is a placeholder. A negative
        // start has already been clamped to 0, so it never triggers reason 1.
        if (!window.placeholder && effectiveStart != 0L && !window.seekable) {
            throw new ClippingException(1);
        }
        // An endUs of Long.MIN_VALUE means clip to the window's end, so the window duration is
        // taken as it is, even when it is the sentinel -9223372036854775807. Any other negative
        // end clamps to 0.
        long effectiveEnd = endUs == Long.MIN_VALUE ? window.durationUs : Math.max(0L, endUs);
        // The bounds are checked only against a known window duration. For example, a duration of
        // 10_000_000 with an end of 12_000_000 clamps the end to 10_000_000, and a start of
        // 11_000_000 then fails with reason 2.
        if (window.durationUs != -9223372036854775807L) {
            if (effectiveEnd > window.durationUs) {
                effectiveEnd = window.durationUs;
            }
            if (effectiveStart > effectiveEnd) {
                throw new ClippingException(2);
            }
        }
        this.startUs = effectiveStart;
        this.endUs = effectiveEnd;
        // The duration stays the sentinel when the end is unknown. Otherwise a start of 2_000_000
        // and an end of 5_000_000 give 3_000_000.
        this.durationUs = effectiveEnd == -9223372036854775807L ? -9223372036854775807L : (effectiveEnd - effectiveStart);
        // The flag is true only when the source window is dynamic and the clip runs to the
        // source's end, meaning either an unknown end or an end equal to the known window
        // duration.
        this.isFinal = window.dynamic && (effectiveEnd == -9223372036854775807L ||
                (window.durationUs != -9223372036854775807L && effectiveEnd == window.durationUs));
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(0, period, setIds);
        // The offset moves back by the clip start, so clip position 0 maps to source position
        // startUs. For example, positionInWindowUs 0 with startUs 2_000_000 gives -2_000_000.
        long windowOffsetInFirstPeriodUs = period.positionInWindowUs - this.startUs;
        long durationUs = this.durationUs;
        if (durationUs != -9223372036854775807L) {
            // With offset -2_000_000 and clip duration 3_000_000, the period duration becomes
            // 5_000_000. In general it is endUs minus the source period's position in the window.
            durationUs -= windowOffsetInFirstPeriodUs;
        }
        // periodIndex is not used because the clip exposes one period, and ad state is always
        // replaced with none.
        period.set(period.id, period.uid, 0, durationUs, windowOffsetInFirstPeriodUs,
                AdPlaybackStateNone.NONE, false);
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window,
                                        long defaultPositionUs) {
        this.timeline.getWindow(0, window, 0L);
        // The clipped window begins startUs further into the first period.
        window.positionInFirstPeriodUs += this.startUs;
        window.durationUs = this.durationUs;
        window.dynamic = this.isFinal;
        // A known default position is clamped into [startUs, endUs] and then made relative to the
        // clip start. With start 2_000_000 and end 5_000_000, a default of 1_000_000 gives 0 and a
        // default of 7_000_000 gives 3_000_000.
        if (window.defaultPositionUs != -9223372036854775807L) {
            window.defaultPositionUs = Math.max(window.defaultPositionUs, this.startUs);
            window.defaultPositionUs = (this.endUs != -9223372036854775807L
                    ? Math.min(window.defaultPositionUs, this.endUs)
                    : window.defaultPositionUs) - this.startUs;
        }
        // Wall-clock start times are in milliseconds and move forward by the clip start only when
        // they are known.
        long startMs = MathUtil.usToMs(this.startUs);
        if (window.presentationStartTimeMs != -9223372036854775807L) {
            window.presentationStartTimeMs += startMs;
        }
        if (window.windowStartTimeMs != -9223372036854775807L) {
            window.windowStartTimeMs += startMs;
        }
        return window;
    }
}
