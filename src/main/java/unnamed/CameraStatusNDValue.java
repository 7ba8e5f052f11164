/*
 * Status entry pairing a numeric ND value with a list of values, compared by content: superclass
 * state first, then value, then valueList, where a null list equals only a null list. matches
 * accepts any instance of this class.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusNDValue extends CameraStatusBase {
    public long value;
    public AbstractList valueList;

    public CameraStatusNDValue() {
    }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusNDValue;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CameraStatusNDValue)) {
            return false;
        }
        CameraStatusNDValue that = (CameraStatusNDValue)o;
        if(!super.equals(o)) {
            return false;
        }
        if(this.value != that.value) {
            return false;
        }
        AbstractList list = this.valueList;
        AbstractList otherList = that.valueList;
        if(list == null) {
            return otherList == null ? true : false;
        }
        return list.equals(otherList);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit value into 32 bits. For example, value 3, super hash 0
        // and a null list give (3 + 0) * 59 + 43 = 220.
        return ((Long.hashCode(this.value) + super.hashCode() * 0x3B) * 0x3B) + (this.valueList == null ? 43 : this.valueList.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusNDValue(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", valueList=");
        return StringUtils2.appendList(stringBuilder, this.valueList, ")");
    }
}
