package unnamed;

/**
 * One window of a Timeline, filled in by Timeline.getWindow: the position to start playing at
 * (microseconds; C.TIME_UNSET is -9223372036854775807L) and the indexes of its first and last
 * periods.
 */
public final class TimelineWindow {
    public long defaultPositionUs = -9223372036854775807L;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != TimelineWindow.class) {
            return false;
        }
        TimelineWindow other = (TimelineWindow) obj;
        return defaultPositionUs == other.defaultPositionUs && firstPeriodIndex == other.firstPeriodIndex
                && lastPeriodIndex == other.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        int result = 217 + Long.hashCode(defaultPositionUs);
        result = 31 * result + firstPeriodIndex;
        return 31 * result + lastPeriodIndex;
    }
}
