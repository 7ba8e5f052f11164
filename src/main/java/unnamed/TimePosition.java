package unnamed;

// A time paired with a position.
public final class TimePosition {

    /**
     * The time in microseconds.
     */
    public final long timeUs;

    /**
     * The position at that time.
     */
    public final long position;

    /**
     * Neither value is range-checked, so negative times or positions are kept as given.
     */
    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimePosition.class != o.getClass()) {
            return false;
        }
        TimePosition that = (TimePosition) o;
        return this.timeUs == that.timeUs && this.position == that.position;
    }

    /**
     * The cast binds before the multiply, so only the low 32 bits of each value count. For
     * example, timeUs 1 and position 2 give 33.
     */
    @Override
    public final int hashCode() {
        // Both values are truncated to int before mixing
        return ((int) this.timeUs * 31) + ((int) this.position);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }

    /**
     * Default instance at time 0 and position 0.
     */
    public static final TimePosition ZERO = new TimePosition(0, 0);
}
