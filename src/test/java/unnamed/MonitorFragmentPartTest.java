/*
 * Holds four separate checks. StreamTtlStatus equality and hash depend on min and enabled2. The
 * two RemoteError constructors each set their own error code. FrameRateCounter keeps at most ten
 * samples. RecordingFormats builds its codec, format and frame rate labels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import org.junit.Test;

public class MonitorFragmentPartTest {

    @Test
    public void streamTtlStatusesCompareByRangeAndKind() {
        StreamTtlStatus first = new StreamTtlStatus();
        StreamTtlStatus second = new StreamTtlStatus();
        // Two new statuses are equal with equal hashes, so equality compares fields and not
        // identity.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        // The pair no longer compares equal, so the default min is not 0.
        second.min = 0L;
        assertNotEquals(first, second);

        second.min = first.min;
        // With min restored, changing only enabled2 to false breaks equality, so its default is
        // true.
        second.enabled2 = false;
        assertNotEquals(first, second);
    }

    @Test
    public void streamReadFailureIsARetriedRemoteError() {
        IOException cause = new IOException("closed");
        // The first argument 0 is not the code returned: this constructor yields code 10, retry
        // limit 5 and exit code 2, and it keeps the given cause.
        RemoteError error = new RemoteError(0, "Data stream IO error. Check getCause() for details.", cause);
        assertEquals(10, error.getErrorCode());
        assertEquals(5, error.getRetryLimit());
        assertEquals(2, error.getExitCode());
        assertSame(cause, error.getCause());
        // The message-and-int constructor with "Unexpected error." and 1 yields code 12.
        assertEquals(12, new RemoteError("Unexpected error.", 1).getErrorCode());
    }

    @Test
    public void liveViewFrameRateKeepsTheLastTenSamples() {
        FrameRateCounter counter = new FrameRateCounter();
        assertEquals(0.0, counter.getLastFrameRate(), 0.0);
        counter.reset();
        // Eleven increment-and-record rounds leave ten samples, so the oldest sample is dropped;
        // each recordSample resets frameCount to 0.
        for (int i = 0; i < 11; i++) {
            counter.increment();
            counter.recordSample();
        }
        assertEquals(10, counter.samples.size());
        assertEquals(0, counter.frameCount);
        // A sample with no frames counted since the last one reads 0 frames per second (or NaN
        // when no time has passed), never the earlier rate.
        counter.recordSample();
        double last = counter.getLastFrameRate();
        assertEquals(true, last == 0.0 || Double.isNaN(last));
    }

    @Test
    public void recordFormatLabelsFollowTheCameraCodes() {
        // The codec the camera reports as FileFormatMovie 27 and the one it reports as 8.
        assertEquals("XAVC HS-L 422", RecordingFormats.codecLabel(MovieFileFormat.XAVCHSL422, null));
        assertEquals("XAVC S 4K", RecordingFormats.codecLabel(MovieFileFormat.XAVCS4K, null));
        assertEquals("60p 50M / XAVC S", RecordingFormats.formatLabel(MovieFormat.Value60p50M, null));
        // The boolean picks the label: false gives 59.94p and true gives 60p for the same mode.
        assertEquals("59.94p", RecordingFormats.getFrameRateName(FrameRateMode.Value60p, false, null));
        assertEquals("60p", RecordingFormats.getFrameRateName(FrameRateMode.Value60p, true, null));
    }
}
