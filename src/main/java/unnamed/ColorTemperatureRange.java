/*
 * Holds a colour temperature entry of the camera status and compares it by content: matches
 * accepts any entry of this class whatever its values, while equals and hashCode combine the base
 * state with value, range and step.
 */
package unnamed;

import android.util.Pair;

/** The colour temperature in kelvin, its range and its step (-1 when the camera gives no range). */
public final class ColorTemperatureRange extends CameraStatusBase {

    public long value;
    public Pair valueMinMax;
    public long step;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof ColorTemperatureRange;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The base class must also agree, so two entries with equal fields but different inherited
        // state are unequal.
        if (!(o instanceof ColorTemperatureRange) || !super.equals(o)) {
            return false;
        }
        ColorTemperatureRange other = (ColorTemperatureRange) o;
        return value == other.value
                && (valueMinMax == null ? other.valueMinMax == null : valueMinMax.equals(other.valueMinMax))
                && step == other.step;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit long into the hash by XOR of its halves; 5600 has a zero high half and
        // adds 5600.
        result = result * 59 + (int) (value ^ (value >>> 32));
        // A null range hashes as 43.
        result = result * 59 + (valueMinMax == null ? 43 : valueMinMax.hashCode());
        result = result * 59 + (int) (step ^ (step >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusColorTemperature(").append("value=").append(value).append(", valueMinMax=").append(valueMinMax).append(", step=").append(step).append(")").toString();
    }
}
