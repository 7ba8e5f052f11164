/*
 * Orders tasks in three steps. Tasks with g(4) set sort after those without it, then tasks sort by
 * ascending q, and finally by ascending sequence as a tie-breaker.
 */
package unnamed;

public final class PrioritizedTask extends jw3 implements Comparable {

    public long sequence;

    @Override
    public final int compareTo(Object o) {
        PrioritizedTask other = (PrioritizedTask) o;
        if (this.g(4) != other.g(4)) {
            return this.g(4) ? 1 : -1;
        } else {
            long diff = this.q - other.q;
            if (diff == 0L) {
                diff = this.sequence - other.sequence;
                if (diff == 0L) {
                    return 0;
                }
            }

            // Example: two unflagged tasks with q 5 and 3 give diff 2 > 0, so the first sorts
            // after the second.
            return diff > 0L ? 1 : -1;
        }
    }

    public PrioritizedTask(int count) {
        super(count);
    }
}
