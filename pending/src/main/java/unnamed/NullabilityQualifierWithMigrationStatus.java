/*
 * Holds a qualifier paired with a warning-only flag as a value object. copy builds a fresh
 * instance from arguments or from a source, and equals, hashCode and toString each use both
 * fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class NullabilityQualifierWithMigrationStatus {
    public qx2 qualifier;
    public boolean isForWarningOnly;

    /**
     * Each set bit of mask swaps the matching argument for the source's field: bit 1 takes
     * qualifier and bit 2 takes isForWarningOnly. For example, mask 3 clones source, and mask 2
     * keeps the given qualifier but takes the flag. source is read only when a bit is set.
     */
    public static NullabilityQualifierWithMigrationStatus copy(NullabilityQualifierWithMigrationStatus source, qx2 qualifier, boolean isForWarningOnly, int mask) {
        if ((mask & 1) != 0) {
            qualifier = source.qualifier;
        }

        if ((mask & 2) != 0) {
            isForWarningOnly = source.isForWarningOnly;
        }

        NullabilityQualifierWithMigrationStatus copy = new NullabilityQualifierWithMigrationStatus();
        copy.qualifier = qualifier;
        copy.isForWarningOnly = isForWarningOnly;
        // publish the fields before the instance escapes
        VarHandle.storeStoreFence();
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NullabilityQualifierWithMigrationStatus) {
                NullabilityQualifierWithMigrationStatus that = (NullabilityQualifierWithMigrationStatus)other;
                // qualifier is compared by reference, not through its equals.
                if (this.qualifier == that.qualifier && this.isForWarningOnly == that.isForWarningOnly) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when qualifier is null.
        int result = this.qualifier.hashCode() * 31;
        return Boolean.hashCode(this.isForWarningOnly) + result;
    }

    @Override
    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }
}
