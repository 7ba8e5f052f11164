/*
 * Camera status for the cinematic vlog look, holding a current StatusValue and a list of values.
 * Its equals, hashCode and toString compare by value and build on the superclass versions.
 */
package unnamed;

import java.util.AbstractList;

public final class CinematicVlogLookStatus extends CameraStatusBase {
    public StatusValue value;
    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem item) {
        // Checks only the type, so any two instances of this class match whatever their contents.
        return item instanceof CinematicVlogLookStatus;
    }

    @Override
    public final boolean equals(Object item) {
        if (item == this) {
            return true;
        }
        if (!(item instanceof CinematicVlogLookStatus)) {
            return false;
        }
        CinematicVlogLookStatus status = (CinematicVlogLookStatus) item;
        // Superclass state must also be equal, and it is checked before this class's own fields.
        if (!super.equals(item)) {
            return false;
        }
        StatusValue value = this.value;
        StatusValue otherValue = status.value;
        // Null-safe comparison: two nulls are equal, a null and a non-null are not.
        if (value == null) {
            if (otherValue != null) return false;
        } else if (!value.equals(otherValue)) return false;
        AbstractList valueList = this.valueList;
        AbstractList otherList = status.valueList;
        return valueList == null ? otherList == null : valueList.equals(otherList);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        StatusValue value = this.value;
        result = (result * 59) + (value == null ? 43 : value.hashCode());
        AbstractList valueList = this.valueList;
        return (result * 59) + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.appendAndFinish(new StringBuilder("CameraStatus.CameraStatusCinematicVlogLook(value=").append(this.value).append(", valueList="), this.valueList, ")");
    }

}
