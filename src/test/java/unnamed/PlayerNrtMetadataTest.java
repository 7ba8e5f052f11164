/*
 * Checks that NrtMetadata, built from a parsed NRT XML document, exposes the clip's duration,
 * frame rate, codec, resolution and UMID, its LTC change table and its KLV note packets, and that
 * SmpteTimecode turns the duration into a clip length. Both tests parse the same NRT text, but the
 * second edits it with String.replace first, so the fragment it replaces must match NRT character
 * for character.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerNrtMetadataTest {
    /**
     * The two KLV packets are listed out of frame order (200 before 100), which lets the test see
     * the table come back sorted by frame.
     */
    private static final String NRT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\"\n"
            + "    xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\">\n"
            + "  <TargetMaterial umidRef=\"060A2B340101010501010D4313000000\" status=\"OK\"/>\n"
            + "  <Duration value=\"600\"/>\n"
            + "  <CreationDate value=\"2026-12-15T09:00:00+09:00\"/>\n"
            + "  <LtcChangeTable tcFps=\"25\" halfStep=\"false\">\n"
            + "    <LtcChange frameCount=\"0\" value=\"00000001\" status=\"increment\"/>\n"
            + "    <LtcChange frameCount=\"599\" value=\"24230000\" status=\"end\"/>\n"
            + "  </LtcChangeTable>\n"
            + "  <KlvPacketTable>\n"
            + "    <KlvPacket key=\"060E2B34010101050301020A02000000\" frameCount=\"200\" lengthValue=\"024142\" status=\"spot\"/>\n"
            + "    <KlvPacket key=\"060E2B34010101050301020A02000000\" frameCount=\"100\" lengthValue=\"0143\" status=\"spot\"/>\n"
            + "  </KlvPacketTable>\n"
            + "  <VideoFormat>\n"
            + "    <VideoFrame videoCodec=\"AVC_3840_2160_HP@L51\" formatFps=\"25p\"/>\n"
            + "    <VideoLayout pixel=\"3840\" numOfVerticalLine=\"2160\"/>\n"
            + "  </VideoFormat>\n"
            + "</NonRealTimeMeta>\n";

    /** A clip's embedded metadata gives its fields, LTC table and frame-ordered KLV notes, and its length. */
    @Test
    public void clipMetadataAndLengthAreReadFromItsXml() {
        NrtMetadata meta = new NrtMetadata(XmlDocument.parse(NRT));

        assertEquals("600", meta.duration);
        assertEquals("25p", meta.frameRate);
        assertEquals("AVC_3840_2160_HP@L51", meta.videoCodec);
        // The resolution is the VideoLayout pixel and numOfVerticalLine attributes joined as width
        // x height.
        assertEquals("3840 x 2160", meta.resolution);
        assertEquals("060A2B340101010501010D4313000000", meta.umidRef);
        assertEquals(25.0, meta.ltcTable.frameRate, 0.0);
        // The last frame number is expected to be 599, the frameCount of the LTC entry whose
        // status is end.
        assertEquals(599, SmpteTimecode.lastFrameNumber(meta.ltcTable));
        assertEquals(2, meta.klvTable.packets.size());
        assertEquals(100, ((KlvTextItem) meta.klvTable.packets.get(0)).index);
        assertEquals(200, ((KlvTextItem) meta.klvTable.packets.get(1)).index);

        // 600 frames at 25p are 24 seconds, which getSeconds gives as 24000 and the timecode shows
        // as 24 seconds and 0 frames.
        SmpteTimecode length = new SmpteTimecode(meta.frameRate, meta.duration, true);
        assertEquals(24000, length.getSeconds());
        assertEquals("00:00:24:00", length.getTimecodeText());
    }

    /** A KLV packet whose key is not a text key is left out; the note at frame 0 stays. */
    @Test
    public void klvPacketOfAnotherKeyLeavesTheNotesAsTheyAre() {
        // The frame-100 packet moves to frame 0, and a packet with a different key is added at
        // frame 300; if the replace target did not match, index 100 would stay first and the check
        // below would fail.
        NrtMetadata meta = new NrtMetadata(XmlDocument.parse(NRT.replace(
                "frameCount=\"100\" lengthValue=\"0143\" status=\"spot\"/>\n",
                "frameCount=\"0\" lengthValue=\"0143\" status=\"spot\"/>\n"
                        + "    <KlvPacket key=\"060E2B34010101050301020A03000000\" frameCount=\"300\" lengthValue=\"0144\" status=\"spot\"/>\n")));

        // Only the two text-key packets remain, in frame order 0 then 200.
        assertEquals(2, meta.klvTable.packets.size());
        KlvTextItem first = (KlvTextItem) meta.klvTable.packets.get(0);
        assertEquals(0, first.index);
        assertEquals("060E2B34010101050301020A02000000", first.key);
        assertEquals(200, ((KlvTextItem) meta.klvTable.packets.get(1)).index);
    }
}
