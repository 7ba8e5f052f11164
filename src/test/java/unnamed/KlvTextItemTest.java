/*
 * Tests how KlvTextItem.getText turns a hex value into text. The value starts with a length, in
 * short or long form, and is followed by the text bytes; the item's key picks the character set,
 * and an unknown key gives null. A length that disagrees with the bytes gives an empty string, and
 * encodeBerLength is checked by round trip through getText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KlvTextItemTest {
    private static final String ASCII_KEY = "060E2B34010101050301020A02000000";
    private static final String UTF16_KEY = "060E2B34010101050301020A02010000";

    /**
     * Sets the key and value fields directly, the two inputs getText reads.
     */
    private static KlvTextItem item(String key, String value) {
        KlvTextItem item = new KlvTextItem();
        item.key = key;
        item.value = value;
        return item;
    }

    /**
     * Two upper-case hex digits per byte, the form the value strings use; bytes 0x41 and 0x0A give
     * "410A".
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    @Test
    public void essenceMarkTextDecodesByItsKey() {
        // Length byte 03 followed by three bytes gives three characters; under the UTF-16 key,
        // length 04 covers two two-byte characters.
        assertEquals("ABC", item(ASCII_KEY, "03414243").getText());
        assertEquals("AB", item(UTF16_KEY, "0400410042").getText());
        assertNull(item("060E2B34010101050301020A02020000", "03414243").getText());
    }

    @Test
    public void aLengthThatDoesNotMatchTheBytesGivesNoText() {
        // A length of 04 with only two bytes after it gives empty text, as do a lone 80 and an
        // empty value, and none of them gives null.
        assertEquals("", item(ASCII_KEY, "044142").getText());
        assertEquals("", item(ASCII_KEY, "80").getText());
        assertEquals("", item(ASCII_KEY, "").getText());
    }

    @Test
    public void longTextsRoundTripThroughTheLongLengthForm() {
        StringBuilder text = new StringBuilder();
        // 200 characters exceed the 127 that a one-byte short-form length can hold, so the encoded
        // length has to take the long form.
        for (int i = 0; i < 200; i++) {
            text.append((char) ('a' + i % 26));
        }
        byte[] bytes = text.toString().getBytes(StandardCharsets.US_ASCII);
        String value = KlvTextItem.encodeBerLength(bytes.length) + hex(bytes);

        // Small lengths stay a single byte: 5 encodes as "05".
        assertEquals("05", KlvTextItem.encodeBerLength(5));
        assertEquals(text.toString(), item(ASCII_KEY, value).getText());
    }
}
