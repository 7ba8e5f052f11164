/*
 * Holds the zoom clear-image status: a double value, its min/max pair and an availability flag.
 * Equality and hashing cover all of these plus the superclass state, while matches checks only the
 * type.
 */
package unnamed;

import android.util.Pair;

public final class CameraStatusZoomClearImage extends CameraStatusBase {
    public double value;

    public Pair valueMinMax;

    public boolean available;

    @Override
    public final boolean matches(FlaggedItem what) {
        return what instanceof CameraStatusZoomClearImage;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusZoomClearImage)) {
            return false;
        }
        CameraStatusZoomClearImage other = (CameraStatusZoomClearImage) o;
        if (!super.equals(o)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based hash below.
        if (Double.compare(value, other.value) != 0) {
            return false;
        }
        if (available != other.available) {
            return false;
        }
        if (valueMinMax == null ? other.valueMinMax != null : !valueMinMax.equals(other.valueMinMax)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        long valueBits = Double.doubleToLongBits(value);
        // The 64 value bits are folded by XORing the high half into the low half before joining
        // the 59-multiplier chain.
        int result = (hashCode * 59 + (int) (valueBits ^ valueBits >>> 32)) * 59 + (available ? 79 : 97);
        return result * 59 + (valueMinMax == null ? 43 : valueMinMax.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(
                new StringBuilder("CameraStatus.CameraStatusZoomClearImage(value=").append(value)
                        .append(", valueMinMax=").append(valueMinMax).append(", available="),
                available, ")");
    }
}
