/*
 * Drives the portrait monitor screen. It binds its child panels after inflation, registers itself
 * as their callback target, and turns camera-state updates from the MonitorLayout base into
 * visibility and value changes on those panels. Two display levels are managed. The
 * function-button bar (cameraControlLayout) swaps places with the per-function menu
 * (cameraControlMenuLayout), and the menu's function type records which control is open; several
 * update methods return early unless their control is that open one. refreshAll resets the menu's
 * shared widgets and reports whether a control was open. The button handlers at the end route back
 * and record presses to the presenter.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarAttachLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;

import unnamed.ActionDispatcher;
import unnamed.AdvancedFocusData;
import unnamed.AdvancedIrisData;
import unnamed.AssignablePanel;
import unnamed.AssignablePanelItem;
import unnamed.ButtonAssignment;
import unnamed.CallbackRouter;
import unnamed.CameraCapabilities;
import unnamed.CameraSettingKey;
import unnamed.CameraSettingKey2;
import unnamed.ClipFlagValue;
import unnamed.ControlButton;
import unnamed.ControlItem;
import unnamed.DeviceUtils;
import unnamed.ExposureSettings;
import unnamed.ExposureValue;
import unnamed.FocusBarValue;
import unnamed.FocusSettings;
import unnamed.VariableParameter;
import unnamed.FramingData;
import unnamed.FramingPresetSelector;
import unnamed.GainData;
import unnamed.BaseLookData;
import unnamed.ModeState;
import unnamed.ImagerType;
import unnamed.LoggerFactory;
import unnamed.MediaSize;
import unnamed.LogUtils;
import unnamed.NdFilterData;
import unnamed.OnOffState2;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ProcessingStatus;
import unnamed.RecordingFormats;
import unnamed.ShootingSettings;
import unnamed.ShutterSettings;
import unnamed.MonitorListAdapter;
import unnamed.StreamData;
import unnamed.StringUtils2;
import unnamed.ViewCallbackAdapter;

/**
 * Portrait monitor screen. Child panels are bound in onFinishInflate, and every method here
 * expects them to be non-null except storageWarningView. The full-area panels (playback,
 * assignable, advanced focus, framing, clip flag) and the camera control bar are switched as a set
 * by updateDisplay, setAdvancedFocusAssign, showAssignableLayout, showCameraControl, showClipFlagLayout
 * and showFramingLayout, so a new panel has to be added to every one of them or it keeps a stale
 * visibility.
 */
public class MonitorPortraitLayout extends MonitorLayout {

    /**
     * Zero. Besides backing LAYOUT_TYPE and ORIENTATION, it is the target id that
     * setPickerBarLayout connects a hidden picker bar setting view to, so changing it also changes
     * that constraint.
     */
    public static final int DEFAULT_VALUE = 0;

    /** The names the bar adapters (ActionDispatcher, CallbackRouter) read this class's one static int by. */
    public static final int LAYOUT_TYPE = DEFAULT_VALUE;
    public static final int ORIENTATION = DEFAULT_VALUE;

    /**
     * ルートレイアウト
     */
    public MonitorPortraitLayout rootLayout;

    /**
     * Function-button bar. Each set*Visibility method hides it while its menu is open and shows it
     * again when the menu closes. It also holds the selected button and reports button
     * availability, and many update methods check that availability before they touch the menu.
     */
    public MonitorCameraControlLayout cameraControlLayout;

    /**
     * Per-function menu shown in place of the button bar. Its function type names the open control
     * and is NONE when every visibility setter has closed it. Its wheel picker, slider, list,
     * switches and item buttons are shared by all controls, which is why refreshAll and the
     * visibility setters reset them.
     */
    public MonitorCameraControlMenuLayout cameraControlMenuLayout;

    /**
     * Recording status strip showing media slots, clip name, live view fps, AE lock and tracking
     * cancel. updateDisplay and showCameraControl make it visible; the other panel switches leave
     * its visibility as it was.
     */
    public MonitorRecStatusPortraitLayout recStatusLayout;

    /**
     * Playback panel, shown only by updateDisplay. Its visibility counts toward
     * isStorageLayoutShown, and applyLockState enables it only when the camera is unlocked and
     * available.
     */
    public MonitorPlayBackLayout playBackLayout;

    /**
     * Assignable panel. showAssignableLayout shows it, and so do refreshAll and isMenuShown when
     * they close an assign list. Its selected panel kind decides which item setAssignablePanel
     * keeps selected.
     */
    public MonitorAssignableLayout assignableLayout;

    /**
     * Advanced focus panel. setAdvancedFocusAssign shows it together with the picker bars, and the
     * iris and ND bar routines receive it as their target.
     */
    public MonitorAdvancedFocusLayout advancedFocusLayout;

    /**
     * Framing panel, shown by showFramingLayout. It receives record button state, rec lock and
     * HDMI/UVC updates like the other full-area panels, and it looks up setting views for
     * setSettingState.
     */
    public MonitorFramingPortraitLayout framingLayout;

    public MonitorClipFlagPortraitLayout clipFlagLayout;

    /**
     * Left bar setting view. Like the right one it is visible only in advanced focus mode, and
     * then according to the AdvancedFocusAssignType. Methods that take a MonitorBarPosition pick
     * this view only for LEFT.
     */
    public MonitorPickerBarSettingView leftPickerBarSetting;

    /**
     * Right bar setting view. It is chosen for any position other than LEFT, including null.
     */
    public MonitorPickerBarSettingView rightPickerBarSetting;

    /**
     * Hosts the iris, focus, ND and iris relative picker bars. setFocusBarData, showMeterData and
     * the setupIris methods feed it, and onFinishInflate gives it a ViewCallbackAdapter whose
     * target is this layout.
     */
    public MonitorPickerBarAttachLayout pickerBarAttachLayout;

    /**
     * Audio level meter. Only setAudioLevelMeterVisibility changes it.
     */
    public AudioLevelMeterPortraitLayout audioLevelMeterLayout;

    /**
     * ストレージ残量警告
     */
    public StrokedTextView storageWarningView;

    /**
     * rec timecode表示部分についてのレイアウト
     */
    public MonitorRecTimeCodeLayout recTimeCodeLayout;

    static {
        int logLevel = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorPortraitLayout.class.getName());
    }

    /**
     * The constructors only forward to MonitorLayout. The child fields stay null until
     * onFinishInflate runs, so almost every method here fails if it is called before inflation
     * completes.
     */
    public MonitorPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPortraitLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    public MonitorPortraitLayout(Context context) {
        super(context);
    }

    /**
     * Shows the left bar setting, the right one, or both, for the assign type, then rebuilds their
     * constraints. For any other assign type the visibilities are left as they were, but
     * setPickerBarLayout still runs and changes no connection. A null assignType throws at the
     * switch.
     */
    private void setPickerBarLayoutVisibility(AdvancedFocusAssignType assignType) {
        switch (assignType) {
            case BOTH_VISIBLE:
                leftPickerBarSetting.setVisibility(View.VISIBLE);
                rightPickerBarSetting.setVisibility(View.VISIBLE);
                break;
            case LEFT_VISIBLE:
                leftPickerBarSetting.setVisibility(View.VISIBLE);
                rightPickerBarSetting.setVisibility(View.GONE);
                break;
            case RIGHT_VISIBLE:
                leftPickerBarSetting.setVisibility(View.GONE);
                rightPickerBarSetting.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        setPickerBarLayout(assignType);
    }

    @Override
    public final void setSpeedMagnificationEnabled(MonitorBarPosition barPosition, boolean isEnabled) {
        // A position other than LEFT, null included, selects the right view. For example, RIGHT
        // with false disables the right view's speed and magnification button.
        MonitorPickerBarSettingView settingView = (barPosition == MonitorBarPosition.LEFT ? this.leftPickerBarSetting : this.rightPickerBarSetting);
        settingView.setEnableSpeedMagnificationButton(isEnabled);
    }

    @Override
    public final void updateIrisBar(AdvancedIrisData value, boolean show, boolean isReverse, MonitorBarPosition barPosition, MonitorBarPosition secondBarPosition, boolean setPosSwitch) {
        // The menu's top mode button and wheel, together with the advanced focus panel, go to the
        // shared iris routine. No function type check is made, so this runs whichever control the
        // menu has open.
        applyIrisSettings(value, cameraControlMenuLayout.getModeChangeButtonLayoutTop(), cameraControlMenuLayout.getWheelPickerLayout(), advancedFocusLayout, show, isReverse, barPosition, secondBarPosition, setPosSwitch);
    }

    @Override
    public final void updateDisplay() {
        // Playback view. The button bar, its menu, every other full-area panel and all picker
        // views are hidden, and playback plus the rec status strip are shown.
        cameraControlLayout.setVisibility(View.GONE);
        cameraControlMenuLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.VISIBLE);
        recStatusLayout.setVisibility(View.VISIBLE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSetting.setVisibility(View.GONE);
        rightPickerBarSetting.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
    }

    @Override
    public final void updateNdFilterBar(NdFilterData value, boolean show, boolean isReverse, MonitorBarPosition barPosition, boolean setPosSwitch) {
        // The menu's rows are the ND's only while it is the open control, as FPS's are.
        if (cameraControlMenuLayout.getFunctionType() != ControlButton.ND) {
            return;
        }
        // The ND routine gets the top and bottom mode buttons, the ND clear button, the wheel and
        // the advanced focus panel. setNDFilterVisibility shows and hides this same set.
        applyNdFilterSettings(value, cameraControlMenuLayout.getModeChangeButtonLayoutTop(), cameraControlMenuLayout.getModeChangeButtonLayoutBottom(), cameraControlMenuLayout.getNdClearButtonLayout(), cameraControlMenuLayout.getWheelPickerLayout(), advancedFocusLayout, show, isReverse, barPosition, setPosSwitch, true);
    }

    @Override
    public final boolean refreshAll(boolean isFunctionListShown, boolean needsClearPanel, boolean isCanceledButtonType) {
        // The base refresh runs first and its return value is not used. The result of this method
        // comes from wasOpened below.
        super.refreshAll(isFunctionListShown, needsClearPanel, isCanceledButtonType);

        // The gamut/gamma, rec format and other settings menus are closed, and the gamut/gamma
        // selection is cleared, before the branch decides which view to show.
        cameraControlMenuLayout.getGamutGammaLayout().setMenuVisibility(false);
        cameraControlMenuLayout.getGamutGammaLayout().setSelectedValue(null);
        cameraControlMenuLayout.getRecFormatMenuLayout().setMenuVisibility(false);
        cameraControlMenuLayout.getOtherSettingsMenuLayout().setMenuVisibility(false);

        // The slider's primary and secondary parts are hidden and the slider is disabled. Its
        // meter bar and the slider itself are then hidden as well.
        MonitorSliderLayout sliderLayout = cameraControlMenuLayout.getSliderLayout();
        sliderLayout.primaryParts.setVisibility(View.GONE);
        sliderLayout.secondaryParts.setVisibility(View.GONE);
        sliderLayout.setEnabled(false);

        cameraControlMenuLayout.getSliderLayout().setVisibleMeterBar(false);
        cameraControlMenuLayout.getSliderLayout().setVisibility(View.GONE);

        // wasOpened tells the caller whether a control was open. With the function list shown it
        // is the bar's menu state read before clearSelection. While a full-area panel is up the
        // panels are left alone and it is true. Example: refreshAll(true, false, x) with a menu
        // open returns true and shows the bar with its function list.
        boolean wasOpened;
        if (isFunctionListShown) {
            // Read before clearSelection and showCameraControl change the bar.
            wasOpened = cameraControlLayout.isMenuOpen();
            cameraControlLayout.clearSelection();
            // needsClearPanel is passed as showCameraControl's isPlayback, so true hides the function
            // list and the big-six area.
            showCameraControl(needsClearPanel, isCanceledButtonType);
        } else if (!isStorageLayoutShown()) {
            // When the open menu is the assign list, closing it returns to the assignable panel
            // instead of the button bar, and counts as opened. Example: the function type is
            // ASSIGN and the menu is visible, so the list and menu hide, the assignable panel
            // shows, and the method returns true.
            if (cameraControlMenuLayout.getVisibility() != View.VISIBLE || cameraControlMenuLayout.getFunctionType() != ControlButton.ASSIGN) {
                wasOpened = cameraControlLayout.isMenuOpen();
                cameraControlLayout.clearSelection();
                showCameraControl(needsClearPanel, isCanceledButtonType);
            } else {
                cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
                cameraControlMenuLayout.setVisibility(View.GONE);
                assignableLayout.setVisibility(View.VISIBLE);
                wasOpened = true;
            }
        } else {
            wasOpened = true;
        }

        // From here on the menu's shared widgets are reset whichever branch ran. The next control
        // that opens therefore starts from hidden, deselected and disabled widgets.
        cameraControlMenuLayout.getListLayout().clearAdapters();
        cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getWheelPickerLayout().reset();
        cameraControlMenuLayout.getModeChangeButtonLayoutTop().setVisibility(View.GONE);
        cameraControlMenuLayout.getModeChangeButtonLayoutBottom().setVisibility(View.GONE);
        cameraControlMenuLayout.getPushAwbButtonLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getNdClearButtonLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getNdClearButtonLayout().setSelected(false);

        cameraControlMenuLayout.getItemButtonTop().setVisibility(View.GONE);
        cameraControlMenuLayout.getItemButtonMiddle().setVisibility(View.GONE);
        cameraControlMenuLayout.getItemButtonBottom().setVisibility(View.GONE);

        cameraControlMenuLayout.getNdClearButtonLayout().setVisibility(View.GONE);

        cameraControlMenuLayout.getPushAwbButtonLayout().setVisibility(View.GONE);

        cameraControlMenuLayout.getSelectButtonLeftLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getSelectButtonLeftLayout().setSelected(false);
        cameraControlMenuLayout.getSelectButtonRightLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getSelectButtonRightLayout().setSelected(false);
        cameraControlMenuLayout.getSelectButtonAreaLayout().setVisibility(View.GONE);

        cameraControlMenuLayout.getSwitchLeft().setVisibility(View.GONE);
        cameraControlMenuLayout.getSwitchCenter().setVisibility(View.GONE);
        cameraControlMenuLayout.getSwitchRight().setVisibility(View.GONE);

        // The three switches are disabled as well as hidden, so a control that shows them has to
        // enable them itself.
        cameraControlMenuLayout.getSwitchLeft().setEnabled(false);
        cameraControlMenuLayout.getSwitchCenter().setEnabled(false);
        cameraControlMenuLayout.getSwitchRight().setEnabled(false);

        cameraControlMenuLayout.getGainMenuLayout().setMenuVisibility(false);
        cameraControlMenuLayout.getGainMenuLayout().setSelectedValue(null);

        // The layout's panel selection is cleared. The panel field may be null, in which case only
        // that layout selection is cleared.
        assignableLayout.clearPanelSelection();
        AssignablePanel panel = assignablePanel;
        if (panel != null) {
            panel.clearAll();
        }

        return wasOpened;
    }

    @Override
    public final void setRecTimeCode(boolean status, String message) {
        // With status true the message and icon show. With status false the text is emptied and
        // the icon is made INVISIBLE, so it keeps its space in the layout.
        MonitorRecTimeCodeLayout timeCodeLayout = recTimeCodeLayout;
        TextView textView = timeCodeLayout.statusText;
        if (status) {
            textView.setText(message);
            timeCodeLayout.iconView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            timeCodeLayout.iconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void updateGainMenu(CameraSettingKey2 value, GainData gainData) {
        // Acts only when the gain button is available and the key is null or equals the wheel's
        // value type. A change to another key while the wheel shows a different one is ignored.
        // The menu reopens at its top level with no selection, and the wheel resets before
        // showGainMenu fills it.
        if (cameraControlLayout.isButtonAvailable(ControlButton.GAIN)) {
            MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
            if (value == null || (wheelPickerLayout.getValueType() != null && wheelPickerLayout.getValueType().equals(value))) {
                cameraControlMenuLayout.getGainMenuLayout().setMenuVisibility(true);
                cameraControlMenuLayout.getGainMenuLayout().setSelectedValue(null);
                wheelPickerLayout.reset();
                showGainMenu(gainData, cameraControlMenuLayout.getGainMenuLayout(), wheelPickerLayout, cameraControlMenuLayout.getBackButton(), true);
            }
        }
    }

    @Override
    public final void setShutter(ExposureSettings value, boolean upperLimitBias) {
        // Only the button bar's shutter button is bound here. The menu's shutter rows are filled
        // by updateShutter.
        MonitorLayout.bindShutterControl(cameraControlLayout, value, upperLimitBias);
    }

    @Override
    public final void updateOtherSettingsBar(CameraCapabilities cap, boolean upperLimitBias, boolean advancedMenuVisible) {
        // The other settings menu and the shared list go to the base routine. advancedMenuVisible
        // is passed on unchanged.
        showOtherSettingsPanel(cap, cameraControlMenuLayout.getOtherSettingsMenuLayout(), cameraControlMenuLayout.getListLayout(), upperLimitBias, true, advancedMenuVisible);
    }

    @Override
    public final boolean closeGamutGammaList(BaseLookData value) {
        if (cameraControlLayout.isButtonAvailable(ControlButton.GAMUT_GAMMA)) {
            cameraControlMenuLayout.getGamutGammaLayout().setMenuVisibility(true);
            // Read before the selection is cleared on the next line, since that would otherwise
            // always make it null.
            boolean noSelection = cameraControlMenuLayout.getGamutGammaLayout().getSelectedValue() == null;
            cameraControlMenuLayout.getGamutGammaLayout().setSelectedValue(null);
            cameraControlMenuLayout.getListLayout().clearAdapters();
            cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
            if (!noSelection) {
                CameraSettingKey2 result = resolveLook(value, null);
                if (result != null) {
                    bindListPanel(value, result, cameraControlMenuLayout.getListLayout(), true);
                }
            }
            return noSelection;
        }
        return true;
    }

    @Override
    public final void updateGamutGammaMenu(CameraSettingKey2 value) {
        // Returns the gamut/gamma menu to its top level when the button is available and the key
        // is null or equals the list's value type. A change for another key leaves an open list
        // alone. updateOtherSettingsMenu and updateRecFormatMenu use the same test.
        if (cameraControlLayout.isButtonAvailable(ControlButton.GAMUT_GAMMA) && (value == null || (cameraControlMenuLayout.getListLayout().getValueType() != null && cameraControlMenuLayout.getListLayout().getValueType().equals(value)))) {
            MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
            menuLayout.getGamutGammaLayout().setMenuVisibility(true);
            menuLayout.getGamutGammaLayout().setSelectedValue(null);
            menuLayout.getListLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateOtherSettingsMenu(CameraSettingKey2 value) {
        if (cameraControlLayout.isButtonAvailable(ControlButton.OTHER_SETTINGS) && (value == null || (cameraControlMenuLayout.getListLayout().getValueType() != null && cameraControlMenuLayout.getListLayout().getValueType().equals(value)))) {
            MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
            // Unlike the gamut/gamma case, the menu's selected value is kept.
            menuLayout.getOtherSettingsMenuLayout().setMenuVisibility(true);
            menuLayout.getListLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateRecFormatBar(RecordingFormats value, boolean upperLimitBias) {
        // The rec format menu and the shared list go to the base routine.
        showRecFormatPanel(value, cameraControlMenuLayout.getRecFormatMenuLayout(), cameraControlMenuLayout.getListLayout(), upperLimitBias, true);
    }

    @Override
    public final void showMenuLayout(MonitorMenuLayout menuLayout, MonitorListUILayout listLayout) {
        // Generic return to a menu's top level: the menu shows and the shared list hides. The
        // caller picks which menu and which list.
        menuLayout.setMenuVisibility(true);
        listLayout.setVisibility(View.GONE);
    }

    @Override
    public final void updateRecFormatMenu(CameraSettingKey2 value) {
        if (cameraControlLayout.isButtonAvailable(ControlButton.REC_FORMAT) && (value == null || (cameraControlMenuLayout.getListLayout().getValueType() != null && cameraControlMenuLayout.getListLayout().getValueType().equals(value)))) {
            MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
            menuLayout.getRecFormatMenuLayout().setMenuVisibility(true);
            menuLayout.getListLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public final void setStorageWarningVisibility(boolean isVisible, ControlMode controlMode) {
        // Only phones show the warning. On a tablet, or while the view is null, the call does
        // nothing, and controlMode is not read.
        if (!DeviceUtils.isTablet(getContext())
                && storageWarningView != null) {
            storageWarningView.setVisibility(isVisible ? 0 : 8);
        }
    }

    @Override
    public final void updateShutter(ExposureSettings value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // The left switch is shared with gain, which gives it another label in updateGainControl.
        // The label is therefore set each time before showShutterPanel lays out the shutter rows.
        cameraControlMenuLayout.getSwitchLeft().setText(getContext().getString(R.string.shutter_mode_ecs));
        showShutterPanel(value,
                cameraControlMenuLayout.getModeChangeButtonLayoutTop(),
                cameraControlMenuLayout.getItemButtonMiddle(),
                cameraControlMenuLayout.getSwitchLeft(),
                cameraControlMenuLayout.getWheelPickerLayout(),
                cameraControlMenuLayout.getSliderLayout(),
                upperLimitBias, advancedMenuVisible);
    }

    @Override
    public final void applyListState(StreamData value, boolean upperLimitBias) {
        // Stream list state is applied to the shared list.
        updateListState(value, cameraControlMenuLayout.getListLayout(), upperLimitBias);
    }

    @Override
    public final boolean closeOnBack() {
        // Other-settings counterpart of closeRecFormatList. The selection is cleared first; then,
        // with the button available, the open list hides and the menu reshows. Returns true when
        // the list was already hidden, and onPreviousMenuButtonClick then closes the whole
        // control. Example: a visible list returns false and only the list closes.
        this.clearOtherSettingsSelection();

        if (this.cameraControlLayout.isButtonAvailable(ControlButton.OTHER_SETTINGS)) {
            boolean wasHidden = this.cameraControlMenuLayout.getListLayout().getVisibility() == View.GONE;
            this.cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
            this.cameraControlMenuLayout.getOtherSettingsMenuLayout().setMenuVisibility(true);
            return wasHidden;
        }

        return true;
    }

    @Override
    public final boolean isStorageLayoutShown() {
        // True while any full-area panel is visible. refreshAll then leaves the panels as they are
        // and reports the control as opened.
        return this.advancedFocusLayout.getVisibility() == View.VISIBLE || this.assignableLayout.getVisibility() == View.VISIBLE || this.playBackLayout.getVisibility() == View.VISIBLE || this.framingLayout.getVisibility() == View.VISIBLE || this.clipFlagLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean acceptItem(CameraSettingKey2 value) {
        // The value types are compared by reference; CameraSettingKey2 is an enum, so this matches
        // equals. The result is false whenever the list is hidden, for example right after
        // refreshAll.
        return cameraControlMenuLayout.getListLayout().getVisibility() == View.VISIBLE
                && cameraControlMenuLayout.getListLayout().getValueType() == value;
    }

    @Override
    public final void setFocusBarData(ArrayList irisBarData, ArrayList focusBarData, long currentIrisValue, long currentAbsoluteValue, long currentFocalPositionValue, byte[] fBMode, boolean isFocusMagnificationFrameMovable) {
        pickerBarAttachLayout.setFocusBarData(irisBarData,
                focusBarData,
                currentIrisValue,
                currentAbsoluteValue,
                currentFocalPositionValue,
                fBMode,
                isFocusMagnificationFrameMovable);
    }

    /**
     * Runs only for the open white balance control. The widgets passed are the same set that
     * setWhiteBalanceVisibility shows and hides.
     */
    @Override
    public final void applyWhiteBalance(ShootingSettings value, boolean upperLimitBias) {
        // The wheel and the slider are the white balance's only while it is the open control.
        if (cameraControlMenuLayout.getFunctionType() != ControlButton.WB) {
            return;
        }
        MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
        updateWhiteBalanceUi(value,
                menuLayout.getModeChangeButtonLayoutTop(),
                menuLayout.getModeChangeButtonLayoutBottom(),
                menuLayout.getPushAwbButtonLayout(),
                menuLayout.getWheelPickerLayout(),
                menuLayout.getSliderLayout(),
                menuLayout.getItemButtonTop(),
                menuLayout.getSelectButtonLeftLayout(),
                menuLayout.getSelectButtonRightLayout(),
                menuLayout.getSelectButtonAreaLayout(),
                upperLimitBias);
    }

    @Override
    public final boolean isControlPanelShown() {
        // True only while a function menu replaces the button bar.
        return this.cameraControlMenuLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showMeterData(ArrayList ndFilterBarData, long ndPosition, long ndCurrentValue, long ndDefaultValue, boolean ndMeterClickAltered, boolean ndMeterWithClear, boolean ndMeterOpticalDensity, boolean ndMeterSwitchingMode, long ndStepValue) {
        // The bar data call takes the bar list, position, ndCurrentValue and ndStepValue. Each
        // setter that follows takes one of the remaining values, and ndDefaultValue is the one
        // passed to setNdCurrentValue.
        pickerBarAttachLayout.setNdBarData(ndFilterBarData, ndPosition, ndCurrentValue, ndStepValue);
        pickerBarAttachLayout.setNdClear(ndMeterWithClear);
        pickerBarAttachLayout.setOpticalDensity(ndMeterOpticalDensity);
        pickerBarAttachLayout.setNdCurrentValue(ndDefaultValue);
        pickerBarAttachLayout.setNdBarClick(ndMeterClickAltered);
        pickerBarAttachLayout.setNdSwitchingMode(ndMeterSwitchingMode);
    }

    @Override
    public final void applyZoom(ShutterSettings value, boolean upperLimitBias) {
        // Zoom uses the middle and bottom item buttons and the slider, the same widgets
        // setZoomVisibility toggles.
        updateZoomUi(value, cameraControlMenuLayout.getItemButtonMiddle(), cameraControlMenuLayout.getItemButtonBottom(), cameraControlMenuLayout.getSliderLayout(), upperLimitBias);
    }

    public final void applyBarPickerSetting(MonitorPickerBarSettingView settingView, FocusBarValue focusBar, MonitorBarPosition barPosition) {
        // Relative-control bars hide the max/min buttons. That visibility goes to the left or
        // right view by barPosition, while the max/min status and the speed and magnification text
        // go to settingView. Callers therefore pass the view that matches barPosition, as
        // updateBarAssign does.
        boolean showMaxMin = !focusBar.barType.isRelativeControl();
        if (barPosition == MonitorBarPosition.LEFT) {
            leftPickerBarSetting.setMaxMinButtonVisibility(showMaxMin);
        } else {
            rightPickerBarSetting.setMaxMinButtonVisibility(showMaxMin);
        }
        // which limit belongs to the max button depends on the bar kind and its direction
        if (focusBar.barType.isFocusControl() && focusBar.reversed || !focusBar.barType.isFocusControl() && !focusBar.reversed) {
            settingView.setMaxButtonStatus(focusBar.rangeEnd != -1L);
            settingView.setMinButtonStatus(focusBar.rangeStart != -1L);
        } else {
            settingView.setMaxButtonStatus(focusBar.rangeStart != -1L);
            settingView.setMinButtonStatus(focusBar.rangeEnd != -1L);
        }
        Object[] args = {focusBar.speed};
        // Speed is printed with one decimal after an x, for example 1.5 becomes x1.5. Locale.US
        // keeps a dot as the separator in every device locale.
        settingView.setSpeedButtonText(String.format(Locale.US, "x%.1f", args));
        settingView.setMagnificationButtonText(FocusBarValue.formatMagnification(focusBar.magnification));
    }

    @Override
    public final void updateScreenScaling(ScreenScalingStatus displayMagnificationFrameType, AdvancedFocusAssignType focusAssignType, ControlMode controlMode) {
        // no-op
    }

    @Override
    public final void updateGain(GainData value) {
        // Unlike updateGainMenu there is no availability or key check. The base ISO/EI switch
        // entry is selected and the menu's top level closed before showGainMenu fills the wheel.
        cameraControlMenuLayout.getGainMenuLayout().setMenuVisibility(false);
        cameraControlMenuLayout.getGainMenuLayout().setSelectedValue(CameraSettingKey2.GainBaseIsoSwitchEi);
        cameraControlMenuLayout.getWheelPickerLayout().reset();
        showGainMenu(value, cameraControlMenuLayout.getGainMenuLayout(), cameraControlMenuLayout.getWheelPickerLayout(), cameraControlMenuLayout.getBackButton(), true);
    }

    @Override
    public final void applyLockState(boolean locked, boolean available, boolean needsClearPanel, boolean isCanceledButtonType, boolean functionState) {
        // Every panel gets the combined state locked || !available, so a lock and an unavailable
        // function disable them the same way. Example: locked false and available true pass false
        // everywhere and return before the refresh.
        this.cameraControlLayout.setFunctionState(locked, available, functionState);
        this.playBackLayout.setEnabled(!(locked || !available));
        this.assignableLayout.setState(locked || !available, this.assignablePanel);
        this.advancedFocusLayout.setState(locked || !available);
        this.framingLayout.setInteractionLocked(locked || !available);
        this.clipFlagLayout.updateLockState(locked || !available);

        if (!locked && available) {
            return;
        }
        // Only a lock or an unavailable function gets this far. refreshAll runs with the function
        // list flag false, and then every picker bar and bar setting button is disabled, along
        // with tracking cancel.
        refreshAll(false, needsClearPanel, isCanceledButtonType);

        this.leftPickerBarSetting.setEnableMaxMinButton(false);
        this.leftPickerBarSetting.setEnableSpeedMagnificationButton(false);
        this.rightPickerBarSetting.setEnableMaxMinButton(false);
        this.rightPickerBarSetting.setEnableSpeedMagnificationButton(false);
        MonitorPickerBarAttachLayout attachLayout = this.pickerBarAttachLayout;
        attachLayout.irisPickerBar.setEnabled(false);
        attachLayout.focusPickerBar.setEnabled(false);
        attachLayout.ndPickerBar.setEnabled(false);
        attachLayout.irisRelativePickerBar.setEnabled(false);
        this.recStatusLayout.setTrackingCancelEnable(false);
    }

    @Override
    public final boolean closeRecFormatList() {
        // Same return rule as closeOnBack, for the rec format menu.
        this.clearRecFormatSelection();

        if (this.cameraControlLayout.isButtonAvailable(ControlButton.REC_FORMAT)) {
            boolean visibleState = this.cameraControlMenuLayout.getListLayout().getVisibility() == View.GONE;

            this.cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
            this.cameraControlMenuLayout.getRecFormatMenuLayout().setMenuVisibility(true);

            return visibleState;
        }

        return true;
    }

    @Override
    public final void setLiveViewEnabled(boolean recording) {
        // The one flag sets live view on the bar and the advanced focus panel and checks the rec
        // lock on the menu, the framing panel and the clip flag panel.
        cameraControlLayout.setLiveViewEnabled(recording);
        cameraControlMenuLayout.setRecLockChecked(recording);
        advancedFocusLayout.setLiveViewEnabled(recording);

        MonitorFramingPortraitLayout layout = framingLayout;
        // The MONITOR_LOCK preference defaults to false. A recording or a stored lock disables the
        // framing and clip flag record buttons, and this method never enables them.
        Serializable monitorLock = PreferenceStore.instance.getValue(PreferenceKey.MONITOR_LOCK, Boolean.FALSE);

        boolean isLocked = (Boolean) monitorLock;
        if (recording || isLocked) {
            layout.setRecButtonEnabled(false);
        }
        layout.setRecLockButtonChecked(recording);

        MonitorClipFlagPortraitLayout clipFlagPortraitLayout = this.clipFlagLayout;

        boolean isClipFlagLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        if (recording || isClipFlagLocked) {
            clipFlagPortraitLayout.setRecButtonEnabled(false);
        }
        clipFlagPortraitLayout.setRecLockChecked(recording);
    }

    @Override
    public final void selectGamutGammaItem(BaseLookData value, CameraSettingKey2 key) {
        // Opens the list for key. The previous selection is cleared, the menu's top level hidden
        // and key recorded as selected, so a later closeGamutGammaList sees a selection and
        // returns false. The list is hidden and then rebuilt by bindListPanel.
        clearGamutGammaSelection();
        cameraControlMenuLayout.getGamutGammaLayout().setMenuVisibility(false);
        cameraControlMenuLayout.getGamutGammaLayout().setSelectedValue(key);
        cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
        bindListPanel(value, key, cameraControlMenuLayout.getListLayout(), true);
    }

    @Override
    public final void setRecordActive(boolean isRec) {
        // The same flag goes to every view that carries record mode icons or a record button: bar,
        // menu, advanced focus, framing and clip flag.
        cameraControlLayout.setRecButtonEnable(isRec);
        cameraControlMenuLayout.fadeInRecModeIcons(isRec);
        advancedFocusLayout.setRecButtonEnable(isRec);
        framingLayout.updateRecModeIcons(isRec);
        clipFlagLayout.updateRecModeIcons(isRec);
    }

    @Override
    public final void setAdvancedFocusAssign(ImagerType assignable, AdvancedFocusAssignType enableFocusBar, ScreenScalingStatus displayMagnificationFrameType) {
        // On a tablet the button bar is made INVISIBLE and keeps its space; on a phone it is GONE.
        // Its record area and function list are hidden too, and showCameraControl turns the record
        // area back on.
        cameraControlLayout.setVisibility(DeviceUtils.isTablet(getContext()) ? View.INVISIBLE : View.GONE);
        cameraControlLayout.setRecButtonAreaVisibility(false);
        cameraControlLayout.setFunctionListLayoutVisibility(false);
        cameraControlMenuLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        // Both bar setting views are shown first, then setPickerBarLayoutVisibility hides the
        // unused side. Example: LEFT_VISIBLE ends with the right setting GONE and the left one
        // VISIBLE.
        advancedFocusLayout.setVisibility(View.VISIBLE);
        pickerBarAttachLayout.setVisibility(View.VISIBLE);
        leftPickerBarSetting.setVisibility(View.VISIBLE);
        rightPickerBarSetting.setVisibility(View.VISIBLE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);

        advancedFocusLayout.setControlVisibility(assignable);
        setPickerBarLayoutVisibility(enableFocusBar);
    }

    @Override
    public final void showAssignableLayout() {
        // The assignable panel becomes the only visible full-area panel, and the rec status strip
        // is left as it was.
        cameraControlLayout.setVisibility(View.GONE);
        cameraControlMenuLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.VISIBLE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSetting.setVisibility(View.GONE);
        rightPickerBarSetting.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setRecordingState(boolean isRecording, boolean isLiveViewEnabled, boolean allowFrame, boolean allowFramingLock) {
        // Either allow flag restricts recording. The bar's button is enabled only with live view
        // on and both flags false; for example, live view on with allowFrame true leaves it
        // disabled. The stored recording state decides whether cancelRec or onMenuRecButtonClicked
        // acts.
        boolean isRestricted = allowFrame || allowFramingLock;
        this.recording = isRecording;

        cameraControlLayout.setRecButtonSelected(isRecording);
        cameraControlLayout.setRecButtonEnabled(isLiveViewEnabled && !isRestricted);
        cameraControlMenuLayout.setRecButtonState(isRecording, isLiveViewEnabled, isRestricted);
        advancedFocusLayout.setRecButtonState(isRecording, isLiveViewEnabled, isRestricted);
        framingLayout.setRecButtonState(isRecording, isLiveViewEnabled, isRestricted);
        clipFlagLayout.updateRecButton(isRecording, isLiveViewEnabled, isRestricted);
    }

    @Override
    public final void updateAvailableFunctions(HashMap functionAvailability, ControlMode controlMode) {
        // The map is read by CameraSettingKey with Boolean values. A missing or null entry counts
        // as unavailable, because TRUE.equals(null) is false. The bar assign button is offered
        // when any one of the follow focus, iris or ND position settings is TRUE.
        cameraControlLayout.setAvailableFunction(functionAvailability);
        Boolean available = Boolean.TRUE;
        advancedFocusLayout.setBarAssignButtonAvailability(available.equals(functionAvailability.get(CameraSettingKey.FOLLOW_FOCUS_POSITION_SETTING))
                || available.equals(functionAvailability.get(CameraSettingKey.IRIS_POSITION_SETTING))
                || available.equals(functionAvailability.get(CameraSettingKey.ND_FILTER_POSITION_SETTING)));
    }

    @Override
    public final void updateOtherSettings(CameraCapabilities cap, CameraSettingKey2 value) {
        // Opens the list for value. The list is bound first, then the menu's top level is hidden
        // and value recorded, so closeOnBack has a selection to clear.
        bindOtherSettingsPanel(cap, value, cameraControlMenuLayout.getListLayout(), Boolean.TRUE);
        MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
        menuLayout.getOtherSettingsMenuLayout().setMenuVisibility(false);
        menuLayout.getOtherSettingsMenuLayout().setSelectedValue(value);
    }

    @Override
    public final void setLockSwitchChecked(boolean checked) {
        // The rec lock check is mirrored on all five views that show it.
        cameraControlLayout.setRecLockChecked(checked);
        cameraControlMenuLayout.setRecLockChecked(checked);
        advancedFocusLayout.setRecLockChecked(checked);
        framingLayout.setRecLockButtonChecked(checked);
        clipFlagLayout.setRecLockChecked(checked);
    }

    @Override
    public final void updateBarAssign(FocusSettings settings, ImagerType imagerType, ScreenScalingStatus scalingStatus, ControlMode controlMode) {
        // For each imager the primary value drives the left bar and the secondary the right. Both
        // must be present for attachPickerBar to pair the bar types; each present one then gets
        // its setting buttons and bar styling. With imagerType null only setBarAssign runs.
        setBarAssign(settings);

        if (imagerType != null) {
            FocusBarValue fbRight = (FocusBarValue) settings.getItem(imagerType).secondary;
            FocusBarValue fbLeft = (FocusBarValue) settings.getItem(imagerType).primary;

            if ((fbLeft != null)
                    && (fbRight != null)) {
                pickerBarAttachLayout.attachPickerBar(fbLeft.barType, fbRight.barType);
            }
            if (fbLeft != null) {
                applyBarPickerSetting(leftPickerBarSetting, fbLeft, MonitorBarPosition.LEFT);
                pickerBarAttachLayout.applyBarSettings(fbLeft, MonitorBarPosition.LEFT, settings.focusUnit, settings.backgroundColor);
            }
            if (fbRight != null) {
                applyBarPickerSetting(rightPickerBarSetting, fbRight, MonitorBarPosition.RIGHT);
                pickerBarAttachLayout.applyBarSettings(fbRight, MonitorBarPosition.RIGHT, settings.focusUnit, settings.backgroundColor);
            }
            // Bar visibility is reapplied only in advanced focus mode. In other modes the bar
            // setting views keep the visibility the last panel switch gave them.
            if (controlMode == ControlMode.ADVANCED_FOCUS) {
                setPickerBarLayoutVisibility(settings.getItem(imagerType).getAssignType());
            }
        }
    }

    @Override
    public final void setBarButtonState(MonitorBarPosition barPosition, int itemId, boolean enabled) {
        (barPosition == MonitorBarPosition.LEFT
                ? leftPickerBarSetting
                : rightPickerBarSetting)
                .setButtonEnabled(itemId, enabled);
    }

    @Override
    public final void updateRecFormat(RecordingFormats recFormat, CameraSettingKey2 key) {
        bindRecFormatPanel(recFormat, key, cameraControlMenuLayout.getListLayout(), true);
        MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
        menuLayout.getRecFormatMenuLayout().setMenuVisibility(false);
        menuLayout.getRecFormatMenuLayout().setSelectedValue(key);
    }

    @Override
    public final void setBarPosition(MonitorBarPosition barPosition, int itemId, boolean enabled) {
        (barPosition == MonitorBarPosition.LEFT
                ? leftPickerBarSetting
                : rightPickerBarSetting)
                .getButtonLayout(itemId).setSelected(enabled);
    }

    @Override
    public final void setSceneMode(ControlButton sceneMode, boolean isScene) {
        cameraControlLayout.setButtonSelected(sceneMode, isScene);
    }

    @Override
    public final void updateExposureUI() {
        // Deselects the current button and replays its selection through stateHolder, which
        // onFinishInflate set to this layout. The selected control's handler thus runs again with
        // the current availability. With no button selected nothing happens.
        MonitorCameraControlLayout cameraControlLayout = this.cameraControlLayout;
        ControlButton selectedButton = cameraControlLayout.getSelectedButton();
        if (selectedButton != null) {
            cameraControlLayout.setButtonSelected(selectedButton, false);
            cameraControlLayout.stateHolder.onFunctionSelected(selectedButton, cameraControlLayout.isButtonAvailable(selectedButton));
        }
    }

    @Override
    public final void showCameraControl(boolean isPlayback, boolean hasSemiPlay) {
        // Playback hides the function list and the big-six area but keeps the record area.
        // hasSemiPlay is not read. Afterwards the bar is the only visible full-area view, with the
        // rec status strip shown.
        cameraControlLayout.setVisibility(View.VISIBLE);
        cameraControlLayout.setRecButtonAreaVisibility(true);
        cameraControlLayout.setFunctionListLayoutVisibility(!isPlayback);
        cameraControlLayout.setBigSixLayoutVisibility(!isPlayback);
        cameraControlMenuLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        recStatusLayout.setVisibility(View.VISIBLE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSetting.setVisibility(View.GONE);
        rightPickerBarSetting.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setSettingSelected(CameraSettingKey2 key, boolean enabled) {
        // Ordinals follow the declaration order of CameraSettingKey2, so inserting or reordering
        // its constants changes which keys reach these buttons. Keys with any other ordinal are
        // ignored.
        MonitorCameraControlMenuLayout menuLayout = cameraControlMenuLayout;
        // ordinals of the keys shown on the top and middle item buttons
        switch (key.ordinal()) {
            case 12:
                menuLayout.getItemButtonTop().setSelected(enabled);
                break;
            case 19:
            case 20:
            case 23:
                menuLayout.getItemButtonMiddle().setSelected(enabled);
                break;
            default:
                break;
        }
    }

    @Override
    public final void showClipFlagLayout() {
        // The clip flag panel becomes the only visible full-area panel; the rec status strip is
        // left as it was.
        cameraControlLayout.setVisibility(View.GONE);
        cameraControlMenuLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSetting.setVisibility(View.GONE);
        rightPickerBarSetting.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setAssignablePanel(ButtonAssignment assignmentType, AssignablePanel panel) {
        AssignablePanel assignablePanel = panel;

        // With assignmentType null the kind selected in the assignable layout is kept. The first
        // item of that kind becomes the only selected item, and all items are cleared when none
        // match or no kind is selected. Example: kind K with items [A(K), B(K)] leaves only A
        // selected.
        if (assignmentType == null) {
            ButtonAssignment assignType = this.assignableLayout.getSelectedPanelKind();
            AssignablePanelItem matchedItem = null;
            if (assignType != null) {
                Iterator it = assignablePanel.items.iterator();
                while (it.hasNext()) {
                    AssignablePanelItem nextItem = (AssignablePanelItem) it.next();
                    if (nextItem.kind == assignType) {
                        matchedItem = nextItem;
                        break;
                    }
                }
            }
            if (matchedItem != null) {
                // Other items are deselected first, so the loop below takes this one.
                assignablePanel.clearAll();
                matchedItem.selected = true;
            } else {
                assignablePanel.clearAll();
            }
        }

        // The first selected item wins. With a non-null assignmentType the panel's own selections
        // are used unchanged.
        AssignablePanelItem itemToSelect = null;
        for (Object next : assignablePanel.items) {
            AssignablePanelItem nextItem = (AssignablePanelItem) next;
            if (nextItem.selected) {
                itemToSelect = nextItem;
                break;
            }
        }

        // With no selected item, selectedValue keeps whatever value it had before.
        if (itemToSelect != null) {
            assignablePanel.selectedValue = itemToSelect.value;
        }

        // The list, assignable layout and menu go to the base routine, which lays out the panel.
        showAssignablePanel(assignablePanel, this.cameraControlMenuLayout.getListLayout(), this.assignableLayout, this.cameraControlMenuLayout);
    }

    @Override
    public final void updateSelfTimerLayout(ExposureValue value, boolean upperLimitBias) {
        // Binds only the button bar's exposure control. The EV wheel is filled by
        // setSelfTimerState.
        MonitorLayout.bindExposureControl(cameraControlLayout, value);
    }

    @Override
    public final void showClipFlag(ClipFlagValue value, boolean upperLimitBias) {
        bindClipFlagPanel(value, this.clipFlagLayout, upperLimitBias);
    }

    @Override
    public final void setAdvancedFocusState(AdvancedFocusData value, boolean upperLimitBias) {
        // The focus button on the bar is updated, and then tracking cancel is shown and enabled
        // from the value's two flags.
        updateFocusLayout(cameraControlLayout, value, upperLimitBias);
        recStatusLayout.setTrackingCancelVisibility(value.mIsAvailableCancelTracking);
        recStatusLayout.setTrackingCancelEnable(value.mEnableTrackingCancel);
    }

    @Override
    public final void setSelfTimerState(ExposureValue value, boolean upperLimitBias) {
        // The wheel is the EV's only while EV is the open control, as the FPS's is.
        if (cameraControlMenuLayout.getFunctionType() != ControlButton.EV) {
            return;
        }
        updateSelfTimerWheel(value, cameraControlMenuLayout.getWheelPickerLayout(), upperLimitBias);
    }

    @Override
    public final void setFps(VariableParameter value, boolean upperLimitBias) {
        // A disabled FPS value also deselects its button. With upperLimitBias true the status text
        // keeps its previous value.
        MonitorCameraControlLayout cameraControlLayout = this.cameraControlLayout;
        ControlButton controlButton = ControlButton.FPS;
        cameraControlLayout.setButtonEnabled(controlButton, value.enabled);
        if (!value.enabled) {
            cameraControlLayout.setButtonSelected(controlButton, false);
        }
        if (!upperLimitBias) {
            cameraControlLayout.setControlStatus(controlButton, value.displayText, false);
        }
    }

    @Override
    public final void setFraming(FramingData value, boolean upperLimitBias) {
        MonitorCameraControlLayout cameraControlLayout = this.cameraControlLayout;
        ControlButton controlButton = ControlButton.FRAMING;
        // Unlike FPS, an unavailable framing value only disables the button and does not deselect
        // it.
        cameraControlLayout.setButtonEnabled(controlButton, value.available);
        if (!upperLimitBias) {
            // labelOf turns the current value into the status text, and highlighted decides how
            // that status is marked.
            cameraControlLayout.setControlStatus(controlButton, labelOf(value.current), value.highlighted);
        }
    }

    @Override
    public final void setAdvancedFocusBar(AdvancedFocusData value, boolean upperLimitBias, MonitorBarPosition barPosition) {
        // The advanced focus panel receives the bar data for the given position.
        applyAdvancedFocusBar(value, advancedFocusLayout, upperLimitBias, barPosition);
    }

    @Override
    public final void showFramingLayout() {
        // The framing panel becomes the only visible full-area panel; the rec status strip is left
        // as it was.
        cameraControlLayout.setVisibility(View.GONE);
        cameraControlMenuLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSetting.setVisibility(View.GONE);
        rightPickerBarSetting.setVisibility(View.GONE);
        framingLayout.setVisibility(View.VISIBLE);
        clipFlagLayout.setVisibility(View.GONE);
    }

    @Override
    public final void updateExposureLayout(ProcessingStatus isLong) {
        // Updates the focus bar's color bar; updateExposureBar updates its depth of field. Both
        // pass true as the first argument.
        pickerBarAttachLayout.focusPickerBar.updateColorBar(true, isLong);
    }

    @Override
    public final void setSettingState(CameraSettingKey2 key, boolean selected) {
        // Keys that the framing panel has no view for are ignored.
        View view = framingLayout.findSettingView(key);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    @Override
    public final void updateExposureBar(ProcessingStatus isLong) {
        pickerBarAttachLayout.focusPickerBar.updateDepthOfField(true, isLong);
    }

    @Override
    public final void updateStillLayout(GainData value, boolean upperLimitBias) {
        // Binds only the bar's gain button.
        bindGainControl(cameraControlLayout, value);
    }

    @Override
    public final void updateFpsMenu(VariableParameter value, boolean upperLimitBias) {
        // The menu's rows and wheel are the FPS's only while it is the open control (a camera's
        // change reaches every control).
        if (cameraControlMenuLayout.getFunctionType() != ControlButton.FPS) {
            return;
        }
        bindFpsMenu(value, cameraControlMenuLayout.getModeChangeButtonLayoutTop(), cameraControlMenuLayout.getWheelPickerLayout(), upperLimitBias);
    }

    @Override
    public final void onFinishInflate() {
        // Child views are looked up by id once inflation is complete; an id that is not found
        // leaves that field null.
        super.onFinishInflate();
        this.rootLayout = findViewById(2131297848);
        this.cameraControlLayout = findViewById(2131297837);
        this.cameraControlMenuLayout = findViewById(2131297839);
        this.recStatusLayout = findViewById(2131297847);
        this.playBackLayout = findViewById(2131297845);
        this.assignableLayout = findViewById(2131297821);
        this.advancedFocusLayout = findViewById(2131297819);
        this.framingLayout = findViewById(2131297841);
        this.clipFlagLayout = findViewById(2131297840);
        this.leftPickerBarSetting = findViewById(2131297763);
        this.rightPickerBarSetting = findViewById(2131297776);
        this.pickerBarAttachLayout = findViewById(2131297760);
        this.audioLevelMeterLayout = findViewById(2131297836);
        this.storageWarningView = findViewById(2131297851);
        this.recTimeCodeLayout = findViewById(2131297717);

        // Each child panel gets this layout in its callback field, so the panels' events reach the
        // overrides in this class.
        this.assignableLayout.panelListener = this;
        this.cameraControlLayout.stateHolder = this;
        this.cameraControlMenuLayout.portraitLayout = this;
        this.recStatusLayout.animator = this;
        this.playBackLayout.playbackHelper = this;
        this.advancedFocusLayout.callbacks = this;
        this.framingLayout.controller = this;
        this.clipFlagLayout.clipFlagHelper = this;
        MonitorPickerBarSettingView view = this.leftPickerBarSetting;
        // The bar setting views and the attach layout each get a small adapter whose target is
        // this layout. The fence keeps the write of the adapter's target ordered before the write
        // that hands the adapter to the view.
        ActionDispatcher adapter = new ActionDispatcher(1);
        adapter.delegate = this;
        VarHandle.storeStoreFence();
        view.cache = adapter;
        MonitorPickerBarSettingView rightView = this.rightPickerBarSetting;
        CallbackRouter rightAdapter = new CallbackRouter(28);
        rightAdapter.target = this;
        VarHandle.storeStoreFence();
        rightView.cache = rightAdapter;
        MonitorPickerBarAttachLayout attachView = this.pickerBarAttachLayout;
        ViewCallbackAdapter attachAdapter = new ViewCallbackAdapter(1);
        attachAdapter.target = this;
        VarHandle.storeStoreFence();
        attachView.delegate = attachAdapter;
    }

    @Override
    public final void updateStabilizer(ModeState value, boolean upperLimitBias) {
        // Only the bar's stabilizer button is bound. The menu's rows come from
        // updateStabilizerMenu.
        MonitorLayout.bindStabilizerControl(cameraControlLayout, value, upperLimitBias);
    }

    @Override
    public final void updateFramingControl(FramingData value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // The framing panel is filled from value, and advancedMenuVisible is passed on.
        bindFramingPanel(value, this.framingLayout, upperLimitBias, advancedMenuVisible);
    }

    @Override
    public final void updateFramingPresets(FramingPresetSelector value, List presets, boolean upperLimitBias) {
        // Presets are listed on the framing panel with value as the selector.
        bindFramingPresets(value, this.framingLayout, presets, upperLimitBias);
    }

    @Override
    public final void setIris(AdvancedIrisData value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // Only the bar's iris button is bound here; the menu side comes from updateIrisBar.
        bindIrisControl(cameraControlLayout, value, upperLimitBias, advancedMenuVisible);
    }

    @Override
    public void setAeLockStatus(boolean isAeLockStatus) {
        recStatusLayout.setAeLockVisibility(isAeLockStatus);
    }

    @Override
    public void setAudioLevelMeterVisibility(boolean isVisible) {
        this.audioLevelMeterLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAvailableAssign(Boolean available) {
        cameraControlLayout.setAvailableAssign(available);
    }

    @Override
    public void setAvailablePlayback(Boolean isAvailablePlayback) {
        cameraControlLayout.setAvailablePlayback(isAvailablePlayback);
    }

    @Override
    public void setClipFlag(ClipFlagValue state) {
        // The clip flag button is enabled only for a non-null state; the state itself is not shown
        // here.
        cameraControlLayout.setButtonEnabled(ControlButton.CLIP_FLAG, state != null);
    }

    @Override
    public void setClipName(String value) {
        recStatusLayout.setClipName(value);
    }

    @Override
    public void setClipsAvailable(boolean available) {
        cameraControlLayout.setClipsAvailable(available);
    }

    @Override
    public void setClipsButtonEnabled(boolean canShowClipsButton) {
        cameraControlLayout.setClipsButtonEnabled(canShowClipsButton);
    }

    @Override
    public void setColorBarVisibility(boolean advancedMeterBar) {
        pickerBarAttachLayout.setColorBarVisibility(advancedMeterBar);
    }

    @Override
    public void setDepthOfFieldVisibility(boolean isVisible) {
        pickerBarAttachLayout.setDepthOfFieldVisibility(isVisible);
    }

    @Override
    public void setEVVisibility(boolean visible) {
        // Opening swaps the bar for the menu and records EV as the function type, which
        // setSelfTimerState checks. Closing sets NONE and resets the wheel. Example: after close,
        // a late EV update returns early.
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.EV : ControlButton.NONE);
        MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
        if (visible) {
            wheelPickerLayout.show();
        } else {
            wheelPickerLayout.reset();
        }
    }

    @Override
    public void setFocusVisibility(boolean visible) {
        // no-op
    }

    @Override
    public void setFpsVisibility(boolean visible) {
        // Opening shows only the top mode button, and the wheel is filled later by updateFpsMenu.
        // Closing hides that button and resets the wheel.
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.FPS : ControlButton.NONE);
        View modeChangeButtonLayoutTop = cameraControlMenuLayout.getModeChangeButtonLayoutTop();
        MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
        if (visible) {
            modeChangeButtonLayoutTop.setVisibility(View.VISIBLE);
        } else {
            modeChangeButtonLayoutTop.setVisibility(View.GONE);
            wheelPickerLayout.reset();
        }
    }

    @Override
    public void setGainVisibility(boolean visible) {
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.GAIN : ControlButton.NONE);
        // applyGainVisibility shows or hides the top mode button, middle item, left switch, gain
        // menu and wheel.
        MonitorLayout.applyGainVisibility(visible,
                cameraControlMenuLayout.getModeChangeButtonLayoutTop(),
                cameraControlMenuLayout.getItemButtonMiddle(),
                cameraControlMenuLayout.getSwitchLeft(),
                cameraControlMenuLayout.getGainMenuLayout(),
                cameraControlMenuLayout.getWheelPickerLayout());
    }

    @Override
    public void setGamma(BaseLookData value) {
        // A disabled look deselects the button. The status text is updated in every case, unlike
        // setFps, which skips it under upperLimitBias.
        cameraControlLayout.setButtonEnabled(ControlButton.GAMUT_GAMMA, value.enabled);
        if (!value.enabled) {
            cameraControlLayout.setButtonSelected(ControlButton.GAMUT_GAMMA, false);
        }
        cameraControlLayout.setControlStatus(ControlButton.GAMUT_GAMMA, value.displayValue, false);
    }

    @Override
    public void setGammaMenuWidth(BaseLookData value) {
    }

    @Override
    public void setGamutGammaMenuVisibility(boolean isVisible) {
        // The button's selected state follows the menu. The list always starts hidden. Closing
        // also clears the selection and hides and disables the three switches that
        // showGamutGammaPanel receives.
        super.setGamutGammaMenuVisibility(isVisible);
        cameraControlLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        cameraControlLayout.setButtonSelected(ControlButton.GAMUT_GAMMA, isVisible);
        cameraControlMenuLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(isVisible ? ControlButton.GAMUT_GAMMA : ControlButton.NONE);
        cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
        cameraControlMenuLayout.getGamutGammaLayout().setMenuVisibility(isVisible);
        if (!isVisible) {
            cameraControlMenuLayout.getGamutGammaLayout().setSelectedValue(null);
            cameraControlMenuLayout.getSwitchLeft().setVisibility(View.GONE);
            cameraControlMenuLayout.getSwitchCenter().setVisibility(View.GONE);
            cameraControlMenuLayout.getSwitchRight().setVisibility(View.GONE);
            cameraControlMenuLayout.getSwitchLeft().setEnabled(false);
            cameraControlMenuLayout.getSwitchCenter().setEnabled(false);
            cameraControlMenuLayout.getSwitchRight().setEnabled(false);
        }
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean informationHidden) {
        // These three HDMI/UVC methods each send the same flag to the same five views: bar, menu,
        // advanced focus, framing and clip flag.
        cameraControlLayout.setHdmiUvcRecordModeEnabled(informationHidden);
        cameraControlMenuLayout.setHdmiUvcRecordModeEnabled(informationHidden);
        advancedFocusLayout.setHdmiUvcRecordModeEnabled(informationHidden);
        framingLayout.setHdmiUvcRecordModeEnabled(informationHidden);
        clipFlagLayout.setHdmiUvcRecordModeEnabled(informationHidden);
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean isEnable) {
        cameraControlLayout.setHdmiUvcRecordModeIconAlpha(isEnable);
        cameraControlMenuLayout.setHdmiUvcRecordModeIconAlpha(isEnable);
        advancedFocusLayout.setHdmiUvcRecordModeIconAlpha(isEnable);
        framingLayout.setHdmiUvcRecordModeIconAlpha(isEnable);
        clipFlagLayout.setHdmiUvcRecordModeIconAlpha(isEnable);
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean enable) {
        cameraControlLayout.setHdmiUvcRecordSettingsViewVisibility(enable);
        cameraControlMenuLayout.setHdmiUvcRecordSettingsViewVisibility(enable);
        advancedFocusLayout.setHdmiUvcRecordSettingsViewVisibility(enable);
        framingLayout.setHdmiUvcRecordSettingsViewVisibility(enable);
        clipFlagLayout.setHdmiUvcRecordSettingsViewVisibility(enable);
    }

    @Override
    public void setImageStabilizationVisibility(boolean visible) {
        // Both mode buttons are used. Closing hides them and resets the wheel, which
        // updateStabilizerMenu fills while the control is open.
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.IMAGE_STABILIZATION : ControlButton.NONE);
        View modeChangeButtonLayoutTop = cameraControlMenuLayout.getModeChangeButtonLayoutTop();
        View modeChangeButtonLayoutBottom = cameraControlMenuLayout.getModeChangeButtonLayoutBottom();
        MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
        if (visible) {
            modeChangeButtonLayoutTop.setVisibility(View.VISIBLE);
            modeChangeButtonLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            modeChangeButtonLayoutTop.setVisibility(View.GONE);
            modeChangeButtonLayoutBottom.setVisibility(View.GONE);
            wheelPickerLayout.reset();
        }
    }

    @Override
    public void setIrisVisibility(boolean visible) {
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.IRIS : ControlButton.NONE);
        View modeChangeButtonLayoutTop = cameraControlMenuLayout.getModeChangeButtonLayoutTop();
        MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
        if (visible) {
            modeChangeButtonLayoutTop.setVisibility(View.VISIBLE);
        } else {
            modeChangeButtonLayoutTop.setVisibility(View.GONE);
            wheelPickerLayout.reset();
        }
    }

    @Override
    public void setLiveViewFps(double fps) {
        recStatusLayout.setLiveViewFps(fps);
    }

    @Override
    public void setLiveViewOn(boolean isOn) {
        recStatusLayout.setLiveViewFpsVisibility(isOn);
    }

    @Override
    public void setNDFilterVisibility(boolean visible) {
        // Closing also hides and deselects the ND clear button, which opening does not show.
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.ND : ControlButton.NONE);
        View modeChangeButtonLayoutTop = cameraControlMenuLayout.getModeChangeButtonLayoutTop();
        View modeChangeButtonLayoutBottom = cameraControlMenuLayout.getModeChangeButtonLayoutBottom();
        View ndClearButtonLayout = cameraControlMenuLayout.getNdClearButtonLayout();
        MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
        if (visible) {
            modeChangeButtonLayoutTop.setVisibility(View.VISIBLE);
            modeChangeButtonLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            modeChangeButtonLayoutTop.setVisibility(View.GONE);
            modeChangeButtonLayoutBottom.setVisibility(View.GONE);
            ndClearButtonLayout.setVisibility(View.GONE);
            ndClearButtonLayout.setSelected(false);
            wheelPickerLayout.reset();
        }
    }

    @Override
    public void setOtherSettings(CameraCapabilities value) {
        // Only availability is set here; this button has no status text.
        cameraControlLayout.setButtonEnabled(ControlButton.OTHER_SETTINGS, value.enabled);
        if (!value.enabled) {
            cameraControlLayout.setButtonSelected(ControlButton.OTHER_SETTINGS, false);
        }
    }

    @Override
    public void setOtherSettingsMenuVisibility(boolean isVisible) {
        // Mirrors setRecFormatMenuVisibility for the other settings menu: the list always starts
        // hidden, and closing clears the selection.
        cameraControlLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        MonitorCameraControlMenuLayout controlMenuLayout = this.cameraControlMenuLayout;
        controlMenuLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        controlMenuLayout.setFunctionType(isVisible ? ControlButton.OTHER_SETTINGS : ControlButton.NONE);

        MonitorMenuLayout otherSettingsMenuLayout = controlMenuLayout.getOtherSettingsMenuLayout();
        MonitorListUILayout listUILayout = controlMenuLayout.getListLayout();

        otherSettingsMenuLayout.setMenuVisibility(isVisible);
        listUILayout.setVisibility(View.GONE);

        if(!isVisible) {
            this.clearOtherSettingsSelection();
        }
    }

    @Override
    public void setPickerBarLayout(AdvancedFocusAssignType assignType) {
        // Constraints are cloned from rootLayout, edited, and applied back, so the root's other
        // constraints stay as laid out. A visible side's setting view is connected to a fixed
        // sibling view, and a hidden side uses DEFAULT_VALUE as its target. Any other assign type
        // applies the clone unchanged.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);

        switch (assignType) {
            case BOTH_VISIBLE:
                set.connect(leftPickerBarSetting.getId(), 7, 2131297687, 6);
                set.connect(rightPickerBarSetting.getId(), 6, 2131297875, 7);
                break;

            case LEFT_VISIBLE:
                set.connect(leftPickerBarSetting.getId(), 7, 2131297687, 6);
                set.connect(rightPickerBarSetting.getId(), 6, DEFAULT_VALUE, 7);
                break;

            case RIGHT_VISIBLE:
                set.connect(leftPickerBarSetting.getId(), 7, DEFAULT_VALUE, 6);
                set.connect(rightPickerBarSetting.getId(), 6, 2131297875, 7);
                break;

            default:
                break;
        }

        set.applyTo(rootLayout);
        // The attach layout then applies its own constraints for the same assign type.
        pickerBarAttachLayout.applyAssignConstraints(assignType, true);
    }

    @Override
    public void setRecFormat(RecordingFormats value) {
        cameraControlLayout.setButtonEnabled(ControlButton.REC_FORMAT, value.enabled);

        if(!value.enabled) {
            cameraControlLayout.setButtonSelected(ControlButton.REC_FORMAT, false);
        }

        // The frame-rate name goes to the status strip's video format.
        recStatusLayout.setVideoFormat(value._frameRateName);

        MonitorRecStatusPortraitLayout portraitLayout = this.recStatusLayout;

        String resolutionName = value._resolutionName;

        boolean hasLimit = value._hasRaw;

        // The resolution name is written to recordingTimeText, which shows only when _hasRaw is
        // true and is otherwise INVISIBLE, keeping its space.
        portraitLayout.recordingTimeText.setVisibility(hasLimit ? View.VISIBLE : View.INVISIBLE);
        portraitLayout.recordingTimeText.setText(resolutionName);
    }

    @Override
    public void setRecFormatMenuVisibility(boolean isVisible) {
        // Closing also clears the rec format selection, as closeRecFormatList does.
        cameraControlLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(isVisible ? ControlButton.REC_FORMAT : ControlButton.NONE);

        MonitorMenuLayout recFormatMenuLayout = cameraControlMenuLayout.getRecFormatMenuLayout();
        MonitorListUILayout listUILayout = cameraControlMenuLayout.getListLayout();

        recFormatMenuLayout.setMenuVisibility(isVisible);
        listUILayout.setVisibility(View.GONE);

        if (!isVisible) {
            clearRecFormatSelection();
        }
    }

    @Override
    public void setRecStatusVisibility(boolean isVisible) {
        recStatusLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecTimeCodeLayoutVisibility(boolean isVisible) {
        recTimeCodeLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShutterVisibility(boolean visible) {
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.SHUTTER : ControlButton.NONE);
        MonitorLayout.applyShutterVisibility(visible,
                cameraControlMenuLayout.getModeChangeButtonLayoutTop(),
                cameraControlMenuLayout.getItemButtonMiddle(),
                cameraControlMenuLayout.getSwitchLeft(),
                cameraControlMenuLayout.getWheelPickerLayout(),
                cameraControlMenuLayout.getSliderLayout());
    }

    @Override
    public void setStorageWarningText(String value) {
        // Same phone-only and null rule as setStorageWarningVisibility.
        if (!(DeviceUtils.isTablet(getContext()))
                && (storageWarningView != null)) {
            storageWarningView.setText(value);
        }
    }

    @Override
    public void setStream(StreamData value) {
        cameraControlLayout.setButtonEnabled(ControlButton.STREAM, value.enabled);
        if (!value.enabled) {
            cameraControlLayout.setButtonSelected(ControlButton.STREAM, false);
        }
        streamData = value; // the stream state the stream control lists when it opens
    }

    @Override
    public void setStreamVisibility(boolean visible) {
        // Closing detaches the adapter's listener and drops the adapter, so the list's callbacks
        // stop reaching this layout. A second close finds the adapter null and skips this.
        if (!visible) {
            MonitorListAdapter callback = streamListAdapter;
            if (callback != null) {
                callback.listener = null;
                streamListAdapter = null;
            }
        }
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.STREAM : ControlButton.NONE);
        // The open stream control lists the camera's stream settings (the stream state it last showed).
        if (visible && streamData != null) {
            bindStreamList(streamData, cameraControlMenuLayout.getListLayout());
        }
    }

    @Override
    public void setTimeCode(String value) {
        recTimeCodeLayout.setTimeCode(value);
    }

    @Override
    public void setTimeCodeAvailable(boolean isAvailable) {
        recTimeCodeLayout.setTimeCodeAvailable(isAvailable);
    }

    @Override
    public void setWhiteBalance(ShootingSettings value) {
        bindWhiteBalanceControl(cameraControlLayout, value);
    }

    @Override
    public void setWhiteBalanceSelectButtonsSelected(boolean selected) {
        // Both white balance select buttons always take the same state.
        cameraControlMenuLayout.getSelectButtonLeftLayout().setSelected(selected);
        cameraControlMenuLayout.getSelectButtonRightLayout().setSelected(selected);
    }

    @Override
    public void setWhiteBalanceVisibility(boolean visible) {
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.WB : ControlButton.NONE);
        // applyWhiteBalanceVisibility receives the same widget set that applyWhiteBalance updates.
        MonitorLayout.applyWhiteBalanceVisibility(visible,
                cameraControlMenuLayout.getModeChangeButtonLayoutTop(),
                cameraControlMenuLayout.getModeChangeButtonLayoutBottom(),
                cameraControlMenuLayout.getPushAwbButtonLayout(),
                cameraControlMenuLayout.getSliderLayout(),
                cameraControlMenuLayout.getWheelPickerLayout(),
                cameraControlMenuLayout.getItemButtonTop(),
                cameraControlMenuLayout.getSelectButtonLeftLayout(),
                cameraControlMenuLayout.getSelectButtonRightLayout(),
                cameraControlMenuLayout.getSelectButtonAreaLayout());
    }

    @Override
    public void setZoom(ShutterSettings value) {
        MonitorLayout.bindZoomControl(cameraControlLayout, value);
    }

    @Override
    public void setZoomVisibility(boolean visible) {
        cameraControlLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        cameraControlMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        cameraControlMenuLayout.setFunctionType(visible ? ControlButton.ZOOM : ControlButton.NONE);
        // Zoom toggles the middle and bottom item buttons and the slider.
        MonitorLayout.applyZoomVisibility(visible, cameraControlMenuLayout.getItemButtonMiddle(), cameraControlMenuLayout.getItemButtonBottom(), cameraControlMenuLayout.getSliderLayout());
    }

    @Override
    public void setupIrisBar(AdvancedIrisData value) {
        // Limits are set first, then the current absolute value. The click is on only for
        // OnOffState2.On, and any other state turns it off; a null irisBarClick throws.
        pickerBarAttachLayout.setIrisValueLimit(value);
        pickerBarAttachLayout.setIrisCurrentValue(value.currentAbsoluteValue);
        pickerBarAttachLayout.setIrisBarClick(value.irisBarClick.equals(OnOffState2.On));
    }

    @Override
    public void setupIrisRelativeBar(AdvancedIrisData value) {
        // The relative bar gets the same absolute value as its current value, plus the relative
        // bar position.
        pickerBarAttachLayout.setIrisRelativeValueLimit(value);
        pickerBarAttachLayout.setIrisRelativeCurrentValue(value.currentAbsoluteValue);
        pickerBarAttachLayout.setIrisRelativePositionValue(value.currentRelativeBarPosition);
    }

    @Override
    public final void setAdvancedFocusItemEnabled(ControlItem value, boolean upperLimitBias) {
        advancedFocusLayout.setItemEnabled(value, upperLimitBias);
    }

    @Override
    public final void updateGainControl(GainData value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // The left switch gets the dual gain label, since updateShutter relabels the same switch
        // for shutter.
        cameraControlMenuLayout.getSwitchLeft().setText(getContext().getString(R.string.gain_dual_gain));
        showGainLayout(value,
                cameraControlMenuLayout.getModeChangeButtonLayoutTop(),
                cameraControlMenuLayout.getItemButtonMiddle(),
                cameraControlMenuLayout.getSwitchLeft(),
                cameraControlMenuLayout.getGainMenuLayout(),
                cameraControlMenuLayout.getWheelPickerLayout(),
                cameraControlMenuLayout.getBackButton(), upperLimitBias, true, advancedMenuVisible);
    }

    @Override
    public final void updateMediaStatus(int iconType, List statuses) {
        // Each status maps by ordinalOf(media.type): 2 to the third parts, 3 to the first, and 4
        // to the second. Other types are logged and skipped, and an empty list changes nothing.
        MonitorRecStatusPortraitLayout recStatusLayout = this.recStatusLayout;
        for (Object item : statuses) {
            MediaSize media = (MediaSize) item;
            int slot = StringUtils2.ordinalOf(media.type);
            if (slot == 2) {
                MonitorRecStatusParts parts = recStatusLayout.statusPartsThird;
                // Status 5 selects the alternate drawable. For the first and second parts,
                // iconType 1 also picks a further variant; for example slot 3 with status 5 and
                // iconType 1 gives media_status_0222.
                if (media.status == 5) {
                    parts.setImage(R.drawable.parts_0227);
                } else {
                    parts.setImage(R.drawable.parts);
                }
                recStatusLayout.updatePartsState(recStatusLayout.statusPartsThird, media);
            } else if (slot == 3) {
                int imageId = media.status == 5 ? (iconType == 1 ? R.drawable.media_status_0222 : R.drawable.rec_status_images) : (iconType == 1 ? R.drawable.media_status_0221 : R.drawable.media_status);
                recStatusLayout.statusPartsFirst.setImage(imageId);
                recStatusLayout.updatePartsState(recStatusLayout.statusPartsFirst, media);
            } else if (slot == 4) {
                int imageId = media.status == 5 ? (iconType == 1 ? R.drawable.media_status_0224 : R.drawable.media_status_0220) : (iconType == 1 ? R.drawable.media_status_0223 : R.drawable.media_status_021f);
                recStatusLayout.statusPartsSecond.setImage(imageId);
                recStatusLayout.updatePartsState(recStatusLayout.statusPartsSecond, media);
            } else {
                MonitorRecStatusPortraitLayout.LOG.warn("unexpected type=".concat(LogUtils.deviceSlotName(media.type)));
            }
        }
    }

    @Override
    public final void setNdFilter(NdFilterData value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // Only the bar's ND button is bound here; the menu side comes from updateNdFilterBar.
        bindNdFilterControl(cameraControlLayout, value, upperLimitBias, advancedMenuVisible);
    }

    @Override
    public final void updateGamutGammaMenu(BaseLookData value, boolean upperLimitBias, boolean advancedMenuVisible) {
        // The three switches are handed over as a list in left, center, right order.
        showGamutGammaPanel(value,
                List.of(cameraControlMenuLayout.getSwitchLeft(), cameraControlMenuLayout.getSwitchCenter(), cameraControlMenuLayout.getSwitchRight()),
                cameraControlMenuLayout.getGamutGammaLayout(),
                cameraControlMenuLayout.getListLayout(), upperLimitBias, true, advancedMenuVisible);
    }

    @Override
    public final boolean isMenuShown() {
        // With a panel selected in the assignable layout, the menu and list close and the
        // assignable panel shows again. Returns true when the list was already hidden, or when no
        // panel is selected and nothing changes.
        MonitorAssignableLayout assignableLayout = this.assignableLayout;
        boolean wasHidden = true;
        if (assignableLayout != null && assignableLayout.getSelectedPanel() != null) {
            wasHidden = cameraControlMenuLayout.getListLayout().getVisibility() == View.GONE;
            cameraControlMenuLayout.getListLayout().setVisibility(View.GONE);
            cameraControlMenuLayout.setVisibility(View.GONE);
            this.assignableLayout.setVisibility(View.VISIBLE);
        }
        return wasHidden;
    }

    @Override
    public final boolean checkCondition(GainData value) {
        // Returns false only when the gain menu had a selected value, and in that case
        // showGainMenu refills the wheel. Returns true when gain is unavailable or nothing was
        // selected. With gain available the menu always returns to its top level and the wheel
        // resets.
        boolean result = true;
        if (cameraControlLayout.isButtonAvailable(ControlButton.GAIN)) {
            cameraControlMenuLayout.getGainMenuLayout().setMenuVisibility(true);
            if (cameraControlMenuLayout.getGainMenuLayout().getSelectedValue() != null) {
                result = false;
            }
            cameraControlMenuLayout.getGainMenuLayout().setSelectedValue(null);
            MonitorWheelPickerLayout wheelPickerLayout = cameraControlMenuLayout.getWheelPickerLayout();
            wheelPickerLayout.reset();

            if (!result) {
                showGainMenu(value,
                        cameraControlMenuLayout.getGainMenuLayout(),
                        wheelPickerLayout,
                        cameraControlMenuLayout.getBackButton(),
                        true);
            }
        }
        return result;
    }

    @Override
    public final void updateStabilizerMenu(ModeState value, boolean upperLimitBias) {
        // Runs only while image stabilization is the open control, like the FPS and EV guards.
        if (cameraControlMenuLayout.getFunctionType() != ControlButton.IMAGE_STABILIZATION) {
            return;
        }
        bindStabilizerMenu(value, cameraControlMenuLayout.getModeChangeButtonLayoutTop(), cameraControlMenuLayout.getModeChangeButtonLayoutBottom(), cameraControlMenuLayout.getWheelPickerLayout(), upperLimitBias);
    }

    @Override
    public final void setFocusBarEnabled(AdvancedFocusBarType barType, boolean enable) {
        pickerBarAttachLayout.setBarEnabled(barType, enable);
    }

    /** Whether the camera records, as setRecordingState last told. */
    private boolean recording;

    // The camera control menu's buttons (MonitorCameraControlMenuLayout.portraitLayout).

    /** Back to home: the open control closes and the monitor's home controls show. */
    public final void onBackToHomeButtonClick() {
        presenter.closeActiveControl();
    }

    /**
     * Back from a menu: the gamut/gamma menu first closes its open list, if it has one; otherwise
     * the control closes.
     */
    public final void onBackButtonClick(boolean isGamutGamma) {
        // afState is passed in as the look data used to rebuild the list. For any other menu the
        // control closes at once.
        if (!isGamutGamma || closeGamutGammaList(afState)) {
            presenter.closeActiveControl();
        }
    }

    /**
     * Back in the rec format and other settings menus: an open list goes back to its menu; with
     * no list open the control closes.
     */
    public final void onPreviousMenuButtonClick() {
        // The rec format menu uses closeRecFormatList. Every other open function, not only other
        // settings, goes through closeOnBack.
        boolean listWasClosed = cameraControlMenuLayout.getFunctionType() == ControlButton.REC_FORMAT ? closeRecFormatList() : closeOnBack();
        if (listWasClosed) {
            presenter.closeActiveControl();
        }
    }

    /** A recording in progress is stopped (the menu's REC button while recording, or the REC lock). */
    public final void cancelRec() {
        // Both this method and onMenuRecButtonClicked call presenter.onFinish. The recording flag
        // from setRecordingState decides which one acts, so for a given state exactly one of them
        // does.
        if (recording) {
            presenter.onFinish();
        }
    }

    /** The menu's REC button: recording starts unless it was running (cancelRec stopped it). */
    public final void onMenuRecButtonClicked() {
        if (!recording) {
            presenter.onFinish();
        }
    }

    /** The menu's HDMI/UVC record mode row opens the record mode settings at the menu. */
    public final void onHdmiUvcRecordModeLayoutClick() {
        requestHdmiUvcRecordSettingsCameraMode(cameraControlMenuLayout);
    }

    @Override
    public final void setLive(boolean isLive) {
        // INVISIBLE rather than GONE keeps the screen's place in its parent's layout while it is
        // not live.
        setVisibility(!isLive ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The bar listener's value while a picker bar is dragged and when it is let go (fromUser: the
     * portrait listener's drag): the presenter sends it (the focus bar's follow focus position, the
     * iris or ND bar's position) and the bars show it.
     */
    public final void setFocusBarValue(int value, AdvancedFocusBarType type, boolean fromUser) {
        presenter.setFocusMode(value, type, fromUser);
    }
}
