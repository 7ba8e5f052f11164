/*
 * Value class for a camera status holding the current level mode and the list of level modes.
 * Equality, hashing and the text form cover both fields together with the base class's.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusISLevelMode extends CameraStatusBase {

    public LevelMode value;
    public AbstractList<LevelMode> valueList;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof CameraStatusISLevelMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusISLevelMode)) {
            return false;
        }
        CameraStatusISLevelMode other = (CameraStatusISLevelMode) o;
        if (!super.equals(o)) {
            return false;
        }
        if (value == null ? other.value != null : !value.equals(other.value)) {
            return false;
        }
        // Both lists must be null, or equal element by element in order.
        return valueList == null ? other.valueList == null : valueList.equals(other.valueList);
    }

    @Override
    public final int hashCode() {
        // A null field adds 43. For example, a base hash of 0 with both fields null gives 43 here
        // and 2580 at the return.
        int result = super.hashCode() * 59 + (value == null ? 43 : value.hashCode());
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusISLevelMode(value=").append(value)
                .append(", valueList="), valueList, ")");
    }
}
