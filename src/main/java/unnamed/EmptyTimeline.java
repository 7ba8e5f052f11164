/*
 * Reports zero windows and zero periods, and returns -1 for a period lookup by uid. Every accessor
 * that takes an index throws IndexOutOfBoundsException, because no index is valid here.
 */
package unnamed;

// A timeline without windows or periods.
public final class EmptyTimeline extends Timeline {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // -1 signals that no period matches the given object.
        return -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod dataSource2, boolean flag) {
        // Even index 0 is out of range here, so the supplied holder is left untouched.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow periodWindow, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }
}
