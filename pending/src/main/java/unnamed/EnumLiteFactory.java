/*
 * Describes a bit field by its offset and size, and builds the field that starts directly after
 * it. createEnumField sizes the new field so it can hold indices for the given entries and
 * attaches them. createIntField and createEmptyField build one-bit fields, the first at the
 * following offset and the second at bit 0. Subclasses supply getValue to map an id to a value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class EnumLiteFactory {
    public final int offset;
    public final int size;

    public abstract Object getValue(int id);

    public EnumLiteFactory(int offset, int size) {
        this.offset = offset;
        this.size = size;
    }

    public static EnumFlagField createEnumField(EnumLiteFactory enumLiteFactory, CountProvider[] enumEntries) {
        // The new field starts where this one ends: offset 3 with size 2 gives bit offset 5.
        int bitOffset = enumLiteFactory.offset + enumLiteFactory.size;
        if (enumEntries != null) {
            int enumCount = enumEntries.length;
            int mask = enumCount - 1;
            // The width is the number of bits needed for indices 0 to count-1. For example, 5
            // entries give mask 4, whose highest set bit is 2, so the width is 3. A single entry
            // gives mask 0 and width 1.
            if (mask != 0) {
                // bit width is the position of the highest set bit of (count - 1)
                for (int bit = 31; bit >= 0; bit--) {
                    if ((mask & (1 << bit)) != 0) {
                        int bitWidth = bit + 1;
                        EnumFlagField field = new EnumFlagField(bitOffset, bitWidth);
                        field.entries = enumEntries;
                        // Orders the store of entries before any later store that hands the field
                        // to another thread.
                        VarHandle.storeStoreFence();
                        return field;
                    }
                }
            } else {
                int bitWidth = 1;
                EnumFlagField field = new EnumFlagField(bitOffset, bitWidth);
                field.entries = enumEntries;
                VarHandle.storeStoreFence();
                return field;
            }
            ErrorHandler.failWithType("Empty enum: ", enumEntries.getClass());
            return null;
        }
        String message = "Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null";
        // A null entry array is reported through failNonNull with a message naming the parameter,
        // not through a NullPointerException.
        ErrorHandler.failNonNull(message);
        return null;
    }

    /**
     * Both factory methods below make one-bit fields. This one starts at the next offset and the
     * other always starts at 0.
     */
    public static BitFlagChecker createIntField(EnumLiteFactory enumLiteFactory) {
        int bitOffset = enumLiteFactory.offset + enumLiteFactory.size;
        int bitWidth = 1;
        return new BitFlagChecker(bitOffset, bitWidth);
    }

    public static BitFlagChecker createEmptyField() {
        int bitOffset = 0;
        int bitWidth = 1;
        return new BitFlagChecker(bitOffset, bitWidth);
    }
}
