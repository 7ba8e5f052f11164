/*
 * Holds one gamma lookup table status in public fields: the current value and its text, the list
 * of choices, and four maps keyed per choice for text, label, minimum and maximum. equals requires
 * the base state of EquivalenceBase and every field to match, returning at the first difference.
 * hashCode folds the same nine fields in the same order, so any two equal objects hash alike.
 * Nothing here checks that the keys of minValueMap and maxValueMap agree or that value is one of
 * the choices.
 */
package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

/**
 * Gamma lookup table status: the value, its choices, the text and label of each and each one's range.
 */
public final class GammaLookupTableStatus extends EquivalenceBase {
    public long value;
    public String displayValue;
    public AbstractList valueList;
    public HashMap displayValueMap;
    public HashMap labelMap;
    /**
     * minValueMap and maxValueMap are compared and hashed on their own, so two statuses differ if
     * either map differs in any key or value.
     */
    public HashMap minValueMap;
    public HashMap maxValueMap;
    public boolean flag;
    public boolean isAvailable;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof GammaLookupTableStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GammaLookupTableStatus)) {
            return false;
        }
        GammaLookupTableStatus other = (GammaLookupTableStatus) o;
        // The base class's state is compared first; the fields below are examined only when it
        // matches.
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
        if ((this.minValueMap == null ? other.minValueMap != null : !this.minValueMap.equals(other.minValueMap))) {
            return false;
        }
        if ((this.maxValueMap == null ? other.maxValueMap != null : !this.maxValueMap.equals(other.maxValueMap))) {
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
        // Worked example: value 3 folds to 3, so result becomes 1 * 59 + 3 = 62. A null
        // displayValue then gives 62 * 59 + 43 = 3701.
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (this.displayValue == null ? 43 : this.displayValue.hashCode());
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (this.displayValueMap == null ? 43 : this.displayValueMap.hashCode());
        result = result * 59 + (this.labelMap == null ? 43 : this.labelMap.hashCode());
        result = result * 59 + (this.minValueMap == null ? 43 : this.minValueMap.hashCode());
        result = result * 59 + (this.maxValueMap == null ? 43 : this.maxValueMap.hashCode());
        result = result * 59 + (this.flag ? 79 : 97);
        result = result * 59 + (this.isAvailable ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field compared in equals, in the same order; a null map or string appears
        // as null.
        return "CameraStatus.CameraStatusGammaLookupTable(value=" + this.value + ", displayValue=" + this.displayValue + ", valueList=" + this.valueList + ", displayValueMap=" + this.displayValueMap + ", labelMap=" + this.labelMap + ", minValueMap=" + this.minValueMap + ", maxValueMap=" + this.maxValueMap + ", flag=" + this.flag + ", isAvailable=" + this.isAvailable + ")";
    }
}
