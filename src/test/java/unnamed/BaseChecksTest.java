/*
 * LtcTimecode refuses a seven-character string with IllegalArgumentException and reads hours 12
 * from "57563412".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BaseChecksTest {

    @Test
    public void timecodeOfWrongLengthIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new LtcTimecode(0, "1234567", "", false));
        assertEquals(12, new LtcTimecode(0, "57563412", "", false).hours);
    }
}
