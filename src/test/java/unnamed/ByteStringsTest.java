/*
 * Checks two string helpers. encodeUrl percent-encodes only the path of an http URL, one segment
 * at a time, and returns local paths unchanged; extractExtension gives the text after the last
 * dot, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ByteStringsTest {

    @Test
    public void clipUrlsAreEncodedSegmentBySegment() {
        // The empty segment from the double slash is dropped, the space becomes %20 and the plus
        // %2B, while user info, host and port keep their form.
        assertEquals("http://user:pw@127.0.0.1:8080/DCIM/My%20Clip%2B1.MP4",
                ByteStrings.encodeUrl("http://user:pw@127.0.0.1:8080/DCIM//My Clip+1.MP4"));
    }

    @Test
    public void theQueryAndFragmentAreNotEncodedAsPath() {
        // The query's = and & and the fragment's # reach the result unchanged.
        assertEquals("http://127.0.0.1:8080/DCIM/My%20Clip.JPG?size=160&type=thumb#top",
                ByteStrings.encodeUrl("http://127.0.0.1:8080/DCIM/My Clip.JPG?size=160&type=thumb#top"));
    }

    @Test
    public void localPathsStayAsTheyAre() {
        // Without a scheme the input comes back as is, space included.
        assertEquals("/sdcard/DCIM/My Clip.MP4", ByteStrings.encodeUrl("/sdcard/DCIM/My Clip.MP4"));
    }

    @Test
    public void anExtensionNeedsAtLeastOneCharacterAfterTheLastDot() {
        assertEquals(".cube", ByteStrings.extractExtension("a.b.cube"));
        // A trailing dot gives null, not an empty extension.
        assertEquals(null, ByteStrings.extractExtension("a."));
        assertEquals(null, ByteStrings.extractExtension("noext"));
    }
}
