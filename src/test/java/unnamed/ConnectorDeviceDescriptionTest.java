package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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
 * description it points to, and becomes the connection settings the connection uses. A small
 * server on this machine's loopback address stands in for the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorDeviceDescriptionTest {
    private static final String DD = "<?xml version=\"1.0\"?>\n"
            + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
            + "<friendlyName>Studio cam</friendlyName><UDN>uuid:0000-1111</UDN>"
            + "<serviceList><service><serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType>"
            + "<SCPDURL>/cds.xml</SCPDURL></service>"
            + "<service><serviceType>urn:schemas-sony-com:service:DigitalImaging:1</serviceType>"
            + "<SCPDURL>/DigitalImagingDesc.xml</SCPDURL></service></serviceList></device></root>";
    private static final String SCPD = "<?xml version=\"1.0\"?>\n"
            + "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\" xmlns:av=\"urn:schemas-sony-com:av\">"
            + "<av:X_DigitalImagingDeviceInfo><av:X_DeviceInfo>"
            + "<av:X_ModelName>CAM-A1</av:X_ModelName><av:X_SerialVersion>0012345</av:X_SerialVersion>"
            + "<av:X_FirmwareVersion>2.01</av:X_FirmwareVersion>"
            + "<av:X_ServerType>Pro Camera Remote Control</av:X_ServerType></av:X_DeviceInfo>"
            + "<av:X_ConnectionInfo><av:X_SSH_QRSetupSupport>Enable</av:X_SSH_QRSetupSupport></av:X_ConnectionInfo>"
            + "<av:X_PTP_Information><av:X_PTP_RemoteControlSupport>Disable</av:X_PTP_RemoteControlSupport>"
            + "</av:X_PTP_Information></av:X_DigitalImagingDeviceInfo></scpd>";

    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws IOException {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dd.xml", exchange -> answer(exchange, DD));
        server.createContext("/DigitalImagingDesc.xml", exchange -> answer(exchange, SCPD));
        server.start();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/dd.xml";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Test
    public void descriptionBecomesTheConnectionSettings() {
        XmlParser description = XmlParser.fetch(url);
        CameraDeviceInfo camera = new CameraDeviceInfo("uuid:0000-1111", description, url);

        ConnectionConfig config = camera.config;
        assertEquals("CAM-A1", config.host);
        assertEquals("Studio cam", config.user);
        assertEquals("0012345", config.password);
        assertEquals("2.01", config.path);
        assertEquals(3, config.port);
        assertEquals(url, config.extras.get("key dd xml url"));
        assertEquals("value pro camera remote control", config.extras.get("key device info server type"));
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), camera.deviceLabel);
        assertTrue(camera.registered);
        assertSame(config, camera.fallbackConfig);
        assertTrue(camera.qrSetupSupported);
        assertTrue(camera.ptpSupported);
        assertEquals(false, camera.ptpEnabled);
    }

    @Test
    public void unreachableDescriptionGivesNothing() {
        server.stop(0);
        assertEquals(null, XmlParser.fetch(url));
    }
}
