/*
 * A camera status for the white balance tint: its current value, the allowed minimum and maximum
 * as a pair, and the step between values. Equality and hashing include the base status.
 */
package unnamed;

import android.util.Pair;

/** The white balance tint, its range and its step. */
public final class WhiteBalanceTintRange extends CameraStatusBase {

    public long value;
    public Pair valueMinMax;
    public long step;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof WhiteBalanceTintRange;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WhiteBalanceTintRange) || !super.equals(o)) {
            return false;
        }
        WhiteBalanceTintRange other = (WhiteBalanceTintRange) o;
        // valueMinMax compares by its two ends through Pair.equals.
        return value == other.value
                && (valueMinMax == null ? other.valueMinMax == null : valueMinMax.equals(other.valueMinMax))
                && step == other.step;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds the long into an int by XOR of its two halves. Value 1 gives 1, and -1 gives 0
        // because both halves are all ones.
        result = result * 59 + (int) (value ^ (value >>> 32));
        result = result * 59 + (valueMinMax == null ? 43 : valueMinMax.hashCode());
        result = result * 59 + (int) (step ^ (step >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusTint(").append("value=").append(value).append(", valueMinMax=").append(valueMinMax).append(", step=").append(step).append(")").toString();
    }
}
