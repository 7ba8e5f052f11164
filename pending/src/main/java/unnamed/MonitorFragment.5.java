package unnamed;
import android.net.Uri;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * Live monitor screen. It keeps the layout, focus bars and option dialogs in step with camera
 * status updates.
 */
public class MonitorFragment extends BaseDeviceFragment {

    public static final Logger2 LOG10;
    public LiveViewController liveViewController;
    public CameraButtonPanel userLutDialog;
    public CameraButtonPanel userLutSlotDialog;
    public SelectAssignableDialog focusBarPresenter;
    public AdvancedFocusBarController framingPresetModel;
    public StreamDialog streamDialog;
    public FramingDialogPanel framingDialog;
    public SelectItemDialogPresenter assistDialog;
    public DisplayConfig displayConfig;
    public CameraButtonPanel focusAssistPresenter;
    public HistogramController focusController;
    public AssistSettings6 cameraState;
    public ShootingStateUpdater exposureController2;
    public PeakingController assignableState;
    public FocusBarSettingsLoader advancedModeState;
    public TimeCodeController playbackState;
    public FramingModeStorage framingModeState;
    public SceneController framingFramePresenter;
    public LiveviewData hdmiData;
    public StreamRecordingController recordingState;
    public StreamingInfo deviceInfo;
    public MonitorController monitorLayoutController;
    public List listReadyToUse;
    public OverlayImageLoader backgroundWorker;
    public SelectItemDialogPresenter touchFunctionDialog;
    public Uri imageUri = null;
    public InputStream imageStream = null;
    public boolean pendingFlag = false;

    public final ItemListener hdmiStateListener;
    public final ItemListener dialogFactory;
    public final ViewLayoutListener frameListener;
    public final ValueHandler exposureHandler;
    public final ViewLayoutListener autoFocusHandler;

    /**
     * Does nothing for null settings. The layout is updated first, so the focus bars and dialogs
     * read the new state.
     */
    public final void updateFocusBars(AdvancedFocusData settings) {
        if(settings != null) {
            monitorLayoutController.applyFocusState(settings);
            ImagerType advancedFocusType = monitorLayoutController.getAdvancedFocusType();
            if(advancedFocusType != null) {
                MultiModeHolder advancedFocusValues = advancedModeState.getSettings().forImager(advancedFocusType);
                FocusBarValue left = (FocusBarValue) advancedFocusValues.left;
                // A bar is refreshed only when its position is assigned to focus. Iris and ND bars
                // are refreshed by their own handlers.
                if(left != null && left.barType == AdvancedFocusBarType.Focus) {
                    updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Focus);
                    updateHistogramBar(settings, advancedFocusType, MonitorBarPosition.LEFT);
                }
                FocusBarValue right = (FocusBarValue) advancedFocusValues.right;
                if(right != null && right.barType == AdvancedFocusBarType.Focus) {
                    updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Focus);
                    updateHistogramBar(settings, advancedFocusType, MonitorBarPosition.RIGHT);
                }
            }
            if(isDialogShowing("Touch Function Dialog")) {
                // The touch dialog closes if touch is unavailable, the layout disables touch
                // functions or live view is off. Otherwise it is rebuilt from the new settings.
                if(!settings.touchAvailable || !monitorLayoutController.screenLayout.isTouchFunctionEnabled() || !isLiveViewOn()) {
                    AbstractPanel PeakingPresenter = touchFunctionDialog;
                    PeakingPresenter.dismiss(false);
                } else {
                    showTouchFunctionDialog(settings);
                }
            }
        }
    }

    public final void updateFramingSettings(FramingData settings) {
        if(settings != null) {
            monitorLayoutController.updateFramingDisplay(settings);
            // Control type numbers map to data classes through these casts: 3 base look, 4 iris, 5
            // ND, 10 stream, 11 framing. A wrong number fails the cast. The state read back here
            // is the layout's copy after the update, not the argument.
            FramingData current = (FramingData) monitorLayoutController.primaryLayout.getControlByType(11);
            // Preset selection is cleared whenever framing is off or presets are disabled, even if
            // framing stays otherwise usable.
            if(current.framingStatus == FramingStatus.Off || !current.presetEnabled) {
                framingModeState.reset();
                framingModeState.select(-1);
            }
            // True when framing cannot be used: it is disabled, unsupported or its status is not
            // On. Every framing dialog below closes in that case.
            boolean sceneMode = !current.enabled || !current.supported || (current.framingStatus != FramingStatus.On);

            if(framingDialog != null) {
                if(sceneMode) {
                    framingDialog.dismiss(false);
                } else {
                    framingDialog.update(current, framingFramePresenter.frameSettings);
                }
            }

            if(isDialogShowing("Framing Preset Setting Dialog") && sceneMode) {
                AbstractPanel SelectItemDialogPresenter = touchFunctionDialog;
                SelectItemDialogPresenter.dismiss(false);
            }

            if(assistDialog != null) {
                if(Objects.equals(assistDialog.tag, "Framing Trans Smooth Dialog") && sceneMode) {
                    AbstractPanel SelectItemDialogPresenter2 = assistDialog;
                    SelectItemDialogPresenter2.dismiss(false);
                }
            }

            if(displayConfig != null) {
                if(Objects.equals(displayConfig.tag, "Framing Transition Speed Dialog")) {
                    if(sceneMode) {
                        displayConfig.dismiss(false);
                    } else {
                        displayConfig.update(current);
                    }
                }
            }

            if(isDialogShowing("Framing Operation Mode Dialog")) {
                // The operation mode dialog also closes when operation mode alone becomes
                // unavailable, even while framing is usable.
                if(sceneMode || !current.operationModeAvailable) {
                    touchFunctionDialog.dismiss(false);
                } else {
                    showFramingModeDialog(current);
                }
            }

            // The crop level and tracking speed dialogs share this presenter, so its tag chooses
            // which setting key is refreshed.
            if((focusBarPresenter != null) && (Objects.equals(focusBarPresenter.tag, "Framing Crop Level Dialog"))
                    || (focusBarPresenter != null) && (Objects.equals(focusBarPresenter.tag, "Framing Afr Tracking Speed Dialog"))) {
                if(sceneMode) {
                    focusBarPresenter.dismiss(false);
                } else {
                    if(Objects.equals(focusBarPresenter.tag, "Framing Crop Level Dialog")) {
                        focusBarPresenter.update(CameraSettingKey2.FramingCropLevel, current);
                    } else if(Objects.equals(focusBarPresenter.tag, "Framing Afr Tracking Speed Dialog")) {
                        focusBarPresenter.update(CameraSettingKey2.FramingAfrTrackingSpeed, current);
                    }
                }
            }

            if(isLiveviewDialogShown("Framing Preset Delete Dialog") && sceneMode) {
                AbstractPanel CameraButtonPanel = focusAssistPresenter;
                CameraButtonPanel.dismiss(false);
            }

            if((focusController != null) && Objects.equals(focusController.tag, "Framing Preset Subscription Guide Dialog") && sceneMode) {
                AbstractPanel HistogramController = focusController;
                HistogramController.dismiss(false);
            }
        }
    }

    public final void updateLutSettings(BaseLookData settings, boolean filter) {
        monitorLayoutController.applyGamma(settings, cameraState.monitorMode, true);
        if(isDialogShowing("PPLUT User BaseLook Dialog")) {
            if(!settings.enabled || !settings.userBaseLookAvailable || !settings.userBaseLookSelectable) {
                if(isDialogShowing("PPLUT User BaseLook Dialog")) {
                    AbstractPanel SelectItemDialogPresenter = touchFunctionDialog;
                    SelectItemDialogPresenter.dismiss(false);
                }
            } else {
                updateBaseLookDialog((BaseLookData) monitorLayoutController.primaryLayout.getControlByType(3));
            }
        }

        if(liveViewController != null) {
            BaseLookData settings2 = (BaseLookData) monitorLayoutController.primaryLayout.getControlByType(3);
            // This switches on enum ordinals, so reordering the LUT mode constants changes which
            // branch runs. For 3, 6 and 7 the dialog stays open only while the user LUT is enabled
            // and editable and its LUT is still the selected one. For 4, 5 and 8 a slot must be
            // editable. Any other mode closes the dialogs.
            switch(settings.lutMode.ordinal()) {
                case 3:
                case 6:
                case 7:
                    if(!settings.enabled || !settings.userLutEnabled || !settings.userLutEditable || (liveViewController.selectedLut != settings2.selectedLut)) {
                        closeUserLutDialogs();
                    } else {
                        showOptionDialog(settings2, liveViewController.slotIndex);
                    }
                    break;
                case 4:
                case 5:
                case 8:
                    if(settings.enabled && settings.lutSlotEditable) {
                        showOptionDialog(settings2, liveViewController.slotIndex);
                        // The slot is reselected only when the caller asks for it. The dialog
                        // itself is refreshed either way.
                        if(filter) {
                            exposureController2.selectSlot(liveViewController.slotIndex);
                        }
                    } else {
                        closeUserLutDialogs();
                    }
                    break;
                default:
                    closeUserLutDialogs();
                    break;
            }
            // Each clause is true only when that dialog is showing and its feature is no longer
            // available. For example, the input dialog is open and inputAvailable is false. Any
            // one of them closes the shared dialog.
            if(!(settings.inputAvailable || !isDialogShowing("UserLUT Input Dialog")) || !(settings.outputAvailable || !isDialogShowing("UserLUT Output Dialog")) || !(settings.offsetAvailable || !isDialogShowing("UserLUT Offset Dialog"))) {
                SelectItemDialogPresenter SelectItemDialogPresenter2 = touchFunctionDialog;
                SelectItemDialogPresenter2.dismiss(false);
            }
            if(!settings.detailAvailable) {
                CameraButtonPanel CameraButtonPanel = userLutDialog;
                if(CameraButtonPanel != null) {
                    CameraButtonPanel.dismiss(false);
                }
            }
            if(userLutSlotDialog != null) {
                List availableSlots;
                boolean isCapturePresets = (liveViewController != null) && settings.slotListAvailable && (availableSlots = settings.availableSlots) != null
                        && availableSlots.contains((long) (liveViewController.slotIndex + 1));
                if(!isCapturePresets) {
                    userLutSlotDialog.dismiss(false);
                }
            }
        }
    }

    public final void updateDisplayMode() {
        boolean isHdmiActive;
        // In monitor mode the HDMI/UVC button is always shown inactive. Otherwise, without a list
        // state, the button is left unchanged.
        if(cameraState.monitorMode) {
            isHdmiActive = false;
        } else {
            ListState m = exposureController2.listState;
            if(m == null) {
                return;
            }
            // Active means enabled but not selected. With enabled true and selected false, this
            // gives true.
            isHdmiActive = m.enabled && !m.selected;
        }
        this.updateHdmiUvcLiveviewButton(isHdmiActive);
    }

    public final void onUpdateIris(AdvancedIrisData settings, CameraSettingKey2 settingKey) {
        MonitorController controller = monitorLayoutController;
        if(settingKey != CameraSettingKey2.None) {
            // This is also ordinal based. Only ordinals 8 to 10 reach the controller. Any other
            // key that is not None changes no bar there, while None redraws the whole iris bar.
            switch(settingKey.ordinal()) {
                case 8:
                case 9:
                case 10:
                    controller.scheduleHide(FocusType.IRIS);
                    controller.onRemoteChanged(FocusType.IRIS, settings);
                    break;
            }
        } else {
            controller.updateIrisBar(settings);
        }

        ImagerType irisType = monitorLayoutController.getAdvancedFocusType();

        if(irisType != null) {
            MultiModeHolder irisSettings = advancedModeState.getSettings().forImager(irisType);

            FocusBarValue left = (FocusBarValue) irisSettings.left;
            if(left != null && (left.barType == AdvancedFocusBarType.Iris)) {
                updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Iris);
                updateLevelBar(settings, irisType, MonitorBarPosition.LEFT);
            }

            FocusBarValue right = (FocusBarValue) irisSettings.right;
            if(right != null && (right.barType == AdvancedFocusBarType.Iris)) {
                updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Iris);
                updateLevelBar(settings, irisType, MonitorBarPosition.RIGHT);
            }
        }
    }

    public final void onUpdateNdFilter(ShotSettings settings, CameraSettingKey2 settingKey) {
        LOG10.debug("%%%% onUpdateNDFilter " + ((settings != null) ? (Object) Boolean.valueOf(settings.available) : "null"));
        monitorLayoutController.routeNdUpdate(settings, settingKey);
        ImagerType ndFilterType = monitorLayoutController.getAdvancedFocusType();

        if(ndFilterType != null) {
            MultiModeHolder ndFilterSettings = advancedModeState.getSettings().forImager(ndFilterType);

            FocusBarValue left = (FocusBarValue) ndFilterSettings.left;
            if(left != null && (left.barType == AdvancedFocusBarType.Nd)) {
                updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Nd);
                updateWaveformBar(settings, ndFilterType, MonitorBarPosition.LEFT);
            }
            FocusBarValue right = (FocusBarValue) ndFilterSettings.right;
            if(right != null && (right.barType == AdvancedFocusBarType.Nd)) {
                updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Nd);
                updateWaveformBar(settings, ndFilterType, MonitorBarPosition.RIGHT);
            }
        }
    }

    public final void onUpdateImageQuality(CameraCapabilities settings) {
        ListState m = exposureController2.listState;

        if(m != null && settings != null) {
            boolean isHdmiActive;
            // The same enabled-and-not-selected rule as updateDisplayMode. Nothing updates until
            // both the list state and the settings are present.
            if(!m.enabled) {
                isHdmiActive = false;
            } else {
                isHdmiActive = !m.selected;
            }

            monitorLayoutController.updateOtherSettings(settings, isHdmiActive, cameraState.cameraConnected, cameraState.monitorMode, true);
            if(isDialogShowing("Liveview Image Quality Dialog")) {
                if(!settings.qualitySelectable) {
                    AbstractPanel SelectItemDialogPresenter = touchFunctionDialog;
                    SelectItemDialogPresenter.dismiss(false);
                } else {
                    showLiveviewQualityDialog(settings);
                }
            }
            if(isLiveviewDialogShown("OtherSettings Info Dialog") && !settings.infoAvailable) {
                AbstractPanel CameraButtonPanel = focusAssistPresenter;
                CameraButtonPanel.dismiss(false);
            }
        }
    }

    public final void applyLayoutList(FramingPresetSelector framingPresetSelector, List settingsList) {
        boolean assistEnabled;
        MonitorController controller = monitorLayoutController;
        // Assist applies only while no menu is showing. Both layouts get the same value.
        if(!controller.screenLayout.isMenuShowing() && controller.assistEnabled) {
            assistEnabled = true;
        } else {
            assistEnabled = false;
        }
        controller.primaryLayout.applyFramingPresets(framingPresetSelector, settingsList, assistEnabled);
        controller.secondaryLayout.applyFramingPresets(framingPresetSelector, settingsList, assistEnabled);
    }

    public final void updateFocusAssist(StreamData streamData) {
        monitorLayoutController.applyStream(streamData);

        if(streamDialog != null) {
            StreamData assignableButtons = (StreamData) monitorLayoutController.primaryLayout.getControlByType(10);
            // When streaming is enabled, the dialog is refreshed from the layout's stored stream
            // data. Otherwise it is dismissed.
            if(streamData.enabled) {
                streamDialog.update(assignableButtons);
                return;
            }
            streamDialog.dismiss(false);
        }
    }

    @Override
    public final boolean dismissContextMenu() {
        if(super.dismissContextMenu()) {
            MonitorController layout = monitorLayoutController;
            // Without a stored preference, the scale defaults to maximum before adjustment.
            ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN))
                    .getAdjustedStatus();
            boolean isLiveView = cameraState.monitorMode;
            boolean isTouchEnable = cameraState.cameraConnected;
            boolean isMonitorMode = shouldUseThisDevice();
            boolean isRecording = recordingState.isRecording();
            MonitorLayout RightController = layout.secondaryLayout;
            MonitorLayout LeftController = layout.primaryLayout;
            // 0 is View.VISIBLE. An open white balance layout is reset and this returns false
            // without dismissing any popup.
            if(layout.whiteBalanceBiaxialLayout.getVisibility() == 0) {
                layout.resetWhiteBalance();
                return false;
            }
            // The single & is deliberate: both layouts must dismiss their popups even when the
            // primary one returns false. The result is also false when this device is in use while
            // recording.
            boolean result = (LeftController.dismissPopups(isLiveView, isTouchEnable) & RightController.dismissPopups(isLiveView, isTouchEnable)) && !(isMonitorMode && isRecording);
            // The single & is also used here and in the panel checks so that every layout query
            // runs. Control and scaling are reset only when no menu and no panel is open on either
            // side.
            boolean noMenuOpen = !LeftController.isMenuOpen() & !RightController.isMenuOpen();
            boolean control = !LeftController.isPanelOpen() & noMenuOpen;

            if(!RightController.isPanelOpen() & control) {
                layout.activeControl = ControlButton.NONE;
                layout.controlMode = ControlMode.NONE;
                layout.applyScreenScaling(adjustedStatus, isLiveView, isTouchEnable, false);
            }
            if(isTouchEnable) {

                layout.applyControlMode(isMonitorMode);

            }
            return result;
        } else {
            return false;
        }
    }

    public final boolean shouldUseThisDevice() {
        // This checks useThisDevice, or monitor mode, and does not require a connection.
        return getHdmiUvcRecordMode().useThisDevice() || cameraState.monitorMode;
    }

    public final boolean isThisDeviceActive() {
        // Unlike shouldUseThisDevice, this requires a connected camera and checks isThisDevice
        // rather than useThisDevice.
        return cameraState.cameraConnected && (getHdmiUvcRecordMode().isThisDevice() || cameraState.monitorMode);
    }

    @Override
    public final void onEnabledChanged(boolean hdmiStatus) {
        LOG10.debug("onHdmiUvcConnectStatusChanged");
        if(hdmiStatus) {
            AssistSettings6 cameraState2 = cameraState;
            if(cameraState2.cameraConnected) {
                LiveviewData liveviewData = hdmiData;
                // Recording starts only on the first enable with no resolution set yet. A repeat
                // enable with a resolution already set does nothing, because the disable branch
                // below needs hdmiStatus to be false.
                if(liveviewData.resolution == null) {
                    RecordingFormats mediaFormats = exposureController2.recordingFormats;
                    // An empty format name is passed when recording formats are not known yet.
                    String s = (mediaFormats != null) ? mediaFormats.formatName : "";
                    ResolutionType rt = liveviewData.createResolution(cameraState2.monitorMode, s);
                    monitorLayoutController.forwardToMonitor(rt);
                    recordingState.startRecording();
                    return;
                }
            }
        }
        // On disable, the unsupported-resolution status is dropped, the focus marker is hidden,
        // audio capture stops and recording stops.
        if(!hdmiStatus) {
            MonitorScreenLayout screenLayout = monitorLayoutController.screenLayout;
            // refreshStatus receives the result of removing the unsupported-resolution status, not
            // the status itself.
            screenLayout.refreshStatus(screenLayout.statusSet.remove(MonitorStatus2.MONITOR_RESOLUTION_NOT_SUPPORTED));
            AutoFocusController autoFocusMarker = screenLayout.focusMarker;
            if(autoFocusMarker != null) {
                autoFocusMarker.hide();
            }
            StreamRecordingController.stopAudioCapture();
            recordingState.stopRecording(2);
        }
    }

    public final void applyIrisNdControl(MonitorBarPosition method) {

        MultiModeHolder focusSettings = advancedModeState.getSettings().forImager(monitorLayoutController.getAdvancedFocusType());
        FocusBarValue ParamController;
        if(method == MonitorBarPosition.LEFT) {
            ParamController = (FocusBarValue) focusSettings.left;
        } else {
            ParamController = (FocusBarValue) focusSettings.right;
        }
        if(ParamController != null) {

            boolean irisControl = ParamController.barType.isIrisControl();
            IrisSetting on = IrisSetting.On;
            if(irisControl) {

                AdvancedIrisData advancedIrisData = (AdvancedIrisData) monitorLayoutController.primaryLayout.getControlByType(4);
                int aperture = (int) advancedIrisData.irisValue;

                long upperBound = ParamController.firstLimit;
                long lazyValidator = ParamController.secondLimit;
                boolean b1 = advancedIrisData.controlState.equals(on);

                // For iris, firstLimit is the upper bound and secondLimit the lower. -1 turns
                // either bound off. With firstLimit 100 and secondLimit 20, an aperture of 50 is
                // applied and 120 is not. The iris control state must be On.
                if(b1 && (aperture <= upperBound || upperBound == -1L) && (aperture >= lazyValidator || lazyValidator == -1L)) {
                    applyIrisValue(advancedIrisData, aperture);
                }

            }
            if(ParamController.barType.isNdControl()) {

                ShotSettings aNdFilterData = (ShotSettings) monitorLayoutController.primaryLayout.getControlByType(5);
                int aperture = (int) aNdFilterData.ndValue;

                // For ND the limits swap roles: secondLimit is the upper bound and firstLimit the
                // lower. Step adjust mode applies the value even when the control state is not On.
                long upperBound = ParamController.secondLimit;
                long lazyValidator = ParamController.firstLimit;
                boolean b1 = aNdFilterData.controlState.equals(on);

                if((b1 || aNdFilterData.adjustMode.equals(NdAdjustMode.Step)) && (aperture <= upperBound || upperBound == -1L) && (aperture >= lazyValidator || lazyValidator == -1L)) {
                    applyNdValue(aNdFilterData, aperture);
                }

            }

        }
    }

    @Override
    public final void onStartChecked(boolean b) {
        BaseSession2 updateInvokedHandler = cameraState;
        SessionContext sessionContext = updateInvokedHandler.session;
        Command statusCommand = new DeviceStatusCommand(sessionContext.activity, sessionContext.client);
        statusCommand.owner = updateInvokedHandler;
        CommandResult statusResult = statusCommand.execute();
        // The status is applied only on success. The stream commands below run whether or not the
        // status command succeeds.
        if(statusResult.success) {
            ConnectorResult deviceResult = (ConnectorResult) statusResult.data;
            ConnectionResult controlsDependency = deviceResult.status;
            CameraDevice2 dependencies = deviceResult.device;

            // If the camera is not connected and there is no status, this returns early, so the
            // stream commands, the frame layout listener and the record-lock and storage updates
            // below are all skipped.
            if(controlsDependency == null) {
                AssistSettings6 currentState = cameraState;
                if(!currentState.cameraConnected) {
                    LOG10.error("onStart status is null");
                    return;
                }
                // When connected but no status arrives, the device is cleared. In monitor mode the
                // screen scale is then reapplied from preferences, defaulting to maximum.
                currentState.applyDevice(null, null);
                if(cameraState.monitorMode) {
                    monitorLayoutController.applyScreenScaling((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN), true, true, false);
                }
            } else {
                MonitorStatus dockController = controlsDependency.monitorStatus;
                HashSet newActiveDevice = dockController.functions;

                HashSet deactivatePreviousDevice = dockController.functions;

                if(!newActiveDevice.contains(CameraMode.ADVANCED_MODE_FOCUS)) {

                    deactivatePreviousDevice.contains(CameraMode.ADVANCED_MODE_IRIS);

                }

                advancedModeState.functions = deactivatePreviousDevice;
                monitorLayoutController.updateExposureProgramMode(advancedModeState.getSettings(), getScreenScalingStatus(), cameraState.monitorMode);

                LineColor trackingFocusColor = (LineColor) PreferenceStore.instance.get(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_COLOR, LineColor.WHITE);

                monitorLayoutController.screenLayout.setTrackingFocusColor(trackingFocusColor);

                MonitorController widgetHandler = monitorLayoutController;
                LineColor isCameraActive = framingFramePresenter.frameSettings.color;

                widgetHandler.screenLayout.setFramingFrameColor(isCameraActive);

                int operationStep = framingFramePresenter.frameSettings.opacity;

                monitorLayoutController.screenLayout.setFramingFrameOuterBackgroundOpacity(operationStep);

                exposureController2.applyStatus(dockController.shootingState, dockController, true);
                exposureController2.updateStatus(dockController);

                assignableState.available = deactivatePreviousDevice.contains(CameraMode.ASSIGNABLE_MODE);

                assignableState.update(dockController.assignableButtons);
                MonitorController handler = monitorLayoutController;
                Boolean newCameraDevice = assignableState.available;

                handler.primaryLayout.setAvailableAssign(newCameraDevice);
                handler.secondaryLayout.setAvailableAssign(newCameraDevice);
                playbackState.available = deactivatePreviousDevice.contains(CameraMode.PLAYBACK_MODE);
                // The device is applied here, before the cameraConnected check below, so that
                // check reads the connection state set by this call.
                cameraState.applyDevice(dependencies, deviceResult.status);

                handler = monitorLayoutController;
                newCameraDevice = playbackState.available;

                handler.primaryLayout.setAvailablePlayback(newCameraDevice);
                handler.secondaryLayout.setAvailablePlayback(newCameraDevice);
                if(cameraState.cameraConnected) {
                    SettingCommand settingCommand = exposureController2.commandClient.newCommand();
                    settingCommand.code = 119;
                    settingCommand.enabled = false;
                    settingCommand.send();
                }
                boolean isCompatible = ((BarItem2) dependencies.info.features.clips).available;

                MonitorController monitorLayoutController = this.monitorLayoutController;

                monitorLayoutController.secondaryLayout.setClipsAvailable(isCompatible);
                monitorLayoutController.primaryLayout.setClipsAvailable(isCompatible);
            }
            MonitorController widgetHandler = monitorLayoutController;
            float format = AssistSettings6.getGraphRotation();

            widgetHandler.screenLayout.applyRotation(format);
            Float rotation = format;
            widgetHandler.rootLayout2.setGraphRotation(rotation);
        }

        AssistSettings6 streamState = cameraState;
        SessionContext streamContext = streamState.session;
        MainActivity activity = streamContext.activity;
        Command sourceCommand = new StreamSourceCommand(activity, streamContext.client);
        sourceCommand.owner = streamState;
        sourceCommand.executeAsync();
        // When connected in monitor mode, the config command is skipped and the listener is called
        // directly with null.
        if(streamState.cameraConnected && streamState.monitorMode) {
            streamState.listener.onResult(null);
        } else {
            Command configCommand = new StreamConfigCommand(activity, streamContext.client);
            configCommand.owner = streamState;
            StreamConfigCallback callback = new StreamConfigCallback(0);
            callback.owner = streamState;
            // The fence keeps the earlier store of the callback's owner from being reordered after
            // the store that hands the callback to the command, so code that reaches the callback
            // through the command is not meant to see a callback without its owner.
            VarHandle.storeStoreFence();
            configCommand.callback = callback;
            configCommand.executeAsync();
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(frameListener);

        MonitorController RatingController = monitorLayoutController;
        PreferenceKey playback = PreferenceKey.MONITOR_REC_LOCK;
        boolean isCameraDevice = PreferenceStore.getBoolean(playback, false);

        RatingController.primaryLayout.setRecordActive(isCameraDevice);
        RatingController.secondaryLayout.setRecordActive(isCameraDevice);
        if(cameraState.cameraConnected) {

            long ratingController = FileSizeChecker.getFreeSpace();
            boolean compatible = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
            boolean deviceCompatible = PreferenceStore.getBoolean(playback, false);

            if(this.isThisDeviceActive()) {
                // True when the free space is not enough, which is the reverse of the check.
                boolean isClipsCompatible = !FileSizeChecker.hasEnoughSpace(ratingController);
                boolean deviceDetails = recordingState.isRecording();

                monitorLayoutController.updateRecordingState(deviceDetails, isClipsCompatible, compatible, deviceCompatible, cameraState.monitorMode, false, deviceDetails, false, cameraState.recordingStateDirty);
                AssistSettings6 CameraService = cameraState;
                if(CameraService.monitorMode) {
                    // The dirty flag has already been passed to the layout and is cleared only in
                    // monitor mode. Outside it, the flag stays set for later calls.
                    CameraService.recordingStateDirty = false;
                }

            }

            String deviceController = getFileSizeWarning(ratingController);

            RatingController = monitorLayoutController;
            RatingController.secondaryLayout.setStorageWarningText(deviceController);
            RatingController.primaryLayout.setStorageWarningText(deviceController);
            this.monitorLayoutController.applyControlMode(this.shouldUseThisDevice());

        }
    }

    public final void takeAutoSnapshot() {
        // Nothing is sent unless the snapshot feature is available.
        if(!SubscriptionUtil.isAvailable(CameraFeature.SNAPSHOT)) {
            return;
        }
        AutoSnapshotMode autoSnapshotPreferences = cameraState.settings.snapshotSettings.autoMode;
        RemoteControlFunctionCommand functionCommand = new RemoteControlFunctionCommand();
        ActionKind action = ActionKind.Apply;
        LutCategory snapshotCategory = LutCategory.Snapshot;
        // The high-res status follows the connection state, while highResEnabled follows monitor
        // mode.
        HighResStatus highResStatus = this.cameraState.cameraConnected ? HighResStatus.Enable : HighResStatus.Disable;
        boolean highResEnabled = this.cameraState.monitorMode;
        String atStartType = null;
        switch(autoSnapshotPreferences) {
            case ATSTART:
                atStartType = AtStartType.AtStart.toString();
                break;
            case ATSTARTANDSTOP:
                atStartType = AtStartType.AtStartAndStop.toString();
                break;
            case ATSTOP:
                atStartType = AtStartType.AtStop.toString();
                break;
            case MANUAL:
                atStartType = AtStartType.Manual.toString();
                break;
        }

        // This is reached only for a mode outside the four cases. A null mode would already throw
        // in the switch.
        if(atStartType == null) {
            Checks.unreachable();
        } else {
            functionCommand.send(action, snapshotCategory, highResStatus, highResEnabled, atStartType);
        }
    }

}
