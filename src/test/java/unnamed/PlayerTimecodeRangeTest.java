/*
 * Checks TimecodeRange, which counts the frames from a start timecode to an end timecode at a rate
 * given in thousandths of frames per second. It then formats the elapsed duration, the position
 * and the absolute timecode from those frames.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerTimecodeRangeTest {

    /**
     * Narrows each field to a byte, as the Timecode constructor takes them.
     */
    private static Timecode timecode(int hours, int minutes, int seconds, int frames, boolean dropFrame) {
        return new Timecode((byte) hours, (byte) minutes, (byte) seconds, (byte) frames, dropFrame);
    }

    @Test
    public void mp4ClipShowsElapsedDurationAndTimecode() {
        // Ten seconds at 25 fps end at frame 250; frame 30 is 1 s 5 frames, which the position
        // shows as elapsed time and the timecode adds to the 10:00:00:00 start.
        TimecodeRange range = new TimecodeRange(timecode(10, 0, 0, 0, false), timecode(10, 0, 10, 0, false), 25000L);
        assertEquals(250, range.endFrame);
        assertEquals("00:00:10:00", range.getDurationText());

        range.currentFrame = 30;
        assertEquals("00:00:01:05", range.getPositionText());
        assertEquals("10:00:01:05", range.getTimecodeText());
    }

    @Test
    public void clipAt23976CountsTwentyFourFramesASecond() {
        // 23.976 is counted as 24 whole frames a second, so 10 s is 240 frames and frame 30 is 1 s
        // 6 frames.
        TimecodeRange range = new TimecodeRange(timecode(10, 0, 0, 0, false), timecode(10, 0, 10, 0, false), 23976L);
        assertEquals(240, range.endFrame);
        assertEquals("00:00:10:00", range.getDurationText());

        range.currentFrame = 30;
        assertEquals("00:00:01:06", range.getPositionText());
    }

    @Test
    public void rangePastMidnightWrapsAroundTheDay() {
        // From 23:59:59:00 to 00:00:01:00 is two seconds across midnight, which is 50 frames at 25
        // fps.
        TimecodeRange range = new TimecodeRange(timecode(23, 59, 59, 0, false), timecode(0, 0, 1, 0, false), 25000L);
        assertEquals(50, range.endFrame);
    }

    @Test
    public void dropFrameCountSkipsTheMinutesFirstLabels() {
        // 00:00:59.28 -> .29 -> 00:01:00.02: labels 00 and 01 do not exist at minute 1.
        TimecodeRange range = new TimecodeRange(timecode(0, 0, 59, 28, true), timecode(0, 1, 0, 2, true), 29970L);
        assertEquals(2, range.endFrame);
        // Every tenth minute keeps them: 00:09:59.29 -> 00:10:00.00 is one frame.
        TimecodeRange tenth = new TimecodeRange(timecode(0, 9, 59, 29, true), timecode(0, 10, 0, 0, true), 29970L);
        assertEquals(1, tenth.endFrame);
        // Drop-frame text puts a dot instead of a colon before the frames.
        assertEquals("00:00:00.01", tenth.getDurationText());
    }
}
