/*
 * Holds a current rate and its candidate list, and compares two states by value. Equality and the
 * hash also take in CameraStatusBase's own fields.
 */
package unnamed;

import java.util.AbstractList;

/** Status of the slow-and-quick frame rate: the current rate and the rates it can take. */
public final class RecordingCropState extends CameraStatusBase {

    public long value;
    public AbstractList<Long> valueList;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof RecordingCropState;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Both the type and the base class fields must match before value and list are compared.
        if (!(o instanceof RecordingCropState) || !super.equals(o)) {
            return false;
        }
        RecordingCropState other = (RecordingCropState) o;
        if (value != other.value) {
            return false;
        }
        // A null list equals only another null list.
        return valueList == null ? other.valueList == null : valueList.equals(other.valueList);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 59 + Long.hashCode(value);
        // The multiplier is 59, and 43 stands in for a null list, so such states hash alike.
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusSAndQFrameRate(value=").append(value)
                .append(", valueList="), valueList, ")");
    }
}
