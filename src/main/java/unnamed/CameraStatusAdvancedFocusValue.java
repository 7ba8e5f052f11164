/*
 * Value object for one camera status entry holding a focus value, its min/max pair and an enable
 * flag, with equality and hashing over those fields plus the superclass state. matches accepts any
 * instance of this class whatever its field values, while equals compares content.
 */
package unnamed;

import android.util.Pair;

public final class CameraStatusAdvancedFocusValue extends CameraStatusBase {
    public long focusValue;
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    public Pair valueMinMax;
    public boolean valueEnable;

    public CameraStatusAdvancedFocusValue() {}

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusAdvancedFocusValue;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CameraStatusAdvancedFocusValue)) {
            return false;
        }
        CameraStatusAdvancedFocusValue that = (CameraStatusAdvancedFocusValue)o;
        // Superclass state must match before the fields declared here are compared.
        if(!super.equals(o)) {
            return false;
        }
        if(this.focusValue != that.focusValue) {
            return false;
        }
        if(this.valueEnable != that.valueEnable) {
            return false;
        }
        Pair minMax = this.valueMinMax;
        Pair otherMinMax = that.valueMinMax;
        if(minMax == null) {
            return otherMinMax == null;
        }
        return minMax.equals(otherMinMax);
    }

    @Override
    public final int hashCode() {
        // The hash follows h * 59 + field, with the flag adding 79 when true and 97 when false,
        // and a null pair adding 43. For example, super hash 0, focusValue 0, enabled and a null
        // pair give ((0 + 0) * 59 + 79) * 59 + 43 = 4704.
        return ((Long.hashCode(this.focusValue) + super.hashCode() * 0x3B) * 0x3B + (this.valueEnable ? 0x4F : 0x61)) * 0x3B + (this.valueMinMax == null ? 43 : this.valueMinMax.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusAdvancedFocusValue(value=");
        stringBuilder.append(this.focusValue);
        stringBuilder.append(", valueMinMax=");
        stringBuilder.append(this.valueMinMax);
        stringBuilder.append(", valueEnable=");
        return StringUtils2.appendBoolean(stringBuilder, this.valueEnable, ")");
    }
}
