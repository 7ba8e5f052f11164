/*
 * Reads fixed-length strings from a byte buffer; instances pair a text with a timestamp.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class DisplayString {
    public long timestamp;
    public String text;

    /**
     * Consumes exactly numChars bytes and decodes all but the last with the default charset; zero
     * or less returns an empty string and reads nothing.
     */
    public static String readDisplayString(int numChars, ByteBuffer byteBuffer) {
        if (numChars <= 0) {
            return "";
        }
        byte[] bytes = new byte[numChars];
        for (int i = 0; i < numChars; ++i) {
            bytes[i] = byteBuffer.get();
        }
        // The last character is the terminator and is left out
        String value = new String(bytes, 0, numChars - 1);
        Assertions.logInfo("DisplayString#getStrValue numChars=" + numChars + ", value=" + value);
        return value;
    }
}
