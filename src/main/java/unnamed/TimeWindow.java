/*
 * Holds a list of items with a start time and a duration, and precomputes the end time.
 */
package unnamed;

import java.util.List;

public final class TimeWindow {
    public final long endTime;
    public final ImmutableList items;
    public final long duration;
    public final long startTime;

    public TimeWindow(final List list, final long n, final long n2) {
        this.items = ImmutableList.copyOf(list);
        this.startTime = n;
        this.duration = n2;
        long endTime;
        // The sentinel on either input carries over to endTime; otherwise endTime is the sum, so
        // 1000 and 500 give 1500.
        if (n != -9223372036854775807L && n2 != -9223372036854775807L) {
            endTime = n + n2;
        }
        else {
            endTime = -9223372036854775807L;
        }
        this.endTime = endTime;
    }
}
