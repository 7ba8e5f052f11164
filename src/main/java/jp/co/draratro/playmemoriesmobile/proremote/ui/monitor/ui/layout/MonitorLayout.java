package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

import unnamed.AdvancedFocusData;
import unnamed.CameraSettingKey2;
import unnamed.ClipFlagValue;
import unnamed.ControlButton;
import unnamed.ControlItem;
import unnamed.ExposureValue;
import unnamed.GainData;
import unnamed.ImagerType;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.ProcessingStatus;

/**
 * The monitor screen's root layout, the base of MonitorPortraitLayout and MonitorLandscapeLayout.
 * MonitorController and MonitorFragment drive both orientations through it (primaryLayout and
 * secondaryLayout), so every call reaches the layout that is shown and the one that is not.
 */
public abstract class MonitorLayout extends ConstraintLayout {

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

    public abstract void setLive(boolean isLive);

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
}
