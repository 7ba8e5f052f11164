package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.BindException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import jp.co.draratro.playmemoriesmobile.proremote.HostRadio;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * A Wi-Fi camera the search found at this machine's address, connected from the connector
 * (ConnectDeviceTask -> ConnectionManager2.openConnection -> the camera's LiveViewSession): the
 * camera is the camera stand-in (stubs/unnamed/CameraStandIn) on the loopback address at the
 * remote-control port the code gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorWifiConnectTest {
    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private final ExecutorService runner = Executors.newSingleThreadExecutor();
    private CameraStandIn camera;
    private ConnectionManager2 manager;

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
                camera = new CameraStandIn(InetAddress.getLoopbackAddress(), CameraStandIn.PTP_PORT).start(false);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        manager = ConnectionManager2.instance;
        // What the search reports: the camera's model, serial and version, PTP/IP, at 127.0.0.1.
        manager.connectorInfoMap.registerDevice("127.0.0.1",
                new ConnectionConfig(camera.model, camera.name, camera.serial, camera.firmware, 3, new HashMap()),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
    }

    @After
    public void tearDown() throws Exception {
        runner.shutdownNow();
        if (camera != null) {
            camera.stop();
        }
        // A camera left connected has lost its sockets: its close (the registry, then the relay)
        // reaches this test's connector first.
        for (int i = 0; i < 100 && manager != null && !manager.listConnectionSettings(true).isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The close's last news (the relay's post to the main thread) comes just after: it runs here, in
        // this test's app, and not in the next test's start.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
    }

    private Future<Object> startConnect() {
        ConnectDeviceTask task = new ConnectDeviceTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.device = manager.getConnectionSettings(camera.model, camera.serial);
        return runner.submit(task::doInBackground);
    }

    private int connect() throws Exception {
        return ((DeviceConnectInfo) startConnect().get(20, TimeUnit.SECONDS)).status;
    }

    /** Waits until the camera took an operation of this code count times. */
    private void awaitOperation(PtpOperationCode code, int count) throws InterruptedException {
        for (int i = 0; i < 200 && camera.operations.stream().filter(o -> o[0] == code.code).count() < count; i++) {
            Thread.sleep(25);
        }
        assertEquals(count, camera.operations.stream().filter(o -> o[0] == code.code).count());
    }

    /**
     * The connect opens the PTP/IP command channel with the module's name; a camera that answers
     * nothing leaves it waiting, and the connector's cancel ends the attempt as canceled (code 2).
     */
    @Test
    public void theCancelEndsAnAttemptTheCameraLeavesUnanswered() throws Exception {
        camera.hung = true;
        Future<Object> result = startConnect();
        for (int i = 0; i < 200 && camera.initiator == null; i++) {
            Thread.sleep(25);
        }
        assertEquals(camera.model, camera.initiator);
        manager.cancelOpening();
        assertEquals(2, ((DeviceConnectInfo) result.get(10, TimeUnit.SECONDS)).status);
    }

    /** A camera that refuses this initiator (Init Fail, reason 1) ends the attempt as rejected (code 9). */
    @Test
    public void aCameraThatRejectsTheInitiatorEndsTheAttemptAsRejected() throws Exception {
        camera.initFailReason = InitiatorFailure.FailRejectedInitiator.code;
        assertEquals(9, connect());
    }

    /**
     * Both channels acked, the session's steps answered, the device info, the display string lists
     * and the property descriptions read: the connect ends as connected (code 1), the camera's
     * property store holds the display strings, and a display list change event asks for them again.
     */
    @Test
    public void theSessionOpensAndIsInitializedWithTheDeviceInfoTheDisplayStringsAndTheProperties() throws Exception {
        camera.displayLists.put(1, Collections.singletonMap(5, "A"));
        assertEquals(1, connect());
        CameraFocusStateReader reader = manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        DisplayStringList list = (DisplayStringList) reader.cameraSettings.displayLists.values().iterator().next();
        assertEquals("A", ((DisplayString) list.items.get(0)).text);
        camera.event(PtpEventCode.SDIE_DisplayListChangedEvent.code, 1);
        awaitOperation(PtpOperationCode.SDIO_GetDisplayStringList, 2);
    }

    /** A camera whose extended device info lists no controls still ends the connect as connected (code 1). */
    @Test
    public void aCameraThatTakesNoControlsStillConnects() throws Exception {
        camera.controls.clear();
        assertEquals(1, connect());
    }

    /**
     * A camera that answers OpenSession with SessionAlreadyOpen gets CloseSession (the session
     * terminator); once the camera closed it, the connect ends as failed (code 3).
     */
    @Test
    public void aSessionTheCameraAlreadyHasOpenIsClosedAndTheConnectFails() throws Exception {
        camera.refusals.put(PtpOperationCode.OpenSession.code, PtpResponseCode.SessionAlreadyOpen.code);
        assertEquals(3, connect());
        awaitOperation(PtpOperationCode.CloseSession, 1);
    }

    /**
     * Once connected, the session probes the camera on the event channel (20 s after the last
     * answer); an answered probe keeps the connection; a camera that leaves the probe unanswered
     * for 10 s has the transaction timed out: the camera's manager closes the connection.
     */
    @Test
    public void anAnsweredProbeKeepsTheConnectionAndAnUnansweredOneClosesIt() throws Exception {
        assertEquals(1, connect());
        CameraFocusStateReader reader = manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        Thread.sleep(500);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        Thread.sleep(500);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Thread.sleep(500);
        assertTrue(reader.isConnected());
        camera.hung = true;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Thread.sleep(500);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        for (int i = 0; i < 100 && reader.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertFalse(reader.isConnected());
    }

    /**
     * With the lens information enabled (LensInformationEnableStatus 1), a lens information
     * change event brings the requests for the follow focus position tables, in feet, then in
     * meters; each answer is kept by the session's lens information.
     */
    @Test
    public void aLensInformationChangeAsksForTheFocusPositionTables() throws Exception {
        camera.property(CameraPropertyCode.LensInformationEnableStatus, ValueType.UINT8, 1, false);
        // The camera's lens part: a table dataset at offset 8, version 1, no tables.
        camera.parts.add((operation, params, data) -> operation != PtpOperationCode.SDIO_GetLensInformation.code ? null
                : new CameraStandIn.Answer(PtpResponseCode.OK.code, ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(8).putInt(4).putShort((short) 1).putShort((short) 0).array()));
        assertEquals(1, connect());
        CameraFocusStateReader reader = manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        camera.event(PtpEventCode.SDIE_LensInformationChanged.code);
        awaitOperation(PtpOperationCode.SDIO_GetLensInformation, 2);
        int[][] asked = camera.operations.stream().filter(o -> o[0] == PtpOperationCode.SDIO_GetLensInformation.code).toArray(int[][]::new);
        assertEquals(FocusPositionTableType.FollowFocusPositionConversionTableFeet.code, asked[0][1]);
        assertEquals(FocusPositionTableType.FollowFocusPositionConversionTableMeter.code, asked[1][1]);
        LensInformationController lens = reader.ptpSession.session.lensInformation;
        for (int i = 0; i < 100; i++) {
            synchronized (lens) {
                if (lens.mCallbacks.get(FocusPositionTableType.FollowFocusPositionConversionTableMeter) != null) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        synchronized (lens) {
            assertEquals(1, ((FocusLensProfileValue) lens.mCallbacks.get(FocusPositionTableType.FollowFocusPositionConversionTableFeet)).profileType);
        }
    }

    /** A camera that refuses the display string lists, or the device info, fails the session: the connect ends as failed (code 4). */
    @Test
    public void aRefusedDisplayStringListOrDeviceInfoFailsTheConnect() throws Exception {
        camera.refusals.put(PtpOperationCode.SDIO_GetDisplayStringList.code, PtpResponseCode.GeneralError.code);
        assertEquals(4, connect());
        camera.refusals.clear();
        camera.refusals.put(PtpOperationCode.GetDeviceInfo.code, PtpResponseCode.GeneralError.code);
        assertEquals(4, connect());
    }

    /**
     * A clip flag (SDIO_ControlDevice) waits for the camera's operation results event: the event
     * releases the waiting caller with the result (the camera's OK: acquired).
     */
    @Test
    public void theOperationResultsEventReleasesAWaitingClipFlag() throws Exception {
        assertEquals(1, connect());
        CameraFocusStateReader reader = manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        OneShotLatch success = new OneShotLatch();
        success.acquired = true;
        CountDownLatch done = new CountDownLatch(1);
        DispatchAdapter waiting = new DispatchAdapter(17);
        waiting.target = success;
        waiting.argument = done;
        success.acquired = false;
        reader.ptpSession.setClipFlag(ClipFlagValue.Ok, waiting);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(success.acquired);
    }

    /**
     * The operation results of another control (the movie REC button) leave a clip flag waiting;
     * the results of the clip flag's control release it.
     */
    @Test
    public void onlyTheClipFlagsOperationResultsReleaseAWaitingClipFlag() {
        DataCollector queue = new DataCollector(3);
        PendingOperation pending = new PendingOperation();
        pending.owner = queue;
        queue.queue.add(pending);
        CameraEventHandler handler = new CameraEventHandler(9);
        handler.target = queue;
        handler.onEvent(Arrays.asList(PtpOperationCode.SDIO_ControlDevice.code << 16 | SdiControlCode.MovieRecButton.code, 1, 0));
        assertEquals(1, queue.queue.size());
        handler.onEvent(Arrays.asList(PtpOperationCode.SDIO_ControlDevice.code << 16 | SdiControlCode.SetClipFlag.code, 1, 0));
        assertEquals(0, queue.queue.size());
    }

    /**
     * A property set the camera leaves unanswered (a camera that hangs) for the 10 s the store
     * waits counts as not done.
     */
    @Test
    public void aPropertySetTheCameraLeavesUnansweredCountsAsNotDone() throws Exception {
        assertEquals(1, connect());
        CameraFocusStateReader reader = manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        camera.hung = true;
        assertFalse(reader.cameraSettings.setLongProperty(CameraPropertyCode.FNumber, 400));
    }

    /**
     * A focus mode command (CameraControlTask FOCUS_MODE) or an S&Q switch that comes after the
     * user disconnected the camera finds no camera settings and sends nothing.
     */
    @Test
    public void aFocusModeOrSAndQCommandAfterTheDisconnectSendsNothing() throws Exception {
        assertEquals(1, connect());
        CameraLiveViewSettings reader = (CameraLiveViewSettings) manager.getWirelessPtpManager(manager.getConnectionSettings(camera.model, camera.serial));
        DisconnectTask task = new DisconnectTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.connector = manager.getConnectionSettings(camera.model, camera.serial);
        assertEquals(true, runner.submit(task::doInBackground).get(10, TimeUnit.SECONDS));
        assertEquals(null, reader.cameraSettings);
        awaitOperation(PtpOperationCode.CloseSession, 1);
        int sent = camera.operations.size();
        reader.reset();
        reader.setStatus("On");
        assertEquals(sent, camera.operations.size());
    }

    /**
     * The user disconnects the connected camera from the connector (DisconnectTask): the camera
     * gets CloseSession; once it answered, the connector lists the camera as disconnected.
     */
    @Test
    public void theUsersDisconnectClosesTheSessionAtTheCameraAndTheConnectorShowsItDisconnected() throws Exception {
        assertEquals(1, connect());
        assertTrue(manager.getConnectionSettings(camera.model, camera.serial).isConnected());
        DisconnectTask task = new DisconnectTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.connector = manager.getConnectionSettings(camera.model, camera.serial);
        assertEquals(true, runner.submit(task::doInBackground).get(10, TimeUnit.SECONDS));
        awaitOperation(PtpOperationCode.CloseSession, 1);
        assertFalse(manager.getConnectionSettings(camera.model, camera.serial).isConnected());
    }

    /**
     * The Bluetooth Wi-Fi handover joins the camera's Wi-Fi with the credentials its Bluetooth side
     * gave (WifiHandoverController.connectWifi -> the network request): the phone counts as
     * connected once the camera's Wi-Fi took them, and a join the camera refuses does not count.
     */
    @Test
    @Config(application = android.app.Application.class, shadows = {HostRadio.HostConnectivity.class})
    public void theHandoverCountsAsConnectedOnlyOnceTheCameraWifiTookTheJoin() throws Exception {
        NetworkMonitor.initialize(RuntimeEnvironment.getApplication());
        // The phone's network watcher, which the joined network refreshes (without its polling).
        NetworkInterfaceMonitor monitor = new NetworkInterfaceMonitor();
        monitor.context = RuntimeEnvironment.getApplication();
        monitor.interfaceType = jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType.WIFI_BLUETOOTH;
        NetworkInterfaceMonitor.instance = monitor;
        ConnectionManager.getInstance().initialize();
        CameraBluetoothStandIn bluetooth = new CameraBluetoothStandIn(camera);
        HostRadio.start("127.0.0.1", bluetooth.serve(0));
        for (String passphrase : new String[] {"not the camera's", bluetooth.passphrase}) {
            SelectionRequest request = new SelectionRequest(0, false);
            request.ssid = bluetooth.ssid;
            request.password = passphrase;
            request.bssid = bluetooth.bssid;
            WifiHandoverController.connectInfo = request;
            WifiHandoverController.INSTANCE.connectWifi();
            WifiConnectionState state = null;
            for (int i = 0; i < 100 && (state = ConnectionManager.getInstance().getState()) != WifiConnectionState.Connected; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(passphrase.equals(bluetooth.passphrase), state == WifiConnectionState.Connected);
        }
        NetworkInterfaceMonitor.instance = null;
    }
}
