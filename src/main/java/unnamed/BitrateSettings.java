/*
 * Holds one latency value: matches() treats any two instances as the same kind of item, whatever
 * their values, while equals and hashCode also compare the value on top of the base class's
 * fields.
 */
package unnamed;

/**
 * The SRT latency of a stream setting, as the camera takes it.
 */
public final class BitrateSettings extends CameraStatusBase {
    public long value;

    @Override
    public boolean matches(FlaggedItem other) {
        return other instanceof BitrateSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BitrateSettings)) {
            return false;
        }
        return super.equals(o) && this.value == ((BitrateSettings) o).value;
    }

    @Override
    public int hashCode() {
        // XORs the long's high 32 bits into its low 32 bits, as Long.hashCode does; for example, a
        // value of 5 adds 5.
        return super.hashCode() * 59 + (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return "CameraStatus.CameraStatusStreamLatency(value=" + this.value + ")";
    }
}
