/*
 * Camera status holding a framing mode and a list of values; equality, hash code and text use
 * both, along with the base class state.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraFramingModeStatus extends CameraStatusBase {
    public FramingMode value;
    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem item) {
        // Base equals calls this on the other side, so a framing-mode status only equals another
        // framing-mode status.
        return item instanceof CameraFramingModeStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraFramingModeStatus)) {
            return false;
        }
        CameraFramingModeStatus other = (CameraFramingModeStatus) o;
        // The base check compares enabled2 and the subclass match before the local fields are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        if (value == null ? other.value != null : !value.equals(other.value)) {
            return false;
        }
        return valueList == null ? other.valueList == null : valueList.equals(other.valueList);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each field adds to the hash after multiplying by 59, with 43 standing in for null.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        return result * 59 + (valueList == null ? 43 : valueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(
                new StringBuilder("CameraStatus.CameraStatusFramingMode(value=").append(value).append(", valueList="),
                valueList, ")");
    }
}
