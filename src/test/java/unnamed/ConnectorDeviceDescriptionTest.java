/*
 * Serves a device description from a CameraStandIn server on loopback and fetches and parses it
 * with XmlParser. The test then checks that CameraDeviceInfo maps the camera's model, name, serial
 * and firmware into a ConnectionConfig, together with the description URL and the support flags.
 * Each test gets its own server, which is stopped afterwards. The second test stops it early to
 * show that fetch returns null for an unreachable URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A camera found by the search is read from its device description and the DigitalImaging
 * description it points to, and becomes the connection settings the connection uses. The camera
 * stand-in (stubs/unnamed/CameraStandIn) serves them on this machine's loopback address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorDeviceDescriptionTest {
    private CameraStandIn camera;
    private String url;

    @Before
    public void setUp() throws IOException {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        // Its PTP/IP port is not used here: any free one.
        camera = new CameraStandIn(InetAddress.getLoopbackAddress(), 0).start(false);
        // The description lives at /dd.xml under the server's base URL, and the same URL must come
        // back in the config's extras.
        url = camera.baseUrl() + "/dd.xml";
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    @Test
    public void descriptionBecomesTheConnectionSettings() {
        XmlParser description = XmlParser.fetch(url);
        CameraDeviceInfo found = new CameraDeviceInfo(camera.udn, description, url);

        ConnectionConfig config = found.config;
        // The config's host, user, password and path fields carry the camera's model, name, serial
        // and firmware, not network details.
        assertEquals(camera.model, config.host);
        assertEquals(camera.name, config.user);
        assertEquals(camera.serial, config.password);
        assertEquals(camera.firmware, config.path);
        assertEquals(3, config.port);
        assertEquals(url, config.extras.get("key dd xml url"));
        assertEquals("value control with Smartphone", config.extras.get("key device info server type"));
        // The device label is the address the description was served from, here the loopback host
        // address.
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), found.deviceLabel);
        assertTrue(found.registered);
        // assertSame: the fallback config is the very same object as config.
        assertSame(config, found.fallbackConfig);
        assertFalse(found.qrSetupSupported);
        assertTrue(found.ptpSupported);
        assertEquals(true, found.ptpEnabled);
    }

    @Test
    public void unreachableDescriptionGivesNothing() {
        // With the server stopped nothing answers at the URL, and the failed fetch gives null
        // rather than throwing.
        camera.stop();
        assertEquals(null, XmlParser.fetch(url));
    }
}
