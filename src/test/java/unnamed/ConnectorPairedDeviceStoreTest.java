/*
 * Fills BlePairingDeviceStore's static pairedDevices map, calls saveDeviceList, then parses the
 * JSON string stored under BLE_PAIRING_DEVICE_LIST_DATA to check what was written. The map is
 * shared static state, so it is cleared after each test; preferences are initialized before each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorPairedDeviceStoreTest {

    @Before
    public void setUp() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Without this, entries from one test would remain in the static map for the next.
        BlePairingDeviceStore.pairedDevices.clear();
    }

    /** A camera paired over Bluetooth is kept in the settings, with its name and its first Wi-Fi success. */
    @Test
    public void pairedCameraIsSavedToTheSettings() throws Exception {
        // Keyed by the MAC address the entry also holds; the third argument is the Wi-Fi success
        // flag, saved as wifiConnectionLog.
        BlePairingDeviceStore.pairedDevices.put("AA:BB:CC:00:11:22", new PairedDeviceEntry("AA:BB:CC:00:11:22", "CAM-1", true));
        BlePairingDeviceStore.INSTANCE.saveDeviceList();

        // With nothing saved, the default null reaches the JSONObject constructor and the test
        // fails there.
        JSONArray list = new JSONObject((String) PreferenceStore.instance.get(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, null))
                .getJSONArray("pairedList");
        assertEquals(1, list.length());
        JSONObject saved = list.getJSONObject(0);
        assertEquals("AA:BB:CC:00:11:22", saved.getString("macAddress"));
        assertEquals("CAM-1", saved.getString("friendlyName"));
        assertTrue(saved.getBoolean("wifiConnectionLog"));
        assertEquals(1, BlePairingDeviceStore.getPairedDeviceList().size());
    }

    /** Forgetting every camera is saved too: the stored list becomes empty. */
    @Test
    public void emptyListIsSaved() throws Exception {
        BlePairingDeviceStore.pairedDevices.put("AA:BB:CC:00:11:22", new PairedDeviceEntry("AA:BB:CC:00:11:22", "CAM-1", false));
        BlePairingDeviceStore.INSTANCE.saveDeviceList();
        // Saving again after clearing checks that the empty list overwrites the earlier one-entry
        // list instead of leaving it stored.
        BlePairingDeviceStore.pairedDevices.clear();
        BlePairingDeviceStore.INSTANCE.saveDeviceList();

        JSONArray list = new JSONObject((String) PreferenceStore.instance.get(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, null))
                .getJSONArray("pairedList");
        assertEquals(0, list.length());
    }
}
