/*
 * Hex formatting helpers: uppercase two-digit-per-byte strings for byte arrays, and 0x-prefixed
 * lowercase strings for int and long values.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class HexUtil {
    public static final byte[] HEX_DIGITS;

    static {
        HEX_DIGITS = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
    }

    public static String bytesToHex(byte[] bytes) {
        // A null array and an empty array both return an empty string.
        if (bytes != null && bytes.length != 0) {
            byte[] result = new byte[bytes.length * 2];

            for (int i = 0; i < bytes.length; ++i) {
                byte by = bytes[i];
                // The 0xFF mask stops a negative byte from sign-extending before the shift; e.g.
                // byte -1 gives nibbles 15 and 15, so "FF".
                result[i * 2] = HexUtil.HEX_DIGITS[(by & 0xFF) >>> 4];
                result[i * 2 + 1] = HexUtil.HEX_DIGITS[by & 0xF];
            }

            return new String(result, StandardCharsets.UTF_8);
        } else {
            return "";
        }
    }

    public static String intToHexString(int value) {
        // toHexString treats the value as unsigned, so -1 gives 0xffffffff.
        return "0x" + Integer.toHexString(value);
    }

    public static String longToHexString(long value) {
        return "0x" + Long.toHexString(value);
    }
}
