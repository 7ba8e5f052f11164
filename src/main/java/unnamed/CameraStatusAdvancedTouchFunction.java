/*
 * Value class for a camera status. It holds the current touch operation and function, a list of
 * each, and a touch-operation flag. Equality, hashing and the text form cover all five fields
 * together with the base class's own equality and hash.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusAdvancedTouchFunction extends CameraStatusBase {

    public TouchAfMode valueOperation;
    public RemoteTouchFunction valueFunction;
    public AbstractList<TouchAfMode> valueListOperation;
    public AbstractList<RemoteTouchFunction> valueListFunction;
    public boolean isTouchOperation;

    /**
     * Accepts any instance of this class, whatever its field values.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof CameraStatusAdvancedTouchFunction;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusAdvancedTouchFunction)) {
            return false;
        }
        CameraStatusAdvancedTouchFunction other = (CameraStatusAdvancedTouchFunction) o;
        // super.equals runs first, so base-class state must match as well; the flag is checked
        // before the object fields.
        if (!super.equals(o) || isTouchOperation != other.isTouchOperation) {
            return false;
        }
        // Each object field counts as equal when both sides are null or equals holds; lists
        // compare element by element in order.
        if (valueOperation == null ? other.valueOperation != null : !valueOperation.equals(other.valueOperation)) {
            return false;
        }
        if (valueFunction == null ? other.valueFunction != null : !valueFunction.equals(other.valueFunction)) {
            return false;
        }
        if (valueListOperation == null ? other.valueListOperation != null
                : !valueListOperation.equals(other.valueListOperation)) {
            return false;
        }
        return valueListFunction == null ? other.valueListFunction == null
                : valueListFunction.equals(other.valueListFunction);
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 59 at each step: true adds 79, false adds 97 and a null field adds
        // 43. For example, a base hash of 0 with isTouchOperation true starts result at 79.
        int result = super.hashCode() * 59 + (isTouchOperation ? 79 : 97);
        result = result * 59 + (valueOperation == null ? 43 : valueOperation.hashCode());
        result = result * 59 + (valueFunction == null ? 43 : valueFunction.hashCode());
        result = result * 59 + (valueListOperation == null ? 43 : valueListOperation.hashCode());
        return result * 59 + (valueListFunction == null ? 43 : valueListFunction.hashCode());
    }

    @Override
    public final String toString() {
        // The last value and the closing parenthesis are handed to StringUtils2.finish rather than
        // appended here.
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusAdvancedTouchFunction(valueOperation=")
                .append(valueOperation).append(", valueFunction=").append(valueFunction)
                .append(", valueListOperation=").append(valueListOperation)
                .append(", valueListFunction=").append(valueListFunction)
                .append(", isTouchOperation="), isTouchOperation, ")");
    }
}
