package unnamed;

import android.view.View;
import android.widget.RadioButton;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * The click on one button or row of a monitor assist settings popup (AssistSettingsPanel): the
 * colour buttons of the aspect marker (kind 1, MonitorSettingsView), of the aspect safety zone
 * (kind 2, CameraStatus) and of the centre marker (kind 3, CenterMarkerPanel), whose tag is the
 * LineColor they stand for, and the mode rows of the auto snapshot popup (kind 14,
 * AutoSnapshotViewHolder). The choice is stored, written to the monitor's assist state, shown on
 * the monitor and in the popup, as the popups' other listeners do.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The auto snapshot modes in the order of the popup's rows (ViewStateInitializer kind 0) and
     * radio buttons (kind 1): off, start, start and stop, stop, as AutoSnapshotViewHolder.bindData
     * checks them.
     */
    public static final AutoSnapshotMode[] SNAPSHOT_MODES = {
            AutoSnapshotMode.OFF, AutoSnapshotMode.START, AutoSnapshotMode.START_AND_STOP, AutoSnapshotMode.STOP};

    public final int kind;
    public Object target;
    public View view;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 1: {
                MonitorSettingsView popup = (MonitorSettingsView) target;
                MonitorFragment fragment = popup.colorPicker.host.fragment;
                LineColor color = (LineColor) view.getTag();
                PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_LINE_COLOR, color);
                fragment.cameraState.assistSettings.aspectMarker.lineColor = color;
                fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
                popup.updateColorSelection(fragment.cameraState.assistSettings);
                return;
            }
            case 2: {
                CameraStatus popup = (CameraStatus) target;
                MonitorFragment fragment = ((HostAwareListener) popup.listener).host.fragment;
                LineColor color = (LineColor) view.getTag();
                PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA_LINE_COLOR, color);
                fragment.cameraState.assistSettings.aspectSafetyZone.lineColor = color;
                fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
                popup.updateColorSelection(fragment.cameraState.assistSettings);
                return;
            }
            case 3: {
                CenterMarkerPanel popup = (CenterMarkerPanel) target;
                MonitorFragment fragment = ((HostAwareListener) popup.listener).host.fragment;
                LineColor color = (LineColor) view.getTag();
                PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_COLOR, color);
                fragment.cameraState.assistSettings.centerMarker.lineColor = color;
                fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
                popup.bindState(fragment.cameraState.assistSettings);
                return;
            }
            default: {
                // Kind 14: the row's place among the rows picks the mode, and the radio button at
                // the same place is the only one checked.
                AutoSnapshotViewHolder popup = (AutoSnapshotViewHolder) target;
                int index = rows(popup).indexOf(view);
                if (index < 0) {
                    return;
                }
                AutoSnapshotMode mode = SNAPSHOT_MODES[index];
                popup.mode = mode;
                List radios = (List) popup.presenter2.getValue();
                for (int i = 0; i < radios.size(); i++) {
                    ((RadioButton) radios.get(i)).setChecked(i == index);
                }
                ViewState state = popup.extraRef;
                if (state != null) {
                    MonitorFragment fragment = state.host.fragment;
                    PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_AUTO_SNAPSHOT_MODE, mode);
                    fragment.cameraState.assistSettings.snapshot.autoMode = mode;
                }
            }
        }
    }

    /** The popup's mode rows, as AssistSettingsPanel hands them their listeners. */
    static List rows(AutoSnapshotViewHolder popup) {
        ViewStateInitializer rows = new ViewStateInitializer(0);
        rows.target = popup;
        return (List) rows.get();
    }
}
