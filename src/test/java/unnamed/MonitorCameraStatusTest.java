package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorCameraControlLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The camera's state reaches the monitor's controls. The camera connects first, then the user opens
 * the monitor, which shows the camera's first answer; a property change event makes the session
 * read the changed properties (real property description bytes), the camera's reader reads them
 * into its connector status, and the monitor screen's sessions show them (the REC button follows
 * the camera's recording, the shutter button its speed, the iris its f-number, the gain its ISO,
 * dB or EI and its mode, the white balance its preset).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorCameraStatusTest {

    /** The camera end of the link: keeps each request and the event listeners the session subscribes. */
    static final class CameraLink implements Connection, PermissionObserver {
        final BlockingQueue<Transaction> sent = new LinkedBlockingQueue<>();
        final Map<Object, EventListener2> events = new ConcurrentHashMap<>();
        /** The ISO values the camera offers (its ISO's enumerated form), none while null. */
        long[] isoValues;

        @Override public void submit(Transaction transaction) { sent.add(transaction); }
        @Override public void enqueue(Transaction transaction) { sent.add(transaction); }
        @Override public void onResult(EnumSet codes, EventListener2 listener) {
            for (Object code : codes) {
                events.put(code, listener);
            }
        }
        @Override public void onCancel() { }
        @Override public void onRequest(EnumSet codes, EventListener2 listener) { }

        /** Answers the next property description request with these properties (code, value type, current value). */
        void answerProperties(long... codeTypeValue) throws InterruptedException {
            Transaction request;
            do {
                request = sent.poll(5, TimeUnit.SECONDS);
                assertNotNull(request);
            } while (request.kind != PtpOperationCode.SDIO_GetAllExtDevicePropInfo);
            ByteBuffer data = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
            data.putLong(codeTypeValue.length / 3);
            for (int i = 0; i < codeTypeValue.length; i += 3) {
                // code, value type, GetSet, enabled (True), default and current value, no form
                data.putShort((short) codeTypeValue[i]).putShort((short) codeTypeValue[i + 1]).put((byte) 1).put((byte) 1);
                for (int value = 0; value < 2; value++) {
                    long v = value == 0 ? 0 : codeTypeValue[i + 2];
                    if (codeTypeValue[i + 1] == UINT8) {
                        data.put((byte) v);
                    } else if (codeTypeValue[i + 1] == UINT16) {
                        data.putShort((short) v);
                    } else {
                        data.putInt((int) v);
                    }
                }
                if (codeTypeValue[i] == CameraPropertyCode.ISOSensitivity.code && isoValues != null) {
                    // enumerated form: the supported values, then the settable ones
                    data.put((byte) 2);
                    for (int list = 0; list < 2; list++) {
                        data.putShort((short) isoValues.length);
                        for (long iso : isoValues) {
                            data.putInt((int) iso);
                        }
                    }
                } else {
                    data.put((byte) 0);
                }
            }
            byte[] bytes = java.util.Arrays.copyOf(data.array(), data.position());
            request.listener.onPacket(request.kind, 0, bytes.length, bytes);
            request.listener.onItems(request.kind, Collections.emptyList());
        }
    }

    static final long UINT8 = 2, UINT16 = 4, UINT32 = 6;

    /** The user's monitor on a connected camera: the camera's link, its connector status and the screen. */
    static final class Rig {
        CameraLink link;
        ConnectorStatus status;
        MonitorFragment monitor;
        MonitorCameraControlLandscapeLayout control;
        MonitorLandscapeLayout layout;
        CameraFocusStateReader camera;
    }

    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private HandlerStateListener previousRelay;

    @Before
    public void keepProcessState() {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
        previousRelay = HandlerStateListener.sharedInstance;
    }

    @After
    public void restoreProcessState() {
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
        HandlerStateListener.sharedInstance = previousRelay;
    }

    /**
     * Past the start gates, a paired Wi-Fi camera connects (its reader as the connection manager
     * opens it: a pro camera's, whose server type says so, or a live view camera's), its session
     * initializes with shutter 1/60, not recording, and the user opens the monitor.
     */
    private static Rig openMonitor(boolean proCamera) throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        StorageDir.initialize(RuntimeEnvironment.getApplication());
        ConnectionManager2.init();
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.INSTANCE.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        for (PreferenceKey gate : new PreferenceKey[]{PreferenceKey.EULA_AGREED_VERSION, PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION,
                PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, PreferenceKey.WHATS_NEW_CONFIRMED_VERSION,
                PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, PreferenceKey.LAST_EXECUTED_VERSION}) {
            PreferenceStore.put(gate, 1);
        }
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Rig rig = new Rig();
        // The connected Wi-Fi camera and its reader, as the connection manager opens it.
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        FunctionTable table = new FunctionTable();
        table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,false,-]");
        table.fallbackTable = new HashMap();
        DeviceNameResolver.getInstance().userStore = table;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        // A paired camera: its camera device is the one the wireless module reaches.
        HashMap extras = new HashMap();
        if (proCamera) {
            extras.put("key device info server type", "value pro camera remote control");
        }
        ConnectionConfig paired = new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3, extras);
        manager.connectorInfoMap.registerDevice("127.0.0.1", paired, paired, true, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
        CameraConfigBuilder moduleData = new CameraConfigBuilder(device);
        moduleData.pendingPipeline = moduleData.pipeline;
        CameraFocusStateReader camera = moduleData.pipeline.mCommunicationModule;
        assertEquals(proCamera, !(camera instanceof CameraLiveViewSettings));
        camera.callback = new CameraDeviceCallback(manager, moduleData);
        manager.setConnected("CAMA1", "SN0001");
        manager.setCommunicationData(device, moduleData);
        Bootstrap.start();

        // Its session over the link, started as far as the initializer's callback.
        rig.link = new CameraLink();
        LiveViewSession session = new LiveViewSession(false);
        RetryingConnection connection = new RetryingConnection(false, session);
        connection.attach(rig.link, rig.link);
        connection.connected.set(true);
        session.session = connection;
        session.operationMode = ConnectionMode.REMOTE_CONTROL_MODE;
        camera.openingSession = session;
        session.addListener(camera);
        SupportedCodes supported = new SupportedCodes();
        supported.first = EnumSet.of(CameraPropertyCode.LiveViewStatus);
        supported.second = EnumSet.noneOf(SdiControlCode.class);
        connection.callback.onModelError(supported);

        // Shutter 1/60 (numerator 1, denominator 60), not recording, no f-number: the session is initialized.
        rig.link.answerProperties(CameraPropertyCode.ShutterSpeed.code, UINT32, 0x0001003C, CameraPropertyCode.MovieRecordingState.code, UINT8, 0);
        for (int i = 0; i < 100 && camera.cameraSettings == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(camera.cameraSettings);

        // The user opens the monitor with the camera connected.
        showMonitor(activity, rig);
        rig.status = moduleData.settings;
        rig.camera = camera;
        return rig;
    }

    /** The user opens the monitor. */
    private static void showMonitor(MainActivity activity, Rig rig) {
        MonitorFragment[] shown = new MonitorFragment[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof MonitorFragment) {
                    shown[0] = (MonitorFragment) f;
                }
            }
        }, false);
        activity.switchContents(ContentsType.MONITOR, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        rig.monitor = shown[0];
        rig.layout = (MonitorLandscapeLayout) rig.monitor.monitorLayoutController.primaryLayout;
        rig.control = (MonitorCameraControlLandscapeLayout) rig.layout.cameraControl;
    }

    /** The camera tells of a property change and answers with the changed properties; the relay shows them. */
    private static void cameraChanges(Rig rig, long... codeTypeValue) throws Exception {
        rig.link.events.get(PtpEventCode.SDIE_ObjectPropChanged).onEvent(Collections.singletonList((int) codeTypeValue[0]));
        rig.link.answerProperties(codeTypeValue);
    }

    @Test
    public void aPropertyChangeShowsOnTheMonitorControls() throws Exception {
        Rig rig = openMonitor(false);
        MonitorCameraControlLandscapeLayout control = rig.control;
        MonitorCameraControlParts shutter = control.functionList.findCameraControlParts(ControlButton.SHUTTER);
        assertFalse(control.recButton.isSelected());
        assertEquals("1/60", shutter.valueText.getText().toString());

        // The camera starts recording at 1/250, F4, ISO 800: its change event, and the changed properties.
        cameraChanges(rig, CameraPropertyCode.MovieRecordingState.code, UINT8, 1, CameraPropertyCode.ShutterSpeed.code, UINT32, 0x000100FA,
                CameraPropertyCode.FNumber.code, UINT16, 400, CameraPropertyCode.ISOSensitivity.code, UINT32, 800,
                CameraPropertyCode.WhiteBalance.code, UINT16, 4);
        for (int i = 0; i < 100 && !rig.status.cameraDeviceStatus.recording; i++) {
            Thread.sleep(50);
        }
        assertTrue(rig.status.cameraDeviceStatus.recording);

        // The device callback's relay posts the status to the main thread, where the screen hears it.
        for (int i = 0; i < 100 && !control.recButton.isSelected(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        MonitorCameraControlParts iris = control.functionList.findCameraControlParts(ControlButton.IRIS);
        assertTrue(control.recButton.isSelected());
        assertEquals("1/250", shutter.valueText.getText().toString());
        assertTrue(iris.isEnabled());
        assertEquals("F4", rig.monitor.exposureController2.irisUi.label);
        assertEquals("800", rig.layout.itemButton2.buttonText.getText().toString());
        assertTrue(rig.layout.itemButton2.isEnabled());
        assertEquals(WhiteBalancePreset.Daylight, ((ShootingSettings) rig.layout.getControlByType(7)).focusState);
    }

    /**
     * A pro camera in gain mode: the gain control shows its gain in dB and its manual mode; a tap on
     * Auto sends the camera's gain control setting; a camera in exposure index mode shows its EI.
     */
    @Test
    public void theGainControlFollowsACameraInDbOrEiMode() throws Exception {
        Rig rig = openMonitor(true);
        MonitorModeChangeButton modes = rig.layout.modeChangeLayout.getModeButton();
        cameraChanges(rig, CameraPropertyCode.GaindBValue.code, UINT16, 6, CameraPropertyCode.GainUnitSetting.code, UINT8, 2,
                CameraPropertyCode.GainControlSetting.code, UINT8, 2);
        for (int i = 0; i < 100 && !"6dB".equals(rig.layout.itemButton2.buttonText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("6dB", rig.layout.itemButton2.buttonText.getText().toString());
        assertEquals(ModeOption.Manual, modes.getSelectedMode());

        // The user taps Auto: the camera is sent gain control setting 1 (Auto).
        modes.getChildAt(ModeOption.Auto.ordinal()).performClick();
        Transaction request;
        do {
            request = rig.link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(request);
        } while (request.kind != PtpOperationCode.SDIO_SetExtDevicePropValue);
        assertArrayEquals(new int[]{CameraPropertyCode.GainControlSetting.code, 1}, request.args);
        assertArrayEquals(new byte[]{1}, request.data);
        request.listener.onEvent(request.kind, ErrorCode3.OK, Collections.emptyList());

        cameraChanges(rig, CameraPropertyCode.ExposureIndex.code, UINT16, 800);
        for (int i = 0; i < 100 && !"800".equals(rig.layout.itemButton2.buttonText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("800", rig.layout.itemButton2.buttonText.getText().toString());
        assertEquals(SensitivityType.EI, rig.monitor.exposureController2.gain.mType);
    }

    /** The ISO control's wheel lists the camera's ISO values, and a tap on one sends it as the camera's ISO. */
    @Test
    public void theIsoWheelListsTheCameraValuesAndSendsAPick() throws Exception {
        Rig rig = openMonitor(false);
        // The camera's open starts its command queue (CameraDeviceCallback.onReset), past where the rig's session stops.
        rig.camera.initialize();
        rig.link.isoValues = new long[]{400, 800, 1600};
        cameraChanges(rig, CameraPropertyCode.ISOSensitivity.code, UINT32, 800);
        for (int i = 0; i < 100 && !"800".equals(rig.layout.itemButton2.buttonText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("800", rig.layout.itemButton2.buttonText.getText().toString());

        // The user taps the ISO: its wheel opens on the camera's values.
        rig.layout.itemButton2.container.performClick();
        WheelPicker wheel = rig.layout.wheelPicker.getWheelPicker();
        assertEquals(View.VISIBLE, rig.layout.wheelPicker.getVisibility());
        assertEquals(Arrays.asList("400", "800", "1600"), wheel.getItems());

        // A tap on the row below 800 picks 1600: the camera is sent ISO 1600.
        float y = wheel.getHeight() / 2f + wheel.rowHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        Transaction request;
        do {
            request = null;
            for (int i = 0; i < 100 && request == null; i++) {
                ShadowLooper.idleMainLooper();
                request = rig.link.sent.poll(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull(request);
        } while (request.kind != PtpOperationCode.SDIO_SetExtDevicePropValue);
        assertEquals(CameraPropertyCode.ISOSensitivity.code, request.args[0]);
        assertEquals(1600, ByteBuffer.wrap(request.data).order(ByteOrder.LITTLE_ENDIAN).getInt());
        // The camera's close stops the command queue's timer.
        rig.camera.close(false);
    }
}
