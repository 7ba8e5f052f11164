/*
 * Holds the metering mode status and gives it field-by-field equality that also requires the
 * shared base state to match. canEqual limits equality to this type, and hashCode mixes the same
 * six fields as equals so that equal objects hash alike.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Metering mode status: the value, its choices and the text shown.
 */
public final class ExposureMeterModeStatus extends EquivalenceBase {
    public long value;
    public AbstractList valueList;
    public String displayValue;
    public boolean isSupported;
    public boolean isAvailable;
    public boolean flag;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // Lets the base class's equality, run from equals below, refuse objects of other status
        // types.
        return other instanceof ExposureMeterModeStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExposureMeterModeStatus)) {
            return false;
        }
        ExposureMeterModeStatus other = (ExposureMeterModeStatus) o;
        // Compares the inherited state after the type check; this passes o, not the cast, though
        // both are the same object.
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if ((this.displayValue == null ? other.displayValue != null : !this.displayValue.equals(other.displayValue))) {
            return false;
        }
        // isSupported is the one field this status has beyond the exposure control type's set, and
        // it counts in equals and hashCode alike.
        if (this.isSupported != other.isSupported) {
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
        // Folds the long into an int by XORing the high 32 bits into the low ones: value 1L<<32
        // gives 1, and value 0 with the start of 1 makes the result 59.
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        // A null list adds 43, so after a value of 0 the result becomes 59*59+43 = 3524.
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (this.displayValue == null ? 43 : this.displayValue.hashCode());
        // Each boolean adds 79 when true and 97 when false; the products may overflow int and
        // wrap, which hashing allows.
        result = result * 59 + (this.isSupported ? 79 : 97);
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.flag ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusExposureMeterMode(value=" + this.value + ", valueList=" + this.valueList + ", displayValue=" + this.displayValue + ", isSupported=" + this.isSupported + ", isAvailable=" + this.isAvailable + ", flag=" + this.flag + ")";
    }
}
