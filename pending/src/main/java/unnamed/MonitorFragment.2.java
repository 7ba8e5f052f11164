package unnamed;
import android.util.Size;
import android.view.View;
import java.io.InputStream;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

/**
 * Monitor screen that keeps the focus, iris and ND bars, the record settings and any open dialogs
 * in step with camera state changes.
 */
public class MonitorFragment extends BaseDeviceFragment {
    public static final Logger3 LOG;

    public LutSettingsPanel focusAssistPresenter;
    public AlertBuilder focusBarPresenter;
    public AlertBuilder irisBarPresenter;
    public LiveViewAnimator liveViewAnimator;
    public AbstractFragment infoPanel;
    public SettingsObserver settingsObserver;
    public ActionListView actionListView;
    public LoadingEffect loadingEffect;
    public KeyboardController currentKeyboard;
    public AlertBuilder liveviewDialog;
    public AlertBuilder secondaryDialog;
    public OverlayController overlayController;
    public ScreenState screenState;
    public FocusModeState focusModeState;
    public AssistStatusHolder assistStatusHolder;
    public HdmiUvcMonitorLayout hdmiUvcMonitorLayout;
    public BluetoothStateHolder stateViewModel;
    public MonitorBinding eventSender;
    public StreamingInfo streamingInfo;
    public AbstractFragment contentFragment;
    public GestureHandler gestureHandler;
    public AbstractFragment menuPanel;
    public ToastPresenter toastPresenter;

    public InputStream framingInputStream = null;

    public final ValueHandler autoFocusHandler;

    public final ItemListener dialogCloser;

    /**
     * Objects.equals makes a null argument match a dialog whose tag is null. When no dialog is
     * set, the result is always false.
     */
    public final boolean isLiveviewDialogShown(String string) {
        AbstractPanel currentFirstDialog = this.liveviewDialog;
        return currentFirstDialog != null && Objects.equals(currentFirstDialog.tag, string);
    }

    /**
     * Runs only while the camera is ready. The liveview button is enabled only when the HDMI/UVC
     * data is liveview capable, monitor lock is off and no recording is running. It is shown only
     * when active is false.
     */
    public final void updateHdmiUvcLiveviewButton(boolean active) {
        if (this.screenState.cameraReady) {
            HdmiUvcData type = this.hdmiUvcMonitorLayout.hdmiUvcData;
            boolean isRecording = this.stateViewModel.isRecording();
            MonitorBinding binding = this.eventSender;
            boolean cameraReady = this.screenState.cameraReady;
            MonitorHeaderLayout view = binding.headerLayout;
            if (type != null) {
                ShootingSettingsApi pair = ShootingSettingsApi.MONITOR_LOCK;

                boolean monitorLock = PreferenceStore.getBoolean(pair, false);

                int orientation = binding.rootView.getResources().getConfiguration().orientation;

                if (cameraReady) {
                    boolean isEnabled;
                    if (type.isLiveviewCapable() && !monitorLock && !isRecording) {
                        isEnabled = true;
                    } else {
                        isEnabled = false;
                    }

                    int iconResource = type.status.iconRes;
                    view.liveviewButton.setEnabled(isEnabled);
                    view.liveviewIcon.setImageResource(iconResource);
                    view.liveviewIcon.setEnabled(isEnabled);
                }

                view.liveviewButton.setVisibility(!active && cameraReady ? View.VISIBLE : View.GONE);
                boolean monitorLock2 = PreferenceStore.getBoolean(pair, false);

                // While liveview stays available, the capability dialog is left open. Otherwise it
                // is closed if it is the dialog showing.
                if (type.isLiveviewCapable() && !monitorLock2 && !isRecording) {
                    return;
                }
                if (this.isDialogShowing("Hdmi Uvc Liveview Capability Dialog")) {
                    AbstractPanel dialog = this.contentFragment;
                    dialog.dismiss(false);
                    return;
                }
            } else {
                // A null hdmiUvcData is reported instead of thrown, and the button is left
                // unchanged.
                ErrorHandler.reportNull("hdmiUvcData is marked non-null but is null");
            }
        }
    }

    /**
     * Same check as isLiveviewDialogShown, but for contentFragment.
     */
    public final boolean isDialogShowing(String string) {
        AbstractPanel currentSecondDialog = this.contentFragment;
        return currentSecondDialog != null && Objects.equals(currentSecondDialog.tag, string);
    }

    /**
     * Reads the bar values of the given type from the primary layout and hands them to
     * applyFocusBarVisibility. Types other than Iris, Focus and Nd pass zeros with absolute
     * support off, which leaves both bar buttons disabled.
     */
    public final void updateFocusBarValues(
            MonitorBarPosition barPosition,
            AdvancedFocusBarType focusBarType) {
        long currentValue;
        long maxValue;
        long minValue;
        boolean supportAbsolute;

        // Control item slots 4, 1 and 5 are cast to FrameInfo, FocusItem and AlbumItem. The slot
        // order in primaryLayout must keep these types, or the casts fail.
        if (focusBarType == AdvancedFocusBarType.Iris) {
            currentValue = ((FrameInfo) this.eventSender.primaryLayout.getControlItem(4)).currentAbsoluteValue;

            FrameInfo irisInfo = (FrameInfo) this.eventSender.primaryLayout.getControlItem(4);
            // When closing is enabled, the upper bound of the iris range is closeValue rather than
            // maxAbsoluteValue.
            if (irisInfo.isEnabledClose) {
                maxValue = irisInfo.closeValue;
            } else {
                maxValue = irisInfo.maxAbsoluteValue;
            }

            minValue = ((FrameInfo) this.eventSender.primaryLayout.getControlItem(4)).minAbsoluteValue;

            supportAbsolute = ((FrameInfo) this.eventSender.primaryLayout.getControlItem(4)).enableAbsoluteValue;

        } else if (focusBarType == AdvancedFocusBarType.Focus) {
            currentValue = ((FocusItem) this.eventSender.primaryLayout.getControlItem(1)).currentAbsoluteValue;

            maxValue = ((FocusItem) this.eventSender.primaryLayout.getControlItem(1)).maxAbsoluteValue;

            minValue = ((FocusItem) this.eventSender.primaryLayout.getControlItem(1)).minAbsoluteValue;

            supportAbsolute = ((FocusItem) this.eventSender.primaryLayout.getControlItem(1)).enableAbsoluteValue;

        } else if (focusBarType == AdvancedFocusBarType.Nd) {
            currentValue = ((AlbumItem) this.eventSender.primaryLayout.getControlItem(5)).currentAbsoluteValue;

            maxValue = ((AlbumItem) this.eventSender.primaryLayout.getControlItem(5)).maxAbsoluteValue;

            minValue = ((AlbumItem) this.eventSender.primaryLayout.getControlItem(5)).minAbsoluteValue;

            supportAbsolute = ((AlbumItem) this.eventSender.primaryLayout.getControlItem(5)).enableAbsoluteValue;

        } else {
            supportAbsolute = false;
            minValue = 0L;
            currentValue = 0L;
            maxValue = 0L;
        }

        this.applyFocusBarVisibility(
                barPosition,
                focusBarType,
                currentValue,
                maxValue,
                minValue,
                supportAbsolute
        );
    }

    /**
     * Acts only when the camera is ready and recording goes to both the camera and this device.
     * Missing record settings give a null resolution and a frame rate of -1. A missing resolution
     * limit gives a null resolution only.
     */
    public final void notifyHdmiUvcRecordMode(boolean active) {
        if (this.screenState.cameraReady
                && MonitorFragment.getHdmiUvcRecordMode().equals(HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE)) {
            BluetoothStateHolder stateViewModel = this.stateViewModel;
            ViewModelHolder hdmiData = this.hdmiUvcMonitorLayout.recordSettings;
            Size resolution;
            if (hdmiData != null) {
                ResolutionLimit limit = hdmiData.resolutionLimit;
                if (limit != null) {
                    resolution = limit.size;
                } else {
                    resolution = null;
                }
            } else {
                resolution = null;
            }
            int frameRate = hdmiData != null ? hdmiData.frameRateSetting.value : -1;

            stateViewModel.updateRecordSettings(resolution, frameRate, false, active);
        }
    }

    /**
     * Decides which of the two step buttons on the bar at barPosition are enabled and pushes the
     * same state to both layouts. A button is enabled only when its side is allowed and
     * supportAbsolute is true, so a bar without absolute support shows both buttons disabled.
     */
    public final void applyFocusBarVisibility(
            MonitorBarPosition barPosition,
            AdvancedFocusBarType focusBarType,
            long currentValue,
            long maxValue,
            long minValue,
            boolean supportAbsolute) {

        AdvancedFocusType advancedFocusType = this.eventSender.getAdvancedFocusType();
        if (advancedFocusType == null) {
            return;
        }
        BarItem barItem = this.focusModeState.getFocusBarConfig()
                .forType(advancedFocusType)
                .findVisibleBar(focusBarType);
        if (barItem == null) {
            return;
        }
        // Stays false unless the matching side is allowed and absolute values are supported.
        boolean secondButtonEnabled = false;
        int outOfRange;
        // The range is inclusive: with min 0 and max 1000, both 0 and 1000 count as in range.
        if (currentValue <= maxValue && currentValue >= minValue) {
            outOfRange = 0;
        } else {
            outOfRange = 1;
        }

        // A limit of -1 means the bar has no limit on that side.
        int startEnabled;
        int endEnabled;
        // Iris compares in the opposite direction from Focus and Nd. With only an end limit of
        // 500, iris keeps both sides enabled at 500 or above and only the start side below it.
        // With only a start limit, both sides stay enabled at or below it and only the end side
        // above it. Any out-of-range value falls to the one-sided result.
        if (focusBarType == AdvancedFocusBarType.Iris) {
            long endLimit = barItem.endLimit;
            if (endLimit == -1L || barItem.startLimit != -1L) {
                long startLimit = barItem.startLimit;
                if (startLimit != -1L && endLimit == -1L) {
                    if (currentValue <= startLimit && outOfRange == 0) {
                        endEnabled = 1;
                        startEnabled = endEnabled;
                    } else {
                        endEnabled = 1;
                        startEnabled = 0;
                    }
                } else {
                    // With no limit at all, an out-of-range value disables both sides. With both
                    // limits set, both sides stay enabled whatever the value.
                    if (startLimit == -1L && endLimit == -1L && outOfRange != 0) {
                        endEnabled = 0;
                    } else {
                        endEnabled = 1;
                    }
                    startEnabled = endEnabled;
                }
            } else if (currentValue >= endLimit && outOfRange == 0) {
                endEnabled = 1;
                startEnabled = endEnabled;
            } else {
                startEnabled = 1;
                endEnabled = 0;
            }
        } else if (focusBarType != AdvancedFocusBarType.Focus && focusBarType != AdvancedFocusBarType.Nd) {
            endEnabled = 1;
            startEnabled = endEnabled;
        } else {
            // With only an end limit of 500 and a range of 0 to 1000, a value of 600 leaves only
            // the start side enabled, while 400 or 500 enables both. A start limit mirrors this
            // and leaves only the end side enabled below it. With both limits set, both sides stay
            // enabled whatever the value.
            long endLimit = barItem.endLimit;
            if (endLimit == -1L || barItem.startLimit != -1L) {
                long startLimit = barItem.startLimit;
                if (startLimit != -1L && endLimit == -1L) {
                    if (currentValue < startLimit || outOfRange != 0) {
                        endEnabled = 1;
                        startEnabled = 0;
                    } else {
                        endEnabled = 1;
                        startEnabled = endEnabled;
                    }
                } else if (startLimit == -1L && endLimit == -1L && outOfRange != 0) {
                    endEnabled = 0;
                    startEnabled = endEnabled;
                } else {
                    endEnabled = 1;
                    startEnabled = endEnabled;
                }
            } else if (currentValue > endLimit || outOfRange != 0) {
                startEnabled = 1;
                endEnabled = 0;
            } else {
                endEnabled = 1;
                startEnabled = endEnabled;
            }
        }

        // Button 2 takes the start side and button 1 the end side when a focus-control bar is
        // inverted or any other bar is not. Otherwise the sides swap, so changing either the
        // inverted flag or isFocusControl flips which button reacts to a limit.
        if (focusBarType.isFocusControl() && barItem.inverted || !focusBarType.isFocusControl() && !barItem.inverted) {
            MonitorBinding binding = this.eventSender;
            boolean firstButtonEnabled;
            if (startEnabled != 0 && supportAbsolute) {
                firstButtonEnabled = true;
            } else {
                firstButtonEnabled = false;
            }
            binding.primaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
            binding.secondaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
            MonitorBinding binding2 = this.eventSender;
            if (endEnabled != 0 && supportAbsolute) {
                secondButtonEnabled = true;
            }
            binding2.primaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
            binding2.secondaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
            return;
        }
        MonitorBinding binding = this.eventSender;
        boolean firstButtonEnabled;
        if (endEnabled != 0 && supportAbsolute) {
            firstButtonEnabled = true;
        } else {
            firstButtonEnabled = false;
        }
        binding.primaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
        binding.secondaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
        MonitorBinding binding2 = this.eventSender;
        if (startEnabled != 0 && supportAbsolute) {
            secondButtonEnabled = true;
        }
        binding2.primaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
        binding2.secondaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
    }

    /**
     * The stream info is stored even when null. With info or a ready camera, it is bound only
     * while live view is on. With neither, an alert is shown instead.
     */
    public final void setOverlay(StreamingInfo streamingInfo) {
        this.streamingInfo = streamingInfo;
        boolean cameraReady = this.screenState.cameraReady;
        if (streamingInfo != null || cameraReady) {
            if (this.isLiveViewOn()) {
                this.bindStreamingInfo();
                return;
            }
        } else {
            AlertBuilder alert = getDialogFactory().createAlert();
            alert.setIconResource(2131231275);
            alert.showMessageResource(2131689789);
            alert.showFirstButtonDefault();
            alert.show();
        }

    }

    /**
     * LEFT uses the primary bar config and any other position uses the secondary one; that bar's
     * buttons are then recomputed.
     */
    public final void refreshFocusBar(MonitorBarPosition barPosition) {
        AdvancedFocusType focusType = this.eventSender.getAdvancedFocusType();
        if (focusType == null) {
            return;
        } else {
            FocusBarValue focusBars = this.focusModeState.getFocusBarConfig().forType(focusType);
            BarItem monitorBar = barPosition == MonitorBarPosition.LEFT
                    ? (BarItem) focusBars.primary
                    : (BarItem) focusBars.secondary;
            this.updateFocusBarValues(barPosition, monitorBar.type);
        }
    }

    public final void updateMenuVisibility(
            ShootingItem shootingItem,
            boolean value,
            SettingValue settingValue,
            SettingValue previousSettingValue
    ) {
        MonitorLayout primaryLayout = this.eventSender.primaryLayout;
        MonitorLayout secondaryLayout = this.eventSender.secondaryLayout;
        ControlItemType menuControlItemType;

        // Cases match ShootingItem ordinals, so reordering that enum changes which control each
        // case handles. Each case acts only when its control is the one open. It then either
        // updates the menu in both layouts, or hides it and refreshes the exposure UI.
        switch (shootingItem.ordinal()) {
            case 0:
                if (eventSender.activeControl == ControlItemType.WB) {
                    this.eventSender.resetWhiteBalance();
                    primaryLayout.setWhiteBalanceVisibility(false);
                    secondaryLayout.setWhiteBalanceVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            case 5:
                menuControlItemType = eventSender.activeControl;
                if (menuControlItemType == ControlItemType.ND) {
                    // The ND, iris and focus menus are hidden only in CAMERA_CONTROL mode; in
                    // other modes they stay open.
                    if (eventSender.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setNDFilterVisibility(false);
                        secondaryLayout.setNDFilterVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 8:
                menuControlItemType = eventSender.activeControl;
                if (menuControlItemType == ControlItemType.IRIS) {
                    if (eventSender.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setIrisVisibility(false);
                        secondaryLayout.setIrisVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 9:
                menuControlItemType = eventSender.activeControl;
                if (menuControlItemType == ControlItemType.GAIN) {
                    // A true value keeps the gain menu open with the new setting; false hides it.
                    if (value) {
                        primaryLayout.updateGainMenu(settingValue, primaryLayout.colorState);
                        secondaryLayout.updateGainMenu(settingValue, secondaryLayout.colorState);
                    } else {
                        primaryLayout.setGainVisibility(false);
                        secondaryLayout.setGainVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 10:
                menuControlItemType = this.eventSender.activeControl;
                if (menuControlItemType == ControlItemType.SHUTTER) {
                    primaryLayout.setShutterVisibility(false);
                    secondaryLayout.setShutterVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            case 12:
                menuControlItemType = this.eventSender.activeControl;
                if (menuControlItemType == ControlItemType.FOCUS) {
                    if (this.eventSender.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setFocusVisibility(false);
                        secondaryLayout.setFocusVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 13:
                menuControlItemType = this.eventSender.activeControl;
                if (menuControlItemType == ControlItemType.ZOOM) {
                    primaryLayout.setZoomVisibility(false);
                    secondaryLayout.setZoomVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            case 15:
                menuControlItemType = this.eventSender.activeControl;
                if (menuControlItemType == ControlItemType.GAMUT_GAMMA) {
                    if (value) {
                        primaryLayout.updateGamutGammaMenu(settingValue);
                        secondaryLayout.updateGamutGammaMenu(settingValue);
                    } else {
                        primaryLayout.setGamutGammaMenuVisibility(false);
                        secondaryLayout.setGamutGammaMenuVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 24:
                menuControlItemType = this.eventSender.activeControl;
                if (menuControlItemType == ControlItemType.REC_FORMAT) {
                    if (value) {
                        primaryLayout.updateRecFormatMenu(settingValue);
                        secondaryLayout.updateRecFormatMenu(settingValue);
                    } else {
                        primaryLayout.setRecFormatMenuVisibility(false);
                        secondaryLayout.setRecFormatMenuVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case 28:
                menuControlItemType = eventSender.activeControl;
                if (menuControlItemType == ControlItemType.OTHER_SETTINGS) {
                    if (value) {
                        primaryLayout.updateOtherSettingsMenu(settingValue);
                        secondaryLayout.updateOtherSettingsMenu(settingValue);
                    } else if (previousSettingValue == null
                            || !(primaryLayout.acceptItem(previousSettingValue) || secondaryLayout.acceptItem(previousSettingValue))) {
                        primaryLayout.setOtherSettingsMenuVisibility(false);
                        secondaryLayout.setOtherSettingsMenuVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            default:
                break;
        }

        // The dialog checks below run whatever control is open, and close dialogs that depend on
        // the changed setting.
        if (shootingItem == ShootingItem.EXPOSURE_PROGRAM_MODE && this.isDialogShowing("Exposure Program Dialog")) {
            AbstractPanel dialog = this.contentFragment;
            dialog.dismiss(false);
        }

        if ((shootingItem == ShootingItem.GAMUT_GAMMA && (!value || settingValue == SettingValue.PictureProfile))
                || (shootingItem == ShootingItem.PICTURE_PROFILE && settingValue == SettingValue.BaseLookInPPLUT)) {
            if (this.isDialogShowing("PPLUT User BaseLook Dialog")) {
                AbstractPanel dialog = this.contentFragment;
                dialog.dismiss(false);
            }
        }

        if ((shootingItem == ShootingItem.GAMUT_GAMMA
                && (!value || settingValue == SettingValue.BaseLook || settingValue == SettingValue.ManageUserLUT))
                || shootingItem == ShootingItem.BASELOOK) {
            // The bar presenters and UserLUT dialogs are closed only when focusAssistPresenter is
            // set; without it, nothing here is dismissed.
            AbstractPanel framingDialog = this.focusAssistPresenter;
            if (framingDialog != null) {
                framingDialog.dismiss(false);

                AlertBuilder barPresenter = this.focusBarPresenter;
                if (barPresenter != null) {
                    barPresenter.dismiss(false);
                }

                barPresenter = this.irisBarPresenter;
                if (barPresenter != null) {
                    barPresenter.dismiss(false);
                }

                if (this.isDialogShowing("UserLUT Input Dialog")
                        || this.isDialogShowing("UserLUT Output Dialog")
                        || this.isDialogShowing("UserLUT Offset Dialog")) {
                    AbstractPanel dialog = this.contentFragment;
                    dialog.dismiss(false);
                }
            }
        }

        if (shootingItem == ShootingItem.GAIN
                && !value
                && this.isDialogShowing("Gain ISO EI List Dialog")) {
            AbstractPanel dialog = this.contentFragment;
            dialog.dismiss(false);
        }

        if (shootingItem == ShootingItem.SHUTTER
                && !value
                && this.isDialogShowing("Shutter Mode List Dialog")) {
            AbstractPanel dialog = this.contentFragment;
            dialog.dismiss(false);
        }

    }

    /**
     * Steps one value of control item 7 up or down by one step. With withPairedSetting, the second
     * value is stepped when isCapturePairEnabled holds. Otherwise the first value is stepped when
     * isSecondaryPairEnabled holds. The other value is passed through unchanged.
     */
    public final void stepFocusValue(boolean increase, boolean withPairedSetting) {
        RemoteState state = (RemoteState) this.eventSender.primaryLayout.getControlItem(7);
        if (state != null) {
            long firstValue = state.firstValue;
            long secondValue = state.secondValue;

            if (withPairedSetting) {
                if (MonitorFragment.isCapturePairEnabled(state)) {
                    long stepValue = MonitorFragment.atLeastOne(state.secondStep);
                    long newValue = NumberUtil.clampAndSnap(
                            secondValue + (!increase ? -stepValue : stepValue),
                            state.secondRangeStart, state.secondRangeEnd, state.secondStep);
                    // When the clamped result equals the current value, as at the end of the
                    // range, nothing is applied.
                    if (newValue != secondValue) {
                        this.applyWhiteBalanceShift(state, firstValue, newValue, false, true);
                        return;
                    }
                }
            } else if (MonitorFragment.isSecondaryPairEnabled(state)) {
                long stepValue = MonitorFragment.atLeastOne(state.firstStep);
                long newValue = NumberUtil.clampAndSnap(
                        firstValue + (!increase ? -stepValue : stepValue),
                        state.firstRangeStart, state.firstRangeEnd, state.firstStep);
                if (newValue != firstValue) {
                    this.applyWhiteBalanceShift(state, newValue, secondValue, true, false);
                    return;
                }
            }
        }
    }

    /**
     * All closing here depends on focusAssistPresenter being set. When it is null, no dialog or
     * bar presenter is dismissed.
     */
    public final void closeUserLutDialogs() {
        AbstractPanel currentFirstDialog = this.focusAssistPresenter;
        if (currentFirstDialog != null) {
            currentFirstDialog.dismiss(false);

            if (this.isDialogShowing("UserLUT Input Dialog")
                    || this.isDialogShowing("UserLUT Output Dialog")
                    || this.isDialogShowing("UserLUT Offset Dialog")) {
                AbstractPanel currentSecondDialog = this.contentFragment;
                currentSecondDialog.dismiss(false);
            }

            AlertBuilder focusBarPresenter = this.focusBarPresenter;
            if (focusBarPresenter != null) {
                focusBarPresenter.dismiss(false);
            }
            AlertBuilder irisBarPresenter = this.irisBarPresenter;
            if (irisBarPresenter != null) {
                irisBarPresenter.dismiss(false);
            }
        }
    }

    /**
     * Detaches dialogCloser and stops assistStatusHolder before marking the screen destroyed, then
     * delegates to super.
     */
    @Override
    public final void Q() {
        O.getViewTreeObserver().removeOnGlobalLayoutListener(this.dialogCloser);
        this.assistStatusHolder.stop();
        this.screenState.destroyed = true;
        super.Q();
    }

    /**
     * Does nothing when no dialog is set.
     */
    public final void closeCurrentDialog() {
        AbstractPanel currentSecondDialog = this.contentFragment;
        if (currentSecondDialog != null) {
            currentSecondDialog.dismiss(false);
        }
    }
}
