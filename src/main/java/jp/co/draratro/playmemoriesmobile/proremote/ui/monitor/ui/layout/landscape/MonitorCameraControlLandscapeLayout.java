/*
 * Builds the landscape camera-control strip: a record button, a clips button, a lock switch with
 * its label, the HDMI/UVC record-mode views and a function list. onFinishInflate binds and wires
 * these views and must complete before any other call, because every field starts out null. Most
 * setters forward to the function list, which keeps the button selection and availability;
 * onResult changes that selection and reports each change to stateHolder. Several methods read the
 * stored monitor-lock preference and force controls disabled when it is set. Others work out the
 * enabled state of the record, lock and clips controls from recording and lock flags.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts;

import unnamed.CheckedChangeListener;
import unnamed.ConsumeTouchListener;
import unnamed.ControlButton;
import unnamed.DeviceUtils;
import unnamed.ErrorHandler;
import unnamed.LoggerFactory;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.MonitorControlClickListener;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.FunctionClickCallback;

public class MonitorCameraControlLandscapeLayout extends MonitorCameraControlLayout implements FunctionClickCallback {
    /**
     * Assigned in the static block, so it is not a compile-time constant; its value is 0.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        int level = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorCameraControlLandscapeLayout.class.getName());
    }

    /**
     * The fields below are filled only by onFinishInflate, after every lookup has succeeded.
     */
    public MonitorFunctionListLayout functionList;
    public AlphaImageViewLight recButton;
    public FrameLayout clipsButton;
    public AlphaImageViewLight clipsIcon;
    public AlphaSwitch lockSwitch;
    public StrokedTextView lockLabel;
    public AlphaView lockView;
    public AlphaView hdmiUvcRecordView;
    public LinearLayout hdmiUvcRecordLayout;
    public AlphaImageViewLight hdmiUvcIcon;
    public AlphaImageViewLight hdmiUvcLabelIcon;

    public MonitorCameraControlLandscapeLayout(Context context) {
        super(context);
    }

    public MonitorCameraControlLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorCameraControlLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ファンクションボタンの選択切り替え
    @Override // unnamed.FunctionClickCallback
    public final void onResult(ControlButton ctrlButton) {
        // Toggles the selection. With nothing selected, the clicked button is selected; otherwise
        // the current one is deselected first, and the clicked one is selected only if it differs.
        // Example: with A selected, clicking A leaves nothing selected and sends one change, while
        // clicking B sends two changes, A and then B.
        ControlButton preButton = getSelectedButton();
        if (preButton == null) {
            setButtonSelected(ctrlButton, true);
            // The flag passed is whether the button is the function list's selection right after
            // the change, as isButtonAvailable reports it.
            stateHolder.onSelectionChanged(ctrlButton, isButtonAvailable(ctrlButton));
        } else {
            setButtonSelected(preButton, false);
            stateHolder.onSelectionChanged(preButton, isButtonAvailable(preButton));
            if (preButton != ctrlButton) {
                setButtonSelected(ctrlButton, true);
                stateHolder.onSelectionChanged(ctrlButton, isButtonAvailable(ctrlButton));
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Looks up every required child view; the first missing one is reported below
        int id = 2131297402;
        // A failed lookup breaks out of the block while id still holds the ID just tried, so the
        // failure message names that view; full success returns before the failure call.
        missing:
        {
            // This container and the ConstraintLayout checked below are required but not kept.
            if ((FrameLayout) MediaUtils.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297404;
            AlphaImageViewLight clipsIconView = (AlphaImageViewLight) MediaUtils.findChildViewById(this, id);
            if (clipsIconView == null) {
                break missing;
            }
            id = 2131297406;
            FrameLayout clipsButtonView = (FrameLayout) MediaUtils.findChildViewById(this, id);
            if (clipsButtonView == null) {
                break missing;
            }
            id = 2131297457;
            if ((ConstraintLayout) MediaUtils.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297459;
            AlphaImageViewLight recButtonView = (AlphaImageViewLight) MediaUtils.findChildViewById(this, id);
            if (recButtonView == null) {
                break missing;
            }
            id = 2131297461;
            AlphaView lockAreaView = (AlphaView) MediaUtils.findChildViewById(this, id);
            if (lockAreaView == null) {
                break missing;
            }
            id = 2131297464;
            AlphaSwitch lockSwitchView = (AlphaSwitch) MediaUtils.findChildViewById(this, id);
            if (lockSwitchView == null) {
                break missing;
            }
            id = 2131297466;
            StrokedTextView lockLabelView = (StrokedTextView) MediaUtils.findChildViewById(this, id);
            if (lockLabelView == null) {
                break missing;
            }
            id = 2131297468;
            AlphaView recordAreaView = (AlphaView) MediaUtils.findChildViewById(this, id);
            if (recordAreaView == null) {
                break missing;
            }
            id = 2131297470;
            AlphaImageViewLight labelIconView = (AlphaImageViewLight) MediaUtils.findChildViewById(this, id);
            if (labelIconView == null) {
                break missing;
            }
            id = 2131297472;
            AlphaImageViewLight iconView = (AlphaImageViewLight) MediaUtils.findChildViewById(this, id);
            if (iconView == null) {
                break missing;
            }
            id = 2131297474;
            LinearLayout recordLayoutView = (LinearLayout) MediaUtils.findChildViewById(this, id);
            if (recordLayoutView == null) {
                break missing;
            }
            id = 2131297477;
            MonitorFunctionListLayout functionListView = (MonitorFunctionListLayout) MediaUtils.findChildViewById(this, id);
            if (functionListView == null) {
                break missing;
            }

            // Fields are assigned only after all lookups pass, so an incomplete inflation leaves
            // every field null.
            recButton = recButtonView;
            lockSwitch = lockSwitchView;
            lockLabel = lockLabelView;
            lockView = lockAreaView;
            hdmiUvcRecordView = recordAreaView;
            hdmiUvcRecordLayout = recordLayoutView;
            hdmiUvcIcon = iconView;
            hdmiUvcLabelIcon = labelIconView;
            clipsButton = clipsButtonView;
            clipsIcon = clipsIconView;
            functionList = functionListView;

            // The record button, clips button and record-mode layout share one listener class,
            // told apart by the constructor argument, and each listener points back at this
            // layout.
            MonitorControlClickListener recListener = new MonitorControlClickListener(0);
            recListener.owner = this;
            recButtonView.setOnClickListener(recListener);
            MonitorControlClickListener clipsListener = new MonitorControlClickListener(1);
            clipsListener.owner = this;
            clipsButton.setOnClickListener(clipsListener);
            MonitorControlClickListener recordModeListener = new MonitorControlClickListener(2);
            recordModeListener.owner = this;
            hdmiUvcRecordLayout.setOnClickListener(recordModeListener);
            // The lock switch reports its checked changes back to this layout.
            CheckedChangeListener lockListener = new CheckedChangeListener(2);
            lockListener.target = this;
            lockSwitch.setOnCheckedChangeListener(lockListener);

            // Tablets get a different record button image; other devices keep the one set in the
            // layout.
            if (DeviceUtils.isTablet(getContext())) {
                recButton.setImageResource(R.drawable.monitor_rec_button_tablet);
            }
            // Registers this layout as the function list's callback, so the list can call
            // onResult.
            functionList.setCallback(this);
            // Starts the label at the same alpha that setRecLockButtonEnabled uses for the enabled
            // state.
            lockLabel.setAlpha(MonitorConstants.ALPHA_76);
            setOnTouchListener(new ConsumeTouchListener(1));
            return;
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    public final boolean isButtonAvailable(ControlButton type) {
        // A button counts as available here only when it is the function list's current selection.
        return functionList.getSelectedButton() == type;
    }

    @Override
    public final void setButtonSelected(ControlButton type, boolean available) {
        functionList.setButtonSelected(type, available);
    }

    @Override
    public final void setButtonEnabled(ControlButton type, boolean available) {
        // A stored monitor lock overrides the argument. Example: available is true but the lock is
        // set, so the button is still disabled.
        if (PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            available = false;
        }
        functionList.setButtonEnabled(type, available);
    }

    @Override
    public ControlButton getSelectedButton() {
        return functionList.getSelectedButton();
    }

    @Override
    public final void clearSelection() {
        functionList.clearSelection();
    }

    @Override
    public final boolean isMenuOpen() {
        return functionList.isNothingSelected();
    }

    @Override
    public final void setRecLockState(boolean flag, boolean subFlag) {
        functionList.updateEvState(flag, subFlag);
    }

    @Override
    public final void setSettingsVisible(boolean visible) {
        // Passes the two HDMI/UVC icons to the inherited animateRecordModeViews.
        animateRecordModeViews(visible, hdmiUvcLabelIcon, hdmiUvcIcon);
    }

    @Override
    public final void setAssignVisible(boolean visible) {
        // The lock switch's checked state follows the argument, and a change of state fires the
        // checked-change listener attached at inflation.
        lockSwitch.setChecked(visible);
    }

    @Override
    public void setAvailableFunction(Map functions) {
        java.util.Map<ControlButton, Boolean> buttonMap = new HashMap<>();
        // Only enum constants with ordinals 0 to 15 get an entry, each taken from
        // isFunctionAvailable; later constants are left out of the map handed to the list.
        for (ControlButton ctrl : ControlButton.values()) {
            switch (ctrl.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    buttonMap.put(ctrl, isFunctionAvailable(ctrl, functions));
                    break;
                default:
                    break;
            }
        }
        functionList.setAvailableFunction(buttonMap);
    }

    @Override
    public void setAvailablePlayback(Boolean available) {
        // Map.of rejects null, so available must be non-null or a NullPointerException is thrown;
        // only the PLAYBACK entry is sent.
        Map playback = Map.of(ControlButton.PLAYBACK, available);
        functionList.setAvailableFunction(playback);
    }

    @Override
    public void setAvailableAssign(Boolean available) {
        // As above, available must be non-null and only the ASSIGN entry is sent.
        Map assign = Map.of(ControlButton.ASSIGN, available);
        functionList.setAvailableFunction(assign);
    }

    @Override
    public final void setControlValue(ControlButton type, int resId, String value, boolean isAuto) {
        functionList.showValueImage(type, resId, value, isAuto);
    }

    @Override
    public final void setControlValueText(ControlButton type, String text, String value, boolean isAuto) {
        functionList.showValueText(type, text, value, isAuto);
    }

    @Override
    public final void setControlLabel(String text) {
        // The label text goes to the GAIN parts; when the list has no parts for GAIN, the call
        // does nothing.
        MonitorCameraControlParts parts = functionList.findCameraControlParts(ControlButton.GAIN);
        if (parts != null) {
            parts.setText(text);
        }
    }

    @Override
    public final void setControlStatus(ControlButton type, String text, boolean isAuto) {
        // Sets the value text and the auto icon on the parts for the given type; a type with no
        // parts is ignored.
        MonitorCameraControlParts parts = functionList.findCameraControlParts(type);
        if (parts != null) {
            parts.setValueText(text);
            parts.setAutoIconVisible(isAuto);
        }
    }

    @Override
    public final void updateSettingItem(String value, String secondaryValue, boolean isSteady, boolean isAuto, boolean isBlinking, boolean isError) {
        functionList.setGainText(value, secondaryValue, isSteady, isAuto, isBlinking, isError);
    }

    @Override
    public final void setSettingState(String value, boolean isSteady, boolean isBlinking) {
        // Writes to the SHUTTER parts, where isSteady drives the auto icon and isBlinking the
        // value icon layout.
        MonitorCameraControlParts parts = functionList.findCameraControlParts(ControlButton.SHUTTER);
        if (parts != null) {
            parts.setValueText(value);
            parts.setAutoIconVisible(isSteady);
            parts.setValueIconLayout(isBlinking, false);
        }
    }

    @Override
    public final void setSettingItemState(String value, boolean isSteady, boolean isBlinking) {
        // Works like the method above but on the ND parts, with isBlinking going to
        // setIconVisibleBlink.
        MonitorCameraControlParts parts = functionList.findCameraControlParts(ControlButton.ND);
        if (parts != null) {
            parts.setValueText(value);
            parts.setAutoIconVisible(isSteady);
            parts.setIconVisibleBlink(isBlinking, false);
        }
    }

    @Override
    public void setControlImage(int resId) {
        // Sets the image on the EV parts when they exist.
        MonitorCameraControlParts parts = functionList.findCameraControlParts(ControlButton.EV);
        if (parts != null) {
            parts.setImage(resId);
        }
    }

    /**
     * This method and setRecButtonAreaVisibility have no effect in this layout.
     */
    @Override
    public void setBigSixLayoutVisibility(boolean visible) {}

    @Override
    public void setRecButtonAreaVisibility(boolean visible) {}

    @Override
    public void setRecButtonEnabled(boolean enabled) {
        recButton.setEnabled(enabled);
    }

    @Override
    public void setRecButtonSelected(boolean selected) {
        recButton.setSelected(selected);
    }

    @Override
    public final void setControlPanelVisible(boolean isAssign) {
        // Reads the lock directly from the preference store instance and casts it to Boolean. The
        // record button is only ever disabled here, never re-enabled; example: isAssign false with
        // the lock off leaves it as it was.
        boolean isLock = (Boolean) PreferenceStore.instance.get(PreferenceKey.MONITOR_LOCK, false);
        if (isAssign || isLock) {
            setRecButtonEnabled(false);
        }
        setAssignVisible(isAssign);
    }

    @Override
    public void setFunctionListLayoutVisibility(boolean visible) {
        functionList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecLockButtonEnabled(boolean enabled) {
        lockSwitch.setEnabled(enabled);
        lockLabel.setEnabled(enabled);
        // The label uses different alpha constants for its enabled and disabled states, while the
        // switch, the label and the lock area always share one enabled state.
        lockLabel.setAlpha(enabled ? MonitorConstants.ALPHA_76 : MonitorConstants.ALPHA_40);
        lockView.setEnabled(enabled);
    }

    @Override
    public final void setControlsVisible(boolean isRecording, boolean isLocked, boolean isClipsEnabled) {
        // Functions are enabled when recording or unlocked, and in that same case the record
        // button is disabled. Example: not recording and locked gives disabled functions, an
        // untouched record button and an enabled lock switch, and clips are enabled only if
        // isClipsEnabled is also false.
        functionList.setFunctionsEnabled(isRecording || !isLocked);
        if (isRecording || !isLocked) {
            setRecButtonEnabled(false);
        }
        setRecLockButtonEnabled(!isRecording && isLocked);
        setClipsButtonEnabled(!isRecording && !isClipsEnabled);
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean alpha) {
        setHdmiUvcIconAlphas(alpha, hdmiUvcLabelIcon, hdmiUvcIcon);
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean visible) {
        // The record-mode layout, both icons and the area view always get the same visibility.
        int visi = visible ? View.VISIBLE : View.GONE;
        hdmiUvcRecordLayout.setVisibility(visi);
        hdmiUvcIcon.setVisibility(visi);
        hdmiUvcLabelIcon.setVisibility(visi);
        hdmiUvcRecordView.setVisibility(visi);
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean available) {
        // Only the layout and the area view change here; the icons keep their enabled state.
        hdmiUvcRecordLayout.setEnabled(available);
        hdmiUvcRecordView.setEnabled(available);
    }

    @Override
    public void setClipsAvailable(boolean available) {
        // Availability sets the clips button's visibility, while setClipsButtonEnabled below sets
        // whether the button and its icon are enabled.
        clipsButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClipsButtonEnabled(boolean enabled) {
        clipsIcon.setEnabled(enabled);
        clipsButton.setEnabled(enabled);
    }
}
