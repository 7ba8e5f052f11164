package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorWifiConnectTest {
    /** The remote-control port DeviceCommunicationModule gives a Wi-Fi camera. */
    private static final int REMOTE_CONTROL_PORT = 60152;

    /**
     * A Wi-Fi camera the search found at this machine's address: connecting it (ConnectDeviceTask
     * -> ConnectionManager2.openConnection -> the camera's LiveViewSession) opens the PTP/IP
     * command channel and sends the Init Command Request with the camera's name; the connector's
     * cancel then ends the attempt as canceled.
     */
    @Test
    public void connectingAWifiCameraSendsTheInitCommandRequest() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        ExecutorService runner = Executors.newSingleThreadExecutor();
        try (ServerSocket camera = new ServerSocket(REMOTE_CONTROL_PORT, 1, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(10000);
            CameraDeviceRegistry.INSTANCE = null;
            DeviceNameResolver.instance = null;
            // The function table: this model grants remote control from version 1.
            FunctionTable table = new FunctionTable();
            table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,false,-]");
            table.fallbackTable = new HashMap();
            DeviceNameResolver.getInstance().userStore = table;
            ConnectionManager2.init();
            ConnectionManager2 manager = ConnectionManager2.instance;

            // What the search reports: the module (model, serial, version, PTP/IP) at 127.0.0.1, no camera behind it.
            manager.connectorInfoMap.registerDevice("127.0.0.1",
                    new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3, new HashMap()),
                    new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
            ConnectDeviceTask task = new ConnectDeviceTask(Robolectric.buildActivity(MainActivity.class).get(), null);
            task.device = manager.getConnectionSettings("CAMA1", "SN0001");
            Future<Object> result = runner.submit(task::doInBackground);

            try (Socket channel = camera.accept()) {
                DataInputStream in = new DataInputStream(channel.getInputStream());
                byte[] header = new byte[8];
                in.readFully(header);
                ByteBuffer head = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int length = head.getInt();
                assertEquals(PacketType.InitCommandRequestPacket.code, head.getInt());
                byte[] body = new byte[length - 8];
                in.readFully(body);
                ByteBuffer request = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                request.position(16);                                   // the session's GUID
                byte[] name = new byte[length - 8 - 16 - 2 - 4];
                request.get(name);
                assertEquals("CAMA1", new String(name, StandardCharsets.UTF_16LE));
                assertEquals(0, request.getShort());
                assertEquals(65536, request.getInt());

                manager.cancelOpening();
                DeviceConnectInfo info = (DeviceConnectInfo) result.get(10, TimeUnit.SECONDS);
                assertNotNull(info);
                assertEquals(2, info.status);
            }
        } finally {
            runner.shutdownNow();
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }
}
