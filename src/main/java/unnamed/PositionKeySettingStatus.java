/*
 * A camera status for the position key setting. It holds a PriorityMode value, a value list and an
 * availability flag, and it compares and hashes by those fields plus the superclass state.
 */
package unnamed;

import java.util.AbstractList;

public final class PositionKeySettingStatus extends CameraStatusBase {
    public AbstractList valueList;
    public PriorityMode value;
    public boolean isAvailable;

    @Override
    public boolean matches(FlaggedItem obj) {
        // Matching is by type alone, so any two instances match whatever their fields hold.
        return obj instanceof PositionKeySettingStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PositionKeySettingStatus)) return false;
        PositionKeySettingStatus other = (PositionKeySettingStatus) o;
        // The superclass state is compared first, then availability, then value and list, each
        // compared null-safely.
        if (!super.equals(o)) return false;
        if (this.isAvailable != other.isAvailable) return false;
        PriorityMode thisValue = this.value;
        PriorityMode otherValue = other.value;
        if (thisValue == null) {
            if (otherValue != null) return false;
        } else if (!thisValue.equals(otherValue)) return false;
        AbstractList thisValueList = this.valueList;
        AbstractList otherValueList = other.valueList;
        if (thisValueList == null) {
            if (otherValueList != null) return false;
        } else if (!thisValueList.equals(otherValueList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hash starts at 43, so a null valueList adds 43 just as a null value does.
        int hash = 43;
        // The flag adds 79 when true and 97 when false. With a superclass hash of 0, available
        // true and both fields null, the result is ((0*59+79)*59+43)*59+43 = 277579.
        int result = (super.hashCode() * 59) + (this.isAvailable ? 79 : 97);
        PriorityMode valueVal = this.value;
        result = (result * 59) + (valueVal == null ? 43 : valueVal.hashCode());
        AbstractList valueListVal = this.valueList;
        if (valueListVal != null) {
            hash = valueListVal.hashCode();
        }
        return (result * 59) + hash;
    }

    @Override
    public String toString() {
        return "CameraStatus.CameraStatusPositionKeySetting(value=" + this.value + ", valueList=" + this.valueList + ", isAvailable=" + this.isAvailable + ")";
    }
}
