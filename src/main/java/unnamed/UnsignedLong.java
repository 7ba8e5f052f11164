/*
 * Holds 64 bits read as an unsigned number, ordering them and printing them in decimal as such.
 */
package unnamed;

public final class UnsignedLong implements Comparable {

    public long unsignedBits;

    @Override
    public final int compareTo(Object obj) {
        long other = ((UnsignedLong) obj).unsignedBits;
        // Flipping the sign bit turns unsigned order into signed order.
        long flippedThis = this.unsignedBits + Long.MIN_VALUE;
        long flippedOther = Long.MIN_VALUE + other;
        // Example: bits -1 flip to Long.MAX_VALUE and 1 flips to Long.MIN_VALUE+1, so -1, the
        // largest unsigned value, compares greater.
        if (flippedThis < flippedOther) {
            return -1;
        }
        return flippedThis == flippedOther ? 0 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        long other = this.unsignedBits;
        return (obj instanceof UnsignedLong) && other == ((UnsignedLong) obj).unsignedBits;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.unsignedBits);
    }

    @Override
    public final String toString() {
        long signedBits = this.unsignedBits;
        if (signedBits >= 0) {
            return Long.toString(signedBits, 10);
        }
        // Unsigned division by 10: halve first, then correct the remainder.
        long quotient = ((signedBits >>> 1) / 10) << 1;
        // Example: for bits -1, quotient is 1844674407370955160 and remainder 15, corrected to
        // quotient 1844674407370955161 and remainder 5, printing 18446744073709551615.
        long remainder = signedBits - (quotient * 10);
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        return Long.toString(quotient, 10).concat(Long.toString(remainder, 10));
    }
}
