/*
 * Slow-and-quick motion status compared by value: equals and hashCode combine the base status's
 * own equality with value and valueList, and matches accepts any item of this same status type.
 */
package unnamed;

import java.util.AbstractList;

/** Status of slow-and-quick motion: whether it is on, and the states it can take. */
public final class SAndQMode extends CameraStatusBase {

    public OnOffState value;
    public AbstractList<OnOffState> valueList;

    /**
     * Only the type is checked, so an item with other values still matches.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof SAndQMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The base class's fields must be equal too, not only value and valueList.
        if (!(o instanceof SAndQMode) || !super.equals(o)) {
            return false;
        }
        SAndQMode other = (SAndQMode) o;
        if (value == null ? other.value != null : !value.equals(other.value)) {
            return false;
        }
        return valueList == null ? other.valueList == null : valueList.equals(other.valueList);
    }

    @Override
    public final int hashCode() {
        // Each field adds to the running hash by ×59, with 43 for a null field.
        int result = super.hashCode() * 59 + (value == null ? 43 : value.hashCode());
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusSAndQMode(value=").append(value)
                .append(", valueList="), valueList, ")");
    }
}
