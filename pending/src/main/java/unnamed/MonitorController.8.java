package unnamed;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

/**
 * Monitor screen view that routes control-button selection to its menus and layouts, sends camera
 * commands for index and step changes, and mirrors remote setting changes into both monitor
 * layouts.
 */
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {
    public Guideline bottomGuideline;
    public Guideline guidelineCenter;
    public MonitorWhiteBalanceBiaxialLayout whiteBalanceBiaxialLayout;
    public MonitorFragment presenter;
    public ControlButton activeControl;
    /**
     * Passed to the biaxial white balance view for white balance ordinals 0 to 2.
     */
    public boolean isPendingUpdate;
    public ControlMode controlMode;
    /**
     * When false, the framing guide is not drawn.
     */
    public boolean assistEnabled;
    public MonitorScreenLayout screenLayout;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorAssistViewLayout assistViewLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
    public LinearLayout containerLayout;
    public RelativeLayout overlayLayout;

    // Helps getting [ImagerType] type correspond to current [ControlMode] state
    public final ImagerType getAdvancedFocusType() {
        // The result is non-null only in ADVANCED_FOCUS mode with ND (ordinal 1), IRIS (ordinal 3)
        // or focus (ordinal 7) as the active control. These ordinals match the ND, IRIS and focus
        // branches of onSelectionChanged. Callers must handle null for every other combination.
        if (controlMode == ControlMode.ADVANCED_FOCUS) {
            // Ordinals follow the declaration order of ControlButton
            int ordinal = activeControl.ordinal();
            // activeControl must not be null here, or ordinal() throws a NullPointerException.
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 7) {
                        return null;
                    }
                    return ImagerType.FOCUS_TYPE;
                }
                return ImagerType.IRIS_TYPE;
            }
            return ImagerType.ND_TYPE;
        }
        return null;
    }

    @Override
    public final void onSelectionChanged(ControlButton type, boolean isSelected) {
        MonitorFragment fragment = presenter;
        // On deselection the active control becomes NONE and the mode becomes NONE before
        // setActiveMenu and the per-button branch run. The branches therefore see the cleared
        // state.
        activeControl = isSelected ? type : ControlButton.NONE;
        if (!isSelected) {
            controlMode = ControlMode.NONE;
        }
        setActiveMenu(type, isSelected);
        // Ordinals follow the declaration order of ControlButton
        int ordinal = type.ordinal();
        boolean fallback = false;
        // Branches are keyed on ControlButton ordinals, so reordering or inserting enum constants
        // silently routes a button to the wrong branch. The current mapping is 0 WB, 1 ND, 2 EV, 3
        // IRIS, 4 GAIN, 5 SHUTTER, 6 IMAGE_STABILIZATION, 7 focus, 8 ZOOM, 9 GAMUT_GAMMA, 10 FPS,
        // 11 framing, 12 REC_FORMAT, 13 STREAM, 14 OTHER_SETTINGS, 15 clip flag, 16 assign and 17
        // playback.
        switch (ordinal) {
            case 0:
                {
                    ShootingSettings whiteBalance = fragment.settings.whiteBalance;
                    // An unavailable setting leaves the branch without opening or closing its
                    // menu, in both the select and deselect directions.
                    if (!whiteBalance.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.WB, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showWhiteBalanceMenu(whiteBalance);
                    }
                    break;
                }
            case 1:
                {
                    CameraSettingsModel settings = fragment.settings;
                    ShotSettings ndFilter = settings.ndFilter;
                    if (!ndFilter.isAvailable) {
                        break;
                    }
                    // When the advanced ND view applies, selection goes through the advanced focus
                    // bar path instead of the plain ND menu. Deselection resets the control mode
                    // instead of hiding a menu.
                    boolean isAdvanced = settings.shouldShowAdvancedNdFilter();
                    MonitorController view = fragment.monitorView;
                    if (isAdvanced) {
                        if (isSelected) {
                            AdvancedFocusAssignType assignType = fragment.advancedFocusRepository.getAssignment().ndAssign.getAssignType();
                            ScreenScalingStatus status = fragment.getScreenScalingStatus();
                            boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                            ImagerType imagerType = ImagerType.ND_TYPE;
                            view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                            AdvancedFocusBarSetting barSetting = fragment.advancedFocusRepository.getAssignment().getBarSetting(imagerType);
                            // A bar is set up only on a side that has an assignment. A null left
                            // or right bar leaves that side untouched.
                            if (barSetting.leftBar != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                            }
                            if (barSetting.rightBar != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                            }
                            // The assignment is read again after the bars are set up, so the
                            // refresh sees any state that setUpFocusBarItem changed.
                            fragment.monitorView.refreshFocusState(fragment.advancedFocusRepository.getAssignment(), fragment.getScreenScalingStatus(), fragment.displayConfig.isUsingThisDevice);
                            fragment.publishFocusBarIndicator();
                            break;
                        }
                        // Deselecting an advanced control resets the whole control mode with the
                        // current scaling and split-screen flags.
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        MonitorDisplayConfig config = fragment.displayConfig;
                        view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                        break;
                    }
                    view.showControlMenu(ControlButton.ND, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showNdFilterMenu(ndFilter);
                    }
                    break;
                }
            case 2:
                {
                    ExposureValue exposureValue = fragment.settings.exposureValue;
                    if (!exposureValue.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.EV, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showEvMenu(exposureValue);
                    }
                    break;
                }
            case 3:
                {
                    CameraSettingsModel settings = fragment.settings;
                    AdvancedIrisData iris = settings.iris;
                    if (!iris.isAvailable) {
                        break;
                    }
                    boolean isAdvanced = settings.shouldShowAdvancedIris();
                    MonitorController view = fragment.monitorView;
                    if (isAdvanced) {
                        if (isSelected) {
                            AdvancedFocusAssignType assignType = fragment.advancedFocusRepository.getAssignment().irisAssign.getAssignType();
                            ScreenScalingStatus status = fragment.getScreenScalingStatus();
                            boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                            ImagerType imagerType = ImagerType.IRIS_TYPE;
                            view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                            AdvancedFocusBarSetting barSetting = fragment.advancedFocusRepository.getAssignment().getBarSetting(imagerType);
                            if (barSetting.leftBar != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                            }
                            if (barSetting.rightBar != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                            }
                            fragment.monitorView.refreshFocusState(fragment.advancedFocusRepository.getAssignment(), fragment.getScreenScalingStatus(), fragment.displayConfig.isUsingThisDevice);
                            fragment.publishFocusBarIndicator();
                            break;
                        }
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        MonitorDisplayConfig config = fragment.displayConfig;
                        view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                        break;
                    }
                    view.showControlMenu(ControlButton.IRIS, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showIrisMenu(iris);
                    }
                    break;
                }
            case 4:
                {
                    GainData gain = fragment.settings.gain;
                    if (!gain.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.GAIN, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showGainMenu(gain, false);
                    }
                    break;
                }
            case 5:
                {
                    ExposureSettings shutter = fragment.settings.shutter;
                    if (!shutter.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.SHUTTER, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showShutterMenu(shutter, false);
                    }
                    break;
                }
            case 6:
                {
                    ModeState imageStabilization = fragment.settings.imageStabilization;
                    if (!imageStabilization.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.IMAGE_STABILIZATION, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showImageStabilizationMenu(imageStabilization);
                    }
                    break;
                }
            case 7:
                {
                    CameraSettingsModel settings = fragment.settings;
                    // Focus has no plain menu. Unless focus is available and the advanced focus
                    // view applies, neither selecting nor deselecting has any effect here.
                    if (!settings.focus.isAvailable || !settings.shouldShowAdvancedFocus()) {
                        break;
                    }
                    MonitorController view = fragment.monitorView;
                    if (isSelected) {
                        AdvancedFocusAssignType assignType = fragment.advancedFocusRepository.getAssignment().focusAssign.getAssignType();
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                        ImagerType imagerType = ImagerType.FOCUS_TYPE;
                        view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                        AdvancedFocusBarSetting barSetting = fragment.advancedFocusRepository.getAssignment().getBarSetting(imagerType);
                        if (barSetting.leftBar != null) {
                            fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                        }
                        if (barSetting.rightBar != null) {
                            fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                        }
                        fragment.monitorView.refreshFocusState(fragment.advancedFocusRepository.getAssignment(), fragment.getScreenScalingStatus(), fragment.displayConfig.isUsingThisDevice);
                        fragment.publishFocusBarIndicator();
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    MonitorDisplayConfig config = fragment.displayConfig;
                    view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                    break;
                }
            case 8:
                {
                    ShutterSettings zoom = fragment.settings.zoom;
                    if (!zoom.isAvailable) {
                        break;
                    }
                    fragment.monitorView.showControlMenu(ControlButton.ZOOM, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showZoomMenu(zoom);
                    }
                    break;
                }
            case 9:
                {
                    // Gamut/gamma, FPS, recording format, stream and other settings have no
                    // availability check. Their menus open whatever the state of these fields.
                    BaseLookData gamutGamma = fragment.settings.gamutGamma;
                    fragment.monitorView.showControlMenu(ControlButton.GAMUT_GAMMA, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showGamutGammaMenu(gamutGamma, fragment.displayConfig.isUsingThisDevice, false);
                    }
                    break;
                }
            case 10:
                {
                    VariableParameter fps = fragment.settings.fps;
                    fragment.monitorView.showControlMenu(ControlButton.FPS, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showFpsMenu(fps);
                    }
                    break;
                }
            case 11:
                {
                    if (isSelected) {
                        FramingData framing = fragment.settings.framing;
                        MonitorController view = fragment.monitorView;
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                        // controlMode is assigned first because updateScreenScaling reads
                        // view.controlMode, and applyControlLayout receives the same mode.
                        ControlMode mode = view.controlMode = ControlMode.FRAMING;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showFramingControls();
                        view.secondaryLayout.showFramingControls();
                        view.applyControlLayout(view.monitorSettings.isEnabled(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        fragment.monitorView.showFramingMenu(framing);
                        break;
                    }
                    MonitorController view = fragment.monitorView;
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    MonitorDisplayConfig config = fragment.displayConfig;
                    view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                    break;
                }
            case 12:
                {
                    RecordingFormats recFormat = fragment.settings.recFormat;
                    fragment.monitorView.showControlMenu(ControlButton.REC_FORMAT, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showRecFormatMenu(recFormat);
                    }
                    break;
                }
            case 13:
                {
                    StreamData stream = fragment.settings.stream;
                    fragment.monitorView.showControlMenu(ControlButton.STREAM, isSelected, fragment.displayConfig.isSplitScreen);
                    if (isSelected) {
                        fragment.monitorView.showStreamMenu(stream);
                    }
                    break;
                }
            case 14:
                {
                    CameraCapabilities otherSettings = fragment.settings.otherSettings;
                    fragment.monitorView.showControlMenu(ControlButton.OTHER_SETTINGS, isSelected, fragment.displayConfig.isSplitScreen);
                    SlotStatus slotStatus = fragment.settings.slotStatus;
                    // The slot flag is true only when a slot status exists, a card is inserted and
                    // it is not write-protected. A null status or an empty slot gives false,
                    // because fallback is never changed.
                    boolean slotFlag = slotStatus != null && slotStatus.isInserted ? !slotStatus.isWriteProtected : fallback;
                    if (isSelected) {
                        MonitorController view = fragment.monitorView;
                        MonitorDisplayConfig config = fragment.displayConfig;
                        view.showOtherSettingsMenu(otherSettings, slotFlag, config.isSplitScreen, config.isUsingThisDevice, false);
                    }
                    break;
                }
            case 15:
                {
                    ClipFlagValue clipFlag = fragment.settings.clipFlag;
                    MonitorController view = fragment.monitorView;
                    if (isSelected) {
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                        ControlMode mode = view.controlMode = ControlMode.CLIP_FLAG;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showClipFlagControls();
                        view.secondaryLayout.showClipFlagControls();
                        view.applyControlLayout(view.monitorSettings.isEnabled(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        fragment.monitorView.showClipFlagMenu(clipFlag);
                        // The analytics event is sent only on selection, after the clip flag menu
                        // is shown.
                        new AnalyticsTracker().trackEvent(EventAction.Clicked, EventTarget.ClipFlag, null);
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    MonitorDisplayConfig config = fragment.displayConfig;
                    view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                    break;
                }
            case 16:
                {
                    MonitorController view = fragment.monitorView;
                    if (isSelected) {
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                        ControlMode mode = view.controlMode = ControlMode.ASSIGN;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showAssignControls();
                        view.secondaryLayout.showAssignControls();
                        view.applyControlLayout(view.monitorSettings.isEnabled(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    MonitorDisplayConfig config = fragment.displayConfig;
                    view.resetControlMode(status, config.isUsingThisDevice, config.isSplitScreen, false);
                    break;
                }
            case 17:
                {
                    if (isSelected) {
                        MonitorController view = fragment.monitorView;
                        // Playback uses the stored scale preference, with MAXIMUM_SCREEN as the
                        // default, adjusted via getAdjustedStatus. It does not use the fragment's
                        // current scaling status. Deselecting playback performs no reset in this
                        // method.
                        ScreenScalingStatus status = ScreenScalingStatus.MAXIMUM_SCREEN;
                        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) AppPreferences.INSTANCE.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                                status)).getAdjustedStatus();
                        boolean isUsingThisDevice = fragment.displayConfig.isUsingThisDevice;
                        view.controlMode = ControlMode.PLAYBACK;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showPlaybackControls();
                        view.secondaryLayout.showPlaybackControls();
                        view.applyControlLayout(view.monitorSettings.isEnabled(), view.controlMode, null, adjustedStatus, isUsingThisDevice, false);
                        layout.updateScreenScaling(adjustedStatus, null, view.controlMode);
                        new AnalyticsTracker().trackEvent(EventAction.Clicked, EventTarget.Playback, null);
                        break;
                    }
                    break;
                }
            default:
                break;
        }
        // The highlight is refreshed only in split-screen mode, after every branch, including
        // branches that left early because a setting was unavailable.
        if (fragment.displayConfig.isSplitScreen) {
            fragment.monitorView.setHighlightVisible(fragment.shouldHighlightButton());
        }
    }

    @Override
    public final void setImageSizeIndex(int index) {
        CameraSettingsModel settings = presenter.settings;
        ImageSizeSetting imageSize = settings.captureSettings.imageSize;
        // An out-of-range index, including a negative one or any index into an empty candidate
        // list, is ignored and no command is sent.
        if (index >= 0 && index < imageSize.candidates.values.size()) {
            Size size = (Size) imageSize.candidates.values.get(index);
            CameraCommand command = settings.commandSender.newCommand();
            command.commandId = 85;
            command.size = size;
            command.send();
        }
    }

    @Override
    public final void onShowProgress() {
        CameraCommand command = presenter.playbackModel.commandSender.newCommand();
        command.commandId = 96;
        command.send();
    }

    @Override
    public final void onShutterStepControl(ShutterStepControl control, boolean isUp) {
        CameraSettingsModel settings = presenter.settings;
        CommandSender sender = settings.commandSender;
        // A control with no entry in stepModes sends nothing and logs nothing. Mode ordinal 2
        // sends command 21 and ordinal 6 sends command 18. Any other mode is logged as invalid and
        // nothing is sent.
        ShutterStepMode mode = (ShutterStepMode) settings.shutter.stepModes.get(control);
        if (mode != null) {
            int ordinal = mode.ordinal();
            if (ordinal != 2) {
                if (ordinal != 6) {
                    CameraSettingsModel.LOG.warn("shutterValueStepControl invalid = " + control);
                    return;
                }
                CameraCommand command = sender.newCommand();
                command.commandId = 18;
                command.isUp = isUp;
                command.send();
                return;
            }
            CameraCommand command = sender.newCommand();
            command.commandId = 21;
            command.isUp = isUp;
            command.send();
        }
    }

    /**
     * Applies a header state to the indicator, slot, battery and remaining views.
     */
    public final void updateHeaderLayout(HeaderState state, boolean isUSBConnecting) {
        MonitorHeaderLayout header = this.headerLayout;
        View indicatorView = header.indicatorView;
        boolean showIndicator = state.showIndicator;
        int resourceId = 0;
        // Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. The
        // indicator stays hidden while USB is connecting, even if the state asks for it.
        indicatorView.setVisibility(showIndicator && !isUSBConnecting ? 0 : 8);
        header.slotOneView.setVisibility(state.showSlotOne ? 0 : 8);
        header.slotTwoView.setVisibility(state.showSlotTwo ? 0 : 8);
        // The battery view uses INVISIBLE instead of GONE, so it keeps its space in the header
        // when hidden.
        header.batteryView.setVisibility(state.showBattery ? 0 : 4);
        // The header shows one of three forms. With status text, the icon and text are shown.
        // Without status text and with empty text, the remaining-level icon is shown. Without
        // status text and with non-empty text, the remaining value and its maximum label are
        // shown.
        if (!state.showStatusText) {
            header.statusIconView.setVisibility(8);
            header.statusTextView.setVisibility(8);
            if (state.text.isEmpty()) {
                header.remainingLayout.setVisibility(8);
                header.remainingLevelView.setVisibility(0);
                View remainingLevelView = header.remainingLevelView;
                RemainingLevel level = state.remainingLevel;
                int ordinal = level.ordinal();
                // Ordinal 0 keeps resourceId at 0, and setBackgroundResource(0) removes the
                // background. Ordinals 1 to 5 each pick their own drawable.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        // Any other level reaches Unreachable.fail and returns
                                        // before the background is set.
                                        Unreachable.fail();
                                        return;
                                    }
                                    resourceId = 2131231236;
                                } else {
                                    resourceId = 2131231235;
                                }
                            } else {
                                resourceId = 2131231234;
                            }
                        } else {
                            resourceId = 2131231233;
                        }
                    } else {
                        resourceId = 2131231232;
                    }
                }
                remainingLevelView.setBackgroundResource(resourceId);
                return;
            }
            header.remainingLevelView.setVisibility(8);
            header.remainingLayout.setVisibility(0);
            RemainingUnit unit = state.unit;
            // A maximum label is written only for Minute and Percentage. Any other unit leaves the
            // previous text in remainingMaxTextView.
            if (unit == RemainingUnit.Minute) {
                header.remainingMaxTextView.setText("999" + header.getContext().getString(2131690095));
            } else if (unit == RemainingUnit.Percentage) {
                header.remainingMaxTextView.setText("100" + header.getContext().getString(2131690160));
            }
            header.remainingTextView.setText(state.text);
            return;
        }
        header.remainingLayout.setVisibility(8);
        header.remainingLevelView.setVisibility(8);
        header.statusIconView.setVisibility(0);
        header.statusTextView.setVisibility(0);
        header.statusTextView.setText(state.text);
    }

    @Override
    public final void setRecordingValueIndex(int index) {
        CameraSettingsModel settings = presenter.settings;
        // An out-of-range index is ignored. The element is unboxed from Long, so a null entry in
        // the list would throw a NullPointerException.
        if (index >= 0) {
            if (index < settings.recordingSettings.valueOptions.values.size()) {
                long longValue = (Long) settings.recordingSettings.valueOptions.values.get(index);
                CameraCommand command = settings.commandSender.newCommand();
                command.commandId = 61;
                command.longValue = longValue;
                command.send();
            }
        }
    }

    @Override
    public final void onHideProgress() {
        CameraCommand command = presenter.playbackModel.commandSender.newCommand();
        command.commandId = 93;
        command.send();
    }

    // Update associate layout by type
    @Override
    public final void onRemoteChanged(FocusType type, BaseState state) {
        // Primary and secondary layouts receive identical updates in every branch so that both
        // stay in step.
        MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        // Ordinals follow the declaration order of FocusType
        int ordinal = type.ordinal();
        // The bar position stays null unless the mode is ADVANCED_FOCUS, in which case the branch
        // looks it up per bar type.
        MonitorBarPosition barPosition = null;
        boolean showFramingGuide = true;
        // Branches are keyed on FocusType ordinals and must follow that enum's order. Ordinals 0
        // to 3 are all white balance, and 15 and 16 are both recording format. Each branch casts
        // state to its own type, so a mismatched state throws ClassCastException.
        switch (ordinal) {
            case 0:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.updateWhiteBalanceBar(whiteBalance, false);
                    secondary.updateWhiteBalanceBar(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    // White balance ordinals 0 to 2 pass the pending-update flag to the biaxial
                    // view. Ordinal 3 always passes false.
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 1:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.updateWhiteBalanceBar(whiteBalance, false);
                    secondary.updateWhiteBalanceBar(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 2:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.updateWhiteBalanceBar(whiteBalance, false);
                    secondary.updateWhiteBalanceBar(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 3:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.updateWhiteBalanceBar(whiteBalance, false);
                    secondary.updateWhiteBalanceBar(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, false);
                    return;
                }
            case 4:
                {
                    ControlButton control = activeControl;
                    ControlButton ndButton = ControlButton.ND;
                    boolean isAdvancedMode;
                    // ND is treated as advanced only when it is the active control in
                    // ADVANCED_FOCUS mode. It is treated as camera control only when it is active
                    // in CAMERA_CONTROL mode.
                    if (control == ndButton && controlMode == ControlMode.ADVANCED_FOCUS) {
                        isAdvancedMode = true;
                    } else {
                        isAdvancedMode = false;
                    }
                    ShotSettings ndFilter = (ShotSettings) state;
                    primary.setNdFilter(ndFilter, isAdvancedMode, false);
                    secondary.setNdFilter(ndFilter, isAdvancedMode, false);
                    boolean isCameraControl;
                    if (activeControl == ndButton && controlMode == ControlMode.CAMERA_CONTROL) {
                        isCameraControl = true;
                    } else {
                        isCameraControl = false;
                    }
                    // The ND bar position is looked up whenever the mode is ADVANCED_FOCUS, even
                    // if another control is active.
                    MonitorBarPosition ndPosition = controlMode == ControlMode.ADVANCED_FOCUS ? getBarPosition(AdvancedFocusBarType.Nd)
                            : barPosition;
                    this.primaryLayout.updateNdFilterBar(ndFilter, false, isCameraControl, ndPosition, false);
                    this.secondaryLayout.updateNdFilterBar(ndFilter, false, isCameraControl, ndPosition, false);
                    return;
                }
            case 5:
                {
                    ControlButton control = activeControl;
                    ControlButton irisButton = ControlButton.IRIS;
                    boolean isAdvancedMode;
                    if (control == irisButton && controlMode == ControlMode.ADVANCED_FOCUS) {
                        isAdvancedMode = true;
                    } else {
                        isAdvancedMode = false;
                    }
                    AdvancedIrisData iris = (AdvancedIrisData) state;
                    primary.setIris(iris, isAdvancedMode, false);
                    secondary.setIris(iris, isAdvancedMode, false);
                    boolean isCameraControl;
                    if (activeControl == irisButton && controlMode == ControlMode.CAMERA_CONTROL) {
                        isCameraControl = true;
                    } else {
                        isCameraControl = false;
                    }
                    ControlMode mode = controlMode;
                    ControlMode advancedFocusMode = ControlMode.ADVANCED_FOCUS;
                    MonitorBarPosition irisPosition;
                    if (mode == advancedFocusMode) {
                        irisPosition = getBarPosition(AdvancedFocusBarType.Iris);
                    } else {
                        irisPosition = null;
                    }
                    // Iris carries two positions, one for the iris bar and one for the relative
                    // iris bar. Both are null outside ADVANCED_FOCUS mode.
                    MonitorBarPosition relativePosition = controlMode == advancedFocusMode ? getBarPosition(AdvancedFocusBarType.Iris_Relative) : barPosition;
                    this.primaryLayout.updateIrisBar(iris, false, isCameraControl, irisPosition, relativePosition, false);
                    this.secondaryLayout.updateIrisBar(iris, false, isCameraControl, irisPosition, relativePosition, false);
                    return;
                }
            case 6:
                {
                    GainData gain = (GainData) state;
                    primary.updateGainBar(gain, false, true);
                    secondary.updateGainBar(gain, false, true);
                    return;
                }
            case 7:
                {
                    ExposureSettings shutter = (ExposureSettings) state;
                    primary.setShutter(shutter, false);
                    secondary.setShutter(shutter, false);
                    primary.updateShutterBar(shutter, false, true);
                    secondary.updateShutterBar(shutter, false, true);
                    return;
                }
            case 8:
                {
                    ModeState stabilization = (ModeState) state;
                    primary.setImageStabilization(stabilization, false);
                    secondary.setImageStabilization(stabilization, false);
                    primary.updateImageStabilizationBar(stabilization, false);
                    secondary.updateImageStabilizationBar(stabilization, false);
                    return;
                }
            case 9:
                {
                    AdvancedFocusData focus = (AdvancedFocusData) state;
                    primary.setFocus(focus, false);
                    secondary.setFocus(focus, false);
                    if (controlMode == ControlMode.ADVANCED_FOCUS) {
                        // The focus bar position is taken from the assignment only in
                        // ADVANCED_FOCUS mode. Otherwise null is passed.
                        barPosition = getBarPosition(AdvancedFocusBarType.Focus);
                    }
                    primary.updateFocusBar(focus, false, barPosition);
                    secondary.updateFocusBar(focus, false, barPosition);
                    return;
                }
            case 10:
                {
                    ShutterSettings zoom = (ShutterSettings) state;
                    primary.setZoom(zoom);
                    secondary.setZoom(zoom);
                    primary.updateZoomBar(zoom, false);
                    secondary.updateZoomBar(zoom, false);
                    return;
                }
            case 11:
                {
                    BaseLookData gamutGamma = (BaseLookData) state;
                    primary.updateGamutGammaBar(gamutGamma, false, true);
                    secondary.updateGamutGammaBar(gamutGamma, false, true);
                    return;
                }
            case 12:
                {
                    ExposureValue exposure = (ExposureValue) state;
                    primary.setExposureValue(exposure, false);
                    secondary.setExposureValue(exposure, false);
                    primary.updateExposureValueBar(exposure, false);
                    secondary.updateExposureValueBar(exposure, false);
                    return;
                }
            case 13:
                {
                    VariableParameter fps = (VariableParameter) state;
                    primary.setFps(fps, false);
                    secondary.setFps(fps, false);
                    primary.updateFpsBar(fps, false);
                    secondary.updateFpsBar(fps, false);
                    return;
                }
            case 14:
                {
                    FramingData framing = (FramingData) state;
                    primary.setFraming(framing, false);
                    secondary.setFraming(framing, false);
                    // The framing guide is hidden while the slideshow is visible or while assist
                    // is disabled.
                    if (screenLayout.isSlideShowVisible() || !assistEnabled) {
                        showFramingGuide = false;
                    }
                    primary.updateFramingBar(framing, false, showFramingGuide);
                    secondary.updateFramingBar(framing, false, showFramingGuide);
                    return;
                }
            case 15:
            case 16:
                {
                    RecordingFormats recFormat = (RecordingFormats) state;
                    primary.setRecFormat(recFormat);
                    secondary.setRecFormat(recFormat);
                    primary.updateRecFormatBar(recFormat, false);
                    secondary.updateRecFormatBar(recFormat, false);
                    return;
                }
            case 17:
                {
                    StreamData stream = (StreamData) state;
                    primary.setStream(stream);
                    secondary.setStream(stream);
                    primary.updateStreamBar(stream, false);
                    secondary.updateStreamBar(stream, false);
                    return;
                }
            case 18:
                {
                    CameraCapabilities otherSettings = (CameraCapabilities) state;
                    primary.setOtherSettings(otherSettings);
                    secondary.setOtherSettings(otherSettings);
                    primary.updateOtherSettingsBar(otherSettings, false, true);
                    secondary.updateOtherSettingsBar(otherSettings, false, true);
                    return;
                }
            case 19:
                {
                    ClipFlagValue clipFlag = (ClipFlagValue) state;
                    primary.setClipFlag(clipFlag);
                    secondary.setClipFlag(clipFlag);
                    primary.updateClipFlagBar(clipFlag, false);
                    secondary.updateClipFlagBar(clipFlag, false);
                    return;
                }
            // Unknown ordinals are ignored without updating either layout.
            default:
                return;
        }
    }
}
