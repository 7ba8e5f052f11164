/*
 * Builds a connected camera through ConnectionManager2 twice, once for each set of listed property
 * codes. Each set is fed to the communication module's onInitialized as the session's device info,
 * and the test checks whether MenuItemFactory offers BROWSE. The manager, registry and resolver
 * singletons are saved before and restored after, because menuOf nulls and re-creates them.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The global menu offers the clip browser (BROWSE) as the connected camera's remote clip browse
 * function says (SupportedFunctions' "remoteClipBrowse", ConnectionManager2.fillCommunicationInfo):
 * a camera whose device info lists a media slot's clip index is offered it, one that lists only the
 * slot is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorClipBrowseMenuTest {
    @Test
    public void theClipBrowserFollowsTheCamerasRemoteClipBrowse() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        try {
            assertTrue(menuOf(EnumSet.of(CameraPropertyCode.MediaSLOT1Status, CameraPropertyCode.MediaSLOT1ProfileUrl))
                    .contains(ConnectorMode.BROWSE));
            assertFalse(menuOf(EnumSet.of(CameraPropertyCode.MediaSLOT1Status)).contains(ConnectorMode.BROWSE));
        } finally {
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }

    /** The menu with a camera connected whose session start's device info listed these properties. */
    private static Set menuOf(EnumSet<CameraPropertyCode> listed) {
        // Nulled so each call starts without the previous call's registry and resolver; the
        // caller's finally puts the originals back.
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        // Registers model "CAMA1" with serial "SN0001" under the loopback address;
        // getConnectionSettings and setConnected below use the same pair, so the values must
        // match.
        manager.connectorInfoMap.registerDevice("127.0.0.1", new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3,
                new HashMap(Map.of("key device info server type", "value pro camera remote control"))),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
        CameraConfigBuilder connection = new CameraConfigBuilder(device);
        manager.setConnected("CAMA1", "SN0001");
        // Links the device to its builder before the module's callback is set and onInitialized
        // runs.
        manager.setCommunicationData(device, connection);
        CameraFocusStateReader camera = connection.pipeline.mCommunicationModule;
        // Set before onInitialized so the initialization result has a callback to reach the
        // manager through.
        camera.callback = new CameraDeviceCallback(manager, connection);
        SupportedCodes supported = new SupportedCodes();
        // Only the first set of SupportedCodes is filled, with the listed property codes; the
        // other onInitialized arguments are empty maps or null.
        supported.first = listed;
        camera.onInitialized(supported, new LinkedHashMap(), new LinkedHashMap(), null, null, new LinkedHashMap(), null, new LinkedHashMap());
        return MenuItemFactory.createMenuItems(manager, false);
    }
}
