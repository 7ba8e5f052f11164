/*
 * Status item holding a zoom value and an optional min/max pair. Equality, hash and text cover
 * both, and equality and hash also include whatever the FlaggedItem base compares.
 */
package unnamed;

import android.util.Pair;

public final class ZoomValueStatus extends FlaggedItem {
    public double value;
    public Pair valueMinMax;

    public ZoomValueStatus() {
    }

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        // Matches any ZoomValueStatus regardless of value, unlike equals.
        return flaggedItem instanceof ZoomValueStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZoomValueStatus)) {
            return false;
        }
        ZoomValueStatus other = (ZoomValueStatus) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with hashCode using the raw bits.
        if (!super.equals(obj) || Double.compare(this.value, other.value) != 0) {
            return false;
        }
        Pair valueMinMax = this.valueMinMax;
        Pair otherValueMinMax = other.valueMinMax;
        if (valueMinMax == null ? otherValueMinMax == null : valueMinMax.equals(otherValueMinMax)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        Pair valueMinMax = this.valueMinMax;
        // Combines with multiplier 59 and uses 43 for a null pair, so equal objects get equal
        // hashes.
        return ((((hashCode * 59) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 59) + (valueMinMax == null ? 43 : valueMinMax.hashCode()));
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusZoomValue(value=" + this.value + ", valueMinMax=" + this.valueMinMax + ")";
    }
}
