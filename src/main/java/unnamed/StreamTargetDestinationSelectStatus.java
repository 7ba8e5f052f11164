/*
 * A camera status for the stream target destination selection. It holds an int value and a value
 * list, and it compares and hashes them after the superclass state.
 */
package unnamed;

import java.util.AbstractList;

public final class StreamTargetDestinationSelectStatus extends CameraStatusBase {
    public AbstractList valueList;
    public int value;

    @Override
    public boolean matches(FlaggedItem obj) {
        // Matching is by type alone, regardless of value or list.
        return obj instanceof StreamTargetDestinationSelectStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StreamTargetDestinationSelectStatus)) return false;
        StreamTargetDestinationSelectStatus other = (StreamTargetDestinationSelectStatus) o;
        if (!super.equals(o)) return false;
        if (this.value != other.value) return false;
        AbstractList thisValueList = this.valueList;
        AbstractList otherValueList = other.valueList;
        if (thisValueList == null) {
            if (otherValueList != null) return false;
        } else if (!thisValueList.equals(otherValueList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With a superclass hash of 0, value 2 and a null list, the result is (0*59+2)*59+43 =
        // 161.
        int result = (super.hashCode() * 59) + this.value;
        AbstractList list = this.valueList;
        return (result * 59) + (list == null ? 43 : list.hashCode());
    }

    @Override
    public String toString() {
        return "CameraStatus.CameraStatusStreamTargetDestinationSelect(value=" + this.value + ", valueList=" + this.valueList + ")";
    }
}
