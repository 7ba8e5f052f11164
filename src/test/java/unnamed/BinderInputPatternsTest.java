/*
 * InputPatterns.forType gives an InputFilter for a type name, and each test runs text through that
 * filter as a single insertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BinderInputPatternsTest {

    private static String type(InputFilter filter, String text) {
        // The whole text is inserted into an empty field with no destination; the expected empty
        // results show that a refused insertion drops all of the text, not just the offending
        // character.
        CharSequence out = filter.filter(text, 0, text.length(), null, 0, 0);
        return out.toString();
    }

    @Test
    public void theFtpUserNameTakesOnlyAscii() {
        InputFilter ascii = InputPatterns.forType("Ascii");
        assertEquals("user_01", type(ascii, "user_01"));
        assertEquals("", type(ascii, "usér"));
    }

    @Test
    public void aClipNameRefusesPathCharactersButTakesFullWidthOnes() {
        InputFilter clipName = InputPatterns.forType("ClipName");
        assertEquals("", type(clipName, "a/b"));
        assertEquals("", type(clipName, "a:b"));
        // Full-width letters and digits are kept, while the ASCII slash and colon are refused.
        assertEquals("ＡＢ１", type(clipName, "ＡＢ１"));
    }
}
