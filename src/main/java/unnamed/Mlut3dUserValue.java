/*
 * Status item that holds a raw value list and a display-value map. After the superclass check,
 * equality covers both collections. matches accepts any instance of this class, whatever it
 * contains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class Mlut3dUserValue extends CameraStatusBase {

    public ArrayList valueList;

    public HashMap displayValueMap;

    @Override // CameraStatusBase
    public boolean matches(FlaggedItem other) {
        return other instanceof Mlut3dUserValue;
    }

    @Override // CameraStatusBase
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Mlut3dUserValue)) {
            return false;
        }
        Mlut3dUserValue other = (Mlut3dUserValue) o;
        // Either collection may be null, and two nulls count as equal.
        return super.equals(o)
                && (this.valueList == null
                ? other.valueList == null
                : this.valueList.equals(other.valueList)) &&
                (this.displayValueMap == null
                        ? other.displayValueMap == null
                        : this.displayValueMap.equals(other.displayValueMap));
    }

    @Override // CameraStatusBase
    public int hashCode() {
        // The superclass hash is multiplied by 3481 (59*59) and the list hash is added; the total
        // is multiplied by 59 and the map hash is added. A null collection counts as 43, so a
        // superclass hash of 0 with both collections null gives 43*59+43 = 2580.
        return (super.hashCode() * 3481 + (this.valueList == null
                ? 43
                : this.valueList.hashCode())) * 59 + (this.displayValueMap == null
                ? 43
                : this.displayValueMap.hashCode());
    }

    @Override // CameraStatusBase
    public String toString() {
        return "CameraStatus.CameraStatusMLUTUser3DLUTValue(value=0, valueList="
                + this.valueList
                + ", displayValueMap="
                + this.displayValueMap
                + ")";
    }
}
