package unnamed;

// A timeline without windows or periods.
public final class EmptyTimeline extends vz3 {
    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final int b(Object obj) {
        // Returns -1 for every object, because this timeline has no periods to find.
        return -1;
    }

    @Override
    public final DataSource2 f(int i, DataSource2 dataSource2, boolean flag) {
        // Every index is out of range here, since both counts are 0.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object l(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int o() {
        return 0;
    }

    @Override
    public final PeriodWindow m(int i, PeriodWindow periodWindow, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }
}
