package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

import unnamed.ImagerType;
import unnamed.ControlItem;
import unnamed.DeviceCallbacks;
import unnamed.ItemSelectionCallbacks;
import unnamed.FocusPanelListener;
import unnamed.LabelProvider;
import unnamed.MonitorConstants;
import unnamed.NoOpCallbacks;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.DebugCallbackAdapter;
import unnamed.ToggleListener;

/**
 * Base for the focus control panel. Subclasses build the views, and every FocusPanelListener
 * event is passed to callbacks under ItemSelectionCallbacks' name for it.
 */
abstract public class MonitorAdvancedFocusLayout extends ConstraintLayout
        implements FocusPanelListener, DeviceCallbacks {
    /**
     * A no-op default lets events be forwarded before real callbacks are assigned.
     */
    public ItemSelectionCallbacks callbacks = new NoOpCallbacks(6);

    public MonitorAdvancedFocusLayout(Context context) {
        super(context);
    }

    public MonitorAdvancedFocusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAdvancedFocusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setFocusControls(boolean zoomControllable, boolean afControllable, boolean ndControllable);

    public abstract void setFocusItems(ControlItem type, List items, int currentPos, ToggleListener toggleListener);

    public abstract void setFocusItemsEnabled(ControlItem type, List items, boolean enabled);

    public abstract void setItemEnabled(ControlItem type, boolean enabled);

    public abstract LabelProvider createPanel(ControlItem controlItem, int item);

    public abstract void setItemValue(ControlItem type, int value);

    public abstract void setItemText(ControlItem type, String value);

    public abstract void setItemChecked(ControlItem type, boolean checked);

    public abstract void setItemFlag(ControlItem type, Boolean showNewFlag);

    public abstract void setRecordingState(boolean isRecording, boolean enabled);

    public abstract void setPreviewEnabled(boolean enabled);

    public abstract void setMagnifyEnabled(boolean enabled);

    public abstract void setFocusAssistEnabled(boolean enabled);

    public abstract void setBarAssignButtonAvailability(boolean enabled);

    /**
     * Animates exactly the icons that updateRecordModeIcons sets to scaleFull. While recording
     * that is unselectedIcon. Otherwise it is selectedIcon for CAMERA, both for CAMERA_AND_THIS_DEVICE
     * and unselectedIcon for THIS_DEVICE. Keep the two switches in step.
     */
    public final void animateRecordModeIcons(boolean isRecording, View selectedIcon, View unselectedIcon) {
        if (isRecording) {
            DebugCallbackAdapter.animateAlpha(true, unselectedIcon, 250, 5);
            return;
        }

        // The stored value is cast to HdmiUvcRecordMode, and with nothing stored
        // HdmiUvcRecordMode.getDefault() is used. A mode outside the three cases animates nothing.
        switch ((HdmiUvcRecordMode) PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.getDefault())) {
            case CAMERA: {
                DebugCallbackAdapter.animateAlpha(true, selectedIcon, 250, 5);
                break;
            }
            case CAMERA_AND_THIS_DEVICE: {
                DebugCallbackAdapter.animateAlpha(true, selectedIcon, 250, 5);
                DebugCallbackAdapter.animateAlpha(true, unselectedIcon, 250, 5);
                break;
            }
            case THIS_DEVICE: {
                DebugCallbackAdapter.animateAlpha(true, unselectedIcon, 250, 5);
                break;
            }
        }
    }

    /**
     * Sets the resting alpha of the two icons. Recording overrides the stored mode and looks the
     * same as THIS_DEVICE.
     */
    public final void updateRecordModeIcons(boolean isRecording, View selectedIcon, View unselectedIcon) {
        if (isRecording) {
            selectedIcon.setAlpha(MonitorConstants.ALPHA_40);
            unselectedIcon.setAlpha(MonitorConstants.ALPHA_100);
            return;
        }

        // A mode outside the three cases leaves both alphas unchanged.
        switch ((HdmiUvcRecordMode) PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.getDefault())) {
            case CAMERA:
                selectedIcon.setAlpha(MonitorConstants.ALPHA_100);
                unselectedIcon.setAlpha(MonitorConstants.ALPHA_40);
                break;
            case CAMERA_AND_THIS_DEVICE:
                selectedIcon.setAlpha(MonitorConstants.ALPHA_100);
                unselectedIcon.setAlpha(MonitorConstants.ALPHA_100);
                break;
            case THIS_DEVICE:
                selectedIcon.setAlpha(MonitorConstants.ALPHA_40);
                unselectedIcon.setAlpha(MonitorConstants.ALPHA_100);
                break;
        }
    }

    public abstract void setHdmiUvcRecordModeEnabled(boolean enabled);

    public abstract void setHdmiUvcRecordSettingsViewVisibility(boolean showHdmiUvcRecordModeSettingsView);

    public abstract void setAfParamsVisibility(boolean enabled);

    public abstract void setControlVisibility(ImagerType cameraImagerType);

    public abstract void setScreenScaling(ScreenScalingStatus status);

    public void setScreenScalingStatus(ScreenScalingStatus status) {
        setScreenScaling(status);
    }

    public abstract void setHdmiUvcRecordModeIconAlpha(boolean isOpenRecordSettingMode);

    public abstract void setStatusText(String text);

    public abstract void setNdClearButtonListener(View.OnClickListener onClickListener);

    public abstract void setFullMF(boolean isPressed);

    public abstract void setHelpVisible(boolean helpVisible);

    public abstract void setStorageWarningTextVisibility(boolean visible);

    public abstract void setStorageWarningText(String recordWarning);

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        callbacks.onSelectAllChanged(isEnabled);
    }

    @Override
    public final void onSelect(int selected) {
        callbacks.onPageSelected(selected);
    }

    @Override
    public final void onRefresh() {
        callbacks.onReset();
    }

    @Override
    public final void onClear() {
        callbacks.onCancel();
    }

    @Override
    public final void onItemFocus(final ControlItem focusedItem) {
        callbacks.onItemSelected(focusedItem);
    }

    @Override
    public final void onIndexChanged(int index) {
        callbacks.onPositionChanged(index);
    }

    @Override
    public final void onItemValue(final ControlItem id, Boolean value) {
        callbacks.onItemToggled(id, value);
    }
    // The names the monitor layouts call these by (each orientation its own), handed on to the
    // members both advanced focus layouts implement.

    /** The rec lock: on, or the stored monitor lock, disables the rec button. */
    public void setRecLocked(boolean locked) {
        setMagnifyEnabled(locked);
    }

    public void setLiveViewEnabled(boolean locked) {
        setMagnifyEnabled(locked);
    }

    /** The monitor lock disables the setting buttons and the settings panel. */
    public void applyLockedState(boolean locked) {
        setFocusAssistEnabled(locked);
    }

    public void setState(boolean locked) {
        setFocusAssistEnabled(locked);
    }

    /** Blinks the record mode light icons while recording. */
    public void setLightIconState(boolean recording) {
        setHelpVisible(recording);
    }

    public void setRecButtonEnable(boolean recording) {
        setHelpVisible(recording);
    }
    /** The rec button of the panel's iris/focus control. */
    public abstract void setRecButtonState(boolean recording, boolean enabled, boolean blocked);

    /** Checks the rec lock switch of the panel's iris/focus control. */
    public abstract void setRecLockChecked(boolean checked);

    public void setLockSwitchChecked(boolean checked) {
        setRecLockChecked(checked);
    }

    // The iris/focus control's events (DeviceCallbacks: this layout is its control's callbacks),
    // handed on as this panel's own events.

    /** A control button was tapped: its item is picked. */
    @Override
    public void onStateChanged(ControlItem item) {
        onItemFocus(item);
    }

    /** The first slider (AF transition speed) was set. */
    @Override
    public void onIrisChanged(int value) {
        onSelect(value);
    }

    /** The second slider (AF subject shift sensitivity) was set. */
    @Override
    public void onFocusChanged(int value) {
        onIndexChanged(value);
    }

    /** A switch (AF assist, iris or ND bar click) was toggled. */
    @Override
    public void onSwitchChanged(ControlItem item, boolean isChecked) {
        onItemValue(item, isChecked);
    }
}
