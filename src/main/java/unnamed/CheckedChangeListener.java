package unnamed;

import android.widget.CompoundButton;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;

/**
 * The switches of the assist settings popups that AssistSettingsPanel opens. Kind 1: the focus-map
 * panel's picture-in-picture pin; kind 13: the auto-snapshot popup's "metadata below images". Kind
 * 8: the portrait framing layout's REC lock, handed to its controller as the landscape one does.
 * Kind 2: the landscape camera control's REC lock, handed to the monitor layout that listens to
 * the control; kind 9 the landscape iris/focus panel's, handed to the same layout. 1 and 13
 * store the new value in the preferences and the monitor's assist settings; nothing is stored
 * while the popup has no monitor host.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public Object target;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.kind == 8) {
            ((MonitorFramingLayout) this.target).controller.requestRecLock(checked);
            return;
        }
        if (this.kind == 2) {
            ((MonitorCameraControlLayout) this.target).stateHolder.requestRecLock(checked);
            return;
        }
        if (this.kind == 9) {
            // The landscape iris/focus panel's REC lock (phones): the panel's listener is the
            // advanced focus panel, whose listener is the monitor layout.
            DeviceCallbacks panel = ((MonitorIrisFocusControlLayout) this.target).callbacks;
            if (panel instanceof MonitorAdvancedFocusLayout
                    && ((MonitorAdvancedFocusLayout) panel).callbacks instanceof CameraControlListener) {
                ((CameraControlListener) ((MonitorAdvancedFocusLayout) panel).callbacks).requestRecLock(checked);
            }
            return;
        }
        if (this.kind == 1) {
            FocusMapPanel panel = (FocusMapPanel) this.target;
            ViewState state = panel.host2;
            if (state != null) {
                MonitorFragment fragment = state.host.fragment;
                FocusMapPinP pin = checked ? FocusMapPinP.On : FocusMapPinP.Off;
                PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_P_IN_P, pin);
                fragment.cameraState.assistSettings.focusMap.option = pin;
                fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
                // Rebinding enables or dims the controls that only act while the pin is on.
                panel.bindData(fragment.cameraState.assistSettings);
            }
            return;
        }
        AutoSnapshotViewHolder popup = (AutoSnapshotViewHolder) this.target;
        ViewState state = popup.extraRef;
        if (state != null) {
            MonitorFragment fragment = state.host.fragment;
            PreferenceStore.putBoolean(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_METADATA_BELOW_IMAGES, checked);
            fragment.cameraState.assistSettings.snapshot.metadataBelowImages = checked;
        }
        // The title can be edited only while metadata is put below the images.
        ((AlsaceTitleValueView) popup.layoutBinding.titleView).setEnabled(checked);
    }
}
