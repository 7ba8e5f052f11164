package unnamed;

import java.util.AbstractList;

/**
 * ND optical density value with its choices.
 */
public final class NdOpticalDensityValue extends FlaggedItem {
    public boolean isAvailable;
    public double value;
    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof NdOpticalDensityValue;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NdOpticalDensityValue)) {
            return false;
        }
        NdOpticalDensityValue other = (NdOpticalDensityValue) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if (Double.compare(this.value, other.value) != 0) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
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
        int result = super.hashCode();
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (int) (Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusNDOpticalDensityValue(isAvailable=" + this.isAvailable + ", value=" + this.value + ", valueList=" + this.valueList + ")";
    }
}
