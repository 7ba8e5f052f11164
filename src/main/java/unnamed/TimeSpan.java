/*
 * Immutable start and end pair; UNSET marks both with Long.MIN_VALUE plus one.
 */
package unnamed;

public final class TimeSpan {
    public static final TimeSpan UNSET = new TimeSpan(-9223372036854775807L, -9223372036854775807L);

    public final long start;
    public final long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
