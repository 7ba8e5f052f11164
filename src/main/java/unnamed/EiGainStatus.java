package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

/**
 * EI gain status: the value, its choices, the text shown for each and its label.
 */
public final class EiGainStatus extends EquivalenceBase {
    public long value;
    public boolean flag;
    public AbstractList valueList;
    public HashMap displayValueMap;
    public String label;
    public boolean isAvailable;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof EiGainStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EiGainStatus)) {
            return false;
        }
        EiGainStatus other = (EiGainStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if (this.flag != other.flag) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if ((this.displayValueMap == null ? other.displayValueMap != null : !this.displayValueMap.equals(other.displayValueMap))) {
            return false;
        }
        if ((this.label == null ? other.label != null : !this.label.equals(other.label))) {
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
        result = result * 59 + (this.flag ? 79 : 97);
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (this.displayValueMap == null ? 43 : this.displayValueMap.hashCode());
        result = result * 59 + (this.label == null ? 43 : this.label.hashCode());
        result = result * 59 + (this.isAvailable ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusEIGain(value=" + this.value + ", flag=" + this.flag + ", valueList=" + this.valueList + ", displayValueMap=" + this.displayValueMap + ", label=" + this.label + ", isAvailable=" + this.isAvailable + ")";
    }
}
