/*
 * Checks that LtcTimecode turns an eight-digit hex value into hours, minutes, seconds and frame by
 * reading the digit pairs from the end backwards, and that it refuses values of the wrong length
 * or with non-hex digits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class Timecode2Test {

    @Test
    public void ltcValueDecodesFromLowByteToHigh() {
        // The pairs read from the right give 12 hours, 34 minutes and 56 seconds, and the frame
        // pair 57 gives frame 17 with drop frame set.
        LtcTimecode timecode = new LtcTimecode(0, "57563412", "increment", false);
        assertEquals(12, timecode.hours);
        assertEquals(34, timecode.minutes);
        assertEquals(56, timecode.seconds);
        assertEquals(17, timecode.frame);
        assertTrue(timecode.dropFrame);

        LtcTimecode plain = new LtcTimecode(0, "00000000", "end", false);
        assertFalse(plain.dropFrame);
        assertEquals(0, plain.hours + plain.minutes + plain.seconds + plain.frame);
    }

    @Test
    public void halfStepTimecodesCountFramesTwice() {
        // With the half-step flag the same frame pair counts double, so 17 becomes 34.
        assertEquals(34, new LtcTimecode(0, "57563412", "increment", true).frame);
    }

    @Test
    public void malformedValuesAreRefused() {
        try {
            new LtcTimecode(0, "1234567", "increment", false);
            fail("seven digits");
        } catch (RuntimeException expected) {
            // the length is checked before parsing
        }
        try {
            new LtcTimecode(0, "12G45678", "increment", false);
            fail("not hex");
        } catch (IllegalArgumentException expected) {
            // non-hex text
        }
    }
}
