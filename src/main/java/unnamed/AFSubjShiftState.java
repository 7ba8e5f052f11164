/*
 * Holds one AF subject shift status as a mutable value object whose equality and hash cover the
 * base state plus all seven public fields. equals checks identity, then type, then the base class,
 * then each field in declaration order, and stops at the first difference. hashCode mixes the same
 * fields, so equal objects hash alike. The fields are public, so changing one after the object is
 * used as a hash key can change its hash.
 */
package unnamed;

import java.util.AbstractList;

/**
 * AF subject shift status: the value, its choices, label, state and range.
 */
public final class AFSubjShiftState extends EquivalenceBase {
    public long value;
    public AbstractList valueList;
    public boolean flag;
    public boolean isAvailable;
    public String label;
    public int state;
    public int range;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof AFSubjShiftState;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The cast below depends on this type check passing first.
        if (!(o instanceof AFSubjShiftState)) {
            return false;
        }
        AFSubjShiftState other = (AFSubjShiftState) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if (this.flag != other.flag) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if ((this.label == null ? other.label != null : !this.label.equals(other.label))) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        if (this.range != other.range) {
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
        // Folds the 64-bit value into an int by XOR-ing its high and low halves, so 0x1_0000_0001
        // contributes 1 ^ 1 = 0.
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        // Booleans add 79 for true and 97 for false. The int sums wrap silently on overflow.
        result = result * 59 + (this.flag ? 79 : 97);
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.label == null ? 43 : this.label.hashCode());
        result = result * 59 + this.state;
        result = result * 59 + this.range;
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusAFSubjShift(value=" + this.value + ", valueList=" + this.valueList + ", flag=" + this.flag + ", isAvailable=" + this.isAvailable + ", label=" + this.label + ", state=" + this.state + ", range=" + this.range + ")";
    }
}
