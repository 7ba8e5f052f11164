/*
 * Wraps another MediaTimeline and answers every query by passing the same arguments to it and
 * returning its result unchanged. The count and window-navigation methods are final.
 * getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow are not final, so subclasses can
 * replace per-period or per-window answers.
 */
package unnamed;

public abstract class DelegatingTimeline
extends MediaTimeline {
    /**
     * Set once by the constructor; every method forwards here, so a null timeline fails with
     * NullPointerException on the first query.
     */
    public final MediaTimeline timeline;

    public DelegatingTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean bl) {
        return this.timeline.getFirstWindowIndex(bl);
    }

    @Override
    public int getIndexOfPeriod(Object object) {
        return this.timeline.getIndexOfPeriod(object);
    }

    @Override
    public final int getLastWindowIndex(boolean bl) {
        return this.timeline.getLastWindowIndex(bl);
    }

    @Override
    public final int getNextWindowIndex(int n, int n2, boolean bl) {
        return this.timeline.getNextWindowIndex(n, n2, bl);
    }

    @Override
    public TimelinePeriod getPeriod(int n, TimelinePeriod dataSource2, boolean bl) {
        return this.timeline.getPeriod(n, dataSource2, bl);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int n, int n2) {
        return this.timeline.getPreviousWindowIndex(n, n2);
    }

    @Override
    public Object getUidOfPeriod(int n) {
        return this.timeline.getUidOfPeriod(n);
    }

    @Override
    public TimelineWindow getWindow(int n, TimelineWindow periodWindow, long l) {
        return this.timeline.getWindow(n, periodWindow, l);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
