/*
 * Wraps a short that compares and prints as an unsigned value from 0 to 65535. equals and hashCode
 * use the raw value, which stays consistent with that order.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public short value;

    @Override
    public final int compareTo(Object obj) {
        short b = ((UnsignedShort) obj).value;
        // Masking maps -1 to 65535, so it sorts above 1 and prints as "65535".
        return Integer.compare(this.value & 65535, b & 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        short sh2 = this.value;
        return (obj instanceof UnsignedShort) && sh2 == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 65535);
    }
}
