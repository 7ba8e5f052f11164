/*
 * TTL status with value, min, max and step, which default to 0 in the range -1 to 1 with step 1.
 * equals requires the parent state and all four numbers to match, and hashCode mixes the same
 * fields.
 */
package unnamed;

public final class StreamTtlStatus extends CameraStatusBase {
    public long max;
    public long min;
    public long step;
    public long value;

    public StreamTtlStatus() {
        this.value = 0L;
        this.min = -1L;
        this.max = 1L;
        this.step = 1L;
    }

    @Override
    public boolean matches(FlaggedItem other) {
        return other instanceof StreamTtlStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreamTtlStatus)) {
            return false;
        }
        StreamTtlStatus streamTtlStatus = (StreamTtlStatus) o;
        return super.equals(o) && this.value == streamTtlStatus.value && this.min == streamTtlStatus.min && this.max == streamTtlStatus.max && this.step == streamTtlStatus.step;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        long value = this.value;
        long min = this.min;
        long max = this.max;
        long step = this.step;
        // Each long is folded to an int by XORing its high and low halves, then chained with
        // multiplier 59. Example: the defaults fold to value 0, min 0 (since -1 XOR 0xFFFFFFFF
        // keeps only high bits), max 1 and step 1.
        return (((((((hashCode * 59) + ((int) (value ^ (value >>> 32)))) * 59) + ((int) (min ^ (min >>> 32)))) * 59) + ((int) (max ^ (max >>> 32)))) * 59) + ((int) (step ^ (step >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusStreamTtl(value=");
        builder.append(this.value);
        builder.append(", min=");
        builder.append(this.min);
        builder.append(", max=");
        builder.append(this.max);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(")");
        return builder.toString();
    }
}
