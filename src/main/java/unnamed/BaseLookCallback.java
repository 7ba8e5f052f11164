package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;

/**
 * The row callback of a select-item list opened from a setting, where kind picks the setting: the
 * aspect marker ratio of MonitorSettingsView (kind 0), the transfer target of ClipBrowserFragment (1),
 * the center marker type of CenterMarkerPanel (2), the focus map resolution of FocusMapPanel (3),
 * and for MonitorFragment (host or fragment) the AF option of a focus control item (4, key the
 * ControlItem), the base look to set in the PP LUT (6, from baseLookMap) and the camera setting of
 * an option list (7, key the CameraSettingKey2); the fragment's capabilityItems holds the rows'
 * values in row order.
 * values (or items) holds the list's entries in row order, so a row's position picks its entry; the
 * list closes once the choice is handed on.
 */
public final class BaseLookCallback implements OnItemActionListener {
    public final int kind;
    public Object owner;
    public List values;
    public List items;
    public MonitorFragment host;
    public MonitorFragment fragment;
    public Object key;
    public Map baseLookMap;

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
                ClipBrowserFragment fragment = (ClipBrowserFragment) this.owner;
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
            case 3: {
                // The focus map type list (ViewClickListener kind 11): values holds the types'
                // labels in row order, so the picked row's label names the type.
                FocusMapPanel panel = (FocusMapPanel) this.owner;
                for (FocusMapType type : FocusMapType.values()) {
                    if (type.getString(panel.host.requireContext()).equals(this.values.get(position))) {
                        FocusMapPanel.applyFocusMapType(panel, type);
                    }
                }
                return;
            }
            case 4: {
                MonitorFragment screen = this.host;
                screen.touchFunctionDialog.dismiss(false);
                Object value = screen.capabilityItems.get(position);
                if (this.key == ControlItem.FOCUS_AREA) {
                    screen.exposureController2.setFocusArea((FocusAreaType) value);
                } else {
                    screen.exposureController2.setFaceEyeAf((SubjectRecognitionMode) value);
                }
                return;
            }
            case 6: {
                MonitorFragment screen = this.fragment;
                screen.touchFunctionDialog.dismiss(false);
                // The rows are the map's values, so the row's key is the one at the same place.
                Iterator keys = this.baseLookMap.keySet().iterator();
                for (int i = 0; i < position; i++) {
                    keys.next();
                }
                CameraControlTask task = screen.exposureController2.manager.newControlTask();
                task.controlType = 58;
                task.longValue = ((Number) keys.next()).longValue();
                task.send();
                return;
            }
            case 7: {
                MonitorFragment screen = this.host;
                screen.touchFunctionDialog.dismiss(false);
                Object value = screen.capabilityItems.get(position);
                CameraControlTask task = screen.exposureController2.manager.newControlTask();
                // The option lists of showSettingOptions, by their setting: white balance switch,
                // base sensitivity, base ISO, shutter mode, zoom setting (names) and the digital
                // extender's magnification (a number).
                switch ((CameraSettingKey2) this.key) {
                    case WhiteBalanceSwitch:
                        task.controlType = 34;
                        break;
                    case GainBaseSensitivity:
                        task.controlType = 42;
                        break;
                    case GainBaseIso:
                        task.controlType = 43;
                        break;
                    case ShutterMode:
                        task.controlType = 12;
                        break;
                    case ZoomSetting:
                        task.controlType = 72;
                        break;
                    case DigitalExtenderMagnificationSetting:
                        task.controlType = 49;
                        task.longValue = ((Number) value).longValue();
                        task.send();
                        return;
                    default:
                        return;
                }
                task.stringValue = value.toString();
                task.send();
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
