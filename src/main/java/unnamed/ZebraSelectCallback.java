package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

/**
 * Row taps of the zebra panel's pickers (OptionPickerClickListener). Kind 1, the type picker,
 * lists the ZebraType labels and hands the tapped type to ZebraPanel.onZebraTypeSelected. Kind 0,
 * the range picker, lists "±1" to "±10": a new range is stored and applied the same way as a new
 * type, then the range picker closes.
 */
public final class ZebraSelectCallback implements OnItemActionListener {
    public final int kind;
    public ArrayList<String> items;
    public ZebraPanel panel;

    public ZebraSelectCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClicked(int position) {
        ZebraPanel panel = this.panel;
        String label = items.get(position);
        if (kind == 1) {
            for (ZebraType type : ZebraType.values()) {
                if (type.getString(panel.parentLayout.getContext()).equals(label)) {
                    ZebraPanel.onZebraTypeSelected(panel, type);
                    return;
                }
            }
            return;
        }
        int range = position + 1;
        if (range != panel.rangeValue) {
            Owner monitorAssistSettings = panel.owner;
            if (monitorAssistSettings != null) {
                MonitorFragment monitorFragment = monitorAssistSettings.host.fragment;
                ScreenState assistSettingsStore = monitorFragment.cameraState;
                PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_ZEBRA1_RANGE, range);
                assistSettingsStore.assistSettings.zebra.zebra1Range = range;
                monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
                monitorFragment.monitorRecorder.updateZebraView(monitorFragment.cameraState.assistSettings);
                monitorFragment.focusMapOverlay.updateItemStates(monitorFragment.buildAssistItems());
            }
        }
        OverlayPopup rangePicker = panel.prevPanel;
        if (rangePicker != null) {
            rangePicker.dismiss(false);
        }
    }
}
