/*
 * Holds one base ISO status as public, mutable fields and gives it value semantics. equals and
 * hashCode both cover the same seven fields, so two equal objects always hash alike. Changing a
 * field after the object is stored in a hash set or map changes its hash.
 */
package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

/**
 * Base ISO status: the value, its detail, choices and the text shown for each.
 */
public final class BaseIsoStatus extends EquivalenceBase {
    public long value;
    public long detail;
    public AbstractList valueList;
    public HashMap displayValueMap;
    public boolean isAvailable;
    public boolean flag;
    public long base;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // The class is final, so only BaseIsoStatus objects pass.
        return other instanceof BaseIsoStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseIsoStatus)) {
            return false;
        }
        BaseIsoStatus other = (BaseIsoStatus) o;
        // The state held by EquivalenceBase must match before the fields here are compared.
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if (this.detail != other.detail) {
            return false;
        }
        // Two null lists are equal, and a null list never equals a non-null one. Otherwise the
        // lists' equals compares their elements in order.
        if ((this.valueList == null ? other.valueList != null : !this.valueList.equals(other.valueList))) {
            return false;
        }
        if ((this.displayValueMap == null ? other.displayValueMap != null : !this.displayValueMap.equals(other.displayValueMap))) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if (this.flag != other.flag) {
            return false;
        }
        if (this.base != other.base) {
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
        // Folds the 64-bit long into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. For example, a value of 1L<<32 contributes 1.
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (int) (this.detail ^ (this.detail >>> 32));
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        result = result * 59 + (this.displayValueMap == null ? 43 : this.displayValueMap.hashCode());
        // A boolean contributes 79 when true and 97 when false.
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.flag ? 79 : 97);
        result = result * 59 + (int) (this.base ^ (this.base >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusBaseIso(value=" + this.value + ", detail=" + this.detail + ", valueList=" + this.valueList + ", displayValueMap=" + this.displayValueMap + ", isAvailable=" + this.isAvailable + ", flag=" + this.flag + ", base=" + this.base + ")";
    }
}
