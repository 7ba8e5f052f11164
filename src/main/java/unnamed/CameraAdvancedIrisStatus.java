/*
 * Holds one advanced iris reading: the value, its min/max pair, whether an available range
 * applies, and that range's min/max pair. equals, hashCode and toString cover all four fields on
 * top of the parent's, so two readings are equal only when every field matches.
 */
package unnamed;

import android.util.Pair;

public final class CameraAdvancedIrisStatus extends CameraStatusBase {

    public long value;
    public Pair valueMinMax;
    public boolean isEnabledAvailableRange;
    public Pair availableValueMinMax;

    @Override
    public final boolean matches(final FlaggedItem flaggedItem) {
        // Any other CameraAdvancedIrisStatus matches, whatever its values.
        return flaggedItem instanceof CameraAdvancedIrisStatus;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CameraAdvancedIrisStatus))
            return false;
        final CameraAdvancedIrisStatus status = (CameraAdvancedIrisStatus) other;
        // The parent's fields must also match before this class's own fields are compared.
        if (!super.equals(other))
            return false;
        if (this.value != status.value)
            return false;
        if (this.isEnabledAvailableRange != status.isEnabledAvailableRange)
            return false;
        final Pair minMax = this.valueMinMax;
        final Pair otherMinMax = status.valueMinMax;
        // Two null pairs count as equal, while a null and a non-null pair do not.
        if (minMax == null ? otherMinMax != null : !minMax.equals(otherMinMax))
            return false;
        final Pair availableMinMax = this.availableValueMinMax;
        final Pair otherAvailableMinMax = status.availableValueMinMax;
        if (availableMinMax == null ? otherAvailableMinMax != null : !availableMinMax.equals(otherAvailableMinMax))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final long value = this.value;
        // The long value folds to an int by XORing its two halves, e.g. 0x100000002 gives 2 ^ 1 =
        // 3; true adds 79 and false adds 97, and each step multiplies by 59.
        int result = (super.hashCode() * 59 + (int) (value ^ value >>> 32)) * 59 + (this.isEnabledAvailableRange ? 79 : 97);
        final Pair minMax = this.valueMinMax;
        // A null pair contributes 43, which keeps hashCode consistent with the null-tolerant
        // equals.
        result = result * 59 + (minMax == null ? 43 : minMax.hashCode());
        final Pair availableMinMax = this.availableValueMinMax;
        return result * 59 + (availableMinMax != null ? availableMinMax.hashCode() : 43);
    }

    @Override
    public String toString() {
        final String valuePart = "CameraStatus.CameraStatusAdvancedIrisValue(value=" + this.value;
        final String minMaxPart = ", valueMinMax=" + this.valueMinMax;
        final String rangePart = ", isEnabledAvailableRange=" + this.isEnabledAvailableRange;
        final String availablePart = ", availableValueMinMax=" + this.availableValueMinMax + ")";
        return valuePart + minMaxPart + rangePart + availablePart;
    }
}
