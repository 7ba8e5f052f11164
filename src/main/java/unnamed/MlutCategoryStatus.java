/*
 * Camera status for the MLUT category: an int category, where 0 means unset, and its list of
 * values, with equality, hashing and printing built on that rule.
 */
package unnamed;

import java.util.ArrayList;

public final class MlutCategoryStatus extends FlaggedItem {
    /**
     * 0 means unset; 1 prints as LUT and 2 as USER_3D_LUT.
     */
    public int category;
    public ArrayList valueList;

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof MlutCategoryStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MlutCategoryStatus)) {
            return false;
        }
        MlutCategoryStatus mlutCategoryStatus = (MlutCategoryStatus)o;
        if (!super.equals(o)) {
            return false;
        }
        int n = this.category;
        int n2 = mlutCategoryStatus.category;
        // A category of 0 equals only 0; any other pair is compared with
        // StringUtils2.ordinalEquals.
        if (n == 0 ? n2 != 0 : !StringUtils2.ordinalEquals(n, n2)) {
            return false;
        }
        ArrayList arrayList = this.valueList;
        ArrayList arrayList2 = mlutCategoryStatus.valueList;
        if (arrayList == null) {
            return arrayList2 == null;
        }
        return arrayList.equals(arrayList2);
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode();
        int n2 = this.category;
        // An unset category hashes as 43, and any other through StringUtils2.ordinalHash.
        int n3 = n * 59 + (n2 == 0 ? 43 : StringUtils2.ordinalHash(n2));
        ArrayList arrayList = this.valueList;
        return n3 * 59 + (arrayList != null ? arrayList.hashCode() : 43);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusMLUTCategory(category=");
        int n = this.category;
        // Categories other than 1 and 2, including 0, print as "null".
        return stringBuilder.append(n != 1 ? (n != 2 ? "null" : "USER_3D_LUT") : "LUT").append(", valueList=").append(this.valueList).append(")").toString();
    }
}
