package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * A Wi-Fi camera the search found at this machine's address, connected from the connector
 * (ConnectDeviceTask -> ConnectionManager2.openConnection -> the camera's LiveViewSession): the
 * camera is a ServerSocket on the loopback address at the remote-control port the code gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorWifiConnectTest {
    /** The remote-control port DeviceCommunicationModule gives a Wi-Fi camera. */
    private static final int REMOTE_CONTROL_PORT = 60152;

    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private final ExecutorService runner = Executors.newSingleThreadExecutor();
    private ServerSocket camera;
    /** The event channel the code opened to the camera, once accepted. */
    private Socket events;
    private ConnectionManager2 manager;
    private Future<Object> result;

    @Before
    public void setUp() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
        // The process start's event relay: the camera's device callback tells the screens through it.
        Bootstrap.start();
        // Another test run on this machine may hold the port for a moment: wait for it.
        for (long end = System.currentTimeMillis() + 60000; camera == null; ) {
            try {
                camera = new ServerSocket(REMOTE_CONTROL_PORT, 1, InetAddress.getLoopbackAddress());
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        camera.setSoTimeout(10000);
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        // The function table: this model grants remote control from version 1.
        FunctionTable table = new FunctionTable();
        table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,false,-]");
        table.fallbackTable = new HashMap();
        DeviceNameResolver.getInstance().userStore = table;
        ConnectionManager2.init();
        manager = ConnectionManager2.instance;
        // What the search reports: the module (model, serial, version, PTP/IP) at 127.0.0.1, no camera behind it.
        manager.connectorInfoMap.registerDevice("127.0.0.1",
                new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3, new HashMap()),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
    }

    @After
    public void tearDown() throws Exception {
        runner.shutdownNow();
        if (events != null) {
            events.close();
        }
        if (camera != null) {
            camera.close();
        }
        // A camera left connected has lost its sockets: its close (the registry, then the relay)
        // reaches this test's connector first.
        for (int i = 0; i < 100 && manager != null && !manager.listConnectionSettings(true).isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
    }

    private Future<Object> connect() {
        ConnectDeviceTask task = new ConnectDeviceTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.device = manager.getConnectionSettings("CAMA1", "SN0001");
        return runner.submit(task::doInBackground);
    }

    /** Reads one PTP/IP packet: its type, and its body from the byte after the header. */
    private static ByteBuffer readPacket(DataInputStream in, PacketType expected) throws Exception {
        byte[] header = new byte[8];
        in.readFully(header);
        ByteBuffer head = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int length = head.getInt();
        assertEquals(expected.code, head.getInt());
        byte[] body = new byte[length - 8];
        in.readFully(body);
        return ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Answers a request with its data (Start Data, End Data) and OK. */
    private static void answer(DataOutputStream out, int transaction, byte[] payload) throws Exception {
        ByteBuffer data = ByteBuffer.allocate(20 + 12 + payload.length + 14).order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(20).putInt(PacketType.StartDataPacket.code).putInt(transaction).putLong(payload.length);
        data.putInt(12 + payload.length).putInt(PacketType.EndDataPacket.code).putInt(transaction).put(payload);
        data.putInt(14).putInt(PacketType.OperationResponsePacket.code).putShort((short) ErrorCode3.OK.code).putInt(transaction);
        out.write(data.array());
        out.flush();
    }

    /**
     * The connect opens the PTP/IP command channel and sends the Init Command Request with the
     * module's name; the connector's cancel then ends the attempt as canceled (code 2).
     */
    @Test
    public void connectingSendsTheInitCommandRequestAndCancelEndsIt() throws Exception {
        Future<Object> result = connect();
        try (Socket channel = camera.accept()) {
            ByteBuffer request = readPacket(new DataInputStream(channel.getInputStream()), PacketType.InitCommandRequestPacket);
            request.position(16);                                   // the session's GUID
            byte[] name = new byte[request.remaining() - 2 - 4];
            request.get(name);
            assertEquals("CAMA1", new String(name, StandardCharsets.UTF_16LE));
            assertEquals(0, request.getShort());
            assertEquals(65536, request.getInt());

            manager.cancelOpening();
            assertEquals(2, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        }
    }

    /** A camera that refuses this initiator (Init Fail, reason 1) ends the attempt as rejected (code 9). */
    @Test
    public void aCameraThatRejectsTheInitiatorEndsTheAttemptAsRejected() throws Exception {
        Future<Object> result = connect();
        try (Socket channel = camera.accept()) {
            readPacket(new DataInputStream(channel.getInputStream()), PacketType.InitCommandRequestPacket);
            ByteBuffer fail = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
            fail.putInt(12).putInt(PacketType.InitFailPacket.code).putInt(InitiatorFailure.FailRejectedInitiator.code);
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            out.write(fail.array());
            out.flush();
            assertEquals(9, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        }
    }

    /**
     * The camera acks the command channel (Init Command Ack, connection number 7) and the event
     * channel the code then opens (Init Event Ack, once the Init Event Request carried the number
     * back); the PTP session starts: the OpenSession request (session 1) arrives on the command
     * channel. Returns its transaction; the event channel stays open in {@link #events}.
     */
    private int openChannels(DataInputStream in, DataOutputStream out) throws Exception {
        readPacket(in, PacketType.InitCommandRequestPacket);
        // Init Command Ack: connection number 7, the camera's GUID, its name "C", its version.
        ByteBuffer ack = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        ack.putInt(40).putInt(PacketType.InitCommandAck.code).putInt(7).put(new byte[16]).putChar('C').putChar((char) 0).putInt(65536);
        out.write(ack.array());
        out.flush();
        events = camera.accept();
        events.setSoTimeout(10000);
        ByteBuffer request = readPacket(new DataInputStream(events.getInputStream()), PacketType.InitEventRequestPacket);
        assertEquals(7, request.getInt());
        ByteBuffer eventAck = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        eventAck.putInt(8).putInt(PacketType.InitEventAckPacket.code);
        events.getOutputStream().write(eventAck.array());
        events.getOutputStream().flush();

        ByteBuffer open = readPacket(in, PacketType.OperationRequestPacket);
        open.getInt();                                          // the data phase
        assertEquals(PtpOperationCode.OpenSession.code, open.getShort() & 0xFFFF);
        int transaction = open.getInt();
        assertEquals(1, open.getInt());
        return transaction;
    }

    /** Answers a request with its response code alone. */
    private static void respond(DataOutputStream out, int transaction, ErrorCode3 code) throws Exception {
        ByteBuffer response = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        response.putInt(14).putInt(PacketType.OperationResponsePacket.code).putShort((short) code.code).putInt(transaction);
        out.write(response.array());
        out.flush();
    }

    /** Reads the next operation request, checks its code and returns its transaction. */
    private static int expectRequest(DataInputStream in, PtpOperationCode expected) throws Exception {
        ByteBuffer next = readPacket(in, PacketType.OperationRequestPacket);
        next.getInt();
        assertEquals(expected.code, next.getShort() & 0xFFFF);
        return next.getInt();
    }

    /**
     * The camera answers each step of the session start OK (the extended device info lists the
     * live view status); the session is open and asks for the device info, whose transaction this
     * returns.
     */
    private static int answerSessionSteps(DataInputStream in, DataOutputStream out, int transaction) throws Exception {
        int operation = PtpOperationCode.OpenSession.code;
        for (int step = 0; operation != PtpOperationCode.GetDeviceInfo.code && step < 8; step++) {
            if (operation == PtpOperationCode.SDIO_GetExtDeviceInfo.code) {
                ByteBuffer info = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
                info.putShort((short) 300).putInt(1).putShort((short) CameraPropertyCode.LiveViewStatus.code).putInt(1).putShort((short) SdiControlCode.values()[0].code);
                answer(out, transaction, info.array());
            } else {
                respond(out, transaction, ErrorCode3.OK);
            }
            ByteBuffer next = readPacket(in, PacketType.OperationRequestPacket);
            next.getInt();
            operation = next.getShort() & 0xFFFF;
            transaction = next.getInt();
        }
        assertEquals(PtpOperationCode.GetDeviceInfo.code, operation);
        return transaction;
    }

    /**
     * After the session's steps, the session asks for the device info (answered with an empty
     * dataset), the display string lists (one list, entry "A") and the property descriptions
     * (properties: a count and the descriptions): the session is initialized and the connect ends
     * as connected (code 1). Returns the camera's manager (the reader that builds the property store).
     */
    private CameraFocusStateReader initialize(DataInputStream in, DataOutputStream out, int transaction, byte[] properties) throws Exception {
        transaction = answerSessionSteps(in, out, transaction);
        CameraFocusStateReader reader = manager.activePtpManager;
        answer(out, transaction, new byte[35]);
        // The display string lists: at offset 8 one list (type 1, UINT16) of one entry, value 5, text "A".
        ByteBuffer lists = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
        lists.putInt(8).putInt(18).putShort((short) 1).putShort((short) 0).putInt(1).putShort((short) ValueType.UINT16.code)
                .putShort((short) 1).putShort((short) 5).putShort((short) 2).put((byte) 'A').put((byte) 0);
        answer(out, expectRequest(in, PtpOperationCode.SDIO_GetDisplayStringList), lists.array());
        answer(out, expectRequest(in, PtpOperationCode.SDIO_GetAllExtDevicePropInfo), properties);
        assertEquals(1, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        return reader;
    }

    /**
     * Once both channels are acked and the session's steps answered, the session asks for the
     * device info, the display string lists and the property descriptions; once these came the
     * session is initialized, and the camera's property store holds the display strings; a display
     * list change event asks for them again.
     */
    @Test
    public void afterBothChannelsAreAckedTheSessionOpensAndIsInitializedWithTheDeviceInfoTheDisplayStringsAndTheProperties() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            CameraPropertyStore store = initialize(in, out, openChannels(in, out), new byte[8]).cameraSettings;
            DisplayStringList list = (DisplayStringList) store.displayLists.values().iterator().next();
            assertEquals("A", ((DisplayString) list.items.get(0)).text);
            // A display list change event asks for the lists again.
            ByteBuffer event = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
            event.putInt(18).putInt(PacketType.EventPacket.code).putShort((short) PtpEventCode.SDIE_DisplayListChangedEvent.code).putInt(0).putInt(1);
            events.getOutputStream().write(event.array());
            events.getOutputStream().flush();
            expectRequest(in, PtpOperationCode.SDIO_GetDisplayStringList);
            manager.cancelOpening();
        }
    }

    /**
     * A camera that answers OpenSession with SessionAlreadyOpen gets CloseSession (the session
     * terminator); once the camera closed it, the session is terminated and the connect ends as
     * failed (code 3).
     */
    @Test
    public void aSessionTheCameraAlreadyHasOpenIsClosedAndTheConnectFails() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            respond(out, openChannels(in, out), ErrorCode3.SessionAlreadyOpen);
            respond(out, expectRequest(in, PtpOperationCode.CloseSession), ErrorCode3.OK);
            assertEquals(3, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        }
    }

    /**
     * Once connected, the session probes the camera on the event channel (20 s after the last
     * answer); an answered probe keeps the connection and the next probe follows 20 s later; a
     * camera that leaves the probe unanswered for 10 s has the transaction timed out: the
     * camera's manager closes the connection.
     */
    @Test
    public void anAnsweredProbeKeepsTheConnectionAndAnUnansweredOneClosesIt() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            CameraFocusStateReader reader = initialize(in, out, openChannels(in, out), new byte[8]);
            DataInputStream eventsIn = new DataInputStream(events.getInputStream());
            Thread.sleep(500);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
            readPacket(eventsIn, PacketType.ProbeRequestPacket);
            ByteBuffer probeResponse = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            probeResponse.putInt(8).putInt(PacketType.ProbeResponsePacket.code);
            events.getOutputStream().write(probeResponse.array());
            events.getOutputStream().flush();
            Thread.sleep(500);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            Thread.sleep(500);
            assertTrue(reader.isConnected());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            readPacket(eventsIn, PacketType.ProbeRequestPacket);
            Thread.sleep(500);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            assertEquals(-1, in.read());
            assertFalse(reader.isConnected());
        }
    }

    /**
     * With the lens information enabled (LensInformationEnableStatus 1), a lens information
     * change event brings the requests for the follow focus position tables, in feet, then in
     * meters; each answer is kept by the session's lens information.
     */
    @Test
    public void aLensInformationChangeAsksForTheFocusPositionTables() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            ByteBuffer properties = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
            properties.putLong(1).putShort((short) CameraPropertyCode.LensInformationEnableStatus.code).putShort((short) ValueType.UINT8.code)
                    .put((byte) FormFlag.Get.code).put((byte) GetSetFlag.True.ordinal()).put((byte) 1).put((byte) 1).put((byte) FormType.None.code);
            CameraFocusStateReader reader = initialize(in, out, openChannels(in, out), properties.array());
            ByteBuffer event = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
            event.putInt(14).putInt(PacketType.EventPacket.code).putShort((short) PtpEventCode.SDIE_LensInformationChanged.code).putInt(0);
            events.getOutputStream().write(event.array());
            events.getOutputStream().flush();
            // A table dataset at offset 8: version 1, no tables.
            byte[] table = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(8).putInt(4).putShort((short) 1).putShort((short) 0).array();
            for (FocusPositionTableType type : new FocusPositionTableType[] {FocusPositionTableType.FollowFocusPositionConversionTableFeet, FocusPositionTableType.FollowFocusPositionConversionTableMeter}) {
                ByteBuffer request = readPacket(in, PacketType.OperationRequestPacket);
                request.getInt();
                assertEquals(PtpOperationCode.SDIO_GetLensInformation.code, request.getShort() & 0xFFFF);
                int transaction = request.getInt();
                assertEquals(type.code, request.getInt());
                answer(out, transaction, table);
            }
            FocusController2 lens = reader.ptpSession.session.lensInformation;
            synchronized (lens) {
                assertEquals(1, ((FocusLensProfileValue) lens.mCallbacks.get(FocusPositionTableType.FollowFocusPositionConversionTableFeet)).profileType);
            }
        }
    }

    /** A camera that refuses the display string lists fails the session: the connect ends as failed (code 4). */
    @Test
    public void aRefusedDisplayStringListFailsTheConnect() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            answer(out, answerSessionSteps(in, out, openChannels(in, out)), new byte[35]);
            respond(out, expectRequest(in, PtpOperationCode.SDIO_GetDisplayStringList), ErrorCode3.GeneralError);
            assertEquals(4, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        }
    }

    /** A camera that refuses the device info fails the session: the connect ends as failed (code 4). */
    @Test
    public void aRefusedDeviceInfoFailsTheConnect() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            respond(out, answerSessionSteps(in, out, openChannels(in, out)), ErrorCode3.GeneralError);
            assertEquals(4, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
        }
    }

    /**
     * A clip flag (SDIO_ControlDevice) waits for the camera's operation results event: the event
     * releases the waiting caller with the result (a result code no constant holds: not acquired).
     */
    @Test
    public void theOperationResultsEventReleasesAWaitingClipFlag() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            CameraFocusStateReader reader = initialize(in, out, openChannels(in, out), new byte[8]);
            OneShotLatch success = new OneShotLatch();
            success.acquired = true;
            CountDownLatch done = new CountDownLatch(1);
            DispatchAdapter waiting = new DispatchAdapter(17);
            waiting.target = success;
            waiting.argument = done;
            reader.ptpSession.setClipFlag(ClipFlagValue.Ok, waiting);
            int transaction = expectRequest(in, PtpOperationCode.SDIO_ControlDevice);
            readPacket(in, PacketType.StartDataPacket);
            readPacket(in, PacketType.EndDataPacket);
            respond(out, transaction, ErrorCode3.OK);
            assertEquals(1, done.getCount());
            ByteBuffer event = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
            event.putInt(26).putInt(PacketType.EventPacket.code).putShort((short) PtpEventCode.SDIE_OperationResults.code).putInt(0)
                    .putInt(SdiControlCode.SetClipFlag.code).putInt(1).putInt(0);
            events.getOutputStream().write(event.array());
            events.getOutputStream().flush();
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertFalse(success.acquired);
        }
    }

    /**
     * The user disconnects the connected camera from the connector (DisconnectTask): the camera
     * gets CloseSession; once it answered, the connector lists the camera as disconnected.
     */
    @Test
    public void theUsersDisconnectClosesTheSessionAtTheCameraAndTheConnectorShowsItDisconnected() throws Exception {
        result = connect();
        try (Socket channel = camera.accept()) {
            channel.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(channel.getInputStream());
            DataOutputStream out = new DataOutputStream(channel.getOutputStream());
            initialize(in, out, openChannels(in, out), new byte[8]);
            assertTrue(manager.getConnectionSettings("CAMA1", "SN0001").isConnected());
            DisconnectTask task = new DisconnectTask(Robolectric.buildActivity(MainActivity.class).get(), null);
            task.connector = manager.getConnectionSettings("CAMA1", "SN0001");
            Future<Object> disconnect = runner.submit(task::doInBackground);
            respond(out, expectRequest(in, PtpOperationCode.CloseSession), ErrorCode3.OK);
            assertEquals(true, disconnect.get(10, TimeUnit.SECONDS));
            assertEquals(-1, in.read());
            assertFalse(manager.getConnectionSettings("CAMA1", "SN0001").isConnected());
        }
    }
}
