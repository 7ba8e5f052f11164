/*
 * Holds one gamma lookup status in public fields: the current value, its text, the list of choices
 * and two maps keyed per choice. It gives value equality over all of these plus the base state of
 * EquivalenceBase. equals and hashCode visit the fields in the same order, so any two equal
 * objects hash alike. The list and maps are compared by their own equals, which looks at contents,
 * not identity.
 */
package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

/**
 * Gamma lookup status: the value, its choices, and the text and label of each.
 */
public final class GammaLookupStatus extends EquivalenceBase {
    public long value;
    public String displayValue;
    /**
     * The list is compared element by element in order, so the same choices in another order make
     * two statuses unequal.
     */
    public AbstractList valueList;
    /**
     * Each map is compared as a whole: the same keys with equal values, whatever the insertion
     * order.
     */
    public HashMap displayValueMap;
    public HashMap labelMap;
    public boolean flag;
    public boolean isAvailable;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof GammaLookupStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GammaLookupStatus)) {
            return false;
        }
        GammaLookupStatus other = (GammaLookupStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.displayValue == null ? other.displayValue != null : !this.displayValue.equals(other.displayValue))) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if ((this.displayValueMap == null ? other.displayValueMap != null : !this.displayValueMap.equals(other.displayValueMap))) {
            return false;
        }
        if ((this.labelMap == null ? other.labelMap != null : !this.labelMap.equals(other.labelMap))) {
            return false;
        }
        if (this.flag != other.flag) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (this.displayValue == null ? 43 : this.displayValue.hashCode());
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        // A map's hash is the sum of its entries' hashes, so it does not depend on iteration
        // order. This keeps the hash in step with the map check in equals.
        result = result * 59 + (this.displayValueMap == null ? 43 : this.displayValueMap.hashCode());
        result = result * 59 + (this.labelMap == null ? 43 : this.labelMap.hashCode());
        result = result * 59 + (this.flag ? 79 : 97);
        result = result * 59 + (this.isAvailable ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        // The list and maps print through their own toString; a null field prints as null.
        return "CameraStatus.CameraStatusGammaLookup(value=" + this.value + ", displayValue=" + this.displayValue + ", valueList=" + this.valueList + ", displayValueMap=" + this.displayValueMap + ", labelMap=" + this.labelMap + ", flag=" + this.flag + ", isAvailable=" + this.isAvailable + ")";
    }
}
