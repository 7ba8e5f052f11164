package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton;
import unnamed.FramingMode;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ShutterModeType;
import unnamed.OnOffState2;
import unnamed.MonitorSettingsClickHandler;
import unnamed.OtherSettingsClickListener;
import unnamed.ModeOption;
import unnamed.MonitorConstants;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSwitch;
import unnamed.FocusType;
import unnamed.MonitorListSelectListener;
import java.util.function.IntConsumer;
import java.util.Map;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

import unnamed.AdvancedFocusData;
import unnamed.AdvancedIrisData;
import unnamed.ShutterControl;
import unnamed.ExposureStep;
import unnamed.ShootingStateUpdater;
import unnamed.AssignablePanel;
import unnamed.BaseLookData;
import unnamed.ButtonAssignment;
import unnamed.CameraCapabilities;
import unnamed.CameraSettingKey2;
import unnamed.DispatchAdapter;
import unnamed.ClipFlagValue;
import unnamed.ControlButton;
import unnamed.ControlItem;
import unnamed.FocusValueEntry;
import unnamed.MonitorSwitchListener;
import unnamed.ExposureSettings;
import unnamed.ExposureValue;
import unnamed.ClipFlagValue;
import unnamed.FocusMode;
import unnamed.FramingController;
import unnamed.ItemSelectionCallbacks;
import unnamed.LayoutListener;
import unnamed.ModeListener;
import unnamed.PanelStateListener;
import unnamed.ViewListener;
import unnamed.FramingData;
import unnamed.FramingDialogType;
import unnamed.FramingTransitionType;
import unnamed.CameraSettingKey;
import unnamed.Direction;
import unnamed.FocusSettings;
import unnamed.LabelProvider;
import unnamed.FramingPresetSelector;
import unnamed.GainData;
import unnamed.IsoValue;
import unnamed.SensitivityType;
import unnamed.FocusSettings;
import unnamed.ImagerType;
import unnamed.Logger2;
import unnamed.CameraControlListener;
import unnamed.LoggerFactory;
import unnamed.MonitorListAdapter;
import unnamed.ModeState;
import unnamed.MonitorLayoutPresenter;
import unnamed.NdFilterData;
import unnamed.ProcessingStatus;
import unnamed.RecordingFormats;
import unnamed.ShootingSettings;
import unnamed.ShutterSettings;
import unnamed.ShutterType;
import unnamed.SliderCallback;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import unnamed.StreamData;
import unnamed.ModeClickListener;
import unnamed.VariableParameter;

/**
 * The monitor screen's root layout, the base of MonitorPortraitLayout and MonitorLandscapeLayout.
 * MonitorController and MonitorFragment drive both orientations through it (primaryLayout and
 * secondaryLayout), so every call reaches the layout that is shown and the one that is not.
 */
public abstract class MonitorLayout extends ConstraintLayout implements CameraControlListener, FramingController,
        PanelStateListener, ViewListener, LayoutListener, ModeListener, ItemSelectionCallbacks {

    public static final Logger2 logger = LoggerFactory.getLogger(MonitorLayout.class.getName());

    public MonitorLayout(Context context) {
        super(context);
    }

    public MonitorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The monitor controller, told what the user does on this layout's controls. */
    public MonitorLayoutPresenter presenter;

    /** A camera control button was selected or deselected: the presenter opens or closes its control. */
    @Override
    public void onSelectionChanged(ControlButton button, boolean available) {
        presenter.onSelectionChanged(button, available);
    }

    /** The settings each orientation shows now, kept for the list and picker callbacks and getControlByType. */
    public StreamData streamData;
    public BaseLookData afState;
    public FramingData currentSelection;
    public GainData colorState;
    public AdvancedFocusData focusData;
    public AdvancedIrisData irisData;
    public ExposureSettings shutterData;
    public ShutterSettings zoomData;
    public NdFilterData ndSettings;
    public Object whiteBalanceData;
    /** The recording formats the rec format menu shows now (showRecFormatMenu); its list callback hands them to the presenter. */
    public RecordingFormats controller;

    /** The assignable panel last shown; the lock state and refreshAll clear its selection. */
    public AssignablePanel assignablePanel;

    /**
     * The adapters of the lists a menu has open: the stream list, and the gamut/gamma, rec format
     * and other settings lists. Dropping one detaches its listener first, so a list that is no
     * longer shown can never call back.
     */
    public MonitorListAdapter streamListAdapter;
    public MonitorListAdapter gamutGammaListAdapter;
    public MonitorListAdapter recFormatListAdapter;
    public MonitorListAdapter otherSettingsListAdapter;

    public static MonitorListAdapter detach(MonitorListAdapter adapter) {
        if (adapter != null) {
            adapter.listener = null;
        }
        return null;
    }

    public void clearGamutGammaSelection() {
        gamutGammaListAdapter = detach(gamutGammaListAdapter);
    }

    public void clearRecFormatSelection() {
        recFormatListAdapter = detach(recFormatListAdapter);
    }

    public void clearOtherSettingsSelection() {
        otherSettingsListAdapter = detach(otherSettingsListAdapter);
    }

    /**
     * The data shown for one control kind, as MonitorController reads it back: 1 focus, 2 gain,
     * 4 iris, 5 ND filter, 6 shutter, 7 white balance, 8 zoom, 11 framing; null for any other.
     */
    public Object getControlByType(int type) {
        switch (type) {
            case 1: return focusData;
            case 2: return colorState;
            case 3: return afState;
            case 4: return irisData;
            case 5: return ndSettings;
            case 6: return shutterData;
            case 7: return whiteBalanceData;
            case 8: return zoomData;
            case 10: return streamData;
            case 11: return currentSelection;
            default: return null;
        }
    }

    public Object getControlState(int type) {
        return getControlByType(type);
    }

    // The camera-control button helpers both orientations call with their own camera control. Each
    // also keeps the data on the layout that holds the control, for getControlByType.

    /**
     * The monitor layout a child view belongs to, or null while it is not attached under one: the
     * outermost one, the orientation's layout that MonitorFragment hands the presenter (its root
     * layout, a layout of its class, lies inside it).
     */
    public static MonitorLayout ownerOf(View view) {
        MonitorLayout owner = null;
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof MonitorLayout) {
                owner = (MonitorLayout) parent;
            }
        }
        return owner;
    }

    /** A button that cannot be used is also deselected, so it never stays selected while disabled. */
    public static void setButtonAvailable(MonitorCameraControlLayout control, ControlButton button, boolean available) {
        control.setButtonEnabled(button, available);
        if (!available) {
            control.setButtonSelected(button, false);
        }
    }

    /** The zoom button follows whether the zoom can be operated and shows its magnification (x1.0). */
    public static void bindZoomControl(MonitorCameraControlLayout control, ShutterSettings shutterSettings) {
        setButtonAvailable(control, ControlButton.ZOOM, shutterSettings.isAvailable);
        if (shutterSettings.label != null) {
            control.setButtonValue(ControlButton.ZOOM, shutterSettings.label, false);
        }
        MonitorLayout owner = ownerOf(control);
        if (owner != null) {
            owner.zoomData = shutterSettings;
        }
    }

    /** The shutter value text is refreshed only while drive mode is off, as the FPS button's is. */
    public static void bindShutterControl(MonitorCameraControlLayout control, ExposureSettings exposureSettings, boolean driveModeEnabled) {
        setButtonAvailable(control, ControlButton.SHUTTER, exposureSettings.isAvailable);
        if (!driveModeEnabled) {
            control.setButtonValue(ControlButton.SHUTTER, exposureSettings.shutterText, false);
        }
        MonitorLayout owner = ownerOf(control);
        if (owner != null) {
            owner.shutterData = exposureSettings;
        }
    }

    /**
     * The gain button follows the gain data's enabled flag and shows its value (gainText); the data
     * is kept for getControlByType(2).
     */
    public static void bindGainControl(MonitorCameraControlLayout control, GainData gainData) {
        setButtonAvailable(control, ControlButton.GAIN, gainData.enabled);
        MonitorLayout owner = ownerOf(control);
        if (owner != null) {
            owner.colorState = gainData;
            control.setButtonValue(ControlButton.GAIN, owner.gainText(gainData), false);
        }
    }

    public static void bindStabilizerControl(MonitorCameraControlLayout control, ModeState modeState, boolean driveModeEnabled) {
        setButtonAvailable(control, ControlButton.IMAGE_STABILIZATION, modeState.isAvailable);
        // The button shows the steady shot mode (drive mode keeps it).
        if (!driveModeEnabled && modeState.networkInfo != null) {
            control.setButtonValue(ControlButton.IMAGE_STABILIZATION, modeState.networkInfo.provideLabel(control.getContext()), false);
        }
    }

    /** The exposure value numerator/denominator shown signed with one decimal: 1/3 gives "+0.3". */
    public static void bindExposureControl(MonitorCameraControlLayout control, ExposureValue exposureValue) {
        double value = exposureValue.denominator == 0L ? 0.0 : (double) exposureValue.numerator / exposureValue.denominator;
        control.setButtonValue(ControlButton.EV, evText(value), false);
    }

    /** An exposure compensation as the EV button and wheel show it: +0.3, -1.0. */
    public static String evText(double value) {
        return String.format(Locale.US, "%+.1f", value);
    }

    /*
     * The iris, ND filter, white balance and focus buttons follow their data's enabled flag (the iris
     * button shows its F-number label), and the
     * data is kept for getControlByType (4, 5, 7, 1), which the controller's bars and the white
     * balance panel read back. What the two flags of setIris/setNdFilter change on the button is
     * not known, so they are passed on unused.
     */
    public void bindIrisControl(MonitorCameraControlLayout control, AdvancedIrisData data, boolean pushMode, boolean advancedMenuVisible) {
        setButtonAvailable(control, ControlButton.IRIS, data.enabled);
        control.setButtonValue(ControlButton.IRIS, data.label, false);
        irisData = data;
    }

    public void bindNdFilterControl(MonitorCameraControlLayout control, NdFilterData data, boolean pushMode, boolean advancedMenuVisible) {
        setButtonAvailable(control, ControlButton.ND, data.enabled);
        // The button shows the ND filter value as the camera writes it (1/4, or its density 0.6).
        if (data.isAvailable) {
            control.setButtonValue(ControlButton.ND, data.describe(), false);
        }
        ndSettings = data;
    }

    public void bindWhiteBalanceControl(MonitorCameraControlLayout control, ShootingSettings settings) {
        setButtonAvailable(control, ControlButton.WB, settings.enabled);
        // The button shows the camera's white balance, as the other buttons show their values.
        control.setButtonValue(ControlButton.WB, settings.label == null ? "" : settings.label, false);
        whiteBalanceData = settings;
    }

    public void updateFocusLayout(MonitorCameraControlLayout control, AdvancedFocusData data, boolean driveModeEnabled) {
        setButtonAvailable(control, ControlButton.FOCUS, data.enabled);
        if (data.mAfRange != null) {
            control.setButtonValue(ControlButton.FOCUS, getContext().getString(data.mAfRange == FocusMode.Manual ? R.string.focus_mode_manual : R.string.focus_mode_auto), false);
        }
        focusData = data;
    }

    public abstract void applyListState(StreamData streamData, boolean enabled);

    public abstract void applyZoom(ShutterSettings shutterSettings, boolean driveModeEnabled);

    public abstract boolean closeGamutGammaList(BaseLookData lookData);

    /**
     * Clears every open menu, picker and list of the orientation; playbackMode also shows the camera
     * control again. Returns whether the camera-control list should be shown after the reset.
     */
    public boolean refreshAll(boolean playbackMode, boolean monitorLocked, boolean optional) {
        clearGamutGammaSelection();
        clearRecFormatSelection();
        clearOtherSettingsSelection();
        return false;
    }

    public abstract void selectGamutGammaItem(BaseLookData baseLookData, CameraSettingKey2 settingKey);

    public abstract void setAssignablePanel(ButtonAssignment assignablePanelKind, AssignablePanel assignablePanel);

    public abstract void setFps(VariableParameter variableParameter, boolean driveModeEnabled);

    public abstract void setFraming(FramingData data, boolean driveModeEnabled);

    public abstract void setGamma(BaseLookData lookData);

    public abstract void setGammaMenuWidth(BaseLookData lookData);

    /** Closing the gamut/gamma menu drops its list's selection, as closing the rec format and other settings menus do. */
    public void setGamutGammaMenuVisibility(boolean isMenuVisible) {
        if (!isMenuVisible) {
            clearGamutGammaSelection();
        }
    }

    public abstract void setIris(AdvancedIrisData data, boolean pushModeEnable, boolean wbPush);

    public abstract void setNdFilter(NdFilterData ndSettings, boolean advancedMode, boolean enabled);

    public abstract void updateNdFilterBar(NdFilterData ndSettings, boolean enabled, boolean cameraControl, MonitorBarPosition position, boolean setPosSwitch);

    public abstract void setShutter(ExposureSettings exposureSettings, boolean enabled);

    public abstract void setStream(StreamData streamData);

    public abstract void setZoom(ShutterSettings shutterSettings);

    public abstract void setupIrisBar(AdvancedIrisData irisData);

    public abstract void setupIrisRelativeBar(AdvancedIrisData irisData);

    public abstract void updateFpsMenu(VariableParameter variableParameter, boolean driveModeEnabled);

    public abstract void updateFramingControl(FramingData settings, boolean showTopControlView, boolean isH100SeriesParam);

    public abstract void updateFramingPresets(FramingPresetSelector selector, List list, boolean showPresets);

    public abstract void updateGamutGammaMenu(BaseLookData baseLookData, boolean isRec, boolean dimming);

    public abstract void updateIrisBar(AdvancedIrisData data, boolean isRec, boolean cameraControl, MonitorBarPosition position, MonitorBarPosition relativePosition, boolean setPosSwitch);

    public abstract void updateShutter(ExposureSettings exposureSettings, boolean driveModeEnabled, boolean monitorLocked);

    public abstract void updateStabilizer(ModeState modeState, boolean enabled);

    public abstract void updateStabilizerMenu(ModeState modeState, boolean driveModeEnabled);

    // The names MonitorController and MonitorFragment call these by, handed on to the orientation's own.

    public void setExposureValue(ExposureValue value, boolean enabled) {
        updateSelfTimerLayout(value, enabled);
    }

    public void setExposureState(ExposureValue value, boolean enabled) {
        updateSelfTimerLayout(value, enabled);
    }

    public void updateExposureValueBar(ExposureValue value, boolean enabled) {
        setSelfTimerState(value, enabled);
    }

    public void showExposureBar(ExposureValue value, boolean enabled) {
        setSelfTimerState(value, enabled);
    }

    public void setModeChangeState(VariableParameter value, boolean enabled) {
        setFps(value, enabled);
    }

    public void updateFpsControl(VariableParameter value, boolean enabled) {
        updateFpsMenu(value, enabled);
    }

    public void updateFpsBar(VariableParameter value, boolean enabled) {
        updateFpsMenu(value, enabled);
    }

    public void setImageStabilization(ModeState modeState, boolean enabled) {
        updateStabilizer(modeState, enabled);
    }

    public void updateImageStabilizationBar(ModeState modeState, boolean enabled) {
        updateStabilizerMenu(modeState, enabled);
    }

    public void bindImageStabilization(ModeState modeState, Boolean enabled) {
        setImageStabilization(modeState, enabled);
    }

    public void showImageStabilization(ModeState modeState, Boolean enabled) {
        updateImageStabilizationBar(modeState, enabled);
    }

    /** The rec format menu reshown while it is the open control (MonitorController.updateRecFormat). */
    public void showRecFormatMenu(RecordingFormats recordingFormats, boolean enabled) {
        controller = recordingFormats;
        updateRecFormatBar(recordingFormats, enabled);
    }

    /** The other settings menu reshown while it is the open control (MonitorController.updateOtherSettings). */
    public void showOtherSettingsMenu(CameraCapabilities capabilities, Boolean enabled, boolean editable) {
        updateOtherSettingsBar(capabilities, enabled, editable);
    }

    public void setFocus(AdvancedFocusData value, boolean enabled) {
        setAdvancedFocusState(value, enabled);
    }

    public void setControlMode(boolean isShow, ControlMode controlMode) {
        setStorageWarningVisibility(isShow, controlMode);
    }

    public void setBarVisibility(MonitorBarPosition position, int barKind, boolean visible) {
        setBarButtonState(position, barKind, visible);
    }

    public void setControlItemSelected(ControlItem item, boolean selected) {
        setAdvancedFocusItemEnabled(item, selected);
    }

    public void updateAssignable(ButtonAssignment assignment, AssignablePanel panel) {
        setAssignablePanel(assignment, panel);
    }

    public void updateLook(BaseLookData lookData, CameraSettingKey2 settingKey) {
        selectGamutGammaItem(lookData, settingKey);
    }

    public void setHighlighted(CameraSettingKey2 key, boolean selected) {
        setSettingState(key, selected);
    }

    public void selectControl(ControlButton button, boolean selected) {
        setSceneMode(button, selected);
    }

    public void setScalingFlags(boolean playbackMode, boolean audioMeterVisible) {
        showCameraControl(playbackMode, audioMeterVisible);
    }

    public void showFramingControls() {
        showFramingLayout();
    }

    public void showClipFlagControls() {
        showClipFlagLayout();
    }

    public void showAssignControls() {
        showAssignableLayout();
    }

    public void showPlaybackControls() {
        updateDisplay();
    }

    public void setControlVisible(boolean playbackMode, boolean monitorLocked, boolean optional) {
        refreshAll(playbackMode, monitorLocked, optional);
    }

    /** The picker bars of the focus type's holder in the focus settings, for the mode and scaling (each orientation's own). */
    public abstract void updateBarAssign(FocusSettings focusSettings, ImagerType imagerType, ScreenScalingStatus status, ControlMode mode);

    /** MonitorController's name for updateBarAssign (refreshFocusState hands each layout the saved bars). */
    public void applyFocusBarAssignment(FocusSettings focusSettings, ImagerType imagerType, ScreenScalingStatus status, ControlMode mode) {
        updateBarAssign(focusSettings, imagerType, status, mode);
    }

    /**
     * The monitor's orientation (MonitorController.updateAssistPanel's first flag: portrait), which
     * each orientation's layout learns before the screen is laid out again: it shows itself only in
     * its own orientation (setLive).
     */
    public void setAssistEnabled(boolean portrait) {
        setLive(portrait);
    }

    /** Each orientation's layout shows itself only in its own orientation (portrait: the monitor is portrait). */
    public abstract void setLive(boolean portrait);

    /** The white balance select buttons lose their selection (MonitorController.resetLayoutWhiteBalance). */
    public void resetWhiteBalance() {
        setWhiteBalanceSelectButtonsSelected(false);
    }

    /** After a list closes (MonitorController.onSaveDone) the gamut/gamma list's selection goes, as its menu closing drops it. */
    public void refreshAfFrame() {
        clearGamutGammaSelection();
    }

    /** The gamut/gamma button shows the look data again; nothing while the layout has none yet. */
    public void applyAfState(BaseLookData lookData) {
        if (lookData != null) {
            setGamma(lookData);
        }
    }

    /** A popup closing (MonitorController.onDismiss) closes the open menus: other settings, rec format and gamut/gamma. */
    public void hideMenus() {
        closeOnBack();
        closeRecFormatList();
        if (afState != null) {
            closeGamutGammaList(afState);
        }
    }

    public boolean isPanelOpen() {
        return isControlPanelShown();
    }

    public boolean isMenuOpen() {
        return isStorageLayoutShown();
    }

    public abstract boolean acceptItem(CameraSettingKey2 value);

    public abstract void applyLockState(boolean locked, boolean available, boolean needsClearPanel, boolean isCanceledButtonType, boolean functionState);

    public abstract boolean checkCondition(GainData value);

    public abstract boolean closeOnBack();

    public abstract boolean closeRecFormatList();

    public abstract boolean isControlPanelShown();

    public abstract boolean isMenuShown();

    public abstract boolean isStorageLayoutShown();

    public abstract void setAdvancedFocusAssign(ImagerType assignable, AdvancedFocusAssignType enableFocusBar, ScreenScalingStatus displayMagnificationFrameType);

    public abstract void setAdvancedFocusBar(AdvancedFocusData value, boolean upperLimitBias, MonitorBarPosition barPosition);

    public abstract void setAdvancedFocusItemEnabled(ControlItem value, boolean upperLimitBias);

    public abstract void setAdvancedFocusState(AdvancedFocusData value, boolean upperLimitBias);

    public abstract void setAeLockStatus(boolean isAeLockStatus);

    public abstract void setAudioLevelMeterVisibility(boolean isVisible);

    public abstract void setAvailableAssign(Boolean available);

    public abstract void setAvailablePlayback(Boolean isAvailablePlayback);

    public abstract void setBarButtonState(MonitorBarPosition barPosition, int itemId, boolean enabled);

    public abstract void setBarPosition(MonitorBarPosition barPosition, int itemId, boolean enabled);

    public abstract void setClipFlag(ClipFlagValue state);

    public abstract void setClipName(String value);

    public abstract void setClipsAvailable(boolean available);

    public abstract void setClipsButtonEnabled(boolean canShowClipsButton);

    public abstract void setColorBarVisibility(boolean advancedMeterBar);

    public abstract void setDepthOfFieldVisibility(boolean isVisible);

    public abstract void setEVVisibility(boolean visible);

    public abstract void setFocusBarData(ArrayList irisBarData, ArrayList focusBarData, long currentIrisValue, long currentAbsoluteValue, long currentFocalPositionValue, byte[] fBMode, boolean isFocusMagnificationFrameMovable);

    public abstract void setFocusBarEnabled(AdvancedFocusBarType barType, boolean enable);

    public abstract void setFocusVisibility(boolean visible);

    public abstract void setFpsVisibility(boolean visible);

    public abstract void setGainVisibility(boolean visible);

    public abstract void setHdmiUvcRecordModeEnabled(boolean informationHidden);

    public abstract void setHdmiUvcRecordModeIconAlpha(boolean isEnable);

    public abstract void setHdmiUvcRecordSettingsViewVisibility(boolean enable);

    public abstract void setImageStabilizationVisibility(boolean visible);

    public abstract void setIrisVisibility(boolean visible);


    public abstract void setLiveViewEnabled(boolean recording);

    public abstract void setLiveViewFps(double fps);

    public abstract void setLiveViewOn(boolean isOn);

    public abstract void setLockSwitchChecked(boolean checked);

    public abstract void setNDFilterVisibility(boolean visible);

    public abstract void setOtherSettingsMenuVisibility(boolean isVisible);

    public abstract void setPickerBarLayout(AdvancedFocusAssignType assignType);

    public abstract void setRecFormatMenuVisibility(boolean isVisible);

    public abstract void setRecStatusVisibility(boolean isVisible);

    public abstract void setRecTimeCode(boolean status, String message);

    public abstract void setRecTimeCodeLayoutVisibility(boolean isVisible);

    public abstract void setRecordActive(boolean isRec);

    /**
     * Recording has just started (MonitorController.updateRecordingState's start edge): the rec
     * mode icons play their fade-in, as setRecordActive animates them; with HDMI/UVC only (the
     * monitor-only flag) just this device's icon.
     */
    public void onRecordStarted(boolean hdmiUvcOnly) {
        setRecordActive(hdmiUvcOnly);
    }

    public abstract void setRecordingState(boolean isRecording, boolean isLiveViewEnabled, boolean allowFrame, boolean allowFramingLock);

    public abstract void setSceneMode(ControlButton sceneMode, boolean isScene);

    public abstract void setSelfTimerState(ExposureValue value, boolean upperLimitBias);

    public abstract void setSettingSelected(CameraSettingKey2 key, boolean enabled);

    public abstract void setSettingState(CameraSettingKey2 key, boolean selected);

    public abstract void setShutterVisibility(boolean visible);

    public abstract void setSpeedMagnificationEnabled(MonitorBarPosition barPosition, boolean isEnabled);

    public abstract void setStorageWarningText(String value);

    public abstract void setStorageWarningVisibility(boolean isVisible, ControlMode controlMode);

    public abstract void setStreamVisibility(boolean visible);

    public abstract void setTimeCode(String value);

    public abstract void setTimeCodeAvailable(boolean isAvailable);

    public abstract void setWhiteBalanceSelectButtonsSelected(boolean selected);

    public abstract void setWhiteBalanceVisibility(boolean visible);

    public abstract void setZoomVisibility(boolean visible);

    public abstract void showAssignableLayout();

    public abstract void showCameraControl(boolean isPlayback, boolean hasSemiPlay);

    public abstract void showClipFlag(ClipFlagValue value, boolean upperLimitBias);

    public abstract void showClipFlagLayout();

    public abstract void showFramingLayout();

    public abstract void showMeterData(ArrayList ndFilterBarData, long ndPosition, long ndCurrentValue, long ndDefaultValue, boolean ndMeterClickAltered, boolean ndMeterWithClear, boolean ndMeterOpticalDensity, boolean ndMeterSwitchingMode, long ndStepValue);

    public abstract void updateAvailableFunctions(HashMap functionAvailability, ControlMode controlMode);

    public abstract void updateDisplay();

    public abstract void updateExposureBar(ProcessingStatus isLong);

    public abstract void updateExposureLayout(ProcessingStatus isLong);

    public abstract void updateExposureUI();

    public abstract void updateGain(GainData value);

    public abstract void updateGainControl(GainData value, boolean upperLimitBias, boolean advancedMenuVisible);

    public abstract void updateGainMenu(CameraSettingKey2 value, GainData gainData);

    public abstract void updateGamutGammaMenu(CameraSettingKey2 value);

    public abstract void updateMediaStatus(int iconType, List statuses);

    public abstract void updateOtherSettingsMenu(CameraSettingKey2 value);

    public abstract void updateRecFormatMenu(CameraSettingKey2 value);

    public abstract void updateScreenScaling(ScreenScalingStatus displayMagnificationFrameType, AdvancedFocusAssignType focusAssignType, ControlMode controlMode);

    public abstract void updateSelfTimerLayout(ExposureValue value, boolean upperLimitBias);

    public abstract void updateStillLayout(GainData value, boolean upperLimitBias);
    /** The white balance button from the shooting settings (MonitorController.onRemoteState). */
    public abstract void setWhiteBalance(ShootingSettings shootingSettings);

    /** The white balance controls of the orientation's menu; driveModeEnabled keeps the value labels. */
    public abstract void applyWhiteBalance(ShootingSettings shootingSettings, boolean driveModeEnabled);

    /** The rec format button and the status bar's format texts. */
    public abstract void setRecFormat(RecordingFormats recordingFormats);

    /** Closes the rec format menu on the chosen setting and shows its list. */
    public abstract void updateRecFormat(RecordingFormats recordingFormats, CameraSettingKey2 settingKey);

    /** The rec format menu and list while it is open; driveModeEnabled keeps the value labels. */
    public abstract void updateRecFormatBar(RecordingFormats recordingFormats, boolean driveModeEnabled);

    public abstract void setOtherSettings(CameraCapabilities capabilities);

    public abstract void updateOtherSettings(CameraCapabilities capabilities, CameraSettingKey2 settingKey);

    public abstract void updateOtherSettingsBar(CameraCapabilities capabilities, boolean driveModeEnabled, boolean editable);

    // FramingController: this layout is the controller of its framing panel, and hands each of
    // the panel's requests on to the presenter.

    /** The monitor controller's key for a framing key of the framing layouts. */
    public static CameraSettingKey2 framingKeyOf(CameraSettingKey key) {
        switch (key) {
            case FramingAutoFraming:
                return CameraSettingKey2.AutoFraming;
            case FramingTrackingSpeed:
            case FramingAfrTrackingSpeed:
                return CameraSettingKey2.FramingAfrTrackingSpeed;
            default:
                return CameraSettingKey2.valueOf(key.name());
        }
    }

    @Override
    public void requestClick(View view) {
        presenter.onFramingButtonClicked(view);
    }

    @Override
    public void requestSavePreset() {
        presenter.addFramingPreset();
    }

    @Override
    public void applyPreset(int index) {
        presenter.applyFramingPreset(index);
    }

    @Override
    public void requestApplyDefaultPreset() {
        presenter.applyDefaultFramingPreset();
    }

    /** The presets play in turn (the monitor controller's onCaptureStart). */
    @Override
    public void startPresetPlayback() {
        presenter.onCaptureStart();
    }

    /** The preset playback stops (the monitor controller's onRecordStart resets the preset player). */
    @Override
    public void stopPresetPlayback() {
        presenter.onRecordStart();
    }

    /** Smooth transition, transition speed and the other preset settings each have their dialog. */
    @Override
    public void requestTransitionType(FramingTransitionType type) {
        switch (type) {
            case TRANS_SMOOTH:
                presenter.showFramingDialog(FramingDialogType.TransSmooth);
                break;
            case TRANSITION_SPEED:
                presenter.showFramingDialog(FramingDialogType.TransitionSpeed);
                break;
            default:
                presenter.showFramingDialog(FramingDialogType.PresetSetting);
                break;
        }
    }

    @Override
    public void requestRecLock(boolean locked) {
        presenter.setLocked(locked);
    }

    /** The HDMI/UVC record mode panel opens (the monitor controller's onUpdate builds it). */
    @Override
    public void requestHdmiUvcRecordSettingsCameraMode(View view) {
        presenter.onUpdate();
    }

    @Override
    public void setActive(boolean active) {
        presenter.stepFramingSpeed(active);
    }

    @Override
    public void setLevel(double level) {
        presenter.setZoomRatio(level);
    }

    @Override
    public void onFramingPtzPanelMove(float x, float y) {
        presenter.setFramePosition(x, y);
    }

    /** A disabled panel leaves no move running. */
    @Override
    public void onFramingPtzPanelDeactivate() {
        presenter.setFramePosition(0f, 0f);
    }

    @Override
    public void onFramingPtzDirectionPressed(Direction direction) {
        presenter.onDirectionPressed(direction);
    }

    @Override
    public void onFramingPtzDirectionReleased() {
        presenter.onDirectionReleased();
    }

    /** The item's setting opens with the framing state this layout last showed. */
    @Override
    public void requestFramingSetting(CameraSettingKey key) {
        presenter.showFramingSettingDialog(framingKeyOf(key), currentSelection);
    }

    @Override
    public void requestFramingValue(CameraSettingKey key, int index) {
        presenter.setFramingValue(framingKeyOf(key), index);
    }

    @Override
    public void selectPreset(int index) {
        presenter.selectFramingPreset(index);
    }

    @Override
    public void movePreset(int fromIndex, int toIndex) {
        presenter.moveFramingPreset(fromIndex, toIndex);
    }

    // The other panels this layout is the listener of (the assignable panel, the record status,
    // the playback and clip flag panels, the advanced focus panel): each event goes to the
    // presenter, under the monitor controller's names.

    /** An assignable button was shown selected or not: the presenter marks that assignable. */
    @Override
    public void onVisibilityChange(ButtonAssignment button, boolean isShown) {
        presenter.setLiveViewState(button, isShown);
    }

    /** An assignable button's switch: the presenter sends it with its pressed flag. */
    @Override
    public void onCheckedChange(ButtonAssignment button, boolean isChecked) {
        presenter.setLiveViewFlip(button, isChecked);
    }

    /** An assignable button was tapped: the presenter sends its action. */
    @Override
    public void onSelected(ButtonAssignment button) {
        presenter.onLiveViewFrame(button);
    }

    /** The assignable panel's back-to-home button with no panel selected: the open control closes. */
    @Override
    public void resetSelection() {
        presenter.closeActiveControl();
    }

    /**
     * The record status's tracking cancel area: asking for manual focus while it is manual cancels
     * the subject tracking (the monitor controller's onExposureInfo).
     */
    @Override
    public void onStatusClicked() {
        presenter.onExposureInfo(FocusMode.Manual);
    }

    // The playback panel's buttons, each the camera's playback command of the same name (the
    // play command plays or pauses by the camera's state).

    @Override
    public void onPlayClicked() {
        presenter.onPlaybackCancel();
    }

    @Override
    public void onPauseClicked() {
        presenter.onPlaybackCancel();
    }

    @Override
    public void onStopClicked() {
        presenter.onHideProgress();
    }

    @Override
    public void onFastForwardClicked() {
        presenter.sendPlaybackCancelCommand();
    }

    @Override
    public void onRewindClicked() {
        presenter.onCaptureEnd();
    }

    @Override
    public void onPreviousClicked() {
        presenter.onShowProgress();
    }

    @Override
    public void onNextClicked() {
        presenter.sendPlaybackCommand();
    }

    /** The playback panel's and the clip flag panel's close button: the open control closes. */
    @Override
    public void onCloseClicked() {
        presenter.closeActiveControl();
    }

    /** A flag was chosen for the clip: the presenter sends it to the camera. */
    @Override
    public void onClipFlagSelected(ClipFlagValue value) {
        presenter.onDialogRequest(value);
    }

    /** The clip flag panel's REC button: the presenter starts or stops recording by its mode. */
    @Override
    public void onRecClicked() {
        presenter.onFinish();
    }

    /** The clip flag panel's HDMI/UVC record setting button opens the record mode panel. */
    @Override
    public void onHdmiUvcRecordSettingClicked() {
        presenter.onUpdate();
    }

    /** The camera control's clips button opens the clip browser. */
    @Override
    public void onClipsClicked() {
        presenter.onRefresh();
    }

    // The advanced focus panel's events.

    @Override
    public void onPageSelected(int page) {
        presenter.onPageSelected(page);
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        presenter.onSelectAllChanged(selectAll);
    }

    /** An item of the panel was picked: its options open with the focus state this layout shows. */
    @Override
    public void onItemSelected(ControlItem item) {
        presenter.onProgressChanged(item, focusData);
    }

    /** An item's switch: the presenter sends the item's on/off setting. */
    @Override
    public void onItemToggled(ControlItem item, Boolean selected) {
        presenter.onProgress(item, selected);
    }

    @Override
    public void onPositionChanged(int delta) {
        presenter.onPositionChanged(delta);
    }

    @Override
    public void onCancel() {
        presenter.onCancel();
    }

    @Override
    public void onReset() {
        presenter.onReset();
    }

    @Override
    public void onConfirm() {
        presenter.onConfirm();
    }

    // The menu helpers both orientations call with the views of their own menu (the landscape
    // layout's side panel, the portrait camera control menu). Showing a control's menu shows its
    // views; hiding it takes them away, closes the wheel picker and ends the sliders it used, so no
    // picker or slider of a hidden control stays open.

    /** The zoom menu: its two item buttons and the zoom slider. */
    public static void applyZoomVisibility(boolean visible, View firstButton, View secondButton, MonitorSliderLayout sliderLayout) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        firstButton.setVisibility(visibility);
        secondButton.setVisibility(visibility);
        sliderLayout.setVisibility(visibility);
        sliderLayout.updateSliderVisibility(ShutterType.ZOOM, visible);
    }

    /** The shutter menu: the mode change row, the item button and the switch; the ECS slider goes with it. */
    public static void applyShutterVisibility(boolean visible, View modeChangeLayout, View itemButton, View switchView, MonitorWheelPickerLayout wheelPicker, MonitorSliderLayout sliderLayout) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        modeChangeLayout.setVisibility(visibility);
        itemButton.setVisibility(visibility);
        switchView.setVisibility(visibility);
        if (!visible) {
            sliderLayout.updateSliderVisibility(ShutterType.ECS, false);
            wheelPicker.reset();
        }
    }

    /** The gain menu: the mode change row, the item button, the switch and the gain menu list. */
    public static void applyGainVisibility(boolean visible, View modeChangeLayout, View itemButton, View switchView, View gainMenuLayout, MonitorWheelPickerLayout wheelPicker) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        modeChangeLayout.setVisibility(visibility);
        itemButton.setVisibility(visibility);
        switchView.setVisibility(visibility);
        gainMenuLayout.setVisibility(visibility);
        if (!visible) {
            wheelPicker.reset();
        }
    }

    /**
     * The white balance menu: both mode change rows, the item button and the select buttons' area.
     * Hiding also takes the push AWB button away unselected, deselects the select buttons and ends
     * the colour temperature and tint sliders.
     */
    public static void applyWhiteBalanceVisibility(boolean visible, View modeChangeLayout, View secondModeChangeLayout, View imageButtonLayout, MonitorSliderLayout sliderLayout, MonitorWheelPickerLayout wheelPicker, View itemButton, View firstSelectButton, View secondSelectButton, View selectButtonArea) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        modeChangeLayout.setVisibility(visibility);
        secondModeChangeLayout.setVisibility(visibility);
        itemButton.setVisibility(visibility);
        selectButtonArea.setVisibility(visibility);
        if (!visible) {
            imageButtonLayout.setVisibility(View.GONE);
            imageButtonLayout.setSelected(false);
            firstSelectButton.setSelected(false);
            secondSelectButton.setSelected(false);
            sliderLayout.updateSliderVisibility(ShutterType.COLORTEMP, false);
            sliderLayout.updateSliderVisibility(ShutterType.TINT, false);
            wheelPicker.reset();
        }
    }

    /** Goes back from a list to the menu that opened it: the menu shows, the list does not. */
    public abstract void showMenuLayout(MonitorMenuLayout menuLayout, MonitorListUILayout listLayout);

    /** The other settings list's back view returns to the other settings menu (closeOnBack). */
    public void setOtherSettingsListTopBack(MonitorListUILayout listLayout) {
        listLayout.setTopBackViewClickListener(view -> closeOnBack());
    }

    /** The rec format list's back view returns to the rec format menu (closeRecFormatList). */
    public void setRecFormatListTopBack(MonitorListUILayout listLayout) {
        listLayout.setTopBackViewClickListener(view -> closeRecFormatList());
    }

    /** The focus bar settings the layout shows now, as updateBarAssign last received them. */
    public FocusSettings barAssign;

    public void setBarAssign(FocusSettings settings) {
        this.barAssign = settings;
    }

    /**
     * The zoom menu: the zoom setting's and the digital extender's item buttons, each usable while
     * its setting is available, showing its selected choice (unless drive mode keeps the labels)
     * and opening its setting dialog when tapped; and the zoom slider, shown while zoom can be set.
     */
    public void updateZoomUi(ShutterSettings settings, MonitorCameraControlItemButton settingButton, MonitorCameraControlItemButton extenderButton, MonitorSliderLayout sliderLayout, boolean driveModeEnabled) {
        zoomData = settings;
        settingButton.setEnabled(settings.modeAvailable);
        extenderButton.setEnabled(settings.extenderAvailable);
        if (!driveModeEnabled) {
            settingButton.setButtonText(labelOf(settings.modeSelected));
            extenderButton.setButtonText(labelOf(settings.extenderSelected));
        }
        settingButton.clickHandler = button -> presenter.openSettingDialog(CameraSettingKey2.ZoomSetting, zoomData);
        extenderButton.clickHandler = button -> presenter.openSettingDialog(CameraSettingKey2.DigitalExtenderMagnificationSetting, zoomData);
        sliderLayout.updateSliderVisibility(ShutterType.ZOOM, settings.isAvailable);
        // The slider shows the magnification, and its plus and minus buttons step the zoom.
        sliderLayout.setCurrentValueText(settings.label);
        sliderLayout.setSliderCallbackForType(ShutterType.ZOOM, zoomStep);
    }

    /**
     * The zoom slider's plus and minus: each tap steps the camera's zoom in or out (ZOOM_STEP, which
     * the presenter's setRecording sends); a drag is not sent.
     */
    private final SliderCallback zoomStep = new SliderCallback() {
        @Override
        public void onStepUp(double value) {
            presenter.setRecording(true);
        }

        @Override
        public void onStepDown(double value) {
            presenter.setRecording(false);
        }

        @Override
        public void onValueChanged(double value) {
        }
    };

    /** A choice's text: its own label where it provides one, else its name; none gives "". */
    public final String labelOf(Object choice) {
        if (choice == null) {
            return "";
        }
        if (choice instanceof LabelProvider) {
            return ((LabelProvider) choice).provideLabel(getContext());
        }
        return choice.toString();
    }

    // The menu panels' helpers both orientations call with their own views. Each keeps the data it
    // shows on the layout (getControlByType, the lists' callbacks); a drive mode flag keeps the
    // texts shown as they are, as on the camera control buttons.

    /** The clip flag panel tells this layout its taps (ModeListener); its flag buttons work while a flag is known. */
    public void bindClipFlagPanel(ClipFlagValue value, MonitorClipFlagLayout panel, boolean driveModeEnabled) {
        panel.clipFlagHelper = this;
        panel.setClipFlagButtonEnable(value != null);
        if (panel instanceof jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorClipFlagPortraitLayout) {
            ((jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorClipFlagPortraitLayout) panel).showSelectedFlag(value);
        }
    }

    /**
     * A list panel for one setting: the rows, the selected and default rows, the row picked goes to
     * onPick; the list shows with its value type set (the back requests compare against it).
     */
    public static MonitorListAdapter showList(MonitorListUILayout list, CameraSettingKey2 key, List rows, int selected, int defaultIndex, Map<Integer, Boolean> enabled, IntConsumer onPick) {
        MonitorListAdapter adapter = new MonitorListAdapter();
        adapter.setItems(rows == null ? new ArrayList() : rows, selected, defaultIndex, enabled);
        adapter.listener = new MonitorListSelectListener() {
            @Override
            public void onLevelChanged(int level) {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onSelect(int index) {
                onPick.accept(index);
            }
        };
        list.setValueType(key);
        list.setAdapterAndSelect(adapter, Math.max(selected, 0));
        list.setVisibility(View.VISIBLE);
        return adapter;
    }

    /**
     * The look list to open for the gamut/gamma data: the key given, else the picture profile
     * LUT's base look while a preset item shows, the Cinematic Vlog look for a V look item, the
     * user LUT while a user base look can be chosen, else the base look; none while the data is off.
     */
    public CameraSettingKey2 resolveLook(BaseLookData data, CameraSettingKey2 key) {
        if (key != null) {
            return key;
        }
        if (data == null || !data.enabled) {
            return null;
        }
        if (data.isPresetItem) {
            return CameraSettingKey2.BaseLookInPPLUT;
        }
        if (data.isVLookItem) {
            return CameraSettingKey2.CinematicVlogLook;
        }
        if (data.userBaseLookSelectable) {
            return CameraSettingKey2.BaseLookUserLUT;
        }
        return CameraSettingKey2.BaseLook;
    }

    /** The gamut/gamma list of a look setting: its choices; a row picked becomes the look's selection and is sent (the settings marked as updating first, as the list listener roles do). */
    public void bindListPanel(BaseLookData data, CameraSettingKey2 key, MonitorListUILayout list, boolean portrait) {
        afState = data;
        gamutGammaListAdapter = detach(gamutGammaListAdapter);
        list.setTopBackViewVisibility(true);
        list.setTopBackViewClickListener(view -> closeGamutGammaList(afState));
        gamutGammaListAdapter = showList(list, key, data.choices, data.selectedIndex, data.defaultIndex, null, index -> {
            presenter.onSettingsUpdate(FocusType.GAMUT_GAMMA);
            afState.selectedIndex = index;
            if (key == CameraSettingKey2.BaseLook) {
                presenter.setExposureCompensation(index); // the base look picked goes to the camera
            }
            presenter.onRemoteChanged(FocusType.GAMUT_GAMMA, afState);
        });
    }

    /**
     * The stream list of the open stream control: the camera's stream settings (the data's
     * targets), the one streamed with now selected; a row picked becomes the selection and is sent
     * (STREAM_DESTINATION_SELECT).
     */
    public void bindStreamList(StreamData data, MonitorListUILayout list) {
        streamData = data;
        streamListAdapter = detach(streamListAdapter);
        list.setTopBackViewVisibility(false);
        streamListAdapter = showList(list, null, data.targets, data.selectedIndex, -1, null, index -> {
            presenter.onSettingsUpdate(FocusType.STREAM);
            streamData.selectedIndex = index;
            presenter.setMeteringMode(index);
            presenter.onRemoteChanged(FocusType.STREAM, streamData);
        });
    }

    /** The stream list open in a menu follows the stream's targets and selection (drive mode keeps it). */
    public void updateListState(StreamData data, MonitorListUILayout list, boolean driveModeEnabled) {
        streamData = data;
        if (driveModeEnabled || streamListAdapter == null) {
            return;
        }
        streamListAdapter.showItems(data.targets == null ? new ArrayList() : data.targets, data.selectedIndex, null);
        list.setVisibility(data.isAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * The rec format menu: hidden with its list while the formats cannot be set; else its rows
     * follow the formats, and the list open in it (the menu's selected setting) too, or the menu shows.
     */
    public void showRecFormatPanel(RecordingFormats formats, MonitorRecFormatMenuLayout menu, MonitorListUILayout list, boolean driveModeEnabled, boolean portrait) {
        controller = formats;
        if (!formats.enabled) {
            menu.setMenuVisibility(false);
            menu.setSelectedValue(null);
            recFormatListAdapter = detach(recFormatListAdapter);
            list.setVisibility(View.GONE);
            return;
        }
        CameraSettingKey2 open = menu.getSelectedValue();
        bindRecFormatMenu(formats, menu);
        if (open == null) {
            menu.setMenuVisibility(true);
        } else if (!driveModeEnabled) {
            bindRecFormatPanel(formats, open, list, portrait);
        }
    }

    /** The rec format settings the menu lists, in its rows' order. */
    public static final CameraSettingKey2[] REC_FORMAT_ROWS = {CameraSettingKey2.RecFormatCodecCategory, CameraSettingKey2.RecFormatFrameRate, CameraSettingKey2.RecFormatRecordSetting};

    /**
     * The rec format menu's rows: each setting's name and the camera's value now; a tap on a row
     * opens its list (as the menu's setting change does, DispatchAdapter kind 13).
     */
    public void bindRecFormatMenu(RecordingFormats formats, MonitorRecFormatMenuLayout menu) {
        int[] names = {jp.co.draratro.playmemoriesmobile.proremote.R.string.rec_format_codec, jp.co.draratro.playmemoriesmobile.proremote.R.string.rec_format_frame_rate,
                jp.co.draratro.playmemoriesmobile.proremote.R.string.rec_format_record_setting};
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            texts.add(getContext().getString(names[i]) + ": " + recFormatName(formats, REC_FORMAT_ROWS[i]));
        }
        menu.bindRows(texts, index -> {
            DispatchAdapter row = new DispatchAdapter(13);
            row.target = this;
            row.argument = menu;
            row.onSettingChanged(REC_FORMAT_ROWS[index]);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A rec format setting's choices: codec, frame rate, record setting, resolution; the other rec format settings list the modes. */
    public static List recFormatChoices(RecordingFormats formats, CameraSettingKey2 key) {
        switch (key) {
            case RecFormatCodecCategory: return formats._codecs;
            case RecFormatFrameRate: return formats._frameRates;
            case RecFormatRecordSetting: return formats._qualities;
            case RecFormatResolution: return formats._resolutions;
            default: return formats._modes;
        }
    }

    /** The name the formats show for a rec format setting now (the title for the mode settings). */
    public static String recFormatName(RecordingFormats formats, CameraSettingKey2 key) {
        switch (key) {
            case RecFormatCodecCategory: return formats._codecName;
            case RecFormatFrameRate: return formats._frameRateName;
            case RecFormatRecordSetting: return formats._qualityName;
            case RecFormatResolution: return formats._resolutionName;
            default: return formats._title;
        }
    }

    /** The row whose label is the name shown now, or -1. */
    public int indexOfLabel(List rows, String name) {
        for (int i = 0; rows != null && name != null && i < rows.size(); i++) {
            if (name.equals(labelOf(rows.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The list of one rec format setting; a row picked becomes the setting's name and the formats are sent. */
    public void bindRecFormatPanel(RecordingFormats formats, CameraSettingKey2 key, MonitorListUILayout list, boolean portrait) {
        controller = formats;
        recFormatListAdapter = detach(recFormatListAdapter);
        List rows = recFormatChoices(formats, key);
        list.setTopBackViewVisibility(true);
        setRecFormatListTopBack(list);
        recFormatListAdapter = showList(list, key, rows, indexOfLabel(rows, recFormatName(formats, key)), -1, null, index -> {
            presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            String name = labelOf(rows.get(index));
            switch (key) {
                case RecFormatCodecCategory: controller._codecName = name; break;
                case RecFormatFrameRate: controller._frameRateName = name; break;
                case RecFormatRecordSetting: controller._qualityName = name; break;
                case RecFormatResolution: controller._resolutionName = name; break;
                default: controller._title = name; break;
            }
            presenter.onBracketInfo(null, key, index); // the pick goes to the camera
            presenter.onRemoteChanged(FocusType.REC_FORMAT, controller);
        });
    }

    /**
     * The gamut/gamma menu: its three value rows show the look's titles, the three switches its
     * tone curves; usable while the look is on and not recording, dimmed when asked.
     */
    public void showGamutGammaPanel(BaseLookData data, List<MonitorSwitch> switches, MonitorGamutGammaLayout menu, MonitorListUILayout list, boolean isRec, boolean portrait, boolean dimming) {
        afState = data;
        boolean usable = data.enabled && !isRec;
        String[] titles = {data.title1, data.title2, data.title3};
        boolean[] curves = {data.toneCurve1Enable, data.toneCurve2Enable, data.toneCurve3Enable};
        AlsaceTitleValueView[] rows = {menu.firstValueView, menu.secondValueView, menu.thirdValueView};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                rows[i].setTitle(titles[i] == null ? "" : titles[i]);
                rows[i].setEnabled(usable);
                // A row with a title opens its setting's list (ModeClickListener: the first rows
                // the base look), through DispatchAdapter's gamut/gamma role while the menu shows.
                if (titles[i] != null) {
                    ModeClickListener opens = new ModeClickListener(i);
                    opens.listener = new DispatchAdapter(14);
                    opens.listener.target = this;
                    opens.listener.argument = menu;
                    rows[i].setOnClickListener(opens);
                }
            }
            if (i < switches.size()) {
                switches.get(i).setSwitchChecked(curves[i]);
                switches.get(i).setEnabled(usable);
            }
        }
        menu.setAlpha(dimming ? MonitorConstants.ALPHA_40 : MonitorConstants.ALPHA_100);
        if (!data.enabled) {
            menu.setMenuVisibility(false);
            gamutGammaListAdapter = detach(gamutGammaListAdapter);
            list.setVisibility(View.GONE);
            return;
        }
        CameraSettingKey2 open = menu.getSelectedValue();
        if (open == null) {
            menu.setMenuVisibility(true);
        } else {
            bindListPanel(data, open, list, portrait);
        }
    }

    /** The other settings menu: as the rec format menu, for the camera's other settings. */
    public void showOtherSettingsPanel(CameraCapabilities settings, MonitorOtherSettingsMenuLayout menu, MonitorListUILayout list, boolean driveModeEnabled, boolean portrait, boolean refreshList) {
        bindOtherSettingsRows(settings, menu);
        if (!settings.enabled) {
            menu.setMenuVisibility(false);
            menu.setSelectedValue(null);
            otherSettingsListAdapter = detach(otherSettingsListAdapter);
            list.setVisibility(View.GONE);
            return;
        }
        CameraSettingKey2 open = menu.getSelectedValue();
        if (open == null) {
            menu.setMenuVisibility(true);
        } else if (refreshList && !driveModeEnabled) {
            bindOtherSettingsPanel(settings, open, list, portrait);
        }
    }

    /** The other settings the menu shows now (showOtherSettingsPanel); its rows switch and send them. */
    public CameraCapabilities settingsData;

    /** The one handler of the other settings menu's rows, made the first time the menu shows its data. */
    public MonitorSettingsClickHandler otherSettingsHandler;

    /**
     * The other settings menu's rows, in the menu's order, pick OtherSettingsClickListener's
     * settings 0, 1, 2... through this layout's MonitorSettingsClickHandler; the menu's title row
     * (2131297854, which the menu titles "Other settings") is no setting.
     */
    public void bindOtherSettingsRows(CameraCapabilities settings, MonitorOtherSettingsMenuLayout menu) {
        settingsData = settings;
        showOtherSettingsRowTexts(settings, menu);
        if (otherSettingsHandler != null && otherSettingsHandler.settingsMenuLayout == menu) {
            return;
        }
        otherSettingsHandler = new MonitorSettingsClickHandler();
        otherSettingsHandler.layout = this;
        otherSettingsHandler.settingsMenuLayout = menu;
        int position = 0;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i).getId() == 2131297854) {
                continue;
            }
            OtherSettingsClickListener row = new OtherSettingsClickListener(position++);
            row.listener = otherSettingsHandler;
            menu.getChildAt(i).setOnClickListener(row);
        }
    }

    /**
     * A switch row (AE lock, cinematic vlog) changed the data: the layout keeps it and shows the AE
     * lock mark it holds; the menu stays open with no row picked, as a switch opens no list.
     */
    public void bindOtherSettingsMenu(CameraCapabilities settings, MonitorOtherSettingsMenuLayout menu) {
        settingsData = settings;
        setAeLockStatus(OnOffState2.On.equals(settings.sceneMode));
        menu.setSelectedValue(null);
        menu.setMenuVisibility(true);
    }

    /** The list of one other setting: its choices and its value now; a row picked becomes the value and the settings are sent. */
    public void bindOtherSettingsPanel(CameraCapabilities settings, CameraSettingKey2 key, MonitorListUILayout list, Boolean portrait) {
        otherSettingsListAdapter = detach(otherSettingsListAdapter);
        List rows = settings.otherSettingChoices.get(key);
        list.setTopBackViewVisibility(true);
        setOtherSettingsListTopBack(list);
        int selected = rows == null ? -1 : rows.indexOf(settings.otherSettingValues.get(key));
        otherSettingsListAdapter = showList(list, key, rows, selected, -1, null, index -> {
            presenter.onSettingsUpdate(FocusType.OTHER_SETTINGS);
            settings.otherSettingValues.put(key, rows.get(index));
            sendOtherSetting(key, index); // the pick goes to the camera
            presenter.onRemoteChanged(FocusType.OTHER_SETTINGS, settings);
        });
    }

    // The other settings menu's row texts and a list pick's send.

    /**
     * Each row of the other settings menu (after its title row, in OtherSettingsClickListener's
     * order) shows its setting's name and the camera's value now (the AE lock: On or Off); a row
     * whose setting the camera does not have is dimmed.
     */
    public void showOtherSettingsRowTexts(CameraCapabilities settings, MonitorOtherSettingsMenuLayout menu) {
        int[] titles = {jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_position_key, jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_auto_power_off_temperature, jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_exposure_control,
                jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_d_range_optimizer, jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_metering_mode, jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_ae_lock, jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_shooting_mode,
                jp.co.draratro.playmemoriesmobile.proremote.R.string.other_row_color_gamut};
        int position = 0;
        for (int i = 0; i < menu.getChildCount() && position < titles.length; i++) {
            if (menu.getChildAt(i).getId() == 2131297854 || !(menu.getChildAt(i) instanceof AlsaceTitleValueView)) {
                continue;
            }
            AlsaceTitleValueView row = (AlsaceTitleValueView) menu.getChildAt(i);
            row.setTitle(getContext().getString(titles[position]));
            if (position == 5) {
                boolean known = !OnOffState2.Invalid.equals(settings.sceneMode);
                row.setValue(known ? getContext().getString(OnOffState2.On.equals(settings.sceneMode)
                        ? jp.co.draratro.playmemoriesmobile.proremote.R.string.other_value_on : jp.co.draratro.playmemoriesmobile.proremote.R.string.other_value_off) : "");
                row.setEnabled(known);
            } else {
                CameraSettingKey2 key = ShootingStateUpdater.OTHER_SETTING_KEYS[position < 5 ? position : position - 1];
                List choices = settings.otherSettingChoices.get(key);
                Object value = settings.otherSettingValues.get(key);
                row.setValue(value == null ? "" : value.toString());
                row.setEnabled(choices != null && !choices.isEmpty());
            }
            position++;
        }
    }

    /** An other setting's list pick goes out through the controller's send of that setting, which reads the camera's values the updater listed. */
    public void sendOtherSetting(CameraSettingKey2 key, int index) {
        switch (key) {
            case OtherSettingsPositionKeySetting: presenter.setNoiseReduction(index); break;
            case OtherSettingsAutoPowerOffTemperature: presenter.setSelfTimerIndex(index); break;
            case OtherSettingsExposureControlType: presenter.selectCodecOption(index); break;
            case OtherSettingsDRangeOptimizer: presenter.setWhiteBalanceIndex(index); break;
            case OtherSettingsMeteringMode: presenter.setPictureQuality(index); break;
            case OtherSettingsShootingMode: presenter.setWindLevel(index); break;
            case OtherSettingsColorGamut: presenter.setHdrLevel(index); break;
            default: break;
        }
    }

    /**
     * The assignable panel: it tells this layout its taps (PanelStateListener) and shows the
     * panel's buttons, usable unless the monitor is locked; the settings list gives it its place.
     */
    public void showAssignablePanel(AssignablePanel panel, MonitorListUILayout list, MonitorAssignableLayout assignableLayout, View menu) {
        assignablePanel = panel;
        assignableLayout.panelListener = this;
        list.clearAdapters();
        list.setVisibility(View.GONE);
        assignableLayout.setState(PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false), panel);
        assignableLayout.setVisibility(View.VISIBLE);
    }

    /** The gain value the gain menu shows: the gain, else the exposure index, else the ISO. */
    public String gainText(GainData data) {
        if (data.mCurrentGainValue != null) {
            return data.mCurrentGainValue;
        }
        if (data.mCurrentEIValue != null) {
            return data.mCurrentEIValue;
        }
        return labelOf(data.mCurrentIsoValue);
    }

    /**
     * The gain menu: its value row shows the gain (drive mode keeps it); with a setting chosen in
     * it the wheel shows for that setting while gain can be set, else the menu shows.
     */
    public void showGainMenu(GainData data, MonitorGainMenuLayout menu, MonitorWheelPickerLayout wheel, View container, boolean driveModeEnabled) {
        colorState = data;
        if (!driveModeEnabled && menu.gainValueView != null) {
            menu.gainValueView.setValue(gainText(data));
        }
        CameraSettingKey2 open = menu.getSelectedValue();
        if (open == null) {
            wheel.reset();
            menu.setMenuVisibility(data.enabled);
            if (container != null) {
                container.setVisibility(data.enabled ? View.VISIBLE : View.GONE);
            }
            return;
        }
        wheel.setValueType(open);
        if (open == CameraSettingKey2.GainValue && data.mType == SensitivityType.ISO && data.mIsoValueList != null) {
            // The ISO wheel lists the camera's ISO values; a pick sends the value at its index.
            ArrayList<String> labels = new ArrayList<>();
            for (IsoValue iso : data.mIsoValueList) {
                labels.add(labelOf(iso));
            }
            wheel.getWheelPicker().setItems(labels, data.mIsoValueList.indexOf(data.mCurrentIsoValue));
            wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.onBracketInfo(SensitivityType.ISO, CameraSettingKey2.GainValue, position));
        } else if (open == CameraSettingKey2.GainValue && data.mType != null && data.mType != SensitivityType.ISO) {
            // The dB or EI wheel lists the camera's gains or exposure indexes in the same way.
            SensitivityType type = data.mType;
            ArrayList<String> labels = type == SensitivityType.GAIN ? data.mGainValueList : data.mEIValueList;
            if (labels != null) {
                wheel.getWheelPicker().setItems(labels, labels.indexOf(type == SensitivityType.GAIN ? data.mCurrentGainValue : data.mCurrentEIValue));
                wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.onBracketInfo(type, CameraSettingKey2.GainValue, position));
            }
        }
        if (data.enabled) {
            wheel.show();
        } else {
            wheel.reset();
        }
    }

    /**
     * The gain controls (shown by setGainVisibility): the auto/manual row (a toggle sets the gain mode and sends it), the item
     * button with the gain (drive mode keeps it), the switch with dual gain, then the gain menu.
     */
    public void showGainLayout(GainData data, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorCameraControlItemButton itemButton, MonitorSwitch switchView, MonitorGainMenuLayout menu, MonitorWheelPickerLayout wheel, View container, boolean driveModeEnabled, boolean portrait, boolean advancedMenuVisible) {
        colorState = data;
        ModeOption mode = data.mMode == null ? ModeOption.Manual : data.mMode;
        modeChangeLayout.setupModes(List.of(ModeOption.values()), mode.ordinal(), ControlItem.NONE, false, (index, state) -> {
            // The row reports the mode it was set up with at once; only another mode is a toggle.
            if (index == mode.ordinal()) return;
            presenter.onSettingsUpdate(FocusType.GAIN);
            colorState.mMode = ModeOption.values()[index];
            colorState.mIsAuto = colorState.mMode == ModeOption.Auto;
            presenter.setFocusFrame(colorState.mMode);
            presenter.onRemoteChanged(FocusType.GAIN, colorState);
        });
        modeChangeLayout.setEnabled(data.enabled);
        itemButton.setEnabled(data.enabled && (data.mIsEnableGain || data.mIsEnableIso || data.mIsEnableEI));
        if (!driveModeEnabled) {
            itemButton.setButtonText(gainText(data));
        }
        // The item button opens the gain value's wheel.
        itemButton.clickHandler = button -> {
            menu.setSelectedValue(CameraSettingKey2.GainValue);
            showGainMenu(colorState, menu, wheel, container, driveModeEnabled);
        };
        switchView.setSwitchChecked(data.mDualGainValue == OnOffState2.On);
        switchView.setCallback(checked -> {
            presenter.onSettingsUpdate(FocusType.GAIN);
            colorState.mDualGainValue = checked ? OnOffState2.On : OnOffState2.Off;
            presenter.onRemoteChanged(FocusType.GAIN, colorState);
        });
        showGainMenu(data, menu, wheel, container, driveModeEnabled);
    }

    /**
     * The shutter controls (shown by setShutterVisibility): the item button with the shutter text (drive mode keeps it), usable
     * unless the monitor is locked, opening the shutter mode dialog; the switch shows ECS, whose
     * slider goes with it.
     */
    public void showShutterPanel(ExposureSettings data, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorCameraControlItemButton itemButton, MonitorSwitch switchView, MonitorWheelPickerLayout wheel, MonitorSliderLayout sliderLayout, boolean driveModeEnabled, boolean advancedMenuVisible) {
        shutterData = data;
        // The monitor lock (its setting). The last flag is the layouts' advanced menu flag, which a
        // shutter state push sets: read as the lock, it closed the wheel after each pick.
        boolean monitorLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        // The mode row (Auto and the camera's step mode) is dimmed while the camera cannot set
        // its shutter mode setting.
        modeChangeLayout.setupModes(List.of(ModeOption.values()), data.mode == ShutterModeType.Auto ? ModeOption.Auto.ordinal() : ModeOption.Manual.ordinal(), ControlItem.NONE, false, (index, state) -> {
            // The row reports the mode it was set up with at once; only another mode is a toggle.
            if ((index == ModeOption.Auto.ordinal()) != (shutterData.mode == ShutterModeType.Auto)) {
                presenter.setShutterModeSetting(index == ModeOption.Auto.ordinal());
            }
        });
        modeChangeLayout.setEnabled(data.isAvailable && !monitorLocked && data.modeSettable);
        itemButton.setEnabled(data.isAvailable && !monitorLocked);
        if (!driveModeEnabled) {
            itemButton.setButtonText(data.shutterText == null ? "" : data.shutterText);
        }
        itemButton.clickHandler = button -> presenter.openSettingDialog(CameraSettingKey2.ShutterMode, shutterData);
        // The shutter wheel: the camera's speeds, the one set now chosen; a pick sends the speed
        // at its index as the shutter control's value.
        if (data.isAvailable && !monitorLocked && data.valueList != null) {
            ArrayList<String> labels = new ArrayList<>();
            for (Object speed : data.valueList) {
                labels.add(ShootingStateUpdater.shutterText(((android.util.Pair) speed).second));
            }
            wheel.getWheelPicker().setItems(labels, labels.indexOf(data.shutterText));
            wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.onDeviceIndex(ShutterControl.Shutter, position));
            wheel.show();
        } else {
            wheel.reset();
        }
        boolean ecs = data.mode == ShutterModeType.ECS;
        switchView.setSwitchChecked(ecs);
        switchView.setEnabled(data.isAvailable && !monitorLocked);
        sliderLayout.updateSliderVisibility(ShutterType.ECS, ecs);
    }

    /**
     * The EV wheel (while EV is the open control): the camera's compensation values, the one set
     * now chosen; a pick sends the value at its index. It closes once EV cannot be set.
     */
    public void updateSelfTimerWheel(ExposureValue value, MonitorWheelPickerLayout wheel, boolean driveModeEnabled) {
        if (!value.isAvailable) {
            wheel.reset();
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (Object step : value.values) {
            labels.add(evText((Integer) step / 1000.0));
        }
        wheel.getWheelPicker().setItems(labels, value.values.indexOf((int) value.numerator));
        wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.setRecordingTime(position));
        wheel.show();
    }

    /**
     * The FPS menu: its mode row (it offers no modes: the camera's S&Q mode is not read) is usable
     * while the FPS can be set; the wheel lists the camera's S&Q frame rates, the one set now
     * chosen, and a pick sends the rate at its index (setExposureMode); it closes when the FPS
     * cannot be set.
     */
    public void bindFpsMenu(VariableParameter fps, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorWheelPickerLayout wheel, boolean driveModeEnabled) {
        modeChangeLayout.setupModes(new ArrayList<>(), -1, ControlItem.OTHER, false, null);
        modeChangeLayout.setEnabled(fps.enabled);
        if (!fps.enabled) {
            wheel.reset();
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (Object rate : fps.options) {
            labels.add(rate + fps.suffix);
        }
        wheel.getWheelPicker().setItems(labels, labels.indexOf(fps.displayText));
        wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.setExposureMode(position));
        wheel.show();
    }

    /** The image stabilization the menu shows now: its mode rows' listener (MonitorSwitchListener) sets the picked mode in it. */
    public ModeState modeChangeState;

    /**
     * The image stabilizer menu: the mode row lists the camera's steady shot modes, the one set
     * now chosen, and a toggle sends the mode (MonitorSwitchListener kind 2); the level row lists
     * the camera's levels in the same way (kind 1; hidden while it offers none); both rows are
     * usable while the stabilizer can be set; the wheel closes.
     */
    public void bindStabilizerMenu(ModeState state, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorButtonPositionAdjustedModeChangeLayout secondModeChangeLayout, MonitorWheelPickerLayout wheel, boolean driveModeEnabled) {
        modeChangeState = state;
        MonitorSwitchListener steadyShot = new MonitorSwitchListener(2);
        steadyShot.monitorLayout = this;
        steadyShot.modeChangeLayout = modeChangeLayout;
        modeChangeLayout.setupModes(new ArrayList<>(state.modes), state.modes.indexOf(state.networkInfo), ControlItem.OTHER, false, steadyShot);
        MonitorSwitchListener level = new MonitorSwitchListener(1);
        level.monitorLayout = this;
        level.modeChangeLayout = secondModeChangeLayout;
        secondModeChangeLayout.setupModes(new ArrayList<>(state.levels), state.levels.indexOf(state.liveViewInfo), ControlItem.OTHER, false, level);
        secondModeChangeLayout.setVisibility(state.levels.isEmpty() ? View.GONE : View.VISIBLE);
        modeChangeLayout.setEnabled(state.isAvailable);
        secondModeChangeLayout.setEnabled(state.isAvailable);
        wheel.reset();
    }

    /**
     * The white balance menu (shown by setWhiteBalanceVisibility): its rows and item button are
     * usable while white balance can be set; the item button shows its label (drive mode keeps it)
     * and opens the white balance switch dialog; Manual shows the colour temperature slider, the
     * other modes the preset wheel.
     */
    public void updateWhiteBalanceUi(ShootingSettings settings, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorButtonPositionAdjustedModeChangeLayout secondModeChangeLayout, View imageButtonLayout, MonitorWheelPickerLayout wheel, MonitorSliderLayout sliderLayout, MonitorCameraControlItemButton itemButton, MonitorCameraControlSelectButton firstSelectButton, MonitorCameraControlSelectButton secondSelectButton, ConstraintLayout selectButtonArea, boolean driveModeEnabled) {
        whiteBalanceData = settings;
        // Manual (the camera's white balance is CTemp): the colour temperature slider shows the
        // camera's colour temperature ("5600K") in its range, where the wheel would lie.
        boolean colorTemp = settings.enabled && settings.exposureMode == unnamed.WhiteBalanceMode.Manual && !settings.exposureSteps.isEmpty();
        sliderLayout.updateSliderVisibility(ShutterType.COLORTEMP, colorTemp);
        modeChangeLayout.setEnabled(settings.enabled);
        secondModeChangeLayout.setEnabled(settings.enabled);
        itemButton.setEnabled(settings.enabled);
        if (!settings.enabled) {
            wheel.reset();
            return;
        }
        if (!driveModeEnabled) {
            itemButton.setButtonText(settings.label == null ? "" : settings.label);
        }
        itemButton.clickHandler = button -> presenter.openSettingDialog(CameraSettingKey2.WhiteBalanceSwitch, settings);
        // The top mode row is white balance's own: Auto while the camera's preset is AWB, Manual
        // while it is its colour temperature (CTemp) or, for a camera that offers none, any other
        // preset, else neither; a tap sends the white balance mode (onWhiteBalanceModeSelected),
        // not the last panel's row's.
        boolean auto = settings.focusState == unnamed.WhiteBalancePreset.AWB;
        boolean manual = settings.exposureMode == unnamed.WhiteBalanceMode.Manual || !settings.supportedPresets.contains(unnamed.WhiteBalancePreset.CTemp);
        modeChangeLayout.setupModes(List.of(ModeOption.values()), auto ? ModeOption.Auto.ordinal() : manual ? ModeOption.Manual.ordinal() : -1, ControlItem.NONE, false, (index, tapped) -> {
            if (tapped) {
                presenter.onWhiteBalanceModeSelected(index == ModeOption.Auto.ordinal() ? unnamed.WhiteBalanceMode.Auto : unnamed.WhiteBalanceMode.Manual);
            }
        });
        if (colorTemp) {
            wheel.reset();
            sliderLayout.setVisibility(View.VISIBLE);
            sliderLayout.setEnabled(settings.colorTempEnabled);
            List steps = settings.exposureSteps;
            sliderLayout.primaryParts.setAbsoluteRange(settings.exposureCompensation, ((Long) steps.get(0)).doubleValue(), ((Long) steps.get(steps.size() - 1)).doubleValue());
            sliderLayout.setCurrentValueText(settings.getDisplayText(getContext()));
            sliderLayout.setSliderCallbackForType(ShutterType.COLORTEMP, colorTempStep);
        } else if (settings.supportedPresets != null && !settings.supportedPresets.isEmpty()) {
            // The white balance wheel: the camera's presets, the one set now chosen; a pick sends
            // the preset at its index.
            ArrayList<String> labels = new ArrayList<>();
            for (Object preset : settings.supportedPresets) {
                labels.add(((Enum) preset).name());
            }
            wheel.getWheelPicker().setItems(labels, settings.supportedPresets.indexOf(settings.focusState));
            wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.setPeakingLevel(position));
            wheel.show();
        }
    }

    /**
     * The colour temperature slider's plus and minus: each tap steps the camera's colour
     * temperature up or down (WB_TEMP_STEP, the presenter's setGridVisible); a drag sends the
     * colour temperature it stands on, in the white balance's unit (WB_TEMP_VALUE, setFocusValue).
     */
    private final SliderCallback colorTempStep = new SliderCallback() {
        @Override
        public void onStepUp(double value) {
            presenter.setGridVisible(true);
        }

        @Override
        public void onStepDown(double value) {
            presenter.setGridVisible(false);
        }

        @Override
        public void onValueChanged(double value) {
            long unit = ((ShootingSettings) whiteBalanceData).zoomUnit.value;
            presenter.setFocusValue(Math.round(value / unit) * unit);
        }
    };

    /** An auto/manual mode row for one control item; a toggle hands the new mode (Auto first) to onMode. */
    public static void setupAutoManual(MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, ControlItem item, boolean auto, java.util.function.Consumer<Boolean> onMode) {
        modeChangeLayout.setupModes(List.of(ModeOption.values()), auto ? ModeOption.Auto.ordinal() : ModeOption.Manual.ordinal(), item, false, (index, state) -> onMode.accept(index == ModeOption.Auto.ordinal()));
    }

    /**
     * The iris controls: the auto/manual row (a toggle sets auto iris and sends the iris data),
     * usable unless the iris is fixed or locked; the iris bar item follows; the wheel closes when
     * the iris cannot be set.
     */
    public void applyIrisSettings(AdvancedIrisData data, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorWheelPickerLayout wheel, MonitorAdvancedFocusLayout advancedFocusLayout, boolean isRec, boolean cameraControl, MonitorBarPosition irisPosition, MonitorBarPosition relativePosition, boolean driveModeEnabled) {
        irisData = data;
        setupAutoManual(modeChangeLayout, ControlItem.IRIS_MODE, data.isAuto, auto -> {
            presenter.onSettingsUpdate(FocusType.IRIS);
            irisData.isAuto = auto;
            irisData.isManual = !auto;
            presenter.onRemoteChanged(FocusType.IRIS, irisData);
            // The camera's iris mode follows (IRIS_F_MODE / IRIS_T_MODE, sent when it differs).
            presenter.onCardStatus(auto ? ModeOption.Auto : ModeOption.Manual);
        });
        boolean usable = data.enabled && !data.isFixed && !data.isLocked;
        // The row is dimmed while the camera has no iris mode to set.
        modeChangeLayout.setEnabled(usable && data.isIrisPositionEnabled);
        advancedFocusLayout.setItemEnabled(ControlItem.IRIS_BAR_CLICK, usable);
        if (!usable) {
            wheel.reset();
        } else if (cameraControl) {
            // The iris wheel (the iris menu): the camera's f-numbers, the one set now chosen; a
            // pick sends the f-number at its index.
            ArrayList<String> labels = new ArrayList<>();
            for (Object fNumber : data.fNumbers) {
                labels.add(AdvancedIrisData.formatFNumber((Double) fNumber, data.exposureStep != null ? data.exposureStep : ExposureStep.EXPOSURE_STEP_ONE_THIRD));
            }
            wheel.getWheelPicker().setItems(labels, labels.indexOf(data.label));
            wheel.getWheelPicker().setOnItemSelectedListener((picker, position) -> presenter.setSceneMode(position));
            wheel.show();
        }
    }

    /**
     * The ND filter controls: the auto/manual row (a toggle sets auto ND, shows the ND data and
     * sends the camera's ND mode), usable while ND can be set and is not locked; the second row and the clear button show
     * while ND shows; the ND bar item follows; the wheel closes when ND cannot be set.
     */
    public void applyNdFilterSettings(NdFilterData data, MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout, MonitorButtonPositionAdjustedModeChangeLayout secondModeChangeLayout, View clearButtonLayout, MonitorWheelPickerLayout wheel, MonitorAdvancedFocusLayout advancedFocusLayout, boolean highSensitivity, boolean changeRec, MonitorBarPosition position, boolean backFront, boolean driveModeEnabled) {
        ndSettings = data;
        setupAutoManual(modeChangeLayout, ControlItem.ND_MODE, data.ndAuto, auto -> {
            presenter.onSettingsUpdate(FocusType.ND);
            ndSettings.ndAuto = auto;
            presenter.onRemoteChanged(FocusType.ND, ndSettings);
            presenter.onBatteryLevel(auto ? ModeOption.Auto : ModeOption.Manual);
        });
        boolean usable = data.isAvailable && !data.ndLocked;
        modeChangeLayout.setEnabled(usable);
        int visibility = data.ndVisible ? View.VISIBLE : View.GONE;
        secondModeChangeLayout.setVisibility(visibility);
        clearButtonLayout.setVisibility(visibility);
        advancedFocusLayout.setItemEnabled(ControlItem.ND_BAR_CLICK, usable);
        if (!usable) {
            wheel.reset();
        } else if (changeRec) {
            // The ND wheel (the ND menu): the camera's ND values, the one set now chosen; a pick
            // sends the value at its index (setApertureIndex).
            ArrayList<String> labels = new ArrayList<>();
            for (FocusValueEntry entry : data.values) {
                labels.add(entry.label);
            }
            wheel.getWheelPicker().setItems(labels, data.selectedIndex());
            wheel.getWheelPicker().setOnItemSelectedListener((picker, index) -> presenter.setApertureIndex(index));
            wheel.show();
        }
    }

    /** The advanced focus panel's items: each usable while the focus data allows it (none while disabled), the AF speeds at their indexes. */
    public void applyAdvancedFocusBar(AdvancedFocusData data, MonitorAdvancedFocusLayout advancedFocusLayout, boolean disable, MonitorBarPosition position) {
        focusData = data;
        advancedFocusLayout.setItemEnabled(ControlItem.FOCUS_AREA, !disable && data.mEnableFocusArea);
        advancedFocusLayout.setItemEnabled(ControlItem.FACE_EYE_AF, !disable && data.mEnableFaceEyeAf);
        advancedFocusLayout.setItemEnabled(ControlItem.AF_TRANSITION_SPEED, !disable && data.mEnableTransitionSpeed);
        advancedFocusLayout.setItemEnabled(ControlItem.AF_SUBJ_SHIFT_SENS, !disable && data.mEnableSubjShiftSensitive);
        advancedFocusLayout.setItemValue(ControlItem.AF_TRANSITION_SPEED, data.mTransitionSpeedIndex);
        advancedFocusLayout.setItemValue(ControlItem.AF_SUBJ_SHIFT_SENS, data.mSubjShiftSensitiveIndex);
    }

    /**
     * The framing panel: auto framing usable while framing is, checked in Auto mode; the
     * operation mode and preset buttons as the data allows; the crop level and tracking speed
     * buttons show the camera's values; the PTZ panel and setting icon while framing is usable and
     * its guide shows.
     */
    public void bindFramingPanel(MonitorFramingLayout layout, FramingData data, boolean driveModeEnabled, boolean guideShown) {
        currentSelection = data;
        layout.setAutoFramingEnabled(data.available);
        if (!driveModeEnabled) {
            layout.setAutoFraming(data.current == FramingMode.Auto);
        }
        layout.setOperationModeButtonEnabled(data.operationModeAvailable);
        layout.setFramingItemText(CameraSettingKey.FramingOperationMode, labelOf(data.current)); // the camera's framing mode
        layout.setFramingItemText(CameraSettingKey.FramingCropLevel, data.cropSliderMode == null ? "" : data.cropSliderMode.label(getContext()));
        layout.setFramingItemText(CameraSettingKey.FramingAfrTrackingSpeed,
                data.trackingSpeed == null || data.trackingSpeed.isEmpty() ? "" : String.valueOf(data.trackingSpeedSliderValue));
        layout.setModeButtonEnabled(data.presetEnabled);
        layout.setPtzPanelEnabled(data.available && guideShown);
        layout.setSettingIconEnabled(data.available);
    }

    /** The portrait layout's order of bindFramingPanel's arguments. */
    public void bindFramingPanel(FramingData data, MonitorFramingLayout layout, boolean driveModeEnabled, boolean guideShown) {
        bindFramingPanel(layout, data, driveModeEnabled, guideShown);
    }

    /**
     * The framing presets: the panel's preset list with its play, add and setting icons (usable
     * while enabled), the smooth transition status and the camera's transition speed (the framing
     * state's timestamp; "-" and dimmed while the camera reports no speed range). The actions
     * (PresetAction) tell the list how to move to the current preset; null: none.
     */
    public void bindFramingPresets(FramingPresetSelector selector, MonitorFramingLayout layout, List presets, boolean enabled) {
        FramingData framing = (FramingData) getControlByType(11);
        boolean speed = framing != null && framing.manualSpeed != null;
        layout.updateFramingState(false, selector, enabled, enabled, enabled, speed);
        layout.updateFramingMessage(selector, speed ? String.valueOf(framing.timestamp) : getContext().getString(R.string.framing_value_invalid),
                presets != null ? presets : new ArrayList());
    }
}
