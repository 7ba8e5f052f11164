/*
 * The codec and format enum values passed to RecordingFormats are mapped to the labels the
 * recording format menu shows. getFrameRateName takes a flag that decides whether 60p reads as
 * 59.94p or as 60p. All calls pass null as the last argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MonitorViewsRecordingFormatsTest {

    @Test
    public void recordingFormatLabelsFollowTheParsedCodecAndFormat() {
        // The rec format menu labels the codec the camera reports by its place in MovieFileFormat.
        assertEquals("XAVC S 4K", RecordingFormats.codecLabel(MovieFileFormat.XAVCS4K, null));
        assertEquals("XAVC HS HD", RecordingFormats.codecLabel(MovieFileFormat.XAVCHSHD, null));
        assertEquals("MPEG HD 422", RecordingFormats.codecLabel(MovieFileFormat.MPEGHD422, null));
        assertEquals("X-OCN C2", RecordingFormats.codecLabel(MovieFileFormat.XOCNC2, null));
        // The gap before the resolution is U+3000, the ideographic space, not an ASCII space.
        assertEquals("120p 50M\u3000(1280x720) / XAVC S", RecordingFormats.formatLabel(MovieFormat.Value120p50M, null));
        assertEquals("260M 4:2:2 10bit", RecordingFormats.formatLabel(MovieFormat.Value260M42210bit, null));
    }

    @Test
    public void frameRateIsRoundedOnlyForTheNtscRates() {
        // With the flag false, 60p reads as 59.94p and with it true as 60p. With the flag true,
        // 23.98p keeps its fraction and 50p reads as 50p.
        assertEquals("59.94p", RecordingFormats.getFrameRateName(FrameRateMode.Value60p, false, null));
        assertEquals("60p", RecordingFormats.getFrameRateName(FrameRateMode.Value60p, true, null));
        assertEquals("23.98p", RecordingFormats.getFrameRateName(FrameRateMode.Value2398p, true, null));
        assertEquals("50p", RecordingFormats.getFrameRateName(FrameRateMode.Value50p, true, null));
    }
}
