package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerMediaProfileTest {
    private static final String PROFILE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<MediaProfile>\n"
            + "  <Properties><Attached mediaId=\"M1\" mediaKind=\"ProfessionalMemoryCard\"/></Properties>\n"
            + "  <Contents>\n"
            + "    <Material uri=\"./Clip/C0001.MP4\" type=\"MP4\" videoType=\"AVC_3840_2160_HP@L51\" fps=\"25p\"\n"
            + "        dur=\"600\" ch=\"2\" audioType=\"LPCM16\" umid=\"U1\" status=\"OK\" chunkingRec=\"false\">\n"
            + "      <Component uri=\"./Clip/C0001.MP4\" type=\"MP4\" videoType=\"AVC_3840_2160_HP@L51\" umid=\"U1\"/>\n"
            + "      <Proxy uri=\"./Sub/C0001S03.MP4\" type=\"MP4\" videoType=\"AVC_Proxy_1280_720\" fps=\"25p\"\n"
            + "          dur=\"600\" ch=\"x\" umid=\"U2\" status=\"OK\"/>\n"
            + "      <RelevantInfo uri=\"./Clip/C0001M01.XML\" type=\"XML\"/>\n"
            + "      <RelevantInfo uri=\"./Thmbnl/C0001T01.JPG\" type=\"JPG\"/>\n"
            + "    </Material>\n"
            + "  </Contents>\n"
            + "</MediaProfile>\n";

    /** A card's clip index gives each clip's files, proxies, metadata file and the card's kind. */
    @Test
    public void clipIndexIsReadFromTheMediaProfile() {
        MediaProfileParser profile = new MediaProfileParser(XmlDocument.parse(PROFILE));

        assertEquals("ProfessionalMemoryCard", profile.mediaKindHolder.value);
        assertEquals(1, profile.materials.size());
        ResourceInfo clip = (ResourceInfo) profile.materials.get(0);
        assertEquals("./Clip/C0001.MP4", clip.uri);
        assertEquals("600", clip.duration);
        assertEquals("25p", clip.fps);
        assertEquals("U1", clip.umid);
        assertArrayEquals(new String[] {"LPCM16", "LPCM16"}, clip.audioTypes);
        assertEquals("MP4", ((TokenData) clip.components.get(0)).type);
        ProxyInfo proxy = (ProxyInfo) clip.proxies.get(0);
        assertEquals("AVC_Proxy_1280_720", proxy.videoType);
        assertEquals(0, proxy.audioTypes.length);
        assertEquals("/card/Clip/C0001M01.XML", clip.resolveXmlPath("/card"));
    }
}
