/*
 * Holds one KLV item (key, hex value, index, name) and decodes its value as text. decodeText reads
 * a BER length prefix from the hex string, checks the declared length against the remaining hex
 * digits and builds a string from the bytes. getText picks ASCII or UTF-16BE by matching the key
 * against two fixed keys and returns null for any other key. encodeBerLength produces prefixes in
 * the same format.
 */
package unnamed;

import android.util.Pair;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class KlvTextItem {
    public static final Logger3 LOG;
    static {
        int state = LoggerFactory.state;
        LOG = LoggerFactory.getLogger(KlvTextItem.class.getName());
    }
    public int index;
    public String key;
    public String value;
    public String name;

    // Decodes a hex string that starts with a BER-encoded length prefix.
    public static String decodeText(String hex, Charset charset) {
        int i = 0;
        int length;
        int headerSize;
        if (hex != null && hex.length() >= 2) {
            int firstByte = Integer.parseInt(hex.substring(0, 2), 16);
            length = firstByte & 255;
            headerSize = 1;
            // A set high bit marks the long form, where the low seven bits count the length bytes
            // that follow. For example, "8203E8" gives headerSize 3 and length 1000.
            if ((firstByte & 128) > 0) {
                int lengthBytes = firstByte & 127;
                if (lengthBytes > 0) {
                    headerSize = lengthBytes + 1;
                    String lengthHex = hex.substring(2, headerSize * 2);
                    Logger3 logger3 = ByteStrings.logger;
                    length = lengthHex.isEmpty() ? 0 : Integer.parseInt(lengthHex, 16);
                } else {
                    // A bare 0x80 carries no length bytes, so headerSize 0 makes the check below
                    // return an empty string.
                    length = 0;
                    headerSize = 0;
                }
            }
        } else {
            length = 0;
            headerSize = 0;
        }
        Pair pair = new Pair(Integer.valueOf(headerSize), Integer.valueOf(length));
        int prefixSize = ((Number) pair.first).intValue();
        int count = ((Number) pair.second).intValue();
        // prefixSize is tested first, so a null or one-character hex returns here before
        // hex.length() is read. Otherwise the declared length must equal the bytes left after the
        // prefix. For example, "03414243" has prefix 1 and count 3, with (8 - 2) / 2 = 3, and in
        // ASCII it decodes to "ABC".
        if (prefixSize == 0 || count != (hex.length() - (prefixSize * 2)) / 2) {
            return "";
        }
        hex = hex.substring(prefixSize * 2, hex.length());
        byte[] bytes = new byte[count];
        while (i < count) {
            int offset = i * 2;
            bytes[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
            i++;
        }
        return new String(bytes, charset);
    }

    // Encodes a length as a BER length prefix in hex.
    public static String encodeBerLength(int length) {
        String format;
        // Lengths of 0..127 fit the one-byte short form, e.g. 5 gives "05". Longer ones take the
        // long form: 0x83 and the length in three bytes, e.g. 200 gives "830000C8".
        int size = length <= 127 ? 1 : 4;
        if (size == 1) {
            format = String.format("%1$02X", Integer.valueOf(length));
        } else {
            format = String.format("%02X%06X", Integer.valueOf(size - 1 | 128), Integer.valueOf(length));
        }
        return format;
    }

    public String getText() {
        return this.key.equals("060E2B34010101050301020A02000000") ? decodeText(this.value, StandardCharsets.US_ASCII) : this.key.equals("060E2B34010101050301020A02010000") ? decodeText(this.value, StandardCharsets.UTF_16BE) : null;
    }
}
