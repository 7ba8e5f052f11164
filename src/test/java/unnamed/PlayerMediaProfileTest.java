/*
 * Checks how a card's MediaProfile XML is read into clip entries and how ChunkClip uses them. The
 * parser yields the card's media kind and a list of materials. The later tests build ChunkClip
 * objects from that entry, or from literal values, to check the clip's length, whether it can be
 * downloaded, and how its timecode is shown.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerMediaProfileTest {
    /**
     * One material with its main component, one proxy and two RelevantInfo files, of which the XML
     * one is the clip's metadata file.
     */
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
        // ch=2 with audioType LPCM16 gives one LPCM16 entry per channel.
        assertArrayEquals(new String[] {"LPCM16", "LPCM16"}, clip.audioTypes);
        assertEquals("MP4", ((TokenData) clip.components.get(0)).type);
        ProxyInfo proxy = (ProxyInfo) clip.proxies.get(0);
        assertEquals("AVC_Proxy_1280_720", proxy.videoType);
        // The proxy's ch is x and it has no audioType, so it gets no audio entries.
        assertEquals(0, proxy.audioTypes.length);
        // The metadata file's relative ./ uri is joined to the given card root, giving
        // Clip/C0001M01.XML under /card.
        assertEquals("/card/Clip/C0001M01.XML", clip.resolveXmlPath("/card"));
    }

    /**
     * A camera clip made from an index entry lasts its frame count at its frame rate, and is
     * downloadable only as MP4 with a metadata file.
     */
    @Test
    public void cameraClipLengthAndDownloadComeFromItsIndexEntry() {
        ResourceInfo entry = (ResourceInfo) new MediaProfileParser(XmlDocument.parse(PROFILE)).materials.get(0);
        // The frame rate is parsed from 25p, and the entry's duration, fps, status, video type,
        // UMID, chunking flag and audio types are passed on.
        ChunkClip clip = new ChunkClip(NrtMetadata.parseFrameRate(entry.fps), ProxyResolution.HighRes, "/card/Clip/C0001.MP4",
                entry.resolveXmlPath("/card"), null, "extslota", null, null, "-", entry.duration, entry.fps, "MP4",
                entry.status, "MP4", entry.videoType, entry.umid, entry.chunkingRec, new ArrayList(), new ArrayList(),
                entry.audioTypes);

        // 600 frames at 25 frames per second last 24 seconds.
        assertEquals(24.0, clip.length, 0.0);
        assertTrue(clip.isDownloadable());
        ChunkClip mxf = new ChunkClip(25.0, ProxyResolution.HighRes, "/card/Clip/C0002.MXF", "/card/Clip/C0002M01.XML",
                null, "extslota", null, null, "-", "600", "25p", "MXF", "OK", "MXF", "", "U3", null, new ArrayList(),
                new ArrayList(), null);
        // A clip of the same kind, but as MXF, is not downloadable.
        assertFalse(mxf.isDownloadable());
    }

    /**
     * A camera clip's length as the clip list shows it: its frames in non-drop frame timecode at
     * its frame rate, as its length in seconds counts them; a minute of a 29.97p clip reads
     * 00:01:00:00.
     */
    @Test
    public void cameraClipLengthAt2997pReadsInNonDropFrameTimecode() {
        ChunkClip clip = new ChunkClip(29.97, ProxyResolution.HighRes, "/card/Clip/C0003.MP4", "/card/Clip/C0003M01.XML",
                null, "extslota", null, null, "-", "1800", "29.97p", "MP4", "OK", "MP4", "", "U3", null, new ArrayList(),
                new ArrayList(), null);
        // Non-drop frame timecode counts 30 frames per timecode second at 29.97p. So 1800 frames
        // read as exactly one minute, although at 29.97 frames per second they last about 60.06
        // seconds.
        assertEquals("00:01:00:00", clip.resolveUri("-"));
    }
}
