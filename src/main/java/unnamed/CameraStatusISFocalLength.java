/*
 * Camera status holding an int value and a raw list of values, with equality and hashing over both
 * plus the base class fields.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusISFocalLength extends CameraStatusBase {

    public int value;
    public AbstractList valueList;

    public CameraStatusISFocalLength() { }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusISFocalLength;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusISFocalLength)) {
            return false;
        }
        CameraStatusISFocalLength other = (CameraStatusISFocalLength) o;
        // A mismatch in the base fields or in the value ends the comparison before the list is
        // looked at.
        if (!super.equals(o) || value != other.value) {
            return false;
        }
        AbstractList otherValueList = other.valueList;
        return valueList == null ? otherValueList == null : valueList.equals(otherValueList);
    }

    @Override
    public final int hashCode() {
        // For example, with base hash h, value 5 and a null list, the result is (h*59 + 5)*59 +
        // 43.
        int result = super.hashCode() * 59 + value;
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusISFocalLength(value=" + value + ", valueList=" + valueList + ")";
    }

}
