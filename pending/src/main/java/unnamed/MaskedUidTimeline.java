/*
 * Reports every period uid equal to periodUid as the shared NULL_OBJECT sentinel, and every window
 * uid equal to windowUid as TimelineWindow.PLACEHOLDER_UID. All other uids and calls pass through
 * to the wrapped timeline. getIndexOfPeriod maps the sentinel back, so a uid handed out by
 * getUidOfPeriod or getPeriod still finds its index.
 */
package unnamed;

/**
 * Wraps a timeline and replaces the given window and period uids with placeholder values.
 */
public final class MaskedUidTimeline extends WrappingTimeline {
    public final Object windowUid;
    public final Object periodUid;
    public static final Object NULL_OBJECT = new Object();

    public MaskedUidTimeline(final MediaTimeline timeline, final Object windowUid, final Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(final Object uid) {
        Object periodUid = uid;
        // An identity check against the sentinel; when periodUid is null, the sentinel itself goes
        // to the wrapped timeline.
        if (MaskedUidTimeline.NULL_OBJECT == uid) {
            if (this.periodUid != null) {
                periodUid = this.periodUid;
            }
        }
        return this.timeline.getIndexOfPeriod(periodUid);
    }

    @Override
    public final TimelinePeriod getPeriod(final int index, final TimelinePeriod period, final boolean withUid) {
        this.timeline.getPeriod(index, period, withUid);
        // Only filled-in uids are masked; with withUid false, the period is returned as the
        // wrapped timeline left it.
        if (MathUtil.areEqual(period.uid, this.periodUid) && withUid) {
            period.uid = MaskedUidTimeline.NULL_OBJECT;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(final int index) {
        final Object uidOfPeriod = this.timeline.getUidOfPeriod(index);
        if (MathUtil.areEqual(uidOfPeriod, this.periodUid)) {
            return MaskedUidTimeline.NULL_OBJECT;
        }
        return uidOfPeriod;
    }

    @Override
    public final TimelineWindow getWindow(final int index, final TimelineWindow window, final long defaultPositionUs) {
        this.timeline.getWindow(index, window, defaultPositionUs);
        if (MathUtil.areEqual(window.uid, this.windowUid)) {
            window.uid = TimelineWindow.PLACEHOLDER_UID;
        }
        return window;
    }
}
