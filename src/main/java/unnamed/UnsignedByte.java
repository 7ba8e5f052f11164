/*
 * Wraps a byte and treats it as an unsigned value from 0 to 255 for ordering and display.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public byte value;

    @Override
    public final int compareTo(Object other) {
        byte otherValue = ((UnsignedByte)other).value;
        // Masking with 255 orders byte -1 as 255, which places it above 1.
        return Intrinsics.compare(this.value & 255, otherValue & 255);
    }

    @Override
    public final boolean equals(Object other) {
        byte value = this.value;
        return other instanceof UnsignedByte && value == ((UnsignedByte)other).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Prints the unsigned value, so byte -1 shows as "255".
        return String.valueOf(this.value & 255);
    }
}
