package unnamed;

/**
 * A collection of number-related utilities.
 */
public abstract class NumberUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * Tests whether a value is a finite mathematical integer.
     * @param value
     *            The value to test.
     * @return {@code true} if the value is an integer, and
     *         {@code false} otherwise.
     */
    public static boolean isInteger(final double value) {
        /*
         * We must ensure that it's impossible to position the unit's bit after the
         * last position of the 52-bit mantissa.
         * If the unit's bit could be moved after the mantissa's end position, it
         * could be a fraction.
         */
        int e = Math.getExponent(value);
        // getExponent returns MAX_EXPONENT + 1 for infinities and NaN.
        if (e > Double.MAX_EXPONENT) {
            // infinite and NaN values
            return false;
        }
        // Both signed zeros count as integers and skip the mantissa check.
        if (value != 0.0d) {
            boolean isNormal = Math.getExponent(value) <= Double.MAX_EXPONENT;
            if (!isNormal) {
                ErrorHandler.report("not a normal value");
                return false;
            }
            long m = Double.doubleToRawLongBits(value) & 0x000fffffffffffffL;
            if (e == Double.MIN_EXPONENT - 1) {
                // denormal values
                m = m << 1;
            } else {
                // Normal values get their implicit leading 1 restored at bit 52.
                m = m | 0x0010000000000000L;
            }
            final int TRAILING_ZEROS = Long.numberOfTrailingZeros(m);
            // The value is an integer only if no set bit lies below the binary point. For 3.0 the
            // exponent is 1 and there are 51 trailing zeros; 51 >= 51, so it is true. For 2.5
            // there are 50 trailing zeros; 50 < 51, so it is false. Subnormals always fail,
            // because 52 - (-1023) exceeds any trailing-zero count.
            if (TRAILING_ZEROS < (52 - Math.getExponent(value))) {
                return false;
            }
        }
        return true;
    }

}
