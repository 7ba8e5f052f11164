/*
 * Holds an o33 source with start and end values, stored exactly as passed, with no unit
 * conversion.
 */
package unnamed;

public final class TimeRange3 {

    public final o33 source;
    public final long startUs;
    public final long endUs;

    public TimeRange3(o33 source, long offset, long endTimeMs) {
        this.source = source;
        this.startUs = offset;
        this.endUs = endTimeMs;
    }
}
