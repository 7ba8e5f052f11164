/*
 * Status holding one exposure value and a list of values. Equality and hashing are built on the
 * CameraStatusBase result, and matches checks only the type.
 */
package unnamed;

import java.util.ArrayList;

public final class LutAeOffsetStatus extends CameraStatusBase {
    public ExposureValue value;

    public ArrayList valueList;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof LutAeOffsetStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LutAeOffsetStatus)) {
            return false;
        }
        LutAeOffsetStatus lutAeOffsetStatus = (LutAeOffsetStatus) o;
        // Base-class state must match before the two fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        ExposureValue value = this.value;
        ExposureValue value2 = lutAeOffsetStatus.value;
        // Two nulls are equal, null against non-null is not, otherwise the field's own equals
        // decides.
        if (value == null) {
            if (value2 != null) {
                return false;
            }
        } else if (!value.equals(value2)) {
            return false;
        }
        ArrayList valueList = this.valueList;
        ArrayList valueList2 = lutAeOffsetStatus.valueList;
        if (valueList == null) {
            if (valueList2 != null) {
                return false;
            }
        } else if (!valueList.equals(valueList2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 59-multiplier scheme with 43 for a null field; e.g. base hash 1 and both fields
        // null give ((59+43)*59)+43 = 6061.
        int itemCount = super.hashCode() * 59;
        Object value = this.value;
        int nextPlayState = 43;
        if (value == null) {
            itemCount += nextPlayState;
        } else {
            itemCount += value.hashCode();
        }
        itemCount *= 59;
        Object valueList = this.valueList;
        if (valueList == null) {
            itemCount += nextPlayState;
        } else {
            itemCount += valueList.hashCode();
        }
        return itemCount;
    }

    @Override
    public final String toString() {
        // The prefix is a fixed text, so renaming the class does not change this output.
        return ("CameraStatus.CameraStatusUserBaseLookLUTAELevelOffsetExposureValue(value=" + this.value + ", valueList=" + this.valueList + ")");
    }
}
