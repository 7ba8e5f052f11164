/*
 * A camera status value holding a list of advanced lens information values. It has a copying
 * constructor, and equality, hash and text form built on the base status plus the list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class CameraStatusAdvancedLensInformation extends CameraStatusBase {
    /**
     * Starts as an empty ArrayList. equals and hashCode still accept null here.
     */
    public AbstractList valueList;

    public CameraStatusAdvancedLensInformation() {
        this.valueList = new ArrayList();
    }

    public CameraStatusAdvancedLensInformation(CameraStatusAdvancedLensInformation other) {
        ArrayList arrayList = new ArrayList();
        this.valueList = arrayList;
        // The copy gets its own ArrayList holding the same elements, so adding to or removing from
        // either list later does not affect the other. The two enabled flags come from the base
        // fields.
        arrayList.addAll(other.valueList);
        this.enabled = other.enabled;
        this.enabled2 = other.enabled2;
    }

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof CameraStatusAdvancedLensInformation;
    }

    @Override // unnamed.CameraStatusBase
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof CameraStatusAdvancedLensInformation) {
                CameraStatusAdvancedLensInformation cameraStatusAdvancedLensInformation = (CameraStatusAdvancedLensInformation) other;
                // Equal only when the other object is the same type, the base fields match, and
                // both lists are null or equal element by element.
                if (super.equals(other)) {
                    AbstractList abstractList = this.valueList;
                    AbstractList abstractList2 = cameraStatusAdvancedLensInformation.valueList;
                    if (abstractList == null ? abstractList2 == null : abstractList.equals(abstractList2)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.CameraStatusBase
    public final int hashCode() {
        int iHashCode = super.hashCode();
        AbstractList abstractList = this.valueList;
        // The hash is superHash*59 plus the list's hash, with 43 used for a null list. An empty
        // list hashes to 1 under the List contract, giving superHash*59+1.
        return (iHashCode * 59) + (abstractList == null ? 43 : abstractList.hashCode());
    }

    @Override // unnamed.CameraStatusBase
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraStatus.CameraStatusAdvancedLensInformation(valueList=");
        return StringUtils2.appendAndBuild(sb, this.valueList, ")");
    }
}
