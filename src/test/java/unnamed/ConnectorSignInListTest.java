package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorSignInListTest {

    /**
     * A camera the app signed in to before is found again, with its sign-in data, in the list kept
     * in the settings (in the form ConnectionManager2.saveDeviceAuthList writes it).
     */
    @Test
    public void knownCameraIsFoundWithItsSignIn() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        JSONObject camera = new JSONObject();
        camera.put("modelName", "CAM-1");
        camera.put("serialNumber", "0001");
        camera.put("userName", "admin");
        camera.put("password", "secret");
        camera.put("userConnected", true);
        camera.put("fingerPrint", "AB:CD");
        JSONObject saved = new JSONObject().put("deviceList", new JSONArray().put(camera));
        PreferenceStore.put(PreferenceKey.DEVICE_AUTHENTICATION_LIST_DATA, saved.toString());

        // The store loads once per process: an earlier test's app start may have loaded it.
        java.lang.reflect.Field loaded = AuthListStore.class.getDeclaredField("instance");
        loaded.setAccessible(true);
        loaded.set(null, null);
        AuthListStore store = AuthListStore.getInstance();

        CameraConnectionInfo info = store.find("CAM-1", "0001");
        assertEquals("admin", info.userName);
        assertEquals("secret", info.password);
        assertEquals("AB:CD", info.fingerPrint);
        assertTrue(info.userConnected);
        assertNull(store.find("CAM-1", "0002"));
    }
}
