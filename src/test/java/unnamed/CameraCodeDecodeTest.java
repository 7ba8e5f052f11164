/*
 * Checks that 16-bit property and event codes, as read from the camera's little-endian bytes, map
 * to their enum constants through fromCode. It also checks that an unknown code yields Undefined
 * and a log line instead of an exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraCodeDecodeTest {

    /** A 16-bit code as it arrives little-endian from the camera, read unsigned. */
    private static int code16(int lo, int hi) {
        // The & 0xFFFF turns the signed short into 0..65535, so bytes 0x0d, 0xd2 give 0xd20d
        // (53773) rather than a negative value that matches no code.
        return ByteBuffer.wrap(new byte[]{(byte) lo, (byte) hi}).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
    }

    @Test
    public void receivedCodesDecodeToTheirConstants() {
        assertEquals(CameraPropertyCode.ShutterSpeed, CameraPropertyCode.fromCode(code16(0x0d, 0xd2)));
        assertEquals(PtpEventCode.SDIE_ObjectPropChanged, PtpEventCode.fromCode(code16(0x03, 0xc2)));
        assertEquals(PtpEventCode.DevicePropChanged, PtpEventCode.fromCode(code16(0x06, 0x40)));
    }

    /** An unknown code falls back to Undefined and is logged with its hex value, not thrown. */
    @Test
    public void unknownCodesFallBackToUndefinedAndAreLogged() {
        // Clearing first keeps log lines from earlier tests from satisfying the check below.
        ShadowLog.clear();
        assertEquals(CameraPropertyCode.Undefined, CameraPropertyCode.fromCode(0x1234));
        assertEquals(PtpEventCode.Undefined, PtpEventCode.fromCode(0xc2ff));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The hex digits are compared in lower case, so the log may write the code as C2FF or
            // c2ff.
            logged |= item.msg != null && item.msg.startsWith("unknown code [") && item.msg.toLowerCase().contains("c2ff");
        }
        assertTrue(logged);
    }
}
