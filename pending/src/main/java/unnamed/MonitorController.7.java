package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;

/**
 * Monitor screen controller that turns UI callbacks into camera commands through the presenter's
 * exposureController2. Index-based setters look the value up in the current option list and send
 * nothing for an index outside [0, size).
 */
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {
    public ImageView bottomIcon;
    public View frameView;
    public MonitorFragment presenter;
    public ControlButton activeControl;
    public ControlMode controlMode;
    public AdvancedFocusBarType activeBarType;
    public AdvancedFocusBarType rightBarType;
    public AdvancedFocusBarType leftBarType;
    public boolean headerIndicatorsEnabled;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorAssistViewLayout assistViewLayout;
    public MonitorRootLayout rootLayout2;
    public LinearLayout containerLayout;
    public RelativeLayout overlayLayout;
    public ImageView iconImage;
    public TextView labelText;

    @Override
    public final void setBatteryLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        AdvancedHdrStatusChangeBroadcaster resolutionList = exposureController.recordingState.resolutionList;
        // For example, with 3 options, index 3 or -1 sends no command.
        if (index >= 0 && index < resolutionList.options.values.size()) {
            String videoSize = ((VideoSize) resolutionList.options.values.get(index)).toString();
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            task.commandId = 83;
            task.stringValue = videoSize;
            task.send();
        }
    }

    @Override
    public final void onBracketInfo(SensitivityType type, SettingValue value, int index) {
        presenter.onBracketInfo(type, value, index);
    }

    @Override
    public final void setWindLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.windLevels.values.size()) {
            ExposureMode limit = (ExposureMode) exposureController.monitorSettings.windLevels.values.get(index);
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            String value = limit.toString();
            task.commandId = 47;
            task.stringValue = value;
            task.send();
        }
    }

    @Override
    public final void setBurstCount(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        // Unlike the other index setters, an out-of-range index here is logged.
        if (index >= 0 && index < exposureController.focalLengthUi.focalLengths.values.size()) {
            Integer focalLength = (Integer) exposureController.focalLengthUi.focalLengths.values.get(index);
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            long value = focalLength.intValue();
            task.commandId = 88;
            task.longValue = value;
            task.send();
            // The return skips the warning after a successful send.
            return;
        }
        ShootingStateUpdater.LOG.warn("focalLengthValueControl out of index");
    }

    @Override
    public final void setTimerDelay(int index) {
        presenter.exposureController2.setTimerDelay(index);
    }

    @Override
    public final void setResolution(int oldResolutionIndex, int newResolutionIndex) {
        AssistSettingsHolder holder = presenter.assistSettingsHolder;
        FramingPresetSelector selector = holder.presetSelector;
        // The replacement is skipped while the selector is enabled. Only the first preset group is
        // edited; getOrNull yields null when there are no groups.
        if (!selector.enabled) {
            MediaUtils.getTagFor(holder).info("replacePreset source=" + oldResolutionIndex + ", destination=" + newResolutionIndex);
            FramingDevicePreset savedPreset = selector.devicePreset;
            if (savedPreset != null) {
                FramingPresetGroup presetGroup = (FramingPresetGroup) CollectionUtil.getOrNull(0, savedPreset.getPresetGroups());
                if (presetGroup != null) {
                    presetGroup.replacePreset(oldResolutionIndex, newResolutionIndex);
                }
                // The preset is saved and the fragment is notified even when there was no group to
                // edit.
                FramingPresetStore.INSTANCE.save(savedPreset);
                MonitorFragment fragment = holder.fragment;
                if (fragment != null) {
                    fragment.onPresetChanged(selector, BaseContent.contentOf(FramingContentType.PRESET_LIST));
                }
            }
        }
    }

    public final void enterAdvancedFocusMode(AdvancedFocusAssignType assignType, AdvancedFocusType focusType, ScreenScalingStatus status, boolean z) {
        // controlMode must be ADVANCED_FOCUS before updateBarLayout at the end reads the field.
        ControlMode mode = controlMode = ControlMode.ADVANCED_FOCUS;
        rootLayout2.setAdvancedFocus(true);
        MonitorLayout primary = this.primaryLayout;
        primary.setAdvancedFocusAssign(focusType, assignType, status);
        secondaryLayout.setAdvancedFocusAssign(focusType, assignType, status);
        updateAdvancedFocusLayout(functionFragment.isPortrait(), mode, assignType, status, z, false);
        // Only the primary layout gets its bar layout recalculated. The secondary layout receives
        // the assignment only.
        primary.updateBarLayout(status, assignType, controlMode);
    }

    public final void setAssistGraphVisibility(boolean visible, boolean reset) {
        MonitorAssistViewLayout layout = rootLayout2.assistView;
        AssistViewBinding binding = layout.binding;
        if (binding == null) {
            // The binding must be set before this method is called; when it is null, this call
            // throws.
            BaseContent.throwUninitialized("binding");
            throw null;
        }
        View graph = (MonitorAssistGraphLayout) ((AssistViewBinding) binding.included).graphView;
        int visibility = graph.getVisibility();
        int gone = 8;
        // The graph is reset only when it goes from GONE (8) to visible with reset requested. A
        // graph that is already showing keeps its contents.
        if (visibility == 8 && visible && reset) {
            layout.resetGraph();
        }
        AssistViewBinding binding1 = layout.binding;
        if (binding1 == null) {
            BaseContent.throwUninitialized("binding");
            throw null;
        }
        ((MonitorAssistGraphLayout) ((AssistViewBinding) binding1.included).graphView).setVisibility(visible ? 0 : gone);
    }

    public final void updateHeaderIndicatorVisibility(boolean z, boolean z1, boolean z2) {
        MonitorHeaderLayout header = this.headerLayout;
        boolean enabled = headerIndicatorsEnabled;
        // && binds tighter than ||, so z2 alone makes both spacers visible (0). Otherwise they
        // need z, not z1, and the enabled flag all together.
        header.leftSpacer.setVisibility(z && !z1 && enabled || z2 ? 0 : 8);
        header.rightSpacer.setVisibility(z && !z1 && enabled || z2 ? 0 : 8);
    }

    public final void layoutHeaderIcons() {
        View frame = frameView;
        View label = this.labelText;
        MonitorHeaderLayout header = this.headerLayout;
        float exposureProgramModeIconCenterPosition = header.getExposureProgramModeIconCenterPosition();
        RelativeLayout overlay = this.overlayLayout;
        View bottom = bottomIcon;
        View icon = this.iconImage;
        if (icon != null && bottom != null) {
            // Both icons are centred on the exposure program icon: x = centre - width / 2. For
            // example, a centre of 120 and a width of 40 give x = 100. This only happens when both
            // icons exist.
            icon.setX(exposureProgramModeIconCenterPosition - icon.getWidth() / 2.0F);
            bottom.setX(exposureProgramModeIconCenterPosition - bottom.getWidth() / 2.0F);
            int[] headerLocation = new int[2];
            header.getLocationOnScreen(headerLocation);
            int[] overlayLocation = new int[2];
            overlay.getLocationOnScreen(overlayLocation);
            int headerTop = headerLocation[1];
            // Shift the overlay's children below the header
            float offset = header.getHeight() + headerTop - overlayLocation[1];
            for (int i = 0; i < overlay.getChildCount(); i++) {
                overlay.getChildAt(i).setTranslationY(offset);
            }
        }
        if (label != null) {
            label.setX((overlay.getWidth() - label.getWidth()) / 2.0F);
            frame.setX((overlay.getWidth() - frame.getWidth()) / 2.0F);
            float labelRight = label.getX() + label.getWidth();
            float iconRight = icon.getX() + icon.getWidth();
            Context context = this.context;
            // The label's right edge may not lie left of the icon's right edge plus a float
            // resource. For example, with an icon right of 140 and a resource value of 16 the
            // minimum is 156; a label at x 100 with width 40 ends at 140, so it moves to x 116.
            // The frame then ends a dimension resource further right.
            float minLabelRight = context.getResources().getFloat(2131165882) + iconRight;
            if (labelRight < minLabelRight) {
                label.setX(minLabelRight - label.getWidth());
                frame.setX(minLabelRight + context.getResources().getDimensionPixelSize(2131165881) - frame.getWidth());
            }
        }
    }

    @Override
    public final void onDirectionPressed(Direction direction) {
        MonitorFragment fragment = presenter;
        fragment.assistSettingsHolder.reset();
        BaseSession2 session = fragment.exposureController2;
        // The step size comes from a static scale on ShootingStateUpdater, so every direction uses
        // the same magnitude, scaleStep(1.0, scale).
        double scale = ShootingStateUpdater.directionScale;
        // Ordinals 0, 4 and 7 step negatively on X, 2, 5 and 6 positively
        int ordinal = direction.ordinal();
        int stepY = 0;
        int stepX;
        if (ordinal != 0 && ordinal != 4 && ordinal != 7) {
            int ordinal1 = direction.ordinal();
            stepX = ordinal1 != 2 && ordinal1 != 5 && ordinal1 != 6 ? 0 : ShootingStateUpdater.scaleStep(1.0, scale);
        } else {
            stepX = -ShootingStateUpdater.scaleStep(1.0, scale);
        }
        // Ordinals 1, 4 and 5 step negatively on Y, 3, 6 and 7 positively
        int ordinal1 = direction.ordinal();
        if (ordinal1 != 1 && ordinal1 != 4 && ordinal1 != 5) {
            int ordinal2 = direction.ordinal();
            if (ordinal2 == 3 || ordinal2 == 6 || ordinal2 == 7) {
                stepY = ShootingStateUpdater.scaleStep(1.0, scale);
            }
        } else {
            stepY = -ShootingStateUpdater.scaleStep(1.0, scale);
        }
        PlaylistClipMetadata records = session.commandSender.createFramingCommand();
        // Apart from the two steps, these arguments match the ones onDirectionReleased sends. That
        // method sends both steps as zero.
        records.setFramingParams(10240000, 10240000, 6, stepX, stepY, 0, 0, true);
        records.send();
    }

    @Override
    public final void onLensInfo(ExposureMode2 exposureMode) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        MonitorFragment cameraController = exposureController.cameraController;
        ExposureSettings zoomUiState = exposureController.zoomUiState;
        // The shutter UI state is applied before the mode is looked up. When the exposure mode has
        // no shutter mode in the map, nothing is sent.
        cameraController.monitorController.applyShutterState(zoomUiState, true);
        ShutterMode shutterMode = (ShutterMode) exposureController.zoomUiState.shutterModes.get(exposureMode);
        if (shutterMode != null) {
            ShutterModeType shutterModeType;
            // ShutterMode ordinals 0 to 6 map in order onto these types. Reordering either enum
            // changes what is sent.
            switch (shutterMode.ordinal()) {
                case 0:
                    shutterModeType = ShutterModeType.Auto;
                    break;
                case 1:
                    shutterModeType = ShutterModeType.Off;
                    break;
                case 2:
                    shutterModeType = ShutterModeType.SpeedStep;
                    break;
                case 3:
                    shutterModeType = ShutterModeType.AngleStep;
                    break;
                case 4:
                    shutterModeType = ShutterModeType.SpeedContinuous;
                    break;
                case 5:
                    shutterModeType = ShutterModeType.AngleContinuous;
                    break;
                case 6:
                    shutterModeType = ShutterModeType.ECS;
                    break;
                default:
                    ShootingStateUpdater.LOG.error("shutterModeControl invalid " + exposureMode);
                    shutterModeType = null;
                    break;
            }
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            String value = shutterModeType.toString();
            task.commandId = 12;
            task.stringValue = value;
            task.send();
        }
    }

    @Override
    public final void setNetworkInfo(NetworkInfo2 networkInfo2) {
        BaseSession2 session = presenter.exposureController2;
        // The status is sent without any range or availability check.
        CameraStatus status = networkInfo2.getStatus();
        PlaylistCommandTask task = session.commandSender.createCommand();
        String value = status.toString();
        task.commandId = 86;
        task.stringValue = value;
        task.send();
    }

    @Override
    public final void setHdrLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.hdrLevels.values.size()) {
            // The list already holds strings, so they are sent without conversion.
            String hdrLevelDescription = (String) exposureController.monitorSettings.hdrLevels.values.get(index);
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            task.commandId = 48;
            task.stringValue = hdrLevelDescription;
            task.send();
        }
    }

    @Override
    public final void onDirectionReleased() {
        // Both steps are zero; every other argument matches onDirectionPressed.
        PlaylistClipMetadata records = presenter.exposureController2.commandSender.createFramingCommand();
        records.setFramingParams(10240000, 10240000, 6, 0, 0, 0, 0, true);
        records.send();
    }

    @Override
    public final void sendTriggerCommand() {
        // This command carries no value.
        PlaylistCommandTask task = presenter.exposureController2.commandSender.createCommand();
        task.commandId = 34;
        task.send();
    }

    public final void setAudioLevelMeterVisibility(boolean visible) {
        secondaryLayout.setAudioLevelMeterVisibility(visible);
        // The primary meter shows only while no control button is active. The secondary meter
        // follows the flag directly.
        primaryLayout.setAudioLevelMeterVisibility(visible && activeControl == ControlButton.NONE);
    }

    @Override
    public final void setFocusMode(int focusBarDistance, AdvancedFocusBarType focusBarType, boolean z) {
        // Each branch sends the new position first. It then redraws whichever side (primary is
        // LEFT, secondary is RIGHT) currently shows this bar type, using bounds read from the
        // primary layout's control. Other bar types are ignored.
        switch (focusBarType) {
            case Focus: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                ShootingStateUpdater exposureController = instance.exposureController2;
                // The focus command is queued under the controller lock. When no sender exists,
                // nothing is queued, but the bars are still redrawn.
                synchronized (exposureController.lock) {
                    AdvancedFocusSender sender = exposureController.advancedFocusSender;
                    if (sender != null) {
                        AdvancedFocusCommand command = new AdvancedFocusCommand(AdvancedFocusCommandType.FOCUS_POSITION);
                        command.value = targetPosition;
                        sender.enqueue(command);
                    }
                }
                long barMaxValue = ((AdvancedFocusData) instance.monitorController.primaryLayout.getControlByType(1)).maxAdvFocusValue;
                long barMinValue = ((AdvancedFocusData) instance.monitorController.primaryLayout.getControlByType(1)).minAdvFocusValue;
                boolean enabled = ((AdvancedFocusData) instance.monitorController.primaryLayout.getControlByType(1)).enableAdvFocusValueControl;
                MultiModeHolder holder = instance.advancedModeState.getAssignment().resolve(instance.monitorController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType focus = AdvancedFocusBarType.Focus;
                    if (barType == focus) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, focus, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType focus = AdvancedFocusBarType.Focus;
                    if (barType == focus) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, focus, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                break;
            }
            case Iris: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                instance.exposureController2.setIrisPosition(targetPosition);
                AdvancedIrisData primary = (AdvancedIrisData) instance.monitorController.primaryLayout.getControlByType(4);
                // With closing enabled, the iris bar's top value is closeValue instead of
                // maxAbsoluteValue.
                long barMaxValue = primary.isEnabledClose ? primary.closeValue : primary.maxAbsoluteValue;
                long barMinValue = ((AdvancedIrisData) instance.monitorController.primaryLayout.getControlByType(4)).minAbsoluteValue;
                boolean enabled = ((AdvancedIrisData) instance.monitorController.primaryLayout.getControlByType(4)).enableAbsoluteValue;
                MultiModeHolder holder = instance.advancedModeState.getAssignment().resolve(instance.monitorController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType iris = AdvancedFocusBarType.Iris;
                    if (barType == iris) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, iris, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType iris = AdvancedFocusBarType.Iris;
                    if (barType == iris) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, iris, targetPosition, barMaxValue, barMinValue, enabled);
                        return;
                    }
                }
                break;
            }
            case Nd: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                long minValue = ((ShotSettings) instance.monitorController.primaryLayout.getControlByType(5)).minValue;
                long maxValue = ((ShotSettings) instance.monitorController.primaryLayout.getControlByType(5)).maxValue;
                instance.exposureController2.setNdFilterPosition(targetPosition);
                boolean enabled = ((ShotSettings) instance.monitorController.primaryLayout.getControlByType(5)).enabled;
                MultiModeHolder holder = instance.advancedModeState.getAssignment().resolve(instance.monitorController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType nd = AdvancedFocusBarType.Nd;
                    if (barType == nd) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, nd, targetPosition, minValue, maxValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType nd = AdvancedFocusBarType.Nd;
                    if (barType == nd) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, nd, targetPosition, minValue, maxValue, enabled);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onReady() {
        MonitorFragment instance = presenter;
        instance.assistSettingsHolder.reset();
        // The assist settings are reset before the framing command. This command differs from the
        // one in onStop only in operation.
        PlaylistClipMetadata records = instance.exposureController2.commandSender.createFramingCommand();
        records.valueX = 10000;
        records.valueY = 10000;
        records.operation = 3;
        records.send();
    }

    @Override
    public final void onSettingSelected(SettingValue value, SettingItem item) {
        presenter.onSettingSelected(value, item);
    }

    public final void updateHeaderHeight(boolean z) {
        View header = this.headerLayout;
        ViewGroup.MarginLayoutParams layoutParams = (HeaderLayoutParams) header.getLayoutParams();
        Context context = this.context;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165999);
        int dimensionPixelSize1 = context.getResources().getDimensionPixelSize(2131165998);
        ScreenScalingStatus status = ScreenScalingStatus.MAXIMUM_SCREEN;
        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) PreferenceStore.enumStore.get(PreferenceKey.MONITOR_SCREEN_SCALE, status))
                .getAdjustedStatus();
        // The second dimension is used only when all of these hold: z is false, the screen is
        // portrait, the device is not a tablet, and the menu is not hidden. The screen-scale
        // preference defaults to MAXIMUM_SCREEN when it is unset.
        layoutParams.height = !z && functionFragment.isPortrait() && !DeviceUtils.isTablet(context) && !adjustedStatus.isHideMenu() ? dimensionPixelSize1
                : dimensionPixelSize;
        header.setLayoutParams(layoutParams);
    }

    @Override
    public final void onClose() {
        MonitorFragment instance = presenter;
        // Only one framing dialog is opened at a time. It is stored after show, so later calls
        // return early while it is set.
        if (instance.framingDialog != null) {
            return;
        }
        FramingData framingData = (FramingData) instance.monitorController.primaryLayout.getControlByType(11);
        FramingDialog dialog = instance.getDialogHost().createFramingDialog();
        MonitorCallback resultCallback = new MonitorCallback(13);
        resultCallback.fragment = instance;
        // Both callbacks and the panel state are set before show, so the dialog never appears
        // unwired.
        dialog.resultCallback = resultCallback;
        dialog.setPanelVisible(false);
        dialog.bindFramingData(framingData, instance.framingState.jobStatus);
        FramingOptionCallback optionCallback = new FramingOptionCallback(29);
        optionCallback.fragment = instance;
        dialog.optionCallback = optionCallback;
        dialog.show();
        instance.framingDialog = dialog;
    }

    @Override
    public final void onExposureInfo(AfRange range) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        // The changed flag compares the requested range with the stored one, and it is taken
        // before updateFocusBars runs.
        boolean exposureInfoHasChanged = !range.equals(exposureController.afSettings.afRange);
        exposureController.cameraController.updateFocusBars(exposureController.afSettings);
        PlaylistCommandTask task = exposureController.commandSender.createCommand();
        task.commandId = 23;
        task.flagValue = exposureInfoHasChanged;
        task.send();
        AdvancedFocusData state = exposureController.afSettings;
        AfRange current = state.afRange;
        AfRange manual = AfRange.Manual;
        // Tracking is cancelled only when Manual is requested while the current range is already
        // Manual and cancelling is available. Choosing Manual again therefore acts as a cancel.
        if (current == manual && state.isAvailableCancelTracking && range == manual) {
            exposureController.cancelTracking();
        }
    }

    @Override
    public final void setElapsedTime(long value) {
        presenter.exposureController2.setAfSubjectShiftSensitivity(value);
    }

    @Override
    public final void setSelfTimerIndex(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.selfTimerDurations.values.size()) {
            String selfTimerDurationString = ((SelfTimerDuration) exposureController.monitorSettings.selfTimerDurations.values.get(index)).toString();
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            task.commandId = 76;
            task.stringValue = selfTimerDurationString;
            task.send();
        }
    }

    @Override
    public final void setLocked(boolean enabled) {
        PreferenceKey recLockKey = PreferenceKey.MONITOR_REC_LOCK;
        // Nothing happens when the stored value already matches. This prevents repeated release
        // commands and layout refreshes.
        if (enabled != PreferenceStore.getBoolean(recLockKey, false)) {
            PreferenceStore.putBoolean(recLockKey, enabled);
            primaryLayout.setLiveViewEnabled(enabled);
            secondaryLayout.setLiveViewEnabled(enabled);
            MonitorFragment instance = presenter;
            PreferenceKey lockKey = PreferenceKey.MONITOR_LOCK;
            // A release command is sent only when both the rec lock and the monitor lock are off.
            if (!enabled) {
                if (!PreferenceStore.getBoolean(lockKey, false)) {
                    BaseSession2 session = instance.cameraState;
                    CameraCommandSender sender = session.commandSender;
                    CameraCommand command = new LockReleaseCommand(sender.client, sender.handler);
                    command.listener = session;
                    command.send();
                }
            }
            // The recording UI is refreshed only when the camera is ready and this device is the
            // active one. The recording flag is passed in two argument positions.
            if (instance.cameraState.ready && instance.isThisDeviceActive()) {
                boolean hdmiAvailable = !StorageUtil.isUnavailable(StorageUtil.getCurrentStorage()) && instance.hdmiData.output != null;
                boolean monitorLocked = PreferenceStore.getBoolean(lockKey, false);
                boolean recording = instance.recordingState.isRecording();
                MonitorController controller = instance.monitorController;
                MonitorCameraState state = instance.cameraState;
                controller.updateRecordingState(recording, hdmiAvailable, monitorLocked, enabled, state.liveViewEnabled, false, recording, false, state.remoteEnabled);
            }
        }
    }

    @Override
    public final void setIsoValue(int index) {
        presenter.exposureController2.setSelectedIndex(index);
    }

    public final void refreshFocusState(FocusBarAssignment assignment, ScreenScalingStatus status, boolean z) {
        MonitorLayout primary = this.primaryLayout;
        AdvancedFocusType focusType = getAdvancedFocusType();
        MultiModeHolder holder;
        // When no focus type is set, holder stays null. In ADVANCED_FOCUS mode it is dereferenced
        // below, so that mode requires a focus type and both bar values to be present.
        if (focusType == null) {
            holder = null;
        } else {
            holder = assignment.resolve(focusType);
        }
        ControlMode mode = controlMode;
        ControlMode advancedFocus = ControlMode.ADVANCED_FOCUS;
        if (mode == advancedFocus) {
            leftBarType = ((FocusBarValue) holder.primary).barType;
            rightBarType = ((FocusBarValue) holder.secondary).barType;
        }
        primary.applyFocusBarAssignment(assignment, focusType, status, mode);
        secondaryLayout.applyFocusBarAssignment(assignment, focusType, status, controlMode);
        if (controlMode == advancedFocus) {
            rootLayout2.setAssignType(holder.getAssignType());
        }
        if (controlMode == advancedFocus) {
            BaseDeviceFragment fragment = this.functionFragment;
            // The advanced-focus layout is re-run here only in landscape.
            if (!fragment.isPortrait()) {
                updateAdvancedFocusLayout(fragment.isPortrait(), advancedFocus, holder.getAssignType(), status, z, false);
                primary.updateBarLayout(status, holder.getAssignType(), controlMode);
            }
        }
    }

    @Override
    public final void setZoomBarTime(MonitorBarPosition barPosition, long value) {
        MonitorFragment instance = presenter;
        AdvancedFocusType focusType = instance.monitorController.getAdvancedFocusType();
        MultiModeHolder holder = instance.advancedModeState.getAssignment().resolve(focusType);
        FocusBarValue focusBarValue;
        // RIGHT reads the secondary value; any other position reads the primary.
        if (barPosition == MonitorBarPosition.RIGHT) {
            focusBarValue = (FocusBarValue) holder.secondary;
        } else {
            focusBarValue = (FocusBarValue) holder.primary;
        }
        if (focusBarValue != null) {
            // setValue is used when the bar's focus-control flag and its inverted flag are equal.
            // When they differ, setInvertedValue is used, so a focus bar and a non-focus bar read
            // the same inverted flag in opposite directions.
            if (focusBarValue.barType.isFocusControl() && focusBarValue.inverted
                    || !focusBarValue.barType.isFocusControl() && !focusBarValue.inverted) {
                instance.advancedModeState.setValue(focusType, barPosition, value);
            } else {
                instance.advancedModeState.setInvertedValue(focusType, barPosition, value);
            }
            instance.monitorController.refreshFocusState(instance.advancedModeState.getAssignment(),
                    instance.getScreenScalingStatus(), instance.cameraState.liveViewEnabled);
            instance.refreshFocusBar(barPosition);
        }
        // The -1 value triggers iris/ND handling even when the bar at this position has nothing
        // assigned.
        if (value == -1L) {
            instance.applyIrisNdControl(barPosition);
        }
    }

    @Override
    public final void onRefresh() {
        BaseDeviceFragment instance = presenter;
        Bundle contentArgs = new Bundle();
        // The back target is the monitor, so leaving the browser returns here.
        contentArgs.putSerializable("back contents", ContentsType.MONITOR);
        instance.showContents(ContentsType.BROWSER, contentArgs);
        new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.ClipsBrowse, null);
    }

    @Override
    public final void setRemainingShots(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        List steps = exposureController.exposureCompUi.steps.values;
        if (index >= 0 && index < steps.size()) {
            // The list entry is unboxed, so it must be a non-null Integer.
            int exposureCompDisplayStep = (Integer) steps.get(index);
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            task.commandId = 104;
            task.longValue = exposureCompDisplayStep;
            task.send();
        }
    }

    @Override
    public final void setRecordingTime(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.frameRateUi.values.size()) {
            Integer autoPowerOffInMinutes = (Integer) exposureController.frameRateUi.values.get(index);
            // A null entry in the list is skipped without sending.
            if (autoPowerOffInMinutes != null) {
                PlaylistCommandTask task = exposureController.commandSender.createCommand();
                // The controller is the listener here, unlike most commands in this class.
                task.listener = exposureController;
                long value = autoPowerOffInMinutes.intValue();
                task.commandId = 27;
                task.longValue = value;
                task.send();
            }
        }
    }

    @Override
    public final void onWhiteBalanceModeSelected(WhiteBalanceMode mode) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        CameraCommandSender sender = exposureController.commandSender;
        MonitorFragment cameraController = exposureController.cameraController;
        WhiteBalanceSettings whiteBalanceSettings = exposureController.whiteBalanceSettings;
        cameraController.monitorController.applyWhiteBalanceState(whiteBalanceSettings);
        // When colour temperature is available, ordinal 0 sends AWB, ordinal 1 sends CTemp, and
        // any other ordinal sends nothing. Without colour temperature, only an Auto on/off flag is
        // sent.
        if (exposureController.colorTemperatureUi.available) {
            int ordinal = mode.ordinal();
            WhiteBalanceType type;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    type = null;
                } else {
                    type = WhiteBalanceType.CTemp;
                }
            } else {
                type = WhiteBalanceType.AWB;
            }
            if (type != null) {
                PlaylistCommandTask task = sender.createCommand();
                String value = type.toString();
                task.commandId = 28;
                task.stringValue = value;
                task.send();
            }
            // This return keeps the Auto flag command from also being sent.
            return;
        }
        PlaylistCommandTask task = sender.createCommand();
        boolean isAuto = mode.equals(WhiteBalanceMode.Auto);
        task.commandId = 29;
        task.boolValue = isAuto;
        task.send();
    }

    @Override
    public final void setExposureMode(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.frameRateModeUi.values.size()) {
            // The list entry is a Long that is unboxed when assigned, so it must be non-null.
            Long isoRatingForFrameRateMode = (Long) exposureController.frameRateModeUi.values.get(index);
            PlaylistCommandTask task = exposureController.commandSender.createCommand();
            long value = isoRatingForFrameRateMode;
            task.commandId = 91;
            task.longValue = value;
            task.send();
        }
    }

    public final void setBarVisibility(MonitorBarPosition position, int barKind, boolean visible) {
        int ordinal = BarTypes.ordinalOf(barKind);
        // Only bar-kind ordinals 2 and 3 change activeBarType. Showing the LEFT bar selects
        // leftBarType and any other position selects rightBarType; hiding sets Off. Both layouts
        // are updated for every kind.
        if (ordinal == 2 || ordinal == 3) {
            activeBarType = visible ? position == MonitorBarPosition.LEFT ? leftBarType : rightBarType : AdvancedFocusBarType.Off;
        }
        primaryLayout.setBarVisibility(position, barKind, visible);
        secondaryLayout.setBarVisibility(position, barKind, visible);
    }

    @Override
    public final void setZoomRatio(double ratio) {
        BaseSession2 session = presenter.exposureController2;
        PlaylistCommandTask task = session.commandSender.createCommand();
        // The session is the listener for the zoom command's result.
        task.listener = session;
        task.commandId = 32;
        task.doubleValue = ratio;
        task.send();
    }

    @Override
    public final void onStop() {
        MonitorFragment instance = presenter;
        instance.assistSettingsHolder.reset();
        // The assist settings are reset before the framing command. This command differs from the
        // one in onReady only in operation.
        PlaylistClipMetadata records = instance.exposureController2.commandSender.createFramingCommand();
        records.valueX = 10000;
        records.valueY = 10000;
        records.operation = 9;
        records.send();
    }
}
