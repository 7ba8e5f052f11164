/*
 * Tracks one media period by window index, window sequence number and optional MediaPeriodId.
 * canReuseFor compares an event's period with this one, and updatePeriodIndex remaps the window
 * index when the timeline changes, reporting whether the holder still matches.
 */
package unnamed;

public final class PeriodHolder {
    public boolean lastSeekable;
    public MediaPeriodId mediaPeriodId;
    public PeriodTracker periodInfo;
    public boolean prepared;
    public String periodId;
    public int windowIndex;
    public long windowSequenceNumber;

    /**
     * Without an event period id, false only when typeId equals windowIndex. With one, false when
     * the sequence number is -1 or no MediaPeriodId is held; a larger event window sequence gives
     * true; otherwise period index and ad position must put the event after this holder.
     */
    public final boolean canReuseFor(EventTime valueSnapshot) {
        MediaPeriodId mediaItem2 = this.mediaPeriodId;
        MediaPeriodId mediaItem22 = valueSnapshot.secondary;
        MediaTimeline timeline = valueSnapshot.primary;
        if (mediaItem22 == null) {
            if (this.windowIndex == valueSnapshot.typeId) {
                return false;
            }
        } else {
            long sequence = this.windowSequenceNumber;
            if (sequence == -1L) {
                return false;
            }
            if (mediaItem22.windowSequence <= sequence) {
                if (mediaItem2 == null) {
                    return false;
                }
                int adGroupIndex = mediaItem2.adGroupIndex;
                int indexOfPeriod = timeline.getIndexOfPeriod(mediaItem22.periodUid);
                int indexOfPeriod2 = timeline.getIndexOfPeriod(mediaItem2.periodUid);
                if (mediaItem22.windowSequence < mediaItem2.windowSequence || indexOfPeriod < indexOfPeriod2) {
                    return false;
                }
                // In the same period an ad must come after the held ad group and index, e.g. held
                // group 1 index 2 rejects group 1 index 2 and group 0 but accepts group 1 index 3
                // and group 2; content is rejected when its next ad group is set and not past the
                // held group.
                if (indexOfPeriod <= indexOfPeriod2) {
                    if (mediaItem22.isAd()) {
                        int i = mediaItem22.adGroupIndex;
                        int i2 = mediaItem22.adIndexInAdGroup;
                        if (i <= adGroupIndex && (i != adGroupIndex || i2 <= mediaItem2.adIndexInAdGroup)) {
                            return false;
                        }
                    } else {
                        int i4 = mediaItem22.nextAdGroupIndex;
                        if (i4 != -1 && i4 <= adGroupIndex) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * periodInfo must be set when windowIndex lies inside timeline, as its window and period serve
     * as scratch objects. The new index comes from the first period of the old window found in
     * timeline2, is kept if it only fits timeline2, or else becomes -1.
     */
    public final boolean updatePeriodIndex(MediaTimeline timeline, MediaTimeline timeline2) {
        int i = this.windowIndex;
        PeriodTracker periodTracker = this.periodInfo;
        int i2 = -1;
        if (i < timeline.getWindowCount()) {
            TimelineWindow periodWindow = periodTracker.window;
            timeline.getWindow(i, periodWindow);
            for (int i3 = periodWindow.firstPeriodIndex; i3 <= periodWindow.lastPeriodIndex; i3++) {
                int indexOfPeriod = timeline2.getIndexOfPeriod(timeline.getUidOfPeriod(i3));
                if (indexOfPeriod != -1) {
                    i2 = timeline2.getPeriod(indexOfPeriod, periodTracker.period, false).windowIndex;
                    break;
                }
            }
        } else if (i < timeline2.getWindowCount()) {
            i2 = i;
        }
        this.windowIndex = i2;
        if (i2 != -1) {
            MediaPeriodId mediaItem2 = this.mediaPeriodId;
            if (mediaItem2 == null || timeline2.getIndexOfPeriod(mediaItem2.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }
}
