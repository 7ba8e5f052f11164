/*
 * Steady-shot status holding a stabilization mode and a list of values. Equality and hashing cover
 * both fields on top of the CameraStatusBase result, and matches tests only the type.
 */
package unnamed;

import java.util.AbstractList;

public final class SteadyShotStatus extends CameraStatusBase {
    public StabilizationMode value;

    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem other) {
        // Only the type is checked; the mode and list values are ignored.
        return other instanceof SteadyShotStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SteadyShotStatus)) {
            return false;
        }
        SteadyShotStatus steadyShotStatus = (SteadyShotStatus) o;
        // Base-class state must match before the mode and list are compared.
        if (!super.equals(o)) {
            return false;
        }
        StabilizationMode value = this.value;
        StabilizationMode value2 = steadyShotStatus.value;
        // Two nulls are equal, null against non-null is not, otherwise the field's own equals
        // decides.
        if (value == null) {
            if (value2 != null) {
                return false;
            }
        } else if (!value.equals(value2)) {
            return false;
        }
        AbstractList valueList = this.valueList;
        AbstractList valueList2 = steadyShotStatus.valueList;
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
        // Uses the 59-multiplier scheme with 43 for null. E.g. base hash 0, a null mode and an
        // empty list, whose hash is 1 by the List contract, give (0+43)*59+1 = 2538.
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
        StringBuilder ret = new StringBuilder();
        StabilizationMode value = this.value;
        AbstractList valueList = this.valueList;
        ret.append("CameraStatus.CameraStatusISSteadyShotMode(value=");
        ret.append(value);
        ret.append(", valueList=");
        // The list and the closing parenthesis are passed to StringUtils2.finish, and its result
        // is returned.
        return StringUtils2.finish(ret, valueList, ")");
    }
}
