/*
 * Holds one exposure compensation reading as public fields with no setters or checks, and gives it
 * value equality. equals compares the base state and then each field in declaration order,
 * stopping at the first mismatch. hashCode mixes the same eight fields, so equal readings hash
 * alike. toString prints them all under the CameraStatus.CameraStatusEv label. A reading used as a
 * hash key must not be changed after it is inserted, or lookups will search the wrong bucket.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Exposure compensation status: the value, its choices and range, and the value shown.
 */
public final class Ev extends EquivalenceBase {
    public long value;
    /**
     * Compared with the list's own equals, so order matters: lists [1, 2] and [2, 1] make two
     * readings unequal, and an empty list never equals null.
     */
    public AbstractList valueList;
    /**
     * minValue, maxValue and stepValue are stored as written; nothing here checks that minValue <=
     * maxValue or that the step fits the range.
     */
    public long minValue;
    public long maxValue;
    public long stepValue;
    public boolean isAvailable;
    public String displayValue;
    public long currentValue;

    /**
     * Accepts any Ev; since Ev is final, this is the same as an exact class test.
     */
    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof Ev;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Ev)) {
            return false;
        }
        Ev other = (Ev) o;
        // Runs only after the instanceof check has passed, and a false here returns before any
        // field of this class is read.
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if (this.minValue != other.minValue) {
            return false;
        }
        if (this.maxValue != other.maxValue) {
            return false;
        }
        if (this.stepValue != other.stepValue) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if ((this.displayValue == null ? other.displayValue != null : !this.displayValue.equals(other.displayValue))) {
            return false;
        }
        if (this.currentValue != other.currentValue) {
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
        // Folds a long to an int by XOR of its high and low halves: value 1 gives 1, but
        // 0x1_0000_0001 gives 0.
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (int) (this.minValue ^ (this.minValue >>> 32));
        result = result * 59 + (int) (this.maxValue ^ (this.maxValue >>> 32));
        result = result * 59 + (int) (this.stepValue ^ (this.stepValue >>> 32));
        // true adds 79 and false adds 97, so flipping isAvailable always changes this step's term.
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.displayValue == null ? 43 : this.displayValue.hashCode());
        result = result * 59 + (int) (this.currentValue ^ (this.currentValue >>> 32));
        // int arithmetic wraps on overflow, so a negative result is normal.
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusEv(value=" + this.value + ", valueList=" + this.valueList + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", stepValue=" + this.stepValue + ", isAvailable=" + this.isAvailable + ", displayValue=" + this.displayValue + ", currentValue=" + this.currentValue + ")";
    }
}
