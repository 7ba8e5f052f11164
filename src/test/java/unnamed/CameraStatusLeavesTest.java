/*
 * Checks that equals and hashCode of two nested status types compare the contents of their member
 * objects. It also checks that the CameraStatusStream copy constructor does not share those
 * members with its source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;

public class CameraStatusLeavesTest {

    private static CameraGainStatus gain(long eiValue) {
        CameraGainStatus status = new CameraGainStatus();
        EiGainStatus ei = new EiGainStatus();
        ei.value = eiValue;
        ei.valueList = new ArrayList();
        ei.displayValueMap = new HashMap();
        status.eiGain = ei;
        // dualGain starts as a fresh DualGainStatus; only its isAvailable is changed below.
        status.dualGain = new DualGainStatus();
        return status;
    }

    @Test
    public void gainStatusSeesAChangeInsideItsLeaves() {
        assertEquals(gain(800L), gain(800L));
        assertEquals(gain(800L).hashCode(), gain(800L).hashCode());
        assertNotEquals(gain(800L), gain(3200L));

        CameraGainStatus available = gain(800L);
        // A change inside the nested dual gain alone makes the two statuses unequal.
        available.dualGain.isAvailable = true;
        assertNotEquals(gain(800L), available);
    }

    @Test
    public void streamCopyKeepsTheSourceApart() {
        CameraStatusStream source = new CameraStatusStream();
        // Eight members are set before copying, several of them with empty lists.
        source.infoTarget = new StreamTargetDestinationSelectStatus();
        source.infoTarget.valueList = new ArrayList();
        source.display = new StreamDisplayStatus();
        source.display.candidates = new ArrayList();
        source.displayNames = new ArrayList();
        source.displayName = new CameraStatusStreamDisplayName();
        source.resolution = new StreamResolution();
        source.resolution.candidates = new ArrayList();
        source.bitRate = new CameraStreamBitRate();
        source.enableStatus = new StreamEnableStatus();
        source.codec = new StreamCodecStatus();
        source.codec.value = StreamCodec.H264;
        source.codec.candidates = new ArrayList();

        CameraStatusStream copy = new CameraStatusStream(source);
        assertEquals(source, copy);

        // Changing the source's codec and enable flag after copying must not reach the copy.
        source.codec.value = StreamCodec.H265;
        source.enableStatus.value = true;
        assertNotEquals(source, copy);
        assertEquals(StreamCodec.H264, copy.codec.value);
    }
}
