/*
 * Holds one reading of a shutter value as a camera status: the current value, the values offered,
 * and their paired forms. It can be copied from another reading, and equality and hashing cover
 * the base status plus all four fields.
 */
package unnamed;

import android.util.Pair;
import java.util.AbstractList;

/** A shutter value (slow frames, speed or angle): the current value, the values the camera offers, and for speeds the same as fractions. */
public final class ShutterValueStatus extends CameraStatusBase {

    public long value;
    public AbstractList valueList;
    public Pair extendedValue;
    public AbstractList extendedValueList;

    public ShutterValueStatus() {
    }

    /** A copy with the same values and flags; lists and pairs are shared with the source. */
    public ShutterValueStatus(ShutterValueStatus other) {
        this.value = other.value;
        this.valueList = other.valueList;
        this.extendedValue = other.extendedValue;
        this.extendedValueList = other.extendedValueList;
        // Besides the four own fields, the two base flags enabled and enabled2 are carried over.
        this.enabled = other.enabled;
        this.enabled2 = other.enabled2;
    }

    /**
     * Matches any other shutter value status, whatever its values.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof ShutterValueStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals is checked first, so the base status must match before the value and lists
        // are compared; a null list or pair equals only null.
        if (!(o instanceof ShutterValueStatus) || !super.equals(o)) {
            return false;
        }
        ShutterValueStatus other = (ShutterValueStatus) o;
        return value == other.value
                && (valueList == null ? other.valueList == null : valueList.equals(other.valueList))
                && (extendedValue == null ? other.extendedValue == null : extendedValue.equals(other.extendedValue))
                && (extendedValueList == null ? other.extendedValueList == null : extendedValueList.equals(other.extendedValueList));
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The long value is folded into an int by xoring its high and low halves: 0x100000001
        // gives 0x100000000, which casts to 0.
        result = result * 59 + (int) (value ^ (value >>> 32));
        result = result * 59 + (valueList == null ? 43 : valueList.hashCode());
        result = result * 59 + (extendedValue == null ? 43 : extendedValue.hashCode());
        result = result * 59 + (extendedValueList == null ? 43 : extendedValueList.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusShutterValue(").append("value=").append(value).append(", valueList=").append(valueList).append(", extendedValue=").append(extendedValue).append(", extendedValueList=").append(extendedValueList).append(")").toString();
    }
}
