/*
 * A camera status for automatic shutter, holding a numeric value and an optional extra pair.
 * Equality and hashing cover the base status and both fields, and toString names the status kind.
 */
package unnamed;

import android.util.Pair;

public final class ShutterAutoStatus extends CameraStatusBase {
    public long value;
    public Pair extendedValue;

    /**
     * Matches any ShutterAutoStatus, whatever its values, unlike equals, which compares them.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof ShutterAutoStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShutterAutoStatus)) {
            return false;
        }

        ShutterAutoStatus other = (ShutterAutoStatus)obj;

        // Equal only when the base status, value and extendedValue all match; two null pairs count
        // as equal.
        if (super.equals(other)) {
            if (value == other.value) {
                Pair thisPair = this.extendedValue;
                Pair otherPair = other.extendedValue;

                if (thisPair == null ? otherPair == null : thisPair.equals(otherPair)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the same fields as equals, with multiplier 59 and 43 for a null pair. The long
        // is folded by XOR of its high and low halves, so value 1 contributes 1.
        int result = super.hashCode();
        long v = value;
        int z = (int)(v ^ v >>> 32);
        Pair pair = extendedValue;
        return (result * 59 + z) * 59 + (pair == null ? 43 : pair.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusShutterAuto(value=" + this.value + ", extendedValue=" + this.extendedValue + ")";
    }
}
