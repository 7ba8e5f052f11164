/*
 * Drives a clip browser: it builds device tabs from the storage sources a clip result reports,
 * restores or applies a tab and slot selection, switches the clip list between list and grid from
 * a stored preference, and shows a selection-count menu and guidance that depends on orientation.
 * Selection and playback requests go to the shared clipController, and each menu reset ends with a
 * reload on it. The view fields are dereferenced without null checks, so they must be assigned
 * before any of these methods runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeviceTabType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab;

public final class BrowserFragment extends BaseFunctionView implements ClipSorter {
    public static final Logger2 LOG = LoggerFactory.getLogger(BrowserFragment.class.getName());
    public ClipController clipController;
    public DynamicMenu dynamicMenu;
    public DeviceTab deviceTab;
    public TextView errorMessageView;
    public LinearLayout deviceTabGuidanceLayout;
    public ClipListView clipListView;
    public boolean flagCameraMode;
    /**
     * When true, both guidance views stay hidden: the portrait layout in onConfigurationChanged
     * and the tab guidance in updateGuidanceVisibility.
     */
    public boolean flagDeviceTabGuidanceSuppress;

    public BrowserFragment(Context context, FrameLayout frameLayout, int i, BaseDeviceFragment fragmentBase) {
        super(context, frameLayout, i, fragmentBase);
    }

    @Override
    public final void showFragment(int stringId) {
        // Each call takes a fresh focus panel from the context menu and sets its icon, message and
        // default button before show.
        CameraButtonPanel buttonPanel = functionFragment.createContextMenu().createFocusPanel();
        buttonPanel.showIcon(R.drawable.panel);
        buttonPanel.showMessageResource(stringId);
        buttonPanel.showFirstButtonDefault();
        buttonPanel.show();
    }

    @Override
    public final void resetMenu() {
        // Clears the button views and the button list together, blanks and hides the menu, then
        // has the controller reload.
        dynamicMenu.buttonContainer.removeAllViews();
        dynamicMenu.buttons.clear();
        dynamicMenu.setText("");
        dynamicMenu.setVisibility(View.INVISIBLE);
        clipController.reload();
    }

    public final void refreshAllClips() {
        // Same reset as resetMenu, preceded by an adapter refresh so the visible list or grid
        // redraws first.
        clipListView.adapter.notifyDataSetChanged();
        dynamicMenu.buttonContainer.removeAllViews();
        dynamicMenu.buttons.clear();
        dynamicMenu.setText("");
        dynamicMenu.setVisibility(View.INVISIBLE);
        clipController.reload();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        int i = configuration.orientation;
        // Portrait shows this guidance layout unless suppressed, and the call below then passes
        // true, which hides the tab guidance, so the two alternate. Example: landscape, not
        // suppressed and a fragment outside portrait mode give this layout GONE and the tab
        // guidance visible.
        boolean isPortraitOrientation = i == Configuration.ORIENTATION_PORTRAIT;
        boolean w = isPortraitOrientation && !flagDeviceTabGuidanceSuppress;
        deviceTabGuidanceLayout.setVisibility(w ? View.VISIBLE : View.GONE);

        updateGuidanceVisibility(i == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Rebuilds the device tab from scratch; sourceInfo supplies the available slot keys and the
     * enabled ones, and i == 1 picks an alternate set of label strings.
     */
    public final void populateDeviceTabs(ClipResult sourceInfo, String str, ProxyResolution proxyResolution, Pair3 pair, int i) {
        DeviceTab tab = deviceTab;
        Map slots = sourceInfo.clips;
        HashSet enabledSlots = sourceInfo.selectedIds;
        tab.deviceLayout.removeAllViews();
        tab.slotLayout.removeAllViews();
        tab.currentIndex = 0;
        tab.devices.clear();
        ArrayList<String> slotNames = new ArrayList<>();
        Context context = this.context;
        UUID uuid = null;
        String selectedSlot;
        // Slot A's label is selected when A exists and is enabled; slot B, checked next, overrides
        // it when enabled. Example: both enabled gives B; A disabled and B absent gives null.
        if (slots.containsKey("extslota")) {
            selectedSlot = context.getString(i == 1 ? R.string.is_slot_a : R.string.populate_device_tabs);
            slotNames.add(selectedSlot);
            if (!enabledSlots.contains("extslota")) {
                selectedSlot = null;
            }
        } else {
            selectedSlot = null;
        }
        if (slots.containsKey("extslotb")) {
            String slotB = context.getString(i == 1 ? R.string.populate_device_tabs_031b : R.string.open_browser_tab);
            slotNames.add(slotB);
            if (enabledSlots.contains("extslotb")) {
                selectedSlot = slotB;
            }
        }
        if (!slotNames.isEmpty()) {
            // Labels sort in natural string order and get new random UUIDs on every call, so ids
            // do not persist from one population to the next.
            TreeMap<String, UUID> slotIds = new TreeMap<>();
            for (String slotName : slotNames) {
                slotIds.put(slotName, UUID.randomUUID());
            }
            tab.setupDevice(MediaSourceType.Camera, context.getString(R.string.tab), slotIds, selectedSlot);
        }
        if (slots.containsKey("localstorage")) {
            String localTitle = context.getString(R.string.local_title);
            tab.setupDevice(MediaSourceType.Local, localTitle, new HashMap<>(), null);
        }
        // Without str, the stored BROWSER_TAB preference picks the tab title, CAMERA or LOCAL
        // mapping to their titles and anything else to null, and pair and the label factory are
        // skipped.
        if (str == null) {
            // No explicit selection: fall back to the stored browser tab
            DeviceTabType defaultType = MonitorConstants.DEFAULT_DEVICE_TAB;
            DeviceTabType type = (DeviceTabType) PreferenceStore.INSTANCE.get(PreferenceKey.BROWSER_TAB, defaultType);
            String tabTitle;
            switch (type) {
                case CAMERA:
                    tabTitle = context.getString(R.string.tab);
                    break;
                case LOCAL:
                    tabTitle = context.getString(R.string.local_title);
                    break;
                default:
                    tabTitle = null;
                    break;
            }
            tab.selectDevice(tabTitle, null);
            return;
        }
        // When given, both parts of pair are cast to String and read with isEmpty, so they must be
        // non-null. The first device whose name equals the title supplies the slot's UUID, which
        // every device is then asked to select.
        if (pair != null) {
            Object second = pair.second;
            String tabTitle = (String) pair.first;
            if (!tabTitle.isEmpty()) {
                String slotName = (String) second;
                if (!slotName.isEmpty()) {
                    for (int index = 0; index < tab.devices.size(); index++) {
                        UuidNameTable item = (UuidNameTable) tab.devices.get(index);
                        if (item.name.equals(tabTitle)) {
                            uuid = UuidNameTable.uuidAt(item, item.indexOfName(slotName));
                            break;
                        }
                    }
                    if (uuid != null) {
                        for (UuidNameTable item : (ArrayList<UuidNameTable>) tab.devices) {
                            item.selectByUuid(uuid);
                        }
                    }
                }
            }
        }
        // The final tab and slot selection comes from the factory's mapping of str, proxy
        // resolution and i.
        Pair3 selection = SlotLabelFactory.createSlotLabel(context, str, proxyResolution, i);
        tab.selectDevice((String) selection.first, (String) selection.second);
    }

    public final void showCameraOrLocalFragment() {
        CameraButtonPanel buttonPanel = functionFragment.createContextMenu().createFocusPanel();
        buttonPanel.showIcon(R.drawable.button_panel);
        // flagCameraMode picks between the two panel messages.
        buttonPanel.showMessageResource(flagCameraMode ? R.string.button_panel : R.string.button_panel_0070);
        buttonPanel.showFirstButtonDefault();
        buttonPanel.show();
    }

    public final void updateGuidanceVisibility(boolean isPortraitTab) {
        // The tab guidance shows only for a false argument, no suppression and a function fragment
        // outside portrait mode.
        boolean isVisibleTab = !isPortraitTab && !flagDeviceTabGuidanceSuppress;
        deviceTab.setDeviceTabGuidanceLayoutVisibility(!functionFragment.isPortraitMode() && isVisibleTab);
    }

    public final void refreshClipView() {
        // BROWSER_GRID defaults to true, so grid is used until the preference is stored as false;
        // the one adapter moves to whichever view becomes visible.
        boolean isOn = PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true);
        ClipListView view = clipListView;
        if (isOn) {
            view.listView.setVisibility(View.GONE);
            view.gridView.setVisibility(View.VISIBLE);
            view.gridView.setAdapter(view.adapter);
            return;
        }
        view.gridView.setVisibility(View.GONE);
        view.listView.setVisibility(View.VISIBLE);
        view.listView.setAdapter(view.adapter);
    }

    public final void updateMenuCount(int count) {
        // Zero or a negative count hides the menu with INVISIBLE, keeping its space; 1 uses
        // menu_count and larger counts menu_count_022f, so 3 formats the latter with 3.
        if (count > 0) {
            dynamicMenu.setVisibility(View.VISIBLE);
            int stringId = (count > 1) ? R.string.menu_count_022f : R.string.menu_count;
            dynamicMenu.setText(context.getString(stringId, count));
        } else {
            dynamicMenu.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns (tab title, slot label), or two empty strings when the current index is past the
     * list or no fallback is found. A current device whose counter is -1 is replaced by the first
     * device named with the camera tab string.
     */
    public final Pair3 getSelectedTabInfo() {
        DeviceTab tab = deviceTab;
        String label;
        String title;
        if (tab.currentIndex < tab.devices.size()) {
            UuidNameTable item;
            if (((UuidNameTable) tab.devices.get(tab.currentIndex)).counter == -1) {
                // Fall back to the camera tab
                item = null;
                for (int i = 0; i < tab.devices.size(); i++) {
                    UuidNameTable candidate = (UuidNameTable) tab.devices.get(i);
                    if (candidate.name.equals(context.getString(R.string.tab))) {
                        item = candidate;
                        break;
                    }
                }
            } else {
                item = (UuidNameTable) tab.devices.get(tab.currentIndex);
            }
            if (item != null) {
                label = item.nameAt(item.selectedIndex);
                title = item.name;
            } else {
                label = "";
                title = "";
            }
        } else {
            label = "";
            title = "";
        }
        return new Pair3(title, label);
    }

    @Override
    public final boolean onClipSelected(MediaClip mediaClip) {
        return clipController.select(mediaClip);
    }

    @Override
    public final void onPlayClip(MediaClip mediaClip) {
        LOG.trace("onPlayClip clipName=".concat(mediaClip.getFileName(false)));

        // Playback starts only for clips reporting a related clip; others are only logged.
        if (mediaClip.hasRelatedClip()) {
            clipController.play(mediaClip);
        }
    }
}
