/*
 * Tests PreferenceStore against the Robolectric application: the vibration switch listener stores
 * its checked state, and calling init again, which stands in for a new process reading the file,
 * shows which keys were written to the file and which were held only in memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Switch;

import org.robolectric.RuntimeEnvironment;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePreferenceStoreTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
    }

    @Test
    public void vibrationSwitchStoresItsState() {
        VibrationSwitchListener listener = new VibrationSwitchListener();
        Switch toggle = new Switch(app);
        // Each read passes the opposite default, so the assertion fails if the listener did not
        // write.
        listener.onCheckedChanged(toggle, false);
        assertFalse(PreferenceStore.getBoolean(PreferenceKey.VIBRATION, true));
        listener.onCheckedChanged(toggle, true);
        assertTrue(PreferenceStore.getBoolean(PreferenceKey.VIBRATION, false));
    }

    @Test
    public void fileKeysOutliveTheProcessAndMemoryKeysDoNot() throws Exception {
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 7);
        PreferenceStore.put(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE);
        // A JSONObject is stored and comes back as its string form "{\"a\":1}".
        PreferenceStore.put(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, new JSONObject().put("a", 1));
        PreferenceStore.putBoolean(PreferenceKey.PERMISSION_CHECKED, true);

        PreferenceStore.init(app); // a new process reads the file again

        assertEquals(7, PreferenceStore.instance.get(PreferenceKey.EULA_AGREED_VERSION, 0));
        assertEquals(HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE, PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, null));
        assertEquals("{\"a\":1}", PreferenceStore.instance.get(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, null));
        // PERMISSION_CHECKED is gone after init: contains is false and the default is returned.
        assertFalse(PreferenceStore.contains(PreferenceKey.PERMISSION_CHECKED));
        assertFalse(PreferenceStore.getBoolean(PreferenceKey.PERMISSION_CHECKED, false));

        // Remove followed by init gives the default 0, so the removal reached the file too.
        PreferenceStore.remove(PreferenceKey.EULA_AGREED_VERSION);
        PreferenceStore.init(app);
        assertEquals(0, PreferenceStore.instance.get(PreferenceKey.EULA_AGREED_VERSION, 0));
    }
}
