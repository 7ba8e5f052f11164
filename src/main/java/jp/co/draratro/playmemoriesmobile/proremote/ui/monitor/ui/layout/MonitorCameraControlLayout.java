/*
 * Abstract ConstraintLayout base for the monitor screen's camera control panel: subclasses
 * implement the view operations declared abstract here, and this class holds the shared logic
 * built on them. Its concrete helpers turn a sensitivity type into a gain label, read the stored
 * HDMI/UVC record mode from PreferenceStore to set icon alphas or fade in record mode view groups,
 * and test a ControlButton against a map of available camera settings. Several public methods are
 * alternate names that forward straight to one abstract member, so callers using either name reach
 * the same subclass code. Both record mode methods read the preference on each call, so a newly
 * stored mode takes effect on the next call.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

import unnamed.ControlButton;
import unnamed.CameraSettingKey;
import unnamed.DebugCallbackAdapter;
import unnamed.CameraControlListener;
import unnamed.MonitorConstants;
import unnamed.MonitorEventHandler;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.SensitivityType;
import unnamed.SharedCaches;

public abstract class MonitorCameraControlLayout extends ConstraintLayout {
    /**
     * Created per instance with the argument 7 when the layout is constructed; the field is public
     * and not final, so any holder of the layout can read or replace it.
     */
    public CameraControlListener stateHolder = new MonitorEventHandler(7);

    public abstract ControlButton getSelectedButton();

    /**
     * Picks the label by the ordinal of the type: ordinal 0 takes gain_name_022d, ordinal 2 takes
     * gain_name, and ordinal 1 or any other ordinal falls to gain_name_01d9. The chosen string
     * reaches the subclass through setControlLabel. A null type throws at the ordinal call.
     */
    public void setControlGainName(SensitivityType type) {
        String gainName;

        switch (type.ordinal()) {
            case 0:
                gainName = getContext().getResources().getString(R.string.gain_name_022d);
                break;

            case 2:
                gainName = getContext().getResources().getString(R.string.gain_name);
                break;

            default:
                gainName = getContext().getResources().getString(R.string.gain_name_01d9);
                break;
        }

        ControlButton button = ControlButton.WB;
        setControlLabel(gainName);
    }

    /**
     * Alphas are set at once, with no animation. The cast of the stored value assumes the store
     * returns an HdmiUvcRecordMode for this key; any other type would fail with ClassCastException
     * before the switch runs.
     */
    public final void setHdmiUvcIconAlphas(boolean isHdmiUvcModel, View alphaView1, View alphaView2) {
        // For an HDMI/UVC model the stored preference is ignored, and the views get the same
        // alphas as THIS_DEVICE: the first at scaleLow, the second at scaleFull.
        if (isHdmiUvcModel) {
            alphaView1.setAlpha(MonitorConstants.ALPHA_40);
            alphaView2.setAlpha(MonitorConstants.ALPHA_100);

        } else {
            // HdmiUvcRecordMode.getDefault() applies when no mode has been stored. A mode without
            // a case leaves both alphas unchanged. CAMERA and THIS_DEVICE mirror each other,
            // and the combined mode sets both views to scaleFull.
            switch ((HdmiUvcRecordMode) PreferenceStore.instance.getValue(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.getDefault())) {
                case CAMERA:
                    alphaView1.setAlpha(MonitorConstants.ALPHA_100);
                    alphaView2.setAlpha(MonitorConstants.ALPHA_40);
                    break;
                case CAMERA_AND_THIS_DEVICE:
                    alphaView1.setAlpha(MonitorConstants.ALPHA_100);
                    alphaView2.setAlpha(MonitorConstants.ALPHA_100);
                    break;
                case THIS_DEVICE:
                    alphaView1.setAlpha(MonitorConstants.ALPHA_40);
                    alphaView2.setAlpha(MonitorConstants.ALPHA_100);
                    break;
            }
        }
    }

    /**
     * Only fades views in, since every call here passes true, so no group is faded out. With the
     * camera disconnected, viewGroup2 fades in whatever mode is stored, and the preference is not
     * read at all. Every call passes the same 250 and 5 to animateAlpha.
     */
    public final void animateRecordModeViews(boolean isCameraDisconnected, View viewGroup1, View viewGroup2) {
        if (isCameraDisconnected) {
            DebugCallbackAdapter.animateAlpha(true, viewGroup2, 250, 5);
        } else {
            // The stored mode decides which groups fade in: CAMERA animates viewGroup1,
            // THIS_DEVICE animates viewGroup2, and the combined mode animates both. A mode
            // without a case animates neither.
            switch ((HdmiUvcRecordMode) PreferenceStore.instance.getValue(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.getDefault())) {
                case CAMERA:
                    DebugCallbackAdapter.animateAlpha(true, viewGroup1, 250, 5);
                    break;
                case CAMERA_AND_THIS_DEVICE:
                    DebugCallbackAdapter.animateAlpha(true, viewGroup1, 250, 5);
                    DebugCallbackAdapter.animateAlpha(true, viewGroup2, 250, 5);
                    break;
                case THIS_DEVICE:
                    DebugCallbackAdapter.animateAlpha(true, viewGroup2, 250, 5);
                    break;
            }
        }
    }

    /**
     * The three constructors match the standard View constructor forms, so the layout can be built
     * in code or inflated from XML with attributes and a default style.
     */
    public MonitorCameraControlLayout(Context context) {
        super(context);
    }

    public MonitorCameraControlLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorCameraControlLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * From here down, the abstract members are the view side of the panel; the concrete methods in
     * this class only decide what to pass and which of these to call.
     */
    public abstract boolean isButtonAvailable(ControlButton button);

    public abstract void setControlStatus(ControlButton button, String value, boolean available);

    /** The name the monitor layouts set a button's value text by (setControlStatus). */
    public void setButtonValue(ControlButton button, String value, boolean isAuto) {
        // isAuto is passed in the slot that setControlStatus names available, so a subclass
        // receives the auto flag under that name.
        setControlStatus(button, value, isAuto);
    }

    public abstract void setControlValueText(ControlButton button, String value, String subValue, boolean available);

    public abstract void setControlLabel(String label);

    public abstract void setSettingItemState(String valueName, boolean isAvailable, boolean isEnabled);

    public abstract void setControlValue(ControlButton button, int value, String valueName, boolean isAvailable);

    public abstract void setControlImage(int res);

    public abstract void setButtonSelected(ControlButton button, boolean selected);

    public abstract void setButtonEnabled(ControlButton button, boolean enabled);

    public abstract void clearSelection();

    public abstract void setRecLockState(boolean isLocked, boolean isEnabled);

    public abstract void setControlPanelVisible(boolean visible);

    public abstract void setControlsVisible(boolean visible, boolean animate, boolean force);

    public abstract boolean isMenuOpen();

    public abstract void setRecButtonEnabled(boolean enabled);

    public abstract void setRecButtonSelected(boolean selected);

    public abstract void setClipsAvailable(boolean available);

    public abstract void setClipsButtonEnabled(boolean enabled);

    public abstract void setSettingState(String stateName, boolean isAvailable, boolean isEnabled);

    public abstract void setSettingsVisible(boolean visible);

    public abstract void setFunctionListLayoutVisibility(boolean visible);

    public abstract void updateSettingItem(String label, String value, boolean available, boolean enabled, boolean selected, boolean highlighted);

    public abstract void setRecLockButtonEnabled(boolean enabled);


    /**
     * Receives the same map type that isFunctionAvailable reads, keyed by CameraSettingKey.
     */
    public abstract void setAvailableFunction(Map<CameraSettingKey, Boolean> map);

    public abstract void setAvailablePlayback(Boolean available);

    public abstract void setAvailableAssign(Boolean available);

    public abstract void setAssignVisible(boolean visible);

    public abstract void setBigSixLayoutVisibility(boolean visible);

    public abstract void setHdmiUvcRecordModeEnabled(boolean enabled);

    public abstract void setRecButtonAreaVisibility(boolean visible);

    public abstract void setHdmiUvcRecordSettingsViewVisibility(boolean visible);

    public abstract void setHdmiUvcRecordModeIconAlpha(boolean isAvailable);

    // The names the monitor layouts call these by (each orientation its own), handed on to the
    // members both camera controls implement.

    /** Locked (or not available) disables the functions and the rec button; clipsLocked the clips button. */
    public void setMonitorLockState(boolean locked, boolean available, boolean clipsLocked) {
        // Arguments go across by position: locked becomes visible, available becomes animate, and
        // clipsLocked becomes force. What each one does is decided by the subclass.
        setControlsVisible(locked, available, clipsLocked);
    }

    public void setFunctionState(boolean locked, boolean available, boolean clipsLocked) {
        // Same routing as setMonitorLockState, so both names reach one subclass method with
        // identical arguments.
        setControlsVisible(locked, available, clipsLocked);
    }

    /** The rec lock: on, or the stored monitor lock, disables the rec button. */
    public void setRecLocked(boolean locked) {
        // The single flag goes unchanged into setControlPanelVisible; setLiveViewEnabled below
        // routes the same way.
        setControlPanelVisible(locked);
    }

    public void setLiveViewEnabled(boolean locked) {
        setControlPanelVisible(locked);
    }

    /** Checks the rec lock switch. */
    public void setLockSwitchChecked(boolean checked) {
        // checked is passed unchanged as the visible flag of setAssignVisible, as it is in
        // setRecLockChecked.
        setAssignVisible(checked);
    }

    public void setRecLockChecked(boolean checked) {
        setAssignVisible(checked);
    }

    /** Blinks the record mode light icons while recording. */
    public void setLightIconState(boolean recording) {
        // recording is passed unchanged as the visible flag of setSettingsVisible;
        // setRecButtonEnable routes the same way.
        setSettingsVisible(recording);
    }

    public void setRecButtonEnable(boolean recording) {
        setSettingsVisible(recording);
    }

    /**
     * Boolean.TRUE.equals makes a missing key or a null value count as unavailable, so only an
     * explicit true enables a button. Ordinal 9 is available if any of five keys is true; for
     * example, a map holding only PICTURE_PROFILE=true yields true. A null map throws for ordinals
     * 0 to 15. Reordering ControlButton would change which key each button checks.
     */
    public static boolean isFunctionAvailable(ControlButton button, Map<CameraSettingKey, Boolean> map) {
        // Cases follow the ordinals of ControlButton.
        switch (button.ordinal()) {
            case 0:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.WB));

            case 1:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.ND));

            case 2:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.EV));

            case 3:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.IRIS));

            case 4:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.GAIN));

            case 5:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.SHUTTER));

            case 6:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.IMAGE_STABILIZATION));

            case 7:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.FOCUS));

            case 8:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.ZOOM));

            case 9:
                // The checks run left to right and stop at the first true, so later keys are not
                // read once a match is found.
                return (Boolean.TRUE.equals(map.get(CameraSettingKey.GAMUT_GAMMA))
                        || Boolean.TRUE.equals(map.get(CameraSettingKey.MONITOR_LUT))
                        || Boolean.TRUE.equals(map.get(CameraSettingKey.SCENEFILE))
                        || Boolean.TRUE.equals(map.get(CameraSettingKey.BASELOOK))
                        || Boolean.TRUE.equals(map.get(CameraSettingKey.PICTURE_PROFILE)));

            case 10:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.FPS));

            case 11:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.FRAMING));

            case 12:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.REC_FORMAT));

            case 13:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.STREAM));

            case 14:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.OTHER_SETTINGS));

            case 15:
                return Boolean.TRUE.equals(map.get(CameraSettingKey.CLIP_FLAG));
        }

        // Reached only by ordinals with no case above, such as any ordinal past 15.
        return false;
    }
}
