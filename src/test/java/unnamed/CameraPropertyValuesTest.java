/*
 * Checks two things. First, that 32-bit ISO property values decode into IsoSpeed constants, with
 * the number in the low bytes and flags in the top byte. Second, that equals, hashCode and
 * toString of CameraStatusFocusMode and WhiteBalance tell a changed status from an unchanged one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPropertyValuesTest {

    private static long uint32(int... le) {
        byte[] bytes = new byte[le.length];
        for (int i = 0; i < le.length; i++) {
            bytes[i] = (byte) le[i];
        }
        // Reads four little-endian bytes and masks them to unsigned, so 0x64, 0, 0, 0x01 gives
        // 0x01000064, and a high flag byte cannot make the value negative.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
    }

    /** An ISO property value as the camera sends it: the ISO number low, the mode flags high. */
    @Test
    public void isoValueDecodesNumberAndFlags() {
        // 0x64 is the number 100 with no flag set.
        assertEquals(IsoSpeed.ISO100, IsoSpeed.fromValue(uint32(0x64, 0, 0, 0)));
        assertEquals(IsoSpeed.MultiFrameNR_ISO100, IsoSpeed.fromValue(uint32(0x64, 0, 0, 0x01)));
        // ISOAUTO fills the low three bytes with 0xFF; the flag byte 0x10 turns it into the
        // extended variant.
        assertEquals(IsoSpeed.ISOAUTO, IsoSpeed.fromValue(uint32(0xFF, 0xFF, 0xFF, 0)));
        assertEquals(IsoSpeed.ExtISOAUTO, IsoSpeed.fromValue(uint32(0xFF, 0xFF, 0xFF, 0x10)));
    }

    /** A known ISO number under flags the camera does not list falls back to Undefined. */
    @Test
    public void unknownIsoValueIsUndefined() {
        // The number 100 under flag byte 0x40 has no constant, and neither does the value 0.
        assertEquals(IsoSpeed.Undefined, IsoSpeed.fromValue(uint32(0x64, 0, 0, 0x40)));
        assertEquals(IsoSpeed.Undefined, IsoSpeed.fromValue(0));
    }

    /** Status changes are found by equals: the mode, the unset mode 0 and the enabled flag count. */
    @Test
    public void statusEqualityFollowsModeAndFlags() {
        CameraStatusFocusMode manual = new CameraStatusFocusMode();
        manual.mode = 3;
        CameraStatusFocusMode manualToo = new CameraStatusFocusMode();
        manualToo.mode = 3;
        assertEquals(manual, manualToo);
        assertEquals(manual.hashCode(), manualToo.hashCode());

        // A fresh status has mode 0. It differs from mode 3 in both directions of equals, but
        // equals another fresh one.
        CameraStatusFocusMode unset = new CameraStatusFocusMode();
        assertNotEquals(manual, unset);
        assertNotEquals(unset, manual);
        assertEquals(unset, new CameraStatusFocusMode());

        manualToo.enabled = true;
        assertNotEquals(manual, manualToo);
        // toString gives the enclosing type and the mode by name, here 3 printed as Manual.
        assertEquals("CameraStatus.CameraStatusFocusMode(mode=Manual)", manual.toString());
    }

    /** A white balance status whose A-B fine tuning moved is a change; one copied over is not. */
    @Test
    public void whiteBalanceChangeIsFoundInItsFineTuning() {
        WhiteBalance shown = whiteBalance(3);
        WhiteBalance received = whiteBalance(3);
        assertEquals(shown, received);
        assertEquals(shown.hashCode(), received.hashCode());

        // Only the A-B value moves, from 3 to 4.
        received.biaxialFineTuningABDirection.value = 4;
        assertNotEquals(shown, received);

        // A copy of the shown settings restores equality. Setting enabled2 to false on that copy
        // then breaks it, so enabled2 takes part in equals and the copy does not share the
        // source's object.
        received.biaxialFineTuningABDirection = new GmFineTuningSettings(shown.biaxialFineTuningABDirection);
        assertEquals(shown, received);
        received.biaxialFineTuningABDirection.enabled2 = false;
        assertNotEquals(shown, received);
    }

    private static WhiteBalance whiteBalance(long ab) {
        WhiteBalance status = new WhiteBalance();
        status.mode = WhiteBalanceMode.Preset;
        // The G-M settings keep their defaults; only A-B gets a value and a range from -7 to 7.
        status.biaxialFineTuningGMDirection = new GmFineTuningSettings();
        status.biaxialFineTuningABDirection = new GmFineTuningSettings();
        status.biaxialFineTuningABDirection.value = ab;
        status.biaxialFineTuningABDirection.minimum = -7;
        status.biaxialFineTuningABDirection.maximum = 7;
        return status;
    }
}
