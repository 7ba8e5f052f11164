/*
 * Checks that CameraFramingModeStatus equality and hash follow its value, that FramingMode
 * survives a round trip through its name, and what EncryptionType.fromValue returns for two
 * inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorFramingStatusTest {

    @Test
    public void framingStatusChangesWithMode() {
        CameraFramingModeStatus first = new CameraFramingModeStatus();
        CameraFramingModeStatus second = new CameraFramingModeStatus();
        first.value = FramingMode.Auto;
        second.value = FramingMode.Auto;
        // Equal values give equal statuses and equal hashes; a different mode makes them unequal.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        second.value = FramingMode.TouchKick;
        assertNotEquals(first, second);
        // The monitor sends the mode by name and the control task parses it back by name.
        assertEquals(FramingMode.TouchKick, FramingMode.valueOf(second.value.toString()));
    }

    @Test
    public void encryptionTypeReadsLowByteAndFallsBackToUndefined() {
        // 0x102 is expected to give AES_128, and 0x07 falls back to Undefined.
        assertEquals(EncryptionType.AES_128, EncryptionType.fromValue(0x102));
        assertEquals(EncryptionType.Undefined, EncryptionType.fromValue(0x07));
    }
}
