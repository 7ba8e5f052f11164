/*
 * Checks how framing presets are kept. A group holds one ordered list split into a free part
 * capped at two and a paid part capped at eight, and a licence flag decides whether the paid part
 * is offered. The tests cover a JSON round trip of a device's presets, the caps and reordering,
 * and the refilling of free slots from paid ones when the licence returns.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorFramingPresetsTest {

    /**
     * Every preset shares the same size and base frame and differs only in x, so posX shows which
     * preset ended up where.
     */
    private static FramingPreset preset(int x) {
        return new FramingPreset(x, 0, 100, 50, 1920, 1080);
    }

    @Test
    public void devicePresetsSurviveTheirJsonWithoutThePaidLicence() throws Exception {
        FramingDevicePreset device = new FramingDevicePreset("CAM-1", "0042");
        // The licence is granted before adding so all three presets are accepted; without it the
        // third would be dropped, as the next test shows.
        device.updateLicense(true);
        FramingPresetGroup group = device.getPresetGroups().get(0);
        for (int i = 0; i < 3; i++) {
            group.addPreset(preset(i));
        }

        // The JSON goes through a string and back, so only what createJsonObject writes survives.
        FramingDevicePreset restored = new FramingDevicePreset(new org.json.JSONObject(device.createJsonObject().toString()));
        FramingPresetGroup back = restored.getPresetGroups().get(0);
        assertEquals("0042", restored.getSerialNumber());
        assertEquals(group.getAllPresets().get(2).getId(), back.getAllPresets().get(2).getId());
        assertEquals(1920, back.getAllPresets().get(0).getBaseWidth());
        // The licence is not stored: a restored device offers the free presets only.
        assertFalse(restored.isAvailablePaidPreset());
        // All three presets are restored, but without the licence only the two free ones are
        // available.
        assertEquals(2, back.getAvailablePresets().size());
    }

    @Test
    public void freePresetsStopAtTwoAndThePaidLicenceAddsEight() {
        FramingPresetGroup group = new FramingPresetGroup();
        group.addPreset(preset(0));
        group.addPreset(preset(1));
        // After two presets the free part is full and canAddPreset is false; the third add is then
        // ignored rather than throwing.
        assertFalse(group.canAddPreset());
        group.addPreset(preset(2));
        assertEquals(2, group.getAllPresets().size());

        group.updateLicense(true);
        // Ten more adds, posX 2 to 11, follow. The free part is already full, so only eight fit in
        // the paid part and the last two are dropped, giving 2 + 8 = 10 available.
        for (int i = 2; i < 12; i++) {
            group.addPreset(preset(i));
        }
        assertEquals(10, group.getAvailablePresets().size());
        assertEquals(8, group.getPresetsForPaid().size());

        // Moving the first preset to the end re-splits the one list into its free and paid parts.
        group.replacePreset(0, 9);
        assertEquals(1, group.getPresetsForFree().get(0).getPosX());
        assertEquals(0, group.getPresetsForPaid().get(7).getPosX());

        // Losing the licence hides the paid presets but keeps them for when it comes back.
        group.updateLicense(false);
        // Without the licence only the two free presets are offered, while the paid list still
        // holds all eight.
        assertEquals(2, group.getAvailablePresets().size());
        assertEquals(8, group.getPresetsForPaid().size());
    }

    @Test
    public void freeSlotsEmptiedWhileLicensedAreRefilledFromThePaidOnes() {
        FramingPresetGroup group = new FramingPresetGroup();
        group.updateLicense(true);
        // While licensed, four adds fill the free part with posX 0 and 1 and the paid part with 2
        // and 3.
        for (int i = 0; i < 4; i++) {
            group.addPreset(preset(i));
        }
        group.updateLicense(false);
        // Unlicensed, removeAllPreset empties the free part; the paid presets are still there for
        // the refill below.
        group.removeAllPreset();
        assertTrue(group.getPresetsForFree().isEmpty());
        // updateLicense returns true here, and the empty free slots are refilled from the front of
        // the paid part, which moves 2 and 3 across and leaves paid empty.
        assertTrue(group.updateLicense(true));
        assertEquals(2, group.getPresetsForFree().get(0).getPosX());
        assertEquals(3, group.getPresetsForFree().get(1).getPosX());
        assertTrue(group.getPresetsForPaid().isEmpty());
    }
}
