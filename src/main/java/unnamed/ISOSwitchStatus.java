/*
 * An ISO switch status holding a long value and its list of values. Equality and hashing cover
 * superclass state, value and the list. Matching checks the type only.
 */
package unnamed;

import java.util.AbstractList;

public final class ISOSwitchStatus extends FlaggedItem {


    public long value;
    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem item2) {
        // Type alone decides a match, so statuses with different values still match.
        return item2 instanceof ISOSwitchStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ISOSwitchStatus)) {
            return false;
        }
        ISOSwitchStatus other = (ISOSwitchStatus) obj;
        if (!super.equals(obj) || value != other.value) {
            return false;
        }
        AbstractList thisValueList = this.valueList;
        AbstractList otherValueList = other.valueList;
        // Both lists null counts as equal; otherwise AbstractList.equals compares elements in
        // order.
        return thisValueList == null ? otherValueList == null : thisValueList.equals(otherValueList);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        long value = this.value;
        // The upper 32 bits are folded into the lower ones with XOR. This is the same as
        // Long.hashCode, so large values keep their high bits in the hash.
        result = result * 59 + (int) (value ^ value >>> 32);
        AbstractList valueList = this.valueList;
        // A null list adds 43.
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
      return "CameraStatus.CameraStatusBaseISOSwitchEI(value=" + this.value + ", valueList=" + this.valueList + ")";
    }

}
