package unnamed;

import java.util.List;

/**
 * The row listener of the framing transition smooth list (MonitorController.showFramingDialog,
 * kind 5): row 0 turns smooth transitions on, row 1 off. The choice is kept in the preset state
 * and the preferences (MonitorFragment loads it from there), the list marks the row and the
 * framing layouts show the new state.
 */
public final class ListSelectAction implements OnItemActionListener {
    public final int kind;
    public MonitorFragment fragment;
    public List items;

    public ListSelectAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClicked(int position) {
        MonitorFragment m = this.fragment;
        FramingPresetSelector selector = m.assistSettingsHolder.presetSelector;
        boolean smooth = position == 0;
        selector.presetState.transSmooth = smooth;
        PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_PRESET_TRANSITION_SMOOTH, smooth);
        if (m.assistDialog != null) {
            m.assistDialog.setSelectedIndex(position);
        }
        m.applyLayoutList(selector, null);
    }
}
