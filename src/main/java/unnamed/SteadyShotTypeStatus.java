package unnamed;

import java.util.AbstractList;

/**
 * SteadyShot type status with its choices.
 */
public final class SteadyShotTypeStatus extends EquivalenceBase {
    public long value;
    public AbstractList valueList;
    public boolean isAvailable;
    public boolean flag;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof SteadyShotTypeStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SteadyShotTypeStatus)) {
            return false;
        }
        SteadyShotTypeStatus other = (SteadyShotTypeStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if (this.flag != other.flag) {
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
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.flag ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusSteadyShotType(value=" + this.value + ", valueList=" + this.valueList + ", isAvailable=" + this.isAvailable + ", flag=" + this.flag + ")";
    }
}
