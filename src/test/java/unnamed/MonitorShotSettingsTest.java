/*
 * After ShotSettings.copy, the copy's selectedIds list is changed, and the source's list must
 * still read [1].
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MonitorShotSettingsTest {

    @Test
    public void copySelectsApartFromItsSource() {
        ShotSettings settings = new ShotSettings();
        settings.selectedIds.add(1);
        ShotSettings copy = settings.copy();
        copy.selectedIds.add(2);
        // Integer.valueOf makes remove take an object. A plain remove(1) would remove by index and
        // take out the 2 instead.
        copy.selectedIds.remove(Integer.valueOf(1));
        assertEquals(Arrays.asList(1), settings.selectedIds);
        assertEquals(Arrays.asList(2), copy.selectedIds);
    }
}
