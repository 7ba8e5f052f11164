/*
 * Scene file status holding a numeric value, its display text, a value list, a display-text map
 * and two flags. Instances are compared and hashed field by field on top of the CameraStatusBase
 * result, and matches tests only the type.
 */
package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

public final class SceneFileStatus extends CameraStatusBase {
    public long value;

    public String displayValue;

    public AbstractList valueList;

    public HashMap displayValueMap;

    public boolean isCurrentEdited;

    public boolean isControl;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof SceneFileStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SceneFileStatus)) {
            return false;
        }
        SceneFileStatus sceneFileStatus = (SceneFileStatus) o;
        // Base-class state must match before any field of this class is compared.
        if (!super.equals(o)) {
            return false;
        }
        // The primitive value and both flags are compared first, then the three object fields,
        // where null equals only null.
        if (this.value != sceneFileStatus.value) {
            return false;
        }
        if (this.isCurrentEdited != sceneFileStatus.isCurrentEdited) {
            return false;
        }
        if (this.isControl != sceneFileStatus.isControl) {
            return false;
        }
        String displayValue = this.displayValue;
        String displayValue2 = sceneFileStatus.displayValue;
        if (displayValue == null) {
            if (displayValue2 != null) {
                return false;
            }
        } else if (!displayValue.equals(displayValue2)) {
            return false;
        }
        AbstractList valueList = this.valueList;
        AbstractList valueList2 = sceneFileStatus.valueList;
        if (valueList == null) {
            if (valueList2 != null) {
                return false;
            }
        } else if (!valueList.equals(valueList2)) {
            return false;
        }
        HashMap displayValueMap = this.displayValueMap;
        HashMap displayValueMap2 = sceneFileStatus.displayValueMap;
        if (displayValueMap == null) {
            if (displayValueMap2 != null) {
                return false;
            }
        } else if (!displayValueMap.equals(displayValueMap2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode takes fields in the same order equals compares them: value, the two flags, then
        // the three objects.
        int itemCount = super.hashCode() * 59;
        long value = this.value;
        // The long is folded into an int by XOR of its two halves, as Long.hashCode does; e.g.
        // 0x100000001 gives 1 ^ 1 in the low word, so 0.
        itemCount = (itemCount + ((int) (value ^ (value >>> 32)))) * 59;
        // Each flag adds 79 when true and 97 when false before the next multiply by 59.
        itemCount = (itemCount + (this.isCurrentEdited ? 79 : 97)) * 59;
        itemCount = (itemCount + (this.isControl ? 79 : 97)) * 59;
        Object displayValue = this.displayValue;
        // A null object field adds 43 in place of a hashCode.
        itemCount = (itemCount + (displayValue == null ? 43 : displayValue.hashCode())) * 59;
        Object valueList = this.valueList;
        itemCount = (itemCount + (valueList == null ? 43 : valueList.hashCode())) * 59;
        Object displayValueMap = this.displayValueMap;
        // The last field is added without a trailing multiply.
        return itemCount + (displayValueMap == null ? 43 : displayValueMap.hashCode());
    }

    @Override
    public final String toString() {
        // The output order differs from equals: the value and texts come first and the two flags
        // come last.
        StringBuilder ret = new StringBuilder();
        ret.append("CameraStatus.CameraStatusSceneFileValue(value=");
        ret.append(this.value);
        ret.append(", displayValue=");
        ret.append(this.displayValue);
        ret.append(", valueList=");
        ret.append(this.valueList);
        ret.append(", displayValueMap=");
        ret.append(this.displayValueMap);
        ret.append(", isCurrentEdited=");
        ret.append(this.isCurrentEdited);
        ret.append(", isControl=");
        return StringUtils2.finish(ret, this.isControl, ")");
    }
}
