package unnamed;

import android.content.Context;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;

/**
 * The row callback of a select-item list opened from a setting, where kind picks the setting: the
 * aspect marker ratio of MonitorSettingsView (kind 0), the transfer target of BrowserFragment2 (1),
 * the center marker type of CenterMarkerPanel (2) and the focus map resolution of FocusMapPanel (3).
 * values (or items) holds the list's entries in row order, so a row's position picks its entry; the
 * list closes once the choice is handed on.
 */
public final class BaseLookCallback implements OnItemActionListener {
    public final int kind;
    public Object owner;
    public List values;
    public List items;

    public BaseLookCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClicked(int position) {
        switch (this.kind) {
            case 0: {
                MonitorSettingsView view = (MonitorSettingsView) this.owner;
                AspectMarkerRatio ratio = (AspectMarkerRatio) this.values.get(position);
                view.aspectRatio = ratio;
                Owner settings = view.colorPicker;
                if (settings != null) {
                    settings.setAspectMarkerRatio(ratio);
                }
                if (view.popup != null) {
                    view.popup.dismiss(false);
                }
                return;
            }
            case 1: {
                BrowserFragment2 fragment = (BrowserFragment2) this.owner;
                TransferTarget target = (TransferTarget) this.items.get(position);
                // The list shows the stored target as selected, and getHelpText reads it back.
                PreferenceStore.put(PreferenceKey.TRANSFER_TARGET, target);
                if (fragment.transferTargetDialog != null) {
                    fragment.transferTargetDialog.dismiss(false);
                }
                return;
            }
            case 2: {
                CenterMarkerPanel panel = (CenterMarkerPanel) this.owner;
                CenterMarkerType type = (CenterMarkerType) this.values.get(position);
                panel.centerMarkerType = type;
                CenterMarkerListener listener = panel.listener;
                if (listener != null) {
                    listener.setCenterMarkerType(type);
                }
                if (panel.parentPanel != null) {
                    panel.parentPanel.dismiss(false);
                }
                return;
            }
            default: {
                // The rows are the localized labels of the two resolutions, so the chosen label is
                // matched against the same context's strings.
                FocusMapPanel panel = (FocusMapPanel) this.owner;
                Context context = panel.parentLayout.getContext();
                String label = (String) this.values.get(position);
                FocusMapType type = label.equals(FocusMapType.HIGH_RESOLUTION.getString(context))
                        ? FocusMapType.HIGH_RESOLUTION : FocusMapType.LOW_RESOLUTION;
                FocusMapPanel.applyFocusMapType(panel, type);
                return;
            }
        }
    }
}
