package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * Monitor listener that forwards user actions to the presenter's controllers as queued commands
 * and mirrors state into both the primary and secondary layouts, which are always updated
 * together.
 */
public final class MonitorController extends BaseFragment2 implements MonitorListener {
    public MonitorFragment presenter;
    /**
     * updateRecordingState reads the camera bind event from this presenter, not from presenter.
     */
    public MonitorFragment pendingPresenter;
    public ControlItemType activeControl;
    public ControlMode controlMode;

    /**
     * The secondary type is the one getBarPosition reports as RIGHT.
     */
    public AdvancedFocusBarType focusBarTypeSecondary;
    /**
     * The primary type, reported by getBarPosition as LEFT.
     */
    public AdvancedFocusBarType focusBarType;

    public boolean flagV;
    /**
     * Last recording state seen by updateRecordingState, used to detect start and stop edges.
     */
    public boolean flagW;

    /**
     * Keyed by ControlItemKind with Boolean values; a kind without an entry yields null to the
     * layouts.
     */
    public HashMap enabledMap;

    public MonitorScreenLayout screenLayout;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorAssistViewLayout assistViewLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
    public MonitorRecTimeCodeLayout recTimeCodeLayout;
    public LinearLayout containerLayout;
    public TextView labelText;


    /**
     * Both layouts always receive the new flag. The flag panel is only refreshed while CLIP_FLAG
     * is the active control, and its enabled state comes from enabledMap, so a missing entry
     * passes null.
     */
    public final void updateClipFlag(ClipFlagValue clipFlagValue) {
        HashMap enabledMap = this.enabledMap;
        MonitorLayout primaryLayout = this.primaryLayout;
        primaryLayout.setClipFlag(clipFlagValue);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.setClipFlag(clipFlagValue);
        ControlItemType controlItemType = this.activeControl;
        if (controlItemType != ControlItemType.CLIP_FLAG) {
            return;
        }
        ControlItemKind controlItemKind = ControlItemKind.CLIP_FLAG;
        Boolean bool = (Boolean) enabledMap.get(controlItemKind);
        primaryLayout.showClipFlag(clipFlagValue, bool);
        secondaryLayout.showClipFlag(clipFlagValue, (Boolean) enabledMap.get(controlItemKind));
    }

    @Override
    public final void onDialogRequest(ClipFlagKind clipFlagKind) {
        AnalyticsTarget analyticsTarget;
        MonitorFragment presenter = this.presenter;
        ShootingStateUpdater shootingStateUpdater = presenter.exposureController2;
        shootingStateUpdater.zoomControlState.active = true;
        shootingStateUpdater.updateAeLock(ShootingStateUpdater.isControlLocked(shootingStateUpdater.recordingState));
        CommandRequest request = shootingStateUpdater.commandQueue.obtain();
        String value = clipFlagKind.toString();
        request.code = 120;
        request.text = value;
        CommandLambda onResult = new CommandLambda(12);
        onResult.owner = shootingStateUpdater;
        onResult.value = clipFlagKind;
        // The fence orders the writes to owner and value before the lambda is published through
        // request.onResult, so a reader that sees the callback also sees its fields.
        VarHandle.storeStoreFence();
        request.onResult = onResult;
        request.send();
        // The mapping relies on declaration order: ordinal 1 maps to OkFlag, 2 to NgFlag and 3 to
        // KeepFlag. Ordinal 0 or any other value sends the command but records no analytics, and
        // reordering ClipFlagKind changes the mapping.
        int ordinal = clipFlagKind.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    analyticsTarget = null;
                } else {
                    analyticsTarget = AnalyticsTarget.KeepFlag;
                }
            } else {
                analyticsTarget = AnalyticsTarget.NgFlag;
            }
        } else {
            analyticsTarget = AnalyticsTarget.OkFlag;
        }
        if (analyticsTarget != null) {
            new AnalyticsTracker().track(AnalyticsAction.Clicked, analyticsTarget, null);
        }
    }

    /**
     * The left bar is checked first, so a type configured for both bars reports LEFT. A null
     * argument or an unassigned type gives null.
     */
    public final MonitorBarPosition getBarPosition(AdvancedFocusBarType advancedFocusBarType) {
        AdvancedFocusBarType advancedFocusBarType2 = this.focusBarType;
        if (advancedFocusBarType2 != null && advancedFocusBarType2 == advancedFocusBarType) {
            return MonitorBarPosition.LEFT;
        }
        AdvancedFocusBarType advancedFocusBarType3 = this.focusBarTypeSecondary;
        if (advancedFocusBarType3 != null && advancedFocusBarType3 == advancedFocusBarType) {
            return MonitorBarPosition.RIGHT;
        }
        return null;
    }

    @Override
    public final void onFrameInfo(FrameInfo frameInfo, int i) {
        this.presenter.handleFrameInfo(frameInfo, i);
    }

    @Override
    public final void onGeoInfo(GeoInfo geoInfo) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        ShootingSettings shootingSettings = shootingStateUpdater.colorTempState;
        shootingSettings.geoInfo = geoInfo;
        shootingStateUpdater.colorTempState.apply();
    }

    @Override
    public final void onAlbumItem(AlbumItem albumItem, int i) {
        this.presenter.handleAlbumItem(albumItem, i);
    }

    /**
     * Indexes outside the framing values list are ignored and send nothing; the item's toString()
     * is sent as text.
     */
    @Override
    public final void setSlideIndex(int index) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        if (index >= 0) {
            if (index < shootingStateUpdater.exposureState.framingSettings.values.size()) {
                String value = ((ItemValue) shootingStateUpdater.exposureState.framingSettings.values.get(index)).toString();
                CommandRequest request = shootingStateUpdater.commandQueue.obtain();
                request.code = 58;
                request.text = value;
                request.send();
            }
        }
    }

    /**
     * Picks the analytics action from the record availability and mode first. It then branches:
     * device record mode toggles recording locally, and any other mode reports and drives the
     * camera-side recording state.
     */
    @Override
    public final void onFinish() {
        AnalyticsAction noRecording;
        MonitorFragment monitorFragment = this.presenter;
        ScreenState screenState = monitorFragment.cameraState;
        if (screenState.recordAvailable) {
            if (screenState.deviceRecord) {
                noRecording = AnalyticsAction.Device;
            } else {
                // Maps the HDMI/UVC record mode to the analytics action
                switch (RecordModeSwitchMap.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[MonitorFragment.getHdmiUvcRecordMode()
                        .ordinal()]) {
                    case 1:
                        noRecording = AnalyticsAction.Camera;
                        break;
                    case 2:
                        noRecording = AnalyticsAction.CameraAndDevice;
                        break;
                    case 3:
                        noRecording = AnalyticsAction.Device;
                        break;
                    default:
                        // An unmatched record mode goes to throwNoMatch; the method then returns
                        // without tracking or toggling anything.
                        WhenBranches.throwNoMatch();
                        return;
                }
            }
        } else {
            noRecording = AnalyticsAction.NoRecording;
        }
        AnalyticsAction analyticsAction = noRecording;
        // In device record mode the camera-side path below is never reached, because this branch
        // always returns.
        if (monitorFragment.isDeviceRecordMode()) {
            boolean monitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
            boolean recLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
            // Sampled before toggle() runs, so false means this tap starts recording and true
            // means it stops it.
            boolean recording = monitorFragment.recordingState.isRecording();
            MonitorController monitorController = monitorFragment.monitorController;
            ScreenState cameraState = monitorFragment.cameraState;
            monitorController.updateRecordingState(
                    recording,
                    false,
                    monitorLock,
                    recLock,
                    cameraState.deviceRecord,
                    true,
                    recording,
                    false,
                    cameraState.externalRecording);
            if (!monitorFragment.recordingState.isRecording()) {
                AnalyticsTracker analyticsTracker = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget = AnalyticsTarget.RecStart;
                analyticsTracker.track(analyticsAction, analyticsTarget, null);
            } else {
                // Whole seconds since recording started, on the System.nanoTime clock, so
                // startSeconds must come from that same clock. Example: startSeconds 1000 and now
                // 1065 gives 65, which is then formatted as time.
                long elapsed = (System.nanoTime() / 1000000000L) - monitorFragment.recordingState.startSeconds;
                AnalyticsTracker analyticsTracker2 = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget2 = AnalyticsTarget.RecStop;
                analyticsTracker2.track(analyticsAction, analyticsTarget2, ByteStrings.toTimeFormat(elapsed));
            }
            LevelMeterState levelMeterState = monitorFragment.levelMeterState;
            if (levelMeterState != null) {
                levelMeterState.onRecordingChanged(monitorFragment.recordingState.isRecording(), monitorFragment.cameraState.deviceRecord);
            }
            BluetoothStateHolder bluetoothStateHolder = monitorFragment.recordingState;
            ReceiverConfig receiverConfig = monitorFragment.receiverState.config;
            // Size stays null when there is no receiver config or it has no resolution limit.
            Size size = null;
            if (receiverConfig != null) {
                ResolutionLimit resolutionLimit = receiverConfig.resolution;
                if (resolutionLimit != null) {
                    size = resolutionLimit.size;
                }
            }
            bluetoothStateHolder.toggle(
                    size,
                    receiverConfig != null ? receiverConfig.format.frameRate : -1,
                    true,
                    null);
            return;
        }
        // Only state index 1 (tracked as RecStop) and 2 (tracked as RecStart) produce an analytics
        // event; any other index reports nothing.
        int u = ControlCodes.stateIndex(monitorFragment.exposureController2.recState);
        if (u != 1) {
            if (u == 2) {
                AnalyticsTracker analyticsTracker3 = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget3 = AnalyticsTarget.RecStart;
                analyticsTracker3.track(analyticsAction, analyticsTarget3, null);
            }
        } else {
            AnalyticsTracker analyticsTracker4 = new AnalyticsTracker();
            AnalyticsTarget analyticsTarget4 = AnalyticsTarget.RecStop;
            ClipMetadata clipMetadata = monitorFragment.cameraState.clipMetadata;
            RecTimeStatus recTimeStatus = clipMetadata.timecode.recTime;
            // The stop event carries an empty string when the recorded time is not available.
            String string = recTimeStatus.available ? ScreenState.formatRecTime(clipMetadata, recTimeStatus) : "";
            analyticsTracker4.track(analyticsAction, analyticsTarget4, string);
        }
        LevelMeterState levelMeterState2 = monitorFragment.levelMeterState;
        if (levelMeterState2 != null) {
            levelMeterState2.onRecordingChanged(monitorFragment.cameraState.isRecording(), monitorFragment.cameraState.deviceRecord);
        }
        ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
        CommandQueue commandQueue = shootingStateUpdater.commandQueue;
        Logger3 log = ShootingStateUpdater.LOG;
        // The state index is read again here. Index 2 sends command 2 and starts network
        // measuring, index 1 sends command 3 and stops it, and any other index sends nothing.
        int u1 = ControlCodes.stateIndex(shootingStateUpdater.recState);
        if (u1 != 1) {
            if (u1 != 2) {
                return;
            }
            log.info("[Network Performance Log]:Rec started");
            CommandRequest request = commandQueue.obtain();
            request.code = 2;
            request.send();
            shootingStateUpdater.setNetworkMeasuring(true);
            return;
        }
        log.info("[Network Performance Log]:Rec stopped");
        CommandRequest request = commandQueue.obtain();
        request.code = 3;
        request.send();
        shootingStateUpdater.setNetworkMeasuring(false);
    }

    @Override
    public final void setMonitorBarMode(MonitorBarPosition monitorBarPosition) {
        this.presenter.setMonitorBarMode(monitorBarPosition, 4);
    }

    @Override
    public final void onLoad() {
        CommandRequest request = this.presenter.playbackState.commandQueue.obtain();
        request.code = 102;
        request.send();
    }

    @Override
    public final void onProgressChanged(
            ControlItem controlItem, ControlValue controlValue) {
        this.presenter.handleProgressChanged(controlItem, controlValue);
    }

    @Override
    public final void setShootingOption(BaseLookData baseLookData, int i) {
        this.presenter.applyShootingOption(baseLookData, i);
    }

    /**
     * Returns early while a framing dialog is already open, so a second one is never stacked.
     * framingDialog is set only after show(), and the callbacks are published behind fences as in
     * onDialogRequest.
     */
    @Override
    public final void onRetry() {
        MonitorFragment presenter = this.presenter;
        if (presenter.framingDialog != null) {
            return;
        }
        OtherSettingsValue otherSettingsValue =
                (OtherSettingsValue) presenter.monitorController.primaryLayout.getControlValue(11);
        FramingDialogPanel panel = presenter.getPanelHost().getFramingPanel();
        PanelSelectLambda onSelected = new PanelSelectLambda(6);
        onSelected.owner = presenter;
        VarHandle.storeStoreFence();
        panel.onSelected = onSelected;
        panel.setEditable(true);
        panel.bind(otherSettingsValue, presenter.layoutState.displayMode);
        PanelCloseLambda onClose = new PanelCloseLambda(26);
        onClose.owner = presenter;
        VarHandle.storeStoreFence();
        panel.onClose = onClose;
        panel.show();
        presenter.framingDialog = panel;
    }

    /**
     * Turns advanced focus off and lays the screen out as CAMERA_CONTROL with no assign type. The
     * final updateScreenScaling still uses the stored controlMode and touches only the primary
     * layout.
     */
    public final void applyScreenScaling(
            ScreenScalingStatus screenScalingStatus,
            boolean z,
            boolean z2,
            boolean z3) {
        this.rootLayout2.setAdvancedFocus(false);
        MonitorLayout primaryLayout = this.primaryLayout;
        primaryLayout.setScalingFlags(z, z2);
        this.secondaryLayout.setScalingFlags(z, z2);
        applyScreenLayout(
                AssistPanelConfig.isVisible(),
                ControlMode.CAMERA_CONTROL,
                null,
                screenScalingStatus,
                z,
                z3);
        primaryLayout.updateScreenScaling(screenScalingStatus, null, this.controlMode);
    }

    /**
     * Applies an assist panel state. It reuses the first stored graph panel position whose
     * assistVisible equals z and otherwise creates a new one. A new one is only assigned to the
     * view here and is not added to GraphPanelPosStore.
     */
    public final void updateAssistPanel(
            boolean z,
            ControlMode controlMode,
            AdvancedFocusAssignType assignType,
            ScreenScalingStatus screenScalingStatus,
            boolean z2,
            boolean z3,
            boolean z4) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setAssistEnabled(z);
        this.secondaryLayout.setAssistEnabled(z);
        this.headerLayout.updateScreenState(screenScalingStatus, z, z2, z4);
        MonitorRootLayout monitorRootLayout = this.rootLayout2;
        MonitorAssistViewLayout monitorAssistViewLayout = monitorRootLayout.assistView;
        // Reuse the stored panel position for this assist state, if any
        Iterator it = GraphPanelPosStore.positions.iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                obj = next;
                if (((GraphPanelPosition) next).assistVisible == z) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        GraphPanelPosition graphPanelPosition = (GraphPanelPosition) obj;
        if (graphPanelPosition == null) {
            graphPanelPosition = new GraphPanelPosition(z);
        }
        monitorAssistViewLayout.graphPanelData = graphPanelPosition;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f((ConstraintLayout) monitorAssistViewLayout.binding.root);
        // With the assist shown, the header is made VISIBLE and the graph is anchored to the inset
        // anchor on tablets or to the panel guideline otherwise. When hidden, the header is GONE
        // and the graph anchors to the bottom anchor.
        if (z) {
            monitorAssistViewLayout.binding.headerView.setVisibility(0);
            if (DeviceUtils.isTablet(monitorAssistViewLayout.getContext())) {
                View view = monitorAssistViewLayout.binding.insetView;
                ViewLambda task = new ViewLambda(23);
                task.target = view;
                VarHandle.storeStoreFence();
                // On tablets the inset view gets a task that runs before its next draw, when its
                // size is known.
                PreDrawTasks.add(view, task);
                int id = monitorAssistViewLayout.binding.graphView.getId();
                constraintSet.g(id, 4, monitorAssistViewLayout.binding.insetAnchor.getId(), 3);
            } else {
                int id2 = monitorAssistViewLayout.binding.graphView.getId();
                constraintSet.g(id2, 4, ((Guideline) monitorAssistViewLayout.binding.panel).getId(), 3);
            }
        } else {
            monitorAssistViewLayout.binding.headerView.setVisibility(8);
            int id3 = monitorAssistViewLayout.binding.graphView.getId();
            constraintSet.g(id3, 4, monitorAssistViewLayout.binding.bottomAnchor.getId(), 3);
        }
        constraintSet.b((ConstraintLayout) monitorAssistViewLayout.binding.root);
        GraphPanelPosition graphPanelPosition2 = monitorAssistViewLayout.graphPanelData;
        // A fixed-size position restores the stored width and height. Otherwise the panel's drag
        // offset is reset to zero so it returns to its constrained place.
        if (graphPanelPosition2.hasFixedSize()) {
            ViewGroup.LayoutParams layoutParams =
                    ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel)
                            .getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2 = (PanelLayoutParams) layoutParams;
            GraphPanelPosition graphPanelPosition3 = monitorAssistViewLayout.graphPanelData;
            layoutParams2.height = graphPanelPosition3.height;
            layoutParams2.width = graphPanelPosition3.width;
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setLayoutParams(layoutParams2);
        } else {
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setTranslationX(0.0f);
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setTranslationY(0.0f);
        }
        monitorAssistViewLayout.requestLayout();
        applyScreenLayout(
                z,
                controlMode,
                assignType,
                screenScalingStatus,
                z2,
                z4);
        monitorRootLayout.setEnlarge(screenScalingStatus);
        monitorRootLayout.setAssignType(assignType);
        monitorRootLayout.setUnderHeaderVisibility(!screenScalingStatus.isHideMenu());
        // updateScreenScaling below reads this.controlMode after applyControlMode has run, not the
        // controlMode argument.
        applyControlMode(z3);
        monitorLayout.updateScreenScaling(screenScalingStatus, assignType, this.controlMode);
    }

    /**
     * Mirrors a recording-state change into both layouts and the screen layout, and fires an auto
     * snapshot on a recording edge. The previous state comes from flagW, so a repeated call with
     * the same z fires nothing.
     */
    public final void updateRecordingState(
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4,
            boolean z5,
            boolean z6,
            boolean z7,
            boolean z8,
            boolean z9) {
        MonitorFragment monitorFragment = this.presenter;
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setRecordingState(z, z2, z3, z4);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.setRecordingState(z, z2, z3, z4);
        this.screenLayout.setRecordingStatus(z);
        BindEvent bindEvent = this.pendingPresenter.cameraState.bindEvent;
        AutoSnapshotMode autoSnapshotMode = bindEvent.config.autoSnapshotMode;
        boolean snapshotActive = bindEvent.isActive(AssistType.SNAPSHOT);
        // flagW must be read before it is overwritten below. Reversing that order would make every
        // call look like "no change" and suppress both snapshot edges.
        boolean wasRecording = this.flagW;
        // Auto snapshot on recording start or stop
        if (!wasRecording && z && z6 && !z9) {
            monitorLayout.onRecordStarted(z5);
            secondaryLayout.onRecordStarted(z5);
            if (autoSnapshotMode.containsStart() && snapshotActive) {
                monitorFragment.showSnapshotSubscriptionPrompt(false);
                monitorFragment.takeAutoSnapshot();
            }
        } else if (wasRecording && !z && z6 && !z9 && autoSnapshotMode.containsStop() && snapshotActive && !z8) {
            monitorFragment.showSnapshotSubscriptionPrompt(false);
            monitorFragment.takeAutoSnapshot();
        }
        // Stored after the edge checks so the next call compares against this one.
        this.flagW = z;
        this.headerLayout.setGlobalPrevAppEnabled(!z7);
        // Clips buttons stay disabled while either z7 or z3 is true.
        secondaryLayout.setClipsButtonEnabled(!z7 && !z3);
        monitorLayout.setClipsButtonEnabled(!z7 && !z3);
    }

    @Override
    public final void onDismiss() {
        this.primaryLayout.hideMenus();
        this.secondaryLayout.hideMenus();
    }

    /**
     * Each of the three sub-menus is visible only when type matches it, so at most one is shown,
     * and NONE or null hides all three.
     */
    public final void setActiveMenu(ControlItemType type, boolean z) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.selectControl(type, z);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.selectControl(type, z);
        ControlItemType controlItemType = ControlItemType.GAMUT_GAMMA;
        monitorLayout.setGamutGammaMenuVisibility(type == controlItemType);
        secondaryLayout.setGamutGammaMenuVisibility(type == controlItemType);
        ControlItemType controlItemType2 = ControlItemType.REC_FORMAT;
        monitorLayout.setRecFormatMenuVisibility(type == controlItemType2);
        secondaryLayout.setRecFormatMenuVisibility(type == controlItemType2);
        ControlItemType controlItemType3 = ControlItemType.OTHER_SETTINGS;
        monitorLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
        secondaryLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
    }

    @Override
    public final void onSync() {
        this.presenter.exposureController2.syncSettings();
    }

    @Override
    public final void onSettingsUpdate(ControlItemKind controlItemKind) {
        scheduleHide(controlItemKind);
    }

    /**
     * The active control and mode are reset only when in camera control mode. The white balance
     * reset and the control hiding always run.
     */
    public final void clearCameraControl(boolean z, boolean z2) {
        if (this.controlMode == ControlMode.CAMERA_CONTROL) {
            this.activeControl = ControlItemType.NONE;
            this.controlMode = ControlMode.NONE;
        }
        resetWhiteBalance();
        this.primaryLayout.setControlVisible(false, z, z2);
        this.secondaryLayout.setControlVisible(false, z, z2);
    }

    /**
     * Both layouts always receive the value. If image stabilization is the active control and is
     * no longer supported, the active control and mode are cleared and the panel hidden. Otherwise
     * the panel is refreshed.
     */
    public final void updateImageStabilization(ImageStabilizationValue imageStabilizationValue) {
        MonitorLayout monitorLayout = this.primaryLayout;
        HashMap hashMap = this.enabledMap;
        ControlItemKind controlItemKind = ControlItemKind.IMAGE_STABILIZATION;
        monitorLayout.bindImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        MonitorLayout monitorLayout2 = this.secondaryLayout;
        monitorLayout2.bindImageStabilization(
                imageStabilizationValue,
                (Boolean) hashMap.get(controlItemKind));
        if (this.activeControl != ControlItemType.IMAGE_STABILIZATION) {
            return;
        }
        if (!imageStabilizationValue.supported) {
            this.activeControl = ControlItemType.NONE;
            this.controlMode = ControlMode.NONE;
            monitorLayout.setImageStabilizationVisibility(false);
            monitorLayout2.setImageStabilizationVisibility(false);
            return;
        }
        monitorLayout.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        monitorLayout2.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
    }

    @Override
    public final void setSettingEnabled(boolean z) {
        StateUpdater stateUpdater = this.presenter.exposureController2;
        // Sends the name of value 3 when enabled and 2 when disabled.
        String value = ControlCodes.valueName(z ? 3 : 2);
        CommandRequest request = stateUpdater.commandQueue.obtain();
        request.code = 73;
        request.text = value;
        request.send();
    }

    @Override
    public final void selectFormatOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        // Same bounds rule as setSlideIndex: an out-of-range index sends nothing.
        if (i >= 0 && i < menuLists.formatOptions.entries.size()) {
            String value = ((FormatOption) menuLists.formatOptions.entries.get(i)).toString();
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 84;
            request.text = value;
            request.send();
        }
    }

    @Override
    public final void selectFrameOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.frameOptions.entries.size()) {
            // Unlike the other selectors, this sends the option object rather than its text.
            FrameOption option = (FrameOption) menuLists.frameOptions.entries.get(i);
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 80;
            request.item = option;
            request.send();
        }
    }

    @Override
    public final void setFeatureEnabled(boolean z) {
        StateUpdater stateUpdater = this.presenter.exposureController2;
        CommandRequest request = stateUpdater.commandQueue.obtain();
        // The updater is attached as the request source along with the flag.
        request.source = stateUpdater;
        request.code = 33;
        request.flag = z;
        request.send();
    }

    @Override
    public final void selectModeOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.modeOptions.entries.size()) {
            String value = ((ModeOption) menuLists.modeOptions.entries.get(i)).toString();
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 82;
            request.text = value;
            request.send();
        }
    }

    @Override
    public final void onPlaybackItem(PlaybackItem item, String s, int i) {
        PlaybackRequest request = this.presenter.playbackController.requestQueue.newRequest();
        request.type = 1;
        request.item = item;
        request.send();
    }

    @Override
    public final void setDisplayInfo(DisplayInfo displayInfo) {
        this.primaryLayout.applyDisplayInfo(displayInfo);
        this.secondaryLayout.applyDisplayInfo(displayInfo);
    }

    @Override
    public final void selectCodecOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        if (i >= 0) {
            if (i < shootingStateUpdater.recordSettings.codecOptions.values.size()) {
                String value = ((CodecOption) shootingStateUpdater.recordSettings.codecOptions.values.get(i)).toString();
                CommandRequest request = shootingStateUpdater.commandQueue.obtain();
                request.code = 78;
                request.text = value;
                request.send();
            }
        }
    }

    @Override
    public final void selectGroupOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.groupOptions.entries.size()) {
            // The selected entry is itself a list and is sent whole.
            List list = (List) menuLists.groupOptions.entries.get(i);
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 81;
            request.items = list;
            request.send();
        }
    }

    @Override
    public final void onPlaybackCancel() {
        CommandRequest request = this.presenter.playbackState.commandQueue.obtain();
        request.code = 92;
        request.send();
    }

    public MonitorController(Context context, FrameLayout parent, int i, BaseDeviceFragment container) {
        super(context, parent, i, container);
    }
}
