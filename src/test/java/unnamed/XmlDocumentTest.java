/*
 * Parses a clip's metadata with XmlDocument and checks the tree it builds: the root name,
 * attributes, child text, repeated children and the prefix for a namespace URI. Children are
 * matched by prefix and local name, so a prefixed element is not found when asked for without its
 * prefix. Malformed or empty input gives null rather than an exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric with a plain Application makes Android classes available on the JVM without the
 * app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlDocumentTest {
    /**
     * The unprefixed elements sit in the default namespace, and only Alias is under the lib
     * prefix.
     */
    private static final String NRT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\"\n"
            + "    xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\" lastUpdate=\"2024-01-02T03:04:05+09:00\">\n"
            + "  <Duration value=\"300\"/>\n"
            + "  <Title usAscii=\"C0001\"><lib:Alias>Interview</lib:Alias></Title>\n"
            + "  <LtcChangeTable tcFps=\"30\" halfStep=\"false\">\n"
            + "    <LtcChange frameCount=\"0\" value=\"00000001\" status=\"increment\"/>\n"
            + "    <LtcChange frameCount=\"299\" value=\"09090000\" status=\"end\"/>\n"
            + "  </LtcChangeTable>\n"
            + "</NonRealTimeMeta>\n";

    @Test
    public void clipMetadataReadsIntoElementsAttributesAndNamespaces() {
        XmlDocument document = XmlDocument.parse(NRT);

        assertNotNull(document);
        assertEquals("NonRealTimeMeta", document.root.elementName);
        assertEquals("300", document.root.findChild(null, "Duration").getAttributeText(null, "value"));
        assertEquals("Interview", document.root.findChild(null, "Title").findChild("lib", "Alias").text);
        assertEquals(2, document.root.findChild(null, "LtcChangeTable").findChildren("LtcChange").size());
        // The lib URI declared on the root maps back to its prefix.
        assertEquals("lib", document.findNamespace("urn:schemas-professionalDisc:lib:ver.2.00").prefix);
    }

    @Test
    public void prefixedElementsAreFoundOnlyUnderTheirPrefix() {
        XmlElement title = XmlDocument.parse(NRT).root.findChild(null, "Title");

        assertNull(title.findChild(null, "Alias"));
        // findChildren takes no prefix and finds none of the lib:Alias children.
        assertEquals(0, title.findChildren("Alias").size());
        assertNull(title.findChild("other", "Alias"));
    }

    @Test
    public void malformedMetadataGivesNoDocument() {
        // Duration is never closed, so the end tags do not match.
        assertNull(XmlDocument.parse("<NonRealTimeMeta><Duration></NonRealTimeMeta>"));
        assertNull(XmlDocument.parse(""));
    }
}
