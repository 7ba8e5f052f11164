package unnamed;

import java.util.Objects;

/**
 * One period of a Timeline, filled in by Timeline.getPeriod: its uid, the window it belongs to,
 * its duration and its start within that window (microseconds; C.TIME_UNSET is
 * -9223372036854775807L).
 */
public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
    public long durationUs = -9223372036854775807L;
    public long positionInWindowUs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != TimelinePeriod.class) {
            return false;
        }
        TimelinePeriod other = (TimelinePeriod) obj;
        return Objects.equals(uid, other.uid) && windowIndex == other.windowIndex
                && durationUs == other.durationUs && positionInWindowUs == other.positionInWindowUs;
    }

    @Override
    public final int hashCode() {
        int result = 217 + (uid == null ? 0 : uid.hashCode());
        result = 31 * result + windowIndex;
        result = 31 * result + Long.hashCode(durationUs);
        return 31 * result + Long.hashCode(positionInWindowUs);
    }
}
