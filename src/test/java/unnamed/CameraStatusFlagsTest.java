package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CameraStatusFlagsTest {

    private static GainBaseSensitivityStatus status(GainSensitivity base, boolean enabled) {
        GainBaseSensitivityStatus s = new GainBaseSensitivityStatus();
        s.gainBase = base;
        s.valueList = new ArrayList<>(Arrays.asList(GainSensitivity.High));
        s.enabled = enabled;
        return s;
    }

    @Test
    public void equalityFollowsValueListAndEnabledFlag() {
        assertEquals(status(GainSensitivity.High, true), status(GainSensitivity.High, true));
        assertEquals(status(GainSensitivity.High, true).hashCode(), status(GainSensitivity.High, true).hashCode());
        // The enabled flag of the base item takes part in both equality and hash.
        assertNotEquals(status(GainSensitivity.High, true), status(GainSensitivity.High, false));
        assertNotEquals(status(GainSensitivity.High, true).hashCode(), status(GainSensitivity.High, false).hashCode());
        // A null value equals only a null value.
        assertEquals(status(null, false), status(null, false));
        assertNotEquals(status(null, false), status(GainSensitivity.High, false));
        // Another status kind never matches, even with the same flag.
        CameraStatusAdvancedTouchFunction other = new CameraStatusAdvancedTouchFunction();
        assertFalse(status(null, false).equals(other));
        assertFalse(other.equals(status(null, false)));
    }
}
