package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.net.BindException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFocusPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorCameraControlLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The camera's state reaches the monitor's controls. The camera (the camera stand-in,
 * stubs/unnamed/CameraStandIn, on this machine's loopback address) connects first, then the user
 * opens the monitor, which shows the camera's first answer; a property change at the camera makes
 * the session read the changed properties, the camera's reader reads them into its connector
 * status, and the monitor screen's sessions show them (the REC button follows the camera's
 * recording, the shutter button its speed, the iris its f-number, the gain its ISO, dB or EI and
 * its mode, the white balance its preset); the user's picks reach the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorCameraStatusTest {

    /** The user's monitor on a connected camera: the camera, its connector status and the screen. */
    static final class Rig {
        CameraStandIn camera;
        ConnectorStatus status;
        MonitorFragment monitor;
        MonitorCameraControlLandscapeLayout control;
        MonitorLandscapeLayout layout;
        CameraFocusStateReader reader;
    }

    static final long UINT8 = 2, UINT16 = 4, UINT32 = 6;

    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private HandlerStateListener previousRelay;
    private final ExecutorService runner = Executors.newSingleThreadExecutor();
    private Rig rig;

    @Before
    public void keepProcessState() {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
        previousRelay = HandlerStateListener.sharedInstance;
    }

    @After
    public void restoreProcessState() throws Exception {
        runner.shutdownNow();
        if (rig != null && rig.camera != null) {
            rig.camera.stop();
            // The camera's close (the registry, then the relay) reaches this test's connector first.
            for (int i = 0; i < 100 && !ConnectionManager2.instance.listConnectionSettings(true).isEmpty(); i++) {
                Thread.sleep(50);
            }
            // The close's last news (the relay's post to the main thread) comes just after: it runs here, in
            // this test's app, and not in the next test's start.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
        HandlerStateListener.sharedInstance = previousRelay;
    }

    /**
     * Past the start gates, the Wi-Fi camera the search found (a pro camera, whose server type says
     * so, on its port, or a live view camera) is connected by the connector's connect task with
     * shutter 1/60, not recording, and the user opens the monitor.
     */
    private Rig openMonitor(boolean proCamera) throws Exception {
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

        rig = new Rig();
        // Another test run on this machine may hold the port for a moment: wait for it.
        for (long end = System.currentTimeMillis() + 60000; rig.camera == null; ) {
            try {
                rig.camera = new CameraStandIn(InetAddress.getLoopbackAddress(), proCamera ? 8080 : CameraStandIn.PTP_PORT).start(false);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        CameraStandIn camera = rig.camera;
        // The ISO values the camera offers.
        camera.enumerations.put(CameraPropertyCode.ISOSensitivity.code, new long[]{400, 800, 1600});
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        HashMap extras = new HashMap();
        if (proCamera) {
            extras.put("key device info server type", "value pro camera remote control");
        }
        // As the search registers a camera it found: one config for its wireless module and the camera.
        ConnectionConfig found = new ConnectionConfig(camera.model, camera.name, camera.serial, camera.firmware, 3, extras);
        manager.connectorInfoMap.registerDevice("127.0.0.1", found, found, true, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings(camera.model, camera.serial);
        // The process start's event relay: the camera's device callback tells the screens through it.
        Bootstrap.start();
        ConnectDeviceTask task = new ConnectDeviceTask(activity, null);
        task.device = device;
        assertEquals(1, ((DeviceConnectInfo) runner.submit(task::doInBackground).get(20, TimeUnit.SECONDS)).status);
        rig.reader = manager.getWirelessPtpManager(device);
        assertEquals(proCamera, !(rig.reader instanceof CameraLiveViewSettings));
        rig.status = manager.findCommunicationData(device).settings;

        // The user opens the monitor with the camera connected.
        showMonitor(activity, rig);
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

    /** The camera's properties change (code, value type, value), as its own dials change them; the monitor shows them. */
    private static void cameraChanges(Rig rig, long... codeTypeValue) {
        long[] codeValue = new long[codeTypeValue.length / 3 * 2];
        for (int i = 0; i < codeTypeValue.length; i += 3) {
            rig.camera.property(CameraPropertyCode.fromCode((int) codeTypeValue[i]), ValueType.fromCode((int) codeTypeValue[i + 1]), 0, true);
            codeValue[i / 3 * 2] = codeTypeValue[i];
            codeValue[i / 3 * 2 + 1] = codeTypeValue[i + 2];
        }
        rig.camera.change(codeValue);
    }

    /** Waits (the main thread running) until the camera's property has this value. */
    private static void awaitCamera(Rig rig, CameraPropertyCode code, long value) throws InterruptedException {
        for (int i = 0; i < 100 && rig.camera.value(code) != value; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(value, rig.camera.value(code));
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
        assertEquals("F4", iris.valueText.getText().toString());
        assertEquals("800", control.functionList.findCameraControlParts(ControlButton.GAIN).valueText.getText().toString());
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

        // The user taps Auto: the camera's gain control setting becomes 1 (Auto).
        modes.getChildAt(ModeOption.Auto.ordinal()).performClick();
        awaitCamera(rig, CameraPropertyCode.GainControlSetting, 1);

        cameraChanges(rig, CameraPropertyCode.ExposureIndex.code, UINT16, 800);
        for (int i = 0; i < 100 && !"800".equals(rig.layout.itemButton2.buttonText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("800", rig.layout.itemButton2.buttonText.getText().toString());
        assertEquals(SensitivityType.EI, rig.monitor.exposureController2.gain.mType);
    }

    /**
     * A pro camera's monitor streams over RTSP (StreamSourceTask): the screen starts the RTSP sink
     * (AVSink, its stand-in in stubs/, which receives nothing), and the camera, which gives no RTSP
     * server URL, leaves the monitor covered as unavailable, the cover between the portrait audio
     * meter and the camera control's functions; leaving the monitor stops the sink, and the action
     * log keeps the monitor's end event. Native graphics: the texts measure as on the phone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aProCameraMonitorStartsItsRtspSinkAndLeavingStopsIt() throws Exception {
        Rig rig = openMonitor(true);
        MonitorScreenLayout screen = rig.monitor.monitorLayoutController.screenLayout;
        for (int i = 0; i < 100 && screen.player == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        LiveViewPresenter sink = (LiveViewPresenter) screen.player;
        assertTrue(sink.started);
        assertNotNull(sink.playTimer);
        assertTrue(screen.statusSet.contains(MonitorScreenStatus.MONITOR_EMPTY_URL));
        assertTrue(screen.isUnavailable());
        View portrait = rig.monitor.monitorLayoutController.secondaryLayout;
        View meter = portrait.findViewById(R.id.status_view);
        assertTrue(screen.getHeight() > 0);
        assertTrue(top(screen) >= top(meter) + meter.getHeight());
        assertTrue(top(screen) + screen.getHeight() <= top(portrait.findViewById(R.id.camera_control_function_list)));

        // The user goes to the connector.
        ((MainActivity) rig.monitor.requireActivity()).switchContents(ContentsType.CONNECTOR, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        assertFalse(sink.started);
        assertNull(sink.playTimer);
        assertNull(screen.player);
        // The action-log service keeps a copy of the monitor's end event.
        ActionElement left = ActionLogStandIn.events().get(ActionLogStandIn.events().size() - 1);
        assertEquals("Monitor", left.getName());
        assertEquals("End", left.getObjectForKey("status"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The ISO control's wheel lists the camera's ISO values, and a tap on one sends it as the camera's ISO. */
    @Test
    public void theIsoWheelListsTheCameraValuesAndSendsAPick() throws Exception {
        Rig rig = openMonitor(false);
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

        // A tap on the row below 800 picks 1600: the camera's ISO becomes 1600, the value it reports next.
        float y = wheel.getHeight() / 2f + wheel.rowHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        awaitCamera(rig, CameraPropertyCode.ISOSensitivity, 1600);
        for (int i = 0; i < 100 && !"1600".equals(rig.layout.itemButton2.buttonText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("1600", rig.layout.itemButton2.buttonText.getText().toString());
    }

    /**
     * A pro camera whose gain is in dB, then in exposure index mode: the gain value's wheel lists
     * the camera's gains (exposure indexes), a tap sends the one picked as the camera's GaindBValue
     * (ExposureIndex), and the button shows the value the camera reports next.
     */
    @Test
    public void theDbAndEiWheelsListTheCameraValuesAndSendAPick() throws Exception {
        Rig rig = openMonitor(true);
        rig.camera.gainIn(true);
        rig.camera.change(CameraPropertyCode.GaindBValue.code, 6, CameraPropertyCode.GainUnitSetting.code, 2, CameraPropertyCode.GainControlSetting.code, 2);
        pickGain(rig, "6dB", Arrays.asList("0dB", "3dB", "6dB", "9dB", "12dB", "18dB"));
        awaitCamera(rig, CameraPropertyCode.GaindBValue, 9);
        awaitText(rig.layout.itemButton2.buttonText, "9dB");

        rig.camera.gainIn(false);
        rig.camera.change(CameraPropertyCode.ExposureIndex.code, 800);
        pickGain(rig, "800", Arrays.asList("400", "800", "1600", "3200"));
        awaitCamera(rig, CameraPropertyCode.ExposureIndex, 1600);
        assertEquals(SensitivityType.EI, rig.monitor.exposureController2.gain.mType);
        awaitText(rig.layout.itemButton2.buttonText, "1600");
    }

    /** The gain value shows the text; the user taps it, finds its wheel's rows and taps the row below the value. */
    private static void pickGain(Rig rig, String value, List<String> rows) throws InterruptedException {
        awaitText(rig.layout.itemButton2.buttonText, value);
        rig.layout.itemButton2.container.performClick();
        WheelPicker wheel = rig.layout.wheelPicker.getWheelPicker();
        assertEquals(View.VISIBLE, rig.layout.wheelPicker.getVisibility());
        assertEquals(rows, wheel.getItems());
        float y = wheel.getHeight() / 2f + wheel.rowHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /**
     * The iris panel's Auto/Manual row shows the camera's iris mode (Manual); a tap on Auto sets the
     * camera's iris mode setting to Auto. After a pick in the open Shutter panel its wheel stays.
     */
    @Test
    public void theIrisModeRowSetsTheCameraModeAndTheShutterWheelStays() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.IRIS, "F2.8");
        rig.control.functionList.findCameraControlParts(ControlButton.IRIS).performClick();
        ShadowLooper.idleMainLooper();
        MonitorModeChangeButton modes = rig.layout.modeChangeLayout.getModeButton();
        assertTrue(rig.layout.modeChangeLayout.isEnabled());
        assertEquals(ModeOption.Manual, modes.getSelectedMode());
        modes.getChildAt(ModeOption.Auto.ordinal()).performClick();
        awaitCamera(rig, CameraPropertyCode.IrisModeSetting, 1);
        rig.control.functionList.findCameraControlParts(ControlButton.IRIS).performClick();
        ShadowLooper.idleMainLooper();

        MonitorCameraControlParts shutter = rig.control.functionList.findCameraControlParts(ControlButton.SHUTTER);
        shutter.performClick();
        ShadowLooper.idleMainLooper();
        WheelPicker wheel = rig.layout.wheelPicker.getWheelPicker();
        float y = wheel.getHeight() / 2f + wheel.rowHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        awaitCamera(rig, CameraPropertyCode.ShutterSpeed, 0x0001007D);
        awaitButton(rig, ControlButton.SHUTTER, "1/125");
        assertEquals(View.VISIBLE, rig.layout.wheelPicker.getVisibility());
        assertEquals(Arrays.asList("1/30", "1/60", "1/125", "1/250"), wheel.getItems());
    }

    /**
     * The white balance control opens its wheel on the camera's presets, the camera's (Daylight)
     * chosen; a tap on another preset sets the camera's white balance, and the button shows it.
     */
    @Test
    public void theWhiteBalanceWheelSendsAPresetAndShowsTheCameraValue() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.WB, "Daylight");
        List<String> presets = Arrays.asList("AWB", "Daylight", "Tungsten", "CTemp");
        pick(rig, ControlButton.WB, "Daylight", "Tungsten");
        assertEquals(presets, rig.layout.wheelPicker.getWheelPicker().getItems());
        awaitCamera(rig, CameraPropertyCode.WhiteBalance, 6);
        awaitButton(rig, ControlButton.WB, "Tungsten");
    }

    /**
     * White balance Manual sets the camera's colour temperature mode (CTemp), and the slider shows
     * the camera's colour temperature; its plus steps it (ColorTemperatureStep) and a drag sets it,
     * and the slider shows each value the camera reports.
     */
    @Test
    public void theWhiteBalanceManualModeShowsAndSetsTheCameraColourTemperature() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.WB, "Daylight");
        rig.control.functionList.findCameraControlParts(ControlButton.WB).performClick();
        ShadowLooper.idleMainLooper();
        rig.layout.modeChangeLayout.getModeButton().getChildAt(ModeOption.Manual.ordinal()).performClick();
        awaitCamera(rig, CameraPropertyCode.WhiteBalance, 0x8012);
        MonitorSliderPartsPortrait slider = rig.layout.sliderLayout.primaryParts;
        awaitText(slider.currentValueText, "5600K");
        slider.plusButton.performClick();
        awaitCamera(rig, CameraPropertyCode.ColorTemperature, 5700);
        awaitText(slider.currentValueText, "5700K");
        slider.sliderCallback.onValueChanged(6420);
        awaitCamera(rig, CameraPropertyCode.ColorTemperature, 6400);
        awaitText(slider.currentValueText, "6400K");
    }

    /**
     * The portrait camera control menu shows one control's views at a time: Gain, closed with the
     * menu's Back, then EV shows the EV wheel without the gain's item button and gain menu.
     */
    @Test
    public void aControlOpenedAfterAnotherShowsOnlyItsOwnViews() throws Exception {
        Rig rig = openMonitor(false);
        MonitorController controller = rig.monitor.monitorLayoutController;
        MonitorCameraControlMenuLayout menu = ((MonitorPortraitLayout) controller.secondaryLayout).cameraControlMenuLayout;
        awaitButton(rig, ControlButton.GAIN, "800");
        controller.onSelectionChanged(ControlButton.GAIN, true);
        assertEquals(View.VISIBLE, menu.getItemButtonMiddle().getVisibility());
        assertEquals(View.GONE, menu.getItemButtonTop().getVisibility());
        menu.getBackButton().performClick();
        controller.onSelectionChanged(ControlButton.EV, true);
        assertEquals(View.VISIBLE, menu.getWheelPickerLayout().getVisibility());
        assertEquals(View.GONE, menu.getItemButtonMiddle().getVisibility());
        assertEquals(View.GONE, menu.getGainMenuLayout().getVisibility());
    }

    /**
     * The header's Mode lists the exposure program modes the camera offers (the camera stand-in:
     * manual, program, aperture and shutter priority) and a pick sets the camera's mode; Prev app
     * then closes the session (CloseSession), and the monitor, leaving for the connector, stops its
     * live view player on the closed session.
     */
    @Test
    public void theHeaderModeSetsTheCameraModeAndPrevAppLeavesTheClosedSession() throws Exception {
        Rig rig = openMonitor(false);
        MonitorFragment monitor = rig.monitor;
        monitor.monitorLayoutController.headerLayout.exposureProgramModeLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(monitor.touchFunctionDialog);
        assertEquals(Arrays.asList(ShootingMode.Manual, ShootingMode.Automatic, ShootingMode.AperturePriority,
                ShootingMode.ShutterPriority), monitor.capabilityItems);
        monitor.touchFunctionDialog.callback.onItemClicked(2);
        awaitCamera(rig, CameraPropertyCode.ExposureProgramMode, 3);

        monitor.monitorLayoutController.headerLayout.prevAppButton.performClick();
        for (int i = 0; i < 200 && (rig.camera.sessionOpen || monitor.getView() != null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(rig.camera.sessionOpen);
        assertNull(monitor.getView());
        assertNull(rig.reader.cameraSettings);
    }

    /**
     * The EV, iris and shutter controls open their wheels on the camera's values, the camera's
     * value chosen; a tap on another row sends it (the compensation signed, in 1/1000 EV; the
     * f-number x100; the speed 1/n), and the button shows the value the camera reports next.
     */
    @Test
    public void theEvIrisAndShutterWheelsSendAPickAndShowTheCameraValue() throws Exception {
        Rig rig = openMonitor(false);
        pick(rig, ControlButton.EV, "+0.0", "-0.3");
        awaitCamera(rig, CameraPropertyCode.ExposureBiasCompensation, -300 & 0xFFFF);
        awaitButton(rig, ControlButton.EV, "-0.3");
        pick(rig, ControlButton.IRIS, "F2.8", "F4");
        awaitCamera(rig, CameraPropertyCode.FNumber, 400);
        awaitButton(rig, ControlButton.IRIS, "F4");
        pick(rig, ControlButton.SHUTTER, "1/60", "1/125");
        awaitCamera(rig, CameraPropertyCode.ShutterSpeed, 0x0001007D);
        awaitButton(rig, ControlButton.SHUTTER, "1/125");
    }

    /**
     * The FPS, ND and image stabilization controls open on the camera's values (the S&Q frame
     * rate and ND wheels, the steady shot mode row); a pick sets the camera's property, and the
     * button shows the value the camera then reports.
     */
    @Test
    public void theFpsNdAndStabilizationPicksReachTheCameraAndShow() throws Exception {
        Rig rig = openMonitor(false);
        pick(rig, ControlButton.FPS, "60fps", "120fps");
        awaitCamera(rig, CameraPropertyCode.SANDQFrameRate, 120);
        awaitButton(rig, ControlButton.FPS, "120fps");
        pick(rig, ControlButton.ND, "1/4", "1/16");
        awaitCamera(rig, CameraPropertyCode.NDFilterValue, 16);
        awaitButton(rig, ControlButton.ND, "1/16");
        // The ND mode row: Auto (its first mode) sets the camera's ND mode Auto (1).
        MonitorCameraControlParts nd = rig.control.functionList.findCameraControlParts(ControlButton.ND);
        nd.performClick();
        ShadowLooper.idleMainLooper();
        rig.layout.modeChangeLayout.getModeButton().getChildAt(0).performClick();
        awaitCamera(rig, CameraPropertyCode.NDFilterModeSetting, 1);
        nd.performClick();
        ShadowLooper.idleMainLooper();
        MonitorCameraControlParts stabilization = rig.control.functionList.findCameraControlParts(ControlButton.IMAGE_STABILIZATION);
        stabilization.performClick();
        ShadowLooper.idleMainLooper();
        MonitorModeChangeButton modes = rig.layout.modeChangeLayout.getModeButton();
        assertEquals(StabilizationModeItem.Standard, modes.getSelectedMode());
        modes.getChildAt(modes.getItemCount() - 1).performClick();
        awaitCamera(rig, CameraPropertyCode.ImageStabilizationSteadyShotMovie, 3);
        // The level row: High (its last level) sets the camera's level High (3).
        MonitorModeChangeButton levels = rig.layout.secondModeChangeLayout.getModeButton();
        assertEquals(LiveViewInfo.Off, levels.getSelectedMode());
        levels.getChildAt(levels.getItemCount() - 1).performClick();
        awaitCamera(rig, CameraPropertyCode.ImageStabilizationLevelMovie, 3);
        stabilization.performClick();
        awaitButton(rig, ControlButton.IMAGE_STABILIZATION, "Active");
    }

    /** The user taps the control's button, finds the wheel on the current value, taps the picked row and closes the control. */
    private static void pick(Rig rig, ControlButton button, String current, String picked) {
        MonitorCameraControlParts parts = rig.control.functionList.findCameraControlParts(button);
        parts.performClick();
        ShadowLooper.idleMainLooper();
        WheelPicker wheel = rig.layout.wheelPicker.getWheelPicker();
        assertEquals(View.VISIBLE, rig.layout.wheelPicker.getVisibility());
        int chosen = wheel.getItems().indexOf(current);
        assertTrue(chosen >= 0);
        float y = wheel.getHeight() / 2f + (wheel.getItems().indexOf(picked) - chosen) * wheel.rowHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        parts.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits (the main thread running) until the control's button shows the text. */
    private static void awaitButton(Rig rig, ControlButton button, String text) throws InterruptedException {
        MonitorCameraControlParts parts = rig.control.functionList.findCameraControlParts(button);
        for (int i = 0; i < 100 && !text.equals(parts.valueText.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(text, parts.valueText.getText().toString());
    }

    /** Waits (the main thread running) until the text view shows the text. */
    private static void awaitText(android.widget.TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(text, view.getText().toString());
    }

    /**
     * The zoom control shows the camera's magnification; its menu shows the camera's zoom setting,
     * a tap on the slider's plus steps the camera's zoom (ZoomOperation), whose new magnification
     * the button then shows, and a zoom setting picked in its list becomes the camera's.
     */
    @Test
    public void theZoomStepsTheCameraZoomAndSetsItsZoomSetting() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.ZOOM, "x1.0");
        rig.control.functionList.findCameraControlParts(ControlButton.ZOOM).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Optical zoom", rig.layout.itemButton2.buttonText.getText().toString());

        rig.layout.sliderLayout.primaryParts.plusButton.performClick();
        awaitCamera(rig, CameraPropertyCode.ZoomScale, 20);
        awaitButton(rig, ControlButton.ZOOM, "x2.0");

        // The zoom setting's list: the camera's settings, the one picked sent.
        rig.layout.itemButton2.container.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(ZoomType.OpticalZoomOnly, ZoomType.OnClearImageZoom, ZoomType.OnDigitalZoom), rig.monitor.capabilityItems);
        rig.monitor.touchFunctionDialog.callback.onItemClicked(1);
        awaitCamera(rig, CameraPropertyCode.ZoomSetting, 3);
        awaitText(rig.layout.itemButton2.buttonText, "Clear Image Zoom");
    }

    /**
     * The focus control shows the camera's focus mode and opens the focus bar on the camera's
     * focus position and range; a move of the bar sets the camera's follow focus position, and the
     * focus position the camera reports next is the one the monitor holds.
     */
    @Test
    public void theFocusBarSetsTheCameraFocusPosition() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.FOCUS, "MF");
        MonitorController controller = rig.monitor.monitorLayoutController;
        rig.control.functionList.findCameraControlParts(ControlButton.FOCUS).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ControlMode.ADVANCED_FOCUS, controller.controlMode);
        AdvancedFocusData focus = (AdvancedFocusData) rig.layout.getControlByType(1);
        assertEquals(5000, focus.mCurrentAdvFocusValue);
        assertEquals(10000, focus.mMaxAdvFocusValue);
        // The focus bar has the camera's range (its top the far end) and stands on its position.
        MonitorFocusPickerBarLayout bar = rig.layout.pickerBarAttachLayout.focusPickerBar;
        assertEquals(10000, bar.topValue);
        assertEquals(0, bar.bottomValue);
        assertEquals(5000, bar.currentValue);
        assertEquals("50.0%", bar.valueText.getText().toString());

        // A finger drags the bar down and lets go: the camera's focus goes where the bar was let go.
        bar.touchArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        bar.touchArea.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 110, 0));
        bar.touchArea.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 110, 0));
        int moved = bar.currentValue;
        assertTrue(moved > 5000 && moved < 10000);
        awaitCamera(rig, CameraPropertyCode.FollowFocusPositionSetting, moved);
        awaitCamera(rig, CameraPropertyCode.FocusPositionCurrentValue, moved);
        for (int i = 0; i < 100 && ((AdvancedFocusData) rig.layout.getControlByType(1)).mCurrentAdvFocusValue != moved; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(moved, ((AdvancedFocusData) rig.layout.getControlByType(1)).mCurrentAdvFocusValue);
        assertEquals(moved, bar.currentValue);
    }

    /**
     * The rec format control: the button opens its menu, its frame rate row lists the camera's
     * frame rates; a pick sets the camera's recording frame rate, which the monitor then shows.
     */
    @Test
    public void aRecFormatPickReachesTheCameraAndItsNewValueShows() throws Exception {
        Rig rig = openMonitor(false);
        awaitText(rig.layout.recStatusLayout.videoFormatText, "25p");

        // The user taps Rec format, then the menu's frame rate row: its list opens on the camera's frame rates.
        rig.control.onResult(ControlButton.REC_FORMAT);
        ShadowLooper.idleMainLooper();
        rig.monitor.monitorLayoutController.onFileInfo(rig.monitor.exposureController2.recordingFormats, CameraSettingKey2.RecFormatFrameRate);
        MonitorListAdapter list = rig.layout.recFormatListAdapter;
        assertEquals(Arrays.asList("59.94p", "50p", "25p", "23.98p"), list.items);
        assertEquals(2, list.selectedIndex);

        // A tap on 50p: the camera's frame rate becomes 50p, and the monitor shows the value it reports.
        list.listener.onSelect(1);
        awaitCamera(rig, CameraPropertyCode.RecordingFrameRateSetting, 4);
        awaitText(rig.layout.recStatusLayout.videoFormatText, "50p");
        // Back in the rec format menu, its frame rate row reads the new value too.
        awaitText((android.widget.TextView) rig.layout.recFormatMenuLayout.getChildAt(1), "Frame rate: 50p");
    }

    /**
     * The gamut/gamma and stream controls: the gamut/gamma button shows the camera's base look; the
     * look menu's base look row opens the camera's looks, the stream control its stream settings; a
     * pick sets the camera's property, whose new value the monitor then shows.
     */
    @Test
    public void theLookAndStreamListsSendAPickAndShowTheCameraValue() throws Exception {
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.GAMUT_GAMMA, "S-CineTone");
        rig.control.onResult(ControlButton.GAMUT_GAMMA);
        ShadowLooper.idleMainLooper();
        rig.layout.gamutGammaLayout.firstValueView.performClick();
        ShadowLooper.idleMainLooper();
        MonitorListAdapter looks = rig.layout.gamutGammaListAdapter;
        assertEquals(Arrays.asList("S-CineTone", "ITU709", "S-Log3", "HLG"), looks.items);
        assertEquals(0, looks.selectedIndex);
        looks.listener.onSelect(2);
        awaitCamera(rig, CameraPropertyCode.BaseLookValue, 11);
        awaitButton(rig, ControlButton.GAMUT_GAMMA, "S-Log3");

        // Stream (a text button): its list shows the camera's stream settings, the one now selected.
        rig.control.onResult(ControlButton.STREAM);
        ShadowLooper.idleMainLooper();
        MonitorListAdapter streams = rig.layout.streamListAdapter;
        assertEquals(Arrays.asList("Stream 1", "Stream 2"), Arrays.asList(rig.layout.labelOf(streams.items.get(0)), rig.layout.labelOf(streams.items.get(1))));
        assertEquals(0, streams.selectedIndex);
        streams.listener.onSelect(1);
        awaitCamera(rig, CameraPropertyCode.TargetStreamingDestinationSelect, 2);
        for (int i = 0; i < 100 && !"Stream 2".equals(rig.monitor.exposureController2.stream.streamName); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Stream 2", rig.monitor.exposureController2.stream.streamName);
    }

    /**
     * Other settings: the button is usable with the camera's other settings; the menu's metering row
     * shows the camera's mode and opens the modes it offers; a pick sets the camera's metering
     * mode, which the row then shows.
     */
    @Test
    public void anOtherSettingPickReachesTheCameraAndItsNewValueShows() throws Exception {
        Rig rig = openMonitor(false);
        CameraCapabilities others = rig.monitor.exposureController2.otherSettings;
        for (int i = 0; i < 100 && !others.enabled; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(others.enabled);
        rig.control.onResult(ControlButton.OTHER_SETTINGS);
        ShadowLooper.idleMainLooper();
        AlsaceTitleValueView metering = rig.layout.findViewById(R.id.id_0x7f0904d8);
        assertEquals("Metering mode", metering.getTitle());
        awaitText(metering.valueText, "Multi");

        // A tap on the row opens its list on the camera's modes; a tap on Center Weighted sets the camera's.
        metering.performClick();
        ShadowLooper.idleMainLooper();
        MonitorListAdapter list = rig.layout.otherSettingsListAdapter;
        assertEquals(Arrays.asList("Multi", "Center Weighted", "Center Spot"), list.items);
        assertEquals(0, list.selectedIndex);
        list.listener.onSelect(1);
        awaitCamera(rig, CameraPropertyCode.ExposureMeteringMode, 6);
        awaitText(metering.valueText, "Center Weighted");
    }

    /**
     * Framing: the button enables with the camera's framing mode; the panel's framing mode button
     * opens the modes it offers; a pick sets the camera's framing mode, which the button then shows.
     */
    @Test
    public void aFramingModePickReachesTheCameraAndItsNewValueShows() throws Exception {
        Rig rig = openMonitor(false);
        tapFramingButton(rig, CameraSettingKey.FramingOperationMode);
        assertEquals(Arrays.asList(FramingMode.Auto, FramingMode.TouchKick, FramingMode.TimeSequenceA, FramingMode.TimeSequenceB),
                rig.monitor.capabilityItems);
        rig.monitor.touchFunctionDialog.callback.onItemClicked(1);
        awaitCamera(rig, CameraPropertyCode.EframingModeAuto, FramingModeValue.TouchKick.code);
        awaitButton(rig, ControlButton.FRAMING, "Touch kick");
    }

    /** The user opens the Framing panel once the camera's framing mode shows, and taps the panel's button of the key. */
    private static MonitorCameraControlItemButton tapFramingButton(Rig rig, CameraSettingKey key) throws InterruptedException {
        awaitButton(rig, ControlButton.FRAMING, "Auto");
        rig.control.onResult(ControlButton.FRAMING);
        ShadowLooper.idleMainLooper();
        MonitorCameraControlItemButton button = rig.layout.framingLayout.getButtonFor(key);
        button.clickHandler.onItemClick(button);
        ShadowLooper.idleMainLooper();
        return button;
    }

    /**
     * Framing: the panel's Crop level opens its slider on the camera's crop sizes at its current
     * one; a pick sets the camera's crop size (EframingScaleAuto), which the button then shows.
     */
    @Test
    public void aCropLevelPickReachesTheCameraAndItsNewValueShows() throws Exception {
        Rig rig = openMonitor(false);
        MonitorCameraControlItemButton crop = tapFramingButton(rig, CameraSettingKey.FramingCropLevel);
        assertEquals("Medium", crop.buttonText.getText().toString());
        MonitorAutoFocusSlider slider = rig.monitor.exposureController.getSlider();
        assertEquals(Arrays.asList("Small", "Medium", "Large"), slider.valueList);
        assertEquals(1, slider.currentProgress);
        // A finger drags the thumb to the slider's end and lets go.
        float middle = slider.seekBar.getWidth() / 2f, end = slider.seekBar.getWidth();
        slider.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, 10, 0));
        slider.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, end, 10, 0));
        slider.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end, 10, 0));
        awaitCamera(rig, CameraPropertyCode.EframingScaleAuto, FramingScaleValue.High.code);
        awaitText(crop.buttonText, "Large");
    }

    /**
     * Framing presets: the preset kept for the camera shows in the framing panel's list; a tap
     * selects it, a tap on its icon applies it, and the camera frames its rectangle (e-framing
     * Single: centre and size over the base size).
     */
    @Test
    public void aFramingPresetTapFramesItsRectangleOnTheCamera() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        FramingDevicePreset kept = new FramingDevicePreset("CAM-A1", "SN0001");
        kept.getPresetGroups().get(0).addPreset(new FramingPreset(320, 180, 160, 90, 640, 360));
        FramingPresetStore.INSTANCE.save(kept);
        Rig rig = openMonitor(false);
        awaitButton(rig, ControlButton.FRAMING, "Auto");
        rig.control.onResult(ControlButton.FRAMING);
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup tiles = rig.layout.framingLayout.findViewById(R.id.ll_item);
        View preset = tiles.getChildAt(0);
        preset.performClick();
        ShadowLooper.idleMainLooper();
        preset.findViewById(R.id.delete_icon_layout_view).performClick();
        for (int i = 0; i < 100 && rig.camera.framed.length == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList(320, 180, 160, 90), Arrays.stream(rig.camera.framed).boxed().collect(java.util.stream.Collectors.toList()));
    }

    /**
     * Not signed in, the assist list's Snapshot button (showSnapshotSubscriptionPrompt) opens the
     * subscription prompt with the feature's title and its plan row; its OK closes it.
     */
    @Test
    public void theSnapshotButtonOpensItsSubscriptionPrompt() throws Exception {
        Rig rig = openMonitor(false);
        rig.monitor.showSnapshotSubscriptionPrompt(true);
        ShadowLooper.idleMainLooper();
        ActionListView prompt = rig.monitor.subscriptionDialog;
        assertEquals("Snapshot", ((android.widget.TextView) prompt.holder.first).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) prompt.holder.second).getChildCount());
        prompt.touchTarget.findViewById(R.id.button_07ad).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(rig.monitor.subscriptionDialog);
    }

    /** A clip flag is set on the clip with its own control and shows; the camera does not start recording. */
    @Test
    public void aClipFlagIsSetWithoutStartingTheRecording() throws Exception {
        Rig rig = openMonitor(false);
        for (int i = 0; i < 100 && rig.monitor.exposureController2.clipFlag == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        rig.control.onResult(ControlButton.CLIP_FLAG);
        ShadowLooper.idleMainLooper();
        rig.layout.clipFlagLayout.onOkButtonClicked();
        for (int i = 0; i < 100 && rig.camera.clipFlag != ClipFlagValue.Ok.ordinal(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(ClipFlagValue.Ok.ordinal(), rig.camera.clipFlag);
        // The camera's result reads OK: the monitor shows the clip's new flag.
        for (int i = 0; i < 100 && rig.monitor.exposureController2.clipFlag != ClipFlagValue.Ok; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(ClipFlagValue.Ok, rig.monitor.exposureController2.clipFlag);
        assertEquals(0, rig.camera.value(CameraPropertyCode.MovieRecordingState));
        assertFalse(rig.control.recButton.isSelected());
    }
}
