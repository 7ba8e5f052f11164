package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The connected camera that the screens ask for (ConnectionManager2.findConnectedSettings) with the
 * function table the program itself ships (DeviceNameResolver.getInstance): a camera the search
 * registered and ConnectDeviceTask marked connected is found, with its model and serial, and
 * nothing is granted to a model the table does not name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorConnectedDeviceTest {
    @Test
    public void theConnectedCameraIsFound() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        try {
            CameraDeviceRegistry.INSTANCE = null;
            DeviceNameResolver.instance = null;
            ConnectionManager2.init();
            ConnectionManager2 manager = ConnectionManager2.instance;
            manager.connectorInfoMap.registerDevice("127.0.0.1",
                    new ConnectionConfig("CAMZ9", "Camera", "SN0001", "1.00", 3, new HashMap()),
                    new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
            assertEquals(null, manager.findConnectedSettings());

            // What ConnectDeviceTask does once openConnection succeeded (with saveHistory).
            manager.setConnected("CAMZ9", "SN0001");
            manager.registerAuthentication("CAMZ9", "SN0001");

            CameraDevice2 connected = manager.findConnectedSettings();
            assertEquals(DeviceConnectionState.CONNECTED, connected.connectionState);
            assertEquals("CAMZ9", connected.getAddress(true));
            assertEquals("SN0001", connected.wirelessInfo.password);
            assertFalse(connected.isLiveViewSupported());
            assertEquals("", manager.deviceAuthStore.find("CAMZ9", "SN0001").userName);
        } finally {
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }
}
