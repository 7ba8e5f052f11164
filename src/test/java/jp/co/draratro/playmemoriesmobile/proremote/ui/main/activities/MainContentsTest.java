package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import unnamed.AccountSettingsFragment;
import unnamed.AppInitializer;
import unnamed.BackCallback;
import unnamed.AssistHost;
import unnamed.AssistStatusHolder;
import unnamed.BlePairingDeviceStore;
import unnamed.BrowserFragment2;
import unnamed.CheckedItem;
import unnamed.ConnectionManager2;
import unnamed.ConnectionConfig;
import unnamed.ConnectorDevice;
import unnamed.ConnectorFragment;
import unnamed.ContentsType;
import unnamed.EulaFragment;
import unnamed.FileListFragment;
import unnamed.HostAwareListener;
import unnamed.MonitorFragment;
import unnamed.Mp4ContentItem;
import unnamed.MonitorConstants;
import unnamed.NetworkInterfaceMonitor;
import unnamed.PairedDeviceEntry;
import unnamed.PlayerClipInfoFragment;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ProxyResolution;
import unnamed.ReturnCaGuidePanel;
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
                if (f instanceof BrowserFragment2) {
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
}
