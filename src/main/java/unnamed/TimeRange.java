/*
 * Holds mutable start, duration and end values, all 0 by default, which equals compares field by
 * field, hashCode mixes, and toString prints.
 */
package unnamed;

public final class TimeRange {
    public long start = 0;
    public long duration = 0;
    public long end = 0;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimeRange)) return false;
        final TimeRange other = (TimeRange) o;
        if (this.start != other.start) return false;
        if (this.duration != other.duration) return false;
        if (this.end != other.end) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by xoring its high and low halves, as Long.hashCode does,
        // then combines them as result*59 + part in start, duration, end order. For example, all
        // zeros give ((1*59)*59)*59 = 205379.
        final int PRIME = 59;
        int result = 1;
        final long startValue = this.start;
        result = result * PRIME + (int) (startValue ^ (startValue >>> 32));
        final long durationFrameNumber = this.duration;
        result = result * PRIME + (int) (durationFrameNumber ^ (durationFrameNumber >>> 32));
        final long endPTS = this.end;
        result = result * PRIME + (int) (endPTS ^ (endPTS >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Prints end before duration, unlike the field order.
        return "start : " + this.start + " end : " + this.end + " Duration " + this.duration;
    }

}
