/*
 * Camera status holding a long value, its allowed range as a min/max pair, and a step. Equality
 * and hashing cover these fields and also the base class fields.
 */
package unnamed;

import android.util.Pair;

public final class CameraStatusAdvancedND extends CameraStatusBase {

    public long value;
    public Pair<Long,Long> valueMinMax;
    public long step;

    public CameraStatusAdvancedND () { }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusAdvancedND;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusAdvancedND)) {
            return false;
        }
        CameraStatusAdvancedND other = (CameraStatusAdvancedND) o;
        if (!super.equals(o)) {
            return false;
        }
        if (value != other.value) {
            return false;
        }
        if (step != other.step) {
            return false;
        }
        Pair<Long,Long> otherValueMinMax = other.valueMinMax;
        // valueMinMax may be null. Two null pairs count as equal, but a null pair and a non-null
        // pair do not.
        return valueMinMax == null ? otherValueMinMax == null : valueMinMax.equals(otherValueMinMax);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each long is folded to an int by XORing its high and low halves. For example, value
        // 4294967297 (high half 1, low half 1) contributes 0. The multiplier is 59, and a null
        // pair adds 43, in step with equals.
        result = result * 59 + (int) (value ^ value >>> 32);
        result = result * 59 + (int) (step ^ step >>> 32);
        return result * 59 + (valueMinMax == null ? 43 : valueMinMax.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusAdvancedND(value=" + value + ", valueMinMax=" + valueMinMax
                + ", step=" + step + ")";
    }

}
