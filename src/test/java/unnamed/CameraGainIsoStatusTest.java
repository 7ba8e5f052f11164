/*
 * Checks that CameraGainIsoStatus counts as enabled only while its isoValue is valid, and that
 * equals and hashCode compare its two NumValue fields by content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CameraGainIsoStatusTest {

    private static NumValue iso(long value, boolean valid) {
        NumValue v = new NumValue();
        v.value = value;
        v.valid = valid;
        return v;
    }

    @Test
    public void enabledFollowsIsoValidityAndCopiesCompareByValue() {
        CameraGainIsoStatus status = new CameraGainIsoStatus();
        status.isoValue = iso(800, true);
        status.currentIsoValue = iso(400, true);
        assertTrue(status.isEnabled());

        CameraGainIsoStatus copy = new CameraGainIsoStatus();
        // The NumValue copy constructor yields separate objects, as the later change to copy
        // shows.
        copy.isoValue = new NumValue(status.isoValue);
        copy.currentIsoValue = new NumValue(status.currentIsoValue);
        assertEquals(status, copy);
        assertEquals(status.hashCode(), copy.hashCode());

        copy.currentIsoValue.value = 1600;
        assertNotEquals(status, copy);
        // Setting the copy to 1600 leaves the source at 400.
        assertEquals(400, status.currentIsoValue.getValue());

        status.isoValue.valid = false;
        // currentIsoValue stays valid, so isoValue alone decides.
        assertFalse(status.isEnabled());
    }
}
