/*
 * Converts a value to one packed BCD byte and back, with tens in the high nibble: 42 becomes 0x42.
 */
package unnamed;

import java.io.Serializable;

public abstract class BcdCodec implements Cloneable, Serializable {
    public static byte toBcd(int value) {
        int digits = value & 255;
        return (byte) ((digits % 10) + ((digits / 10) * 16));
    }

    public static int fromBcd(byte bcd) {
        int digits = bcd & 255;
        return (digits % 16) + ((digits / 16) * 10);
    }
}
