/*
 * An immutable sample that holds a quality value, a timestamp and a validity flag, all set by the
 * constructor.
 */
package unnamed;

public final class SampleSnapshot {

    public final int quality;

    public final boolean valid;

    public final long timeMillis;

    public SampleSnapshot(int quality, long timestamp, boolean valid) {
        this.timeMillis = timestamp;
        this.valid = valid;
        this.quality = quality;
    }
}
