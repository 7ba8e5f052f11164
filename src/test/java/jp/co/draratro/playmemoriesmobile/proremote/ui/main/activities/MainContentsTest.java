package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorCameraControlLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import unnamed.AccountSettingsFragment;
import unnamed.AppInitializer;
import unnamed.BackCallback;
import unnamed.AssistHost;
import unnamed.AssistListItem;
import unnamed.AssistStatusHolder;
import unnamed.BaseDeviceFragment;
import unnamed.BlePairingDeviceStore;
import unnamed.ClipBrowserFragment;
import unnamed.CheckedItem;
import unnamed.ConnectionManager2;
import unnamed.ConnectionConfig;
import unnamed.ConnectorDevice;
import unnamed.ConnectorFragment;
import unnamed.ContentsType;
import unnamed.EulaFragment;
import unnamed.FileListFragment;
import unnamed.FtpTargetView;
import unnamed.HostAwareListener;
import unnamed.IdMappedBinding;
import unnamed.LayoutBindings;
import unnamed.MonitorAssistViewBinding;
import unnamed.MonitorFragment;
import unnamed.MonitorSettingsView;
import unnamed.Mp4ContentItem;
import unnamed.MonitorConstants;
import unnamed.NetworkInterfaceMonitor;
import unnamed.OptionAdapter;
import unnamed.PairedDeviceEntry;
import unnamed.PlayerClipInfoFragment;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ProxyResolution;
import unnamed.ReturnCaGuidePanel;
import unnamed.SelectItemDialogPresenter;
import unnamed.SpatializerHolder;
import unnamed.StorageUtil;
import unnamed.UploadServiceInformation;
import unnamed.VibrationSettingsFragment;

/**
 * The main screen's contents (MainActivity.switchContents), each in a fresh activity past the
 * startup gates, with no camera connected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainContentsTest {
    private MainActivity activity;

    @Before
    public void pastTheGates() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2.init();
        // The process start (BaseApplication) attaches the network interface watcher; here it
        // already watches the saved interface, so the launcher's call changes nothing.
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.INSTANCE.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 1);
        PreferenceStore.put(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The fragment of the given class whose view the activity creates next, and that view. */
    private Object[] capture(Class<?> type) {
        Object[] captured = new Object[2];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (type.isInstance(f)) {
                    captured[0] = f;
                    captured[1] = v;
                }
            }
        }, false);
        return captured;
    }

    private Fragment open(ContentsType type, Bundle args) {
        activity.switchContents(type, args, true);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(2131296786);
    }

    @Test
    public void accountOpens() {
        Fragment shown = open(ContentsType.ACCOUNT, new Bundle());
        assertEquals(ContentsType.ACCOUNT, activity.currentContents);
        assertTrue(shown instanceof AccountSettingsFragment);
        assertNotNull(shown.getView());
    }

    /** A switch asked for after the screen saved its state (still resumed) leaves the shown contents. */
    @Test
    public void switchAfterStateSaveKeepsTheShownContents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        Fragment before = activity.getSupportFragmentManager().findFragmentById(2131296786);
        ContentsType contents = activity.currentContents;
        controller.saveInstanceState(new Bundle());

        assertSame(before, open(ContentsType.ACCOUNT, new Bundle()));
        assertEquals(contents, activity.currentContents);
    }

    @Test
    public void agreementOpens() {
        Fragment shown = open(ContentsType.EULA, new Bundle());
        assertEquals(ContentsType.EULA, activity.currentContents);
        assertTrue(shown instanceof EulaFragment);
        assertNotNull(shown.getView());
    }

    @Test
    public void settingsOpenWithTheirRows() {
        Fragment shown = open(ContentsType.SETTINGS, new Bundle());
        assertEquals(ContentsType.SETTINGS, activity.currentContents);
        assertTrue(shown instanceof VibrationSettingsFragment);
        View page = shown.requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.settings_streaming_header).getVisibility());
        // Outside China the settings drop the animagate row.
        assertEquals(View.GONE, page.findViewById(R.id.settings_about_animagate_header).getVisibility());
    }

    @Test
    public void pairedCamerasOpenWithNoneListed() {
        Fragment shown = open(ContentsType.PAIRED_DEVICE, new Bundle());
        assertEquals(ContentsType.PAIRED_DEVICE, activity.currentContents);
        FileListFragment list = (FileListFragment) shown;
        assertTrue(((List) list.viewModel.viewModelA.getValue()).isEmpty());
        assertNotNull(list.contentUiController.controller.recyclerView.getAdapter());
    }

    @Test
    public void jobListAndBrowserNeedACamera() {
        open(ContentsType.JOB_LIST, new Bundle());
        assertEquals(ContentsType.CONNECTOR, activity.currentContents);
        open(ContentsType.BROWSER, new Bundle());
        assertEquals(ContentsType.CONNECTOR, activity.currentContents);
    }

    @Test
    public void monitorBuildsItsScreenThenNeedsACamera() {
        Object[] shown = capture(MonitorFragment.class);
        open(ContentsType.MONITOR, new Bundle());
        MonitorScreenLayout screen = ((View) shown[1]).findViewById(2131297721);
        assertNotNull(screen.controller);
        // Without a camera (or the HDMI input) there is nothing to monitor: back to the connector.
        assertEquals(ContentsType.CONNECTOR, activity.currentContents);
    }

    @Test
    public void clipPlayerBuildsItsClipThenNeedsACamera() {
        Mp4ContentItem clip = new Mp4ContentItem("file:///sdcard/DCIM/C0001.MP4", "SD1", "2026-12-16T07:00:00Z", "300", "30p", "MP4", "AVC", 10.0, "", ProxyResolution.HighRes, 1920, 1080, 50000000L, 30, 2, 0L, 0x959L, 30L);
        Bundle args = new Bundle();
        args.putSerializable("PlayerClipInfo", clip);
        Object[] shown = capture(PlayerClipInfoFragment.class);
        open(ContentsType.VERIC_PLAYER, args);
        PlayerClipInfoFragment player = (PlayerClipInfoFragment) shown[0];
        assertSame(clip, player.model.owner);
        assertNotNull(player.presenter.playbackPresenter);
        // Without a camera there is nothing to browse, so the player leaves for the connector.
        assertEquals(ContentsType.CONNECTOR, activity.currentContents);
    }

    /** Back on the main screen with nothing open asks before leaving, through the back callback the screen registers. */
    @Test
    public void backAsksBeforeLeaving() {
        // The callbacks reach the platform's dispatcher only when the app opts in to them.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int popups = activity.popupContainer.getChildCount();

        BackCallback callback = null;
        Object dispatcher = ReflectionHelpers.getField(activity.getOnBackInvokedDispatcher(), "mActualDispatcher");
        for (Object registered : ReflectionHelpers.<Map<Object, Integer>>getField(dispatcher, "mAllCallbacks").keySet()) {
            if (registered instanceof BackCallback) {
                callback = (BackCallback) registered;
            }
        }
        callback.onBackInvoked();
        ShadowLooper.idleMainLooper();

        // The leave confirmation panel stands over the screen.
        assertEquals(popups + 1, activity.popupContainer.getChildCount());
    }

    /** The connector screen lists the registered cameras by the name it shows. */
    @Test
    public void connectorListsCamerasByName() {
        ConnectionManager2.instance.connectorInfoMap.registerDevice("192.0.2.2",
                new ConnectionConfig("ZV-E1", "Camera", "SN0002", "1.00", 3, new HashMap()),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        ConnectionManager2.instance.connectorInfoMap.registerDevice("192.0.2.1",
                new ConnectionConfig("ILME-FX3", "Camera", "SN0001", "1.00", 3, new HashMap()),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ConnectorFragment connector = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConnectorFragment) {
                connector = (ConnectorFragment) fragment;
            }
        }
        // Searching over Wi-Fi with Bluetooth, cameras not paired yet stand in the pairing list.
        List<ConnectorDevice> listed = connector.viewModel.secondaryDevices.getValue();
        assertEquals(2, listed.size());
        assertEquals("ILME-FX3", listed.get(0).connectorInfo.getName(true));
        assertEquals("ZV-E1", listed.get(1).connectorInfo.getName(true));
    }

    /** The guide back to the linked app: its button stores "don't show again" when ticked and closes the guide. */
    @Test
    public void returnGuideButtonStoresTheChoiceAndCloses() {
        ConnectorFragment connector = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConnectorFragment) {
                connector = (ConnectorFragment) fragment;
            }
        }
        ReturnCaGuidePanel guide = connector.createContextMenu().createCheckPanel();
        guide.show();
        int popups = activity.popupContainer.getChildCount();
        guide.doNotShowAgain.setChecked(true);

        guide.touchTarget.findViewById(R.id.button_0742).performClick();

        assertEquals(false, PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG, true));
        assertEquals(popups - 1, activity.popupContainer.getChildCount());
    }

    /** The connector's help link, a link inside its text, opens the connection help when a finger taps its words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void connectorHelpLinkOpensTheConnectionHelp() {
        Uri help = Uri.parse(activity.getString(R.string.connector_help_url));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, help), browser);

        Start.tapLink(Start.byLink(activity.getWindow().getDecorView(), "connection help"), "connection help");
        ShadowLooper.idleMainLooper();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(help, opened.getData());
    }

    /** The paired cameras' delete removes the checked ones from the store and lists the rest. */
    @Test
    public void pairedCamerasDeleteRemovesTheCheckedOnes() {
        BlePairingDeviceStore.pairedDevices.put("00:11:22:33:44:01", new PairedDeviceEntry("00:11:22:33:44:01", "CAM-A", false));
        BlePairingDeviceStore.pairedDevices.put("00:11:22:33:44:02", new PairedDeviceEntry("00:11:22:33:44:02", "CAM-B", false));
        FileListFragment list = (FileListFragment) open(ContentsType.PAIRED_DEVICE, new Bundle());
        List<CheckedItem> rows = (List<CheckedItem>) list.viewModel.viewModelA.getValue();
        assertEquals(2, rows.size());
        // What ticking the first row does.
        list.viewModel.viewModelA.setValue(Arrays.asList(new CheckedItem(rows.get(0).device, true), rows.get(1)));

        ((View) list.contentUiController.controller.dynamicMenu.buttons.get("delete")).performClick();

        PairedDeviceEntry kept = rows.get(1).device;
        assertEquals(Arrays.asList(kept.address), new ArrayList<>(BlePairingDeviceStore.pairedDevices.keySet()));
        rows = (List<CheckedItem>) list.viewModel.viewModelA.getValue();
        assertEquals(1, rows.size());
        assertEquals(kept.address, rows.get(0).device.address);
        BlePairingDeviceStore.pairedDevices.clear();
    }

    /** The browser's guidance texts (the device tab's and the one beside the clips) open the camera-or-local explanation. */
    @Test
    public void browserGuidanceTapsExplainTheTabs() {
        int[] popups = new int[3];
        // Tapped while the browser is up (without a camera it then leaves for the connector).
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View page, Bundle state) {
                if (f instanceof ClipBrowserFragment) {
                    popups[0] = activity.popupContainer.getChildCount();
                    ((DeviceTab) page.findViewById(2131296502)).guidanceLayout.performClick();
                    popups[1] = activity.popupContainer.getChildCount();
                    page.findViewById(2131296508).performClick();
                    popups[2] = activity.popupContainer.getChildCount();
                }
            }
        }, false);
        open(ContentsType.BROWSER, new Bundle());
        assertEquals(popups[0] + 1, popups[1]);
        assertEquals(popups[0] + 2, popups[2]);
    }

    /** A tap on the overlay panel asks for the overlay image once, until the picker answers. */
    @Test
    public void overlayPanelTapPicksAnImage() {
        boolean[] pending = new boolean[1];
        // Tapped while the monitor is up (without a camera it then leaves for the connector).
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof MonitorFragment) {
                    MonitorFragment monitor = (MonitorFragment) f;
                    // The overlay panel as the assist settings open it (AssistSettingsPanel, AssistType.OVERLAY).
                    AssistStatusHolder panel = monitor.getLayoutBinder().createOverlayPanel();
                    AssistHost host = new AssistHost();
                    host.fragment = monitor;
                    panel.listener = new HostAwareListener();
                    panel.listener.host = host;
                    View root = panel.touchTarget.findViewById(2131297194);
                    root.performClick();
                    pending[0] = monitor.pendingFlag;
                    root.performClick();
                }
            }
        }, false);
        open(ContentsType.MONITOR, new Bundle());
        assertTrue(pending[0]);
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
    /**
     * A camera on the HDMI/UVC input whose recordings this device makes, with room left on the
     * phone: the monitor's record button is usable.
     */
    @Test
    public void hdmiUvcRecordingOnThisDeviceWithRoomLeftOffersTheRecordButton() {
        PreferenceStore.put(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.THIS_DEVICE);
        MonitorFragment[] monitor = new MonitorFragment[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof MonitorFragment) {
                    monitor[0] = (MonitorFragment) f;
                    monitor[0].cameraState.hdmiUvcMode = true;
                }
            }
        }, false);
        open(ContentsType.MONITOR, new Bundle());
        assertEquals(false, StorageUtil.exceedsLimit(StorageUtil.getCurrentStorage()));
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) monitor[0].monitorLayoutController.primaryLayout;
        assertTrue(((MonitorCameraControlLandscapeLayout) layout.cameraControl).recButton.isEnabled());
    }

    /**
     * The monitor menu's assist mode with the given rows offered (as a camera that offers them
     * reports them): each row's settings popup opens (the row's tap), then tapValue taps a value
     * there.
     */
    private MonitorFragment openAssistValueList(java.util.function.Consumer<MonitorFragment> tapValue, AssistType... types) {
        MonitorFragment[] monitor = new MonitorFragment[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof MonitorFragment) {
                    monitor[0] = (MonitorFragment) f;
                    // A camera on the HDMI/UVC input keeps the monitor open without a network camera.
                    monitor[0].cameraState.hdmiUvcMode = true;
                    for (AssistType type : types) {
                        monitor[0].cameraState.assistSettings.get(type).visible = true;
                    }
                    monitor[0].onAction("assist mode");
                    for (AssistType type : types) {
                        String name = type.getString(monitor[0].requireContext());
                        for (Object item : (List) monitor[0].focusMapOverlay.itemsLiveData.getValue()) {
                            if (((AssistListItem) item).name.equals(name)) {
                                monitor[0].focusMapOverlay.openAssistSettings((AssistListItem) item);
                            }
                        }
                    }
                    tapValue.accept(monitor[0]);
                }
            }
        }, false);
        open(ContentsType.MONITOR, new Bundle());
        assertSame(monitor[0], activity.getSupportFragmentManager().findFragmentById(2131296786));
        return monitor[0];
    }

    /** Taps the first shown row of the list whose entry (values in row order) is not current; returns that entry. */
    private static Object tapOtherRow(SelectItemDialogPresenter list, List values, Object current) {
        RecyclerView rows = list.binding.selectItemView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object value = values.get(rows.getChildAdapterPosition(rows.getChildAt(i)));
            if (value != current) {
                rows.getChildAt(i).performClick();
                return value;
            }
        }
        throw new AssertionError("the list shows no other entry");
    }

    /** The aspect marker's value tap opens its ratio list; a tapped ratio becomes the assist settings' aspect marker and closes the list. */
    @Test
    public void assistModeOpensTheAspectMarkerRatios() {
        MonitorFragment monitor = openAssistValueList(
                m -> ((AlsaceTitleValueView) m.cameraConnection.binding.aspectRatioView).valueText.performClick(), AssistType.ASPECT_MARKER);
        Object ratio = tapOtherRow(monitor.cameraConnection.popup, MonitorSettingsView.getAspectMarkerRatios(), monitor.cameraState.assistSettings.aspectMarker.ratio);
        assertSame(ratio, monitor.cameraState.assistSettings.aspectMarker.ratio);
        assertEquals(null, monitor.cameraConnection.popup);
    }

    /** The aspect marker popup's colour buttons pick the marker's line colour, and the picked one shows selected. */
    @Test
    public void aspectMarkerColourButtonsPickTheLineColour() {
        MonitorFragment monitor = openAssistValueList(m -> { }, AssistType.ASPECT_MARKER);
        View red = monitor.cameraConnection.binding.redButton;
        red.performClick();
        assertSame(LineColor.RED, monitor.cameraState.assistSettings.aspectMarker.lineColor);
        assertTrue(red.isSelected());
        assertEquals(false, monitor.cameraConnection.binding.whiteButton.isSelected());
    }

    /** The center marker's value tap opens its type list; a tapped type becomes the assist settings' center marker and closes the list. */
    @Test
    public void assistModeOpensTheCenterMarkerTypes() {
        MonitorFragment monitor = openAssistValueList(
                m -> ((AlsaceTitleValueView) m.cameraController.binding.valueView).valueText.performClick(), AssistType.CENTER_MARKER);
        List types = Arrays.asList(CenterMarkerType.OPEN_CROSS, CenterMarkerType.DOT);
        Object type = tapOtherRow(monitor.cameraController.parentPanel, types, monitor.cameraState.assistSettings.centerMarker.centerMarkerType);
        assertSame(type, monitor.cameraState.assistSettings.centerMarker.centerMarkerType);
        assertEquals(null, monitor.cameraController.parentPanel);
    }

    /** The focus map's value tap opens its resolution list; a tapped resolution becomes the assist settings' focus map type and closes the list. */
    @Test
    public void assistModeOpensTheFocusMapResolutions() {
        MonitorFragment monitor = openAssistValueList(
                m -> ((AlsaceTitleValueView) m.frameSettings.views.focusMapValue).valueText.performClick(), AssistType.FOCUS_MAP);
        List types = Arrays.asList(FocusMapType.HIGH_RESOLUTION, FocusMapType.LOW_RESOLUTION);
        Object type = tapOtherRow(monitor.frameSettings.dismissListener, types, monitor.cameraState.assistSettings.focusMap.mode);
        assertSame(type, monitor.cameraState.assistSettings.focusMap.mode);
        assertEquals(null, monitor.frameSettings.dismissListener);
    }

    /** The false colour row opens its pattern list; a tapped pattern becomes the assist settings' false colour and closes the list. */
    @Test
    public void assistModeFalseColourPatternPick() {
        MonitorFragment monitor = openAssistValueList(m -> { }, AssistType.FALSE_COLOR);
        List patterns = Arrays.asList(FalseColorType.PATTERN1, FalseColorType.PATTERN2);
        Object pattern = tapOtherRow(monitor.falseColorSelector, patterns, monitor.cameraState.assistSettings.falseColor.falseColorType);
        assertSame(pattern, monitor.cameraState.assistSettings.falseColor.falseColorType);
        assertEquals(null, monitor.falseColorSelector);
    }

    /** The de-squeeze row opens its ratio list; a tapped ratio becomes the assist settings' de-squeeze and closes the list. */
    @Test
    public void assistModeDeSqueezePick() {
        MonitorFragment monitor = openAssistValueList(m -> { }, AssistType.DE_SQUEEZE);
        List labels = monitor.getDeSqueezeTypeLabels();
        Object label = tapOtherRow(monitor.cameraSource, labels, ((DeSqueezeType) monitor.cameraState.assistSettings.deSqueeze.value).getString(monitor.requireContext()));
        assertEquals(label, ((DeSqueezeType) monitor.cameraState.assistSettings.deSqueeze.value).getString(monitor.requireContext()));
        assertEquals(null, monitor.cameraSource);
    }

    /**
     * Every other assist row with settings opens its settings popup (built from its layout, shown
     * and kept by the monitor): false colour, zebra, de-squeeze, guide frame, safety zone, auto
     * snapshot, image overlay and the scopes' opacity.
     */
    @Test
    public void assistRowsOpenTheirSettings() {
        AssistType[] types = {
                AssistType.FALSE_COLOR,
                AssistType.ZEBRA,
                AssistType.DE_SQUEEZE,
                AssistType.GUIDE_FRAME,
                AssistType.ASPECT_SAFETY_ZONE,
                AssistType.SNAPSHOT,
                AssistType.OVERLAY,
                AssistType.WAVEFORM};
        MonitorFragment monitor = openAssistValueList(m -> { }, types);
        Object[] popups = {monitor.falseColorSelector, monitor.monitorRecorder, monitor.cameraSource, monitor.exposureControl,
                monitor.cameraStatus, monitor.loadingIndicator, monitor.assistStatusHolder, monitor.liveViewStats};
        for (int i = 0; i < types.length; i++) {
            assertNotNull(types[i].name(), popups[i]);
        }
    }

    /** The bound assist list row of the given type. */
    private static MonitorAssistViewBinding assistRow(MonitorFragment monitor, AssistType type) {
        ShadowLooper.idleMainLooper();
        List items = (List) monitor.focusMapOverlay.itemsLiveData.getValue();
        for (int i = 0; i < items.size(); i++) {
            if (((AssistListItem) items.get(i)).name.equals(type.getString(monitor.requireContext()))) {
                RecyclerView rows = ((IdMappedBinding) monitor.focusMapOverlay.binding).itemList;
                rows.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                return (MonitorAssistViewBinding) ((OptionAdapter.BindingHolder) rows.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        throw new AssertionError(type + " is not listed");
    }

    /**
     * The assist list offers each type the session can use, the zebra too (it is in no display
     * list); a row's check box switches its type on and stores it, its select switch makes the
     * type a favourite; the waveform's opens the assist graph.
     */
    @Test
    public void assistRowSwitchesTurnTheTypeOnMakeItAFavouriteAndOpenTheGraph() {
        MonitorFragment monitor = openAssistValueList(m -> { });
        assistRow(monitor, AssistType.ZEBRA).checkBox.performClick();
        assertTrue(monitor.cameraState.assistSettings.isEnabled(AssistType.ZEBRA));
        assertTrue(PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ZEBRA, false));
        assistRow(monitor, AssistType.ZEBRA).subscriptionSwitch.performClick();
        assertEquals(Arrays.asList(AssistType.ZEBRA), monitor.cameraState.assistSettings.getFavoriteTypes());
        // The waveform's check box opens the assist graph (live view is on from the start).
        assistRow(monitor, AssistType.WAVEFORM).checkBox.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((LayoutBindings) monitor.monitorLayoutController.rootLayout2.assistViewLayout.binding.rightPanel).scrollView.isShown());
    }

    /**
     * The clip send's target picker on a camera none of whose upload services is marked as the
     * default: it opens with no service chosen, and its send waits for a pick.
     */
    @Test
    public void sendTargetPickerOpensWithNoDefaultService() {
        BaseDeviceFragment shown = (BaseDeviceFragment) activity.getSupportFragmentManager().findFragmentById(2131296786);
        List services = Arrays.asList(new UploadServiceInformation("1", "Studio", "ftp", "/clips", false),
                new UploadServiceInformation("2", "Archive", "ftp", "/archive", false));
        FtpTargetView picker = shown.createContextMenu().createDirectoryPicker(new SpatializerHolder("", services, new ArrayList(), true));
        List sent = new ArrayList();
        picker.valueSource = (service, directory, clips) -> sent.add(service);
        picker.show();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.actionButton.isShown());
        picker.actionButton.performClick();
        assertEquals(0, sent.size());
    }
}
