/*
 * Describes a time span with no bound: the delay is always -1, the offset is 0 for any time, and
 * the limit is -2147483647, which is Integer.MIN_VALUE plus one.
 */
package unnamed;

public final class UnlimitedTimeSpan extends BaseTimeSpan implements TimeSpanRange {
    @Override
    public final long getDelay() {
        return -1L;
    }

    @Override
    public final long getOffset(long time) {
        return 0;
    }

    @Override
    public final int getLimit() {
        return -2147483647;
    }

    public UnlimitedTimeSpan(long value) {
        super(value);
    }
}
