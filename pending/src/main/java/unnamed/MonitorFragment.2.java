/*
 * Keeps a monitor screen's layout and its open popups in step with camera state. Each update
 * method first pushes new data into the MonitorController in monitorLayoutController, then reads
 * the resulting control back or consults the ScreenState in cameraState, and finally closes or
 * refreshes whichever dialog is open. Open dialogs are found either through isDialogShowing with a
 * name string or by comparing a presenter's debugName tag, so a check only matches a dialog whose
 * name is exactly that string. A method that shows a popup stores it in a field so that later
 * updates can dismiss it. applyExposureProgram also decides whether the controls are locked, and
 * while they are it dismisses nearly every popup and resets the panels.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import android.util.Size;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * The rest of MonitorFragment: its fields that no file reads or writes, whose types exist nowhere
 * (view models, states and helpers that this version never creates), and its methods that no
 * file calls. They stand here.
 */
class MonitorFragment extends BaseDeviceFragment {
    public RecordingViewModel recordingViewModel;
    public ConnectionViewModel connectionViewModel;
    public PresetListState presetListState;
    public RemoteSettings remoteSettings;
    public MonitorSettingsState monitorSettingsState;
    public ZoomState zoomState;
    public GyroMonitoringView gyroMonitoringView;
    public LiveViewAnimator liveViewAnimator;
    public SettingsObserver settingsObserver;
    public LoadingEffect loadingEffect;
    public KeyboardController currentKeyboard;
    public OverlayController overlayController;
    public GestureHandler gestureHandler;
    public ToastPresenter toastPresenter;
    public ExposureState exposureState;
    public PresetState presetState;
    public ShootingState shootingState;
    public AbstractFragment infoPanel;
    public AbstractFragment menuPanel;
    public FramingModeStorage framingModeState;
    public StreamDialog streamDialog;

    // MonitorFragment's fields that the methods below read, declared as MonitorFragment declares
    // them.
    public StreamRecordingController recordingState;
    public FramingDialogPanel framingDialog;
    public HistogramController focusBarDialog;
    public ActionListView subscriptionDialog;
    /**
     * Screen state read by nearly every method below. hdmiUvcMode and forMonitorOnly are passed
     * through to the layout, while connectorStatus, device and headerState decide availability
     * flags and the header refresh.
     */
    public ScreenState cameraState;
    public ShootingStateUpdater exposureController2;
    public LiveViewController liveViewController;
    public SceneController framingFramePresenter;
    /**
     * Layout controller that each update method calls first, so that values read back from it with
     * getControlByType already reflect the new data.
     */
    public MonitorController monitorLayoutController;
    /**
     * Shared select-item dialog that can show several different dialogs. Which one is open is
     * asked through isDialogShowing with a name such as "Exposure Program Dialog", "Liveview Image
     * Quality Dialog" or "Framing Operation Mode Dialog".
     */
    public SelectItemDialogPresenter touchFunctionDialog;
    public SelectItemDialogPresenter falseColorSelector;
    public StreamRecordingController bluetoothStateHolder;
    public AssistSettingsHolder assistSettingsHolder;
    public MonitorSettingsView cameraConnection;
    public ExposureController exposureController;
    public CameraButtonPanel focusAssistPresenter;
    public AssistStatusHolder assistStatusHolder;
    public OverlayPopup contentFragment;
    public ControlPanel animator;
    public AdvancedFocusBarController framingPresetModel;
    public CameraStatus cameraStatus;
    public MonitorOpacityPart liveViewStats;
    public AutoSnapshotViewHolder loadingIndicator;
    public ZebraPanel monitorRecorder;
    public AssistSettingsPanel focusMapOverlay;
    public FocusMapPanel frameSettings;
    public ExposureLockController exposureControl;
    public CenterMarkerPanel cameraController;
    public DisplayConfig displayConfig;
    public SelectItemDialogPresenter assistDialog;

    // Methods that no file calls (their callers exist in no file of this version):

    public final boolean showSubscriptionGuideFor(AssistType assistType) {
        // The switch-map array turns the enum ordinal into a case number, so case 6 handles the
        // overlay type and case 7 the El zone type. The negated hasFeature makes the guide apply
        // only when the feature is missing, and every other assist type returns false.
        switch (SwitchMapHolder3.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[assistType.ordinal()]) {
            case 6:
                return showSubscriptionDialog(!SubscriptionUtil.hasFeature(CameraFeature.OVERLAY), "ImageOverlay Subscription Guide Dialog", SubscriptionType.OVERLAY);
            case 7:
                return showSubscriptionDialog(!SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE), "El zone Subscription Guide Dialog", SubscriptionType.EL_ZONE);
            default:
                return false;
        }
    }

    /**
     * Builds the two rows of a select-item dialog from the preset selection held by
     * liveViewController.presetState. That selection is dereferenced without a check, so it must
     * be non-null.
     */
    public final ArrayList buildSettingItems() {
        ArrayList arrayList = new ArrayList<>();
        PresetSelection presetSelection = this.liveViewController.presetState.selection;
        String string = requireContext().getString(R.string.DSC_0475);
        // The interval is shown as seconds text: an interval of 5 becomes "5s".
        String interval = String.valueOf(presetSelection.interval) + "s";
        arrayList.add(new SelectItemDialogItem(string, false, null, false, true, false, false, true, interval, false));
        String string2 = requireContext().getString(R.string.DSC_0631);
        boolean enabled = presetSelection.enabled;
        // The second row carries no value text and passes the selection's enabled flag as its last
        // argument instead.
        arrayList.add(new SelectItemDialogItem(string2, false, null, false, false, true, false, true, "", enabled));
        return arrayList;
    }

    /**
     * Acts only in HDMI/UVC mode and only when the record mode is CAMERA_AND_THIS_DEVICE; in any
     * other case nothing is sent.
     */
    public final void notifyHdmiUvcRecordMode(boolean active) {
        if (this.cameraState.hdmiUvcMode
                && MonitorFragment.getHdmiUvcRecordMode().equals(HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE)) {
            BluetoothStateHolder bluetoothStateHolder = this.bluetoothStateHolder;
            ViewModelHolder hdmiData = this.hdmiUvcMonitorLayout.recordSettings;
            Size resolution;
            // Resolution falls back to null when either the record settings or their resolution
            // limit is absent. With settings present but no limit, the call gets (null,
            // frameRateSetting.value, false, active).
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
            // -1 marks an unknown frame rate, used only when there are no record settings at all.
            int frameRate = hdmiData != null ? hdmiData.frameRateSetting.value : -1;

            bluetoothStateHolder.updateRecordSettings(resolution, frameRate, false, active);
        }
    }

    /**
     * A null state, or one whose hasMore is false, skips the dialog handling and always unlocks
     * the controls. Otherwise the controls lock for as long as the state is not loading.
     */
    public final void applyExposureProgram(ListState state) {
        boolean needsUpdate;
        if (state != null && state.hasMore) {
            boolean empty = state.items.isEmpty();
            // This dismissal and the re-show below have complementary conditions. The dialog
            // closes when the change did not come from the user or the list is empty, and it is
            // rebuilt only for a user change with items, which is why the second isDialogShowing
            // check can still be true.
            if (this.isDialogShowing("Exposure Program Dialog") && (!state.fromUser || empty)) {
                this.touchFunctionDialog.dismiss(false);
            }
            this.monitorLayoutController.updateExposureProgramMode(state);
            needsUpdate = !state.isLoading;
            RecordingFormats formats = this.exposureController2.recordingFormats;
            ConnectorStatus connector = this.cameraState.connectorStatus;
            // A missing connector status counts as remote control being available, so true is
            // passed in that case.
            this.updateExposureProgramInfo(state, formats, connector == null ? true : connector.monitorStatus.isRemoteControlAvailable);
            if (this.isDialogShowing("Exposure Program Dialog") && state.fromUser && !empty) {
                MonitorController layout = this.monitorLayoutController;
                // All four control bars are hidden before the dialog is rebuilt, so the dialog is
                // not drawn over them.
                layout.leftControlBar.setVisibility(View.GONE);
                layout.rightControlBar.setVisibility(View.GONE);
                layout.bottomControlBar.setVisibility(View.GONE);
                layout.topControlBar.setVisibility(View.GONE);
                this.showExposureProgramDialog(state);
                OverlayPopup programDialog = this.touchFunctionDialog;
                if (programDialog != null) {
                    // Two dimension resources give the rebuilt dialog's width and height in
                    // pixels.
                    int width = this.getResources().getDimensionPixelSize(2131165464);
                    int height = this.getResources().getDimensionPixelSize(2131165599);
                    programDialog.resize(width, height);
                }
            }
        } else {
            this.monitorLayoutController.updateExposureProgramMode(state);
            needsUpdate = false;
        }
        CameraCapabilities caps = this.exposureController2.otherSettings;
        MonitorController ui = this.monitorLayoutController;
        // While locked, every popup field is closed except an open exposure program dialog, which
        // the check on touchFunctionDialog leaves in place. The panels are then reset and user LUT
        // dialogs closed, so nothing stays usable during the lock.
        if (needsUpdate) {
            ui.setControlsLocked(true, this.getScreenScalingStatus(), this.cameraState.forMonitorOnly);
            if (this.touchFunctionDialog != null && !this.isDialogShowing("Exposure Program Dialog")) {
                this.touchFunctionDialog.dismiss(false);
            }
            OverlayPopup framePopup = this.framingPresetModel;
            if (framePopup != null) {
                framePopup.dismiss(false);
            }
            OverlayPopup selector = this.falseColorSelector;
            if (selector != null) {
                selector.dismiss(false);
            }
            OverlayPopup recorderPanel = this.monitorRecorder;
            if (recorderPanel != null) {
                recorderPanel.dismiss(false);
            }
            OverlayPopup configPanel = this.frameSettings;
            if (configPanel != null) {
                configPanel.dismiss(false);
            }
            OverlayPopup opacityPanel = this.liveViewStats;
            if (opacityPanel != null) {
                opacityPanel.dismiss(false);
            }
            OverlayPopup lockPanel = this.exposureControl;
            if (lockPanel != null) {
                lockPanel.dismiss(false);
            }
            OverlayPopup centerPanel = this.cameraController;
            if (centerPanel != null) {
                centerPanel.dismiss(false);
            }
            OverlayPopup dialog = this.exposureController;
            if (dialog != null) {
                dialog.dismiss(false);
            }
            OverlayPopup barPopup = this.focusBarDialog;
            if (barPopup != null) {
                barPopup.dismiss(false);
            }
            OverlayPopup connPanel = this.cameraConnection;
            if (connPanel != null) {
                connPanel.dismiss(false);
            }
            OverlayPopup statusPopup = this.cameraStatus;
            if (statusPopup != null) {
                statusPopup.dismiss(false);
            }
            OverlayPopup framingWindow = this.framingDialog;
            if (framingWindow != null) {
                framingWindow.dismiss(false);
            }
            OverlayPopup progressDialog = this.loadingIndicator;
            if (progressDialog != null) {
                progressDialog.dismiss(false);
            }
            OverlayPopup statusDialog = this.assistStatusHolder;
            if (statusDialog != null) {
                statusDialog.dismiss(false);
            }
            OverlayPopup optionPanel = this.focusAssistPresenter;
            if (optionPanel != null) {
                optionPanel.dismiss(false);
            }
            OverlayPopup afPopup = this.focusMapOverlay;
            if (afPopup != null) {
                afPopup.dismiss(false);
            }
            OverlayPopup focusPopup = this.subscriptionDialog;
            if (focusPopup != null) {
                focusPopup.dismiss(false);
            }
            OverlayPopup animPopup = this.animator;
            if (animPopup != null) {
                animPopup.dismiss(false);
            }
            MonitorController layoutController = this.monitorLayoutController;
            ScreenState screenData = this.cameraState;
            layoutController.resetPanels(screenData.forMonitorOnly, screenData.hdmiUvcMode);
            this.closeUserLutDialogs();
        } else {
            // When unlocked, no popups are touched; only the lock flag on the layout changes.
            ui.setControlsLocked(false, this.getScreenScalingStatus(), this.cameraState.forMonitorOnly);
        }
        MonitorController layoutCtrl = this.monitorLayoutController;
        ConnectorStatus status = this.cameraState.connectorStatus;
        boolean hasSettings;
        // Time code is offered only when the connector reports TIMECODE among its monitor
        // availability and live view is on. Both layouts get the same flag, so they cannot
        // disagree.
        if (status == null) {
            hasSettings = false;
        } else {
            MonitorStatus monitor = status.monitorStatus;
            CameraMode mode = CameraMode.TIMECODE;
            hasSettings = monitor.monitorAvailability.contains(mode);
        }
        boolean timeCodeAvailable = hasSettings && this.isLiveViewOn();
        layoutCtrl.secondaryLayout.setTimeCodeAvailable(timeCodeAvailable);
        layoutCtrl.primaryLayout.setTimeCodeAvailable(timeCodeAvailable);
        HeaderState currentState = this.cameraState.headerState;
        // The header is refreshed only when a header state exists, and it receives the lock flag
        // so it can match the controls.
        if (currentState != null) {
            this.monitorLayoutController.updateHeader(currentState, needsUpdate);
        }
        MonitorController viewLayout = this.monitorLayoutController;
        ScreenState appState = this.cameraState;
        CameraDevice2 device = appState.device;
        ConnectorStatus connectorStatus = appState.connectorStatus;
        boolean displayState = appState.forMonitorOnly;
        // As for the header: the monitor function, then the remote function, then the status
        // flag. forMonitorOnly is used only when the device or connector status is missing, and a
        // missing monitorStatus leaves it off.
        if (device != null && connectorStatus != null) {
            displayState = device.hasMonitorFunction();
            if (!displayState) {
                displayState = device.hasRemoteFunction();
                if (!displayState) {
                    MonitorStatus monitorStatus = connectorStatus.monitorStatus;
                    if (monitorStatus != null) {
                        displayState = monitorStatus.isSupportedVericMonitoring;
                    }
                }
            }
        }
        // requireView throws if the fragment has no view, so the status indicators are only
        // updated while the view exists.
        this.requireView();
        viewLayout.updateStatusIndicators(displayState, needsUpdate, this.cameraState.forMonitorOnly);
        // Capabilities come from exposureController2.otherSettings, read before the lock handling,
        // and are applied only when present.
        if (caps != null) {
            MonitorController controller = this.monitorLayoutController;
            ScreenState dataCopy = this.cameraState;
            controller.updateCapabilities(caps, needsUpdate, dataCopy.hdmiUvcMode, dataCopy.forMonitorOnly, true);
        }
        // The lock state is applied last, after every panel has been updated for the same
        // needsUpdate value.
        this.updateLockState(needsUpdate);
    }

    /**
     * Does nothing unless both the current list state and the new settings exist.
     */
    public final void onUpdateImageQuality(CameraCapabilities settings) {
        ListState m = exposureController2.listState;

        if(m != null && settings != null) {
            boolean isHdmiActive;
            // The flag is true only when the list state is enabled and not selected. For example,
            // enabled true with selected false gives true, while a disabled list gives false
            // whatever its selection.
            if(!m.enabled) {
                isHdmiActive = false;
            } else {
                isHdmiActive = !m.selected;
            }

            monitorLayoutController.updateOtherSettings(settings, isHdmiActive, cameraState.hdmiUvcMode, cameraState.forMonitorOnly, true);
            if(isDialogShowing("Liveview Image Quality Dialog")) {
                // An open image quality dialog is closed when quality can no longer be selected;
                // otherwise it is rebuilt with the new settings so its choices stay current.
                if(!settings.qualitySelectable) {
                    OverlayPopup SelectItemDialogPresenter = touchFunctionDialog;
                    SelectItemDialogPresenter.dismiss(false);
                } else {
                    showLiveviewQualityDialog(settings);
                }
            }
            // The info dialog is closed once the settings no longer offer info. It is reached
            // through focusAssistPresenter, which holds that panel while it is shown.
            if(isLiveviewDialogShown("OtherSettings Info Dialog") && !settings.infoAvailable) {
                OverlayPopup CameraButtonPanel = focusAssistPresenter;
                CameraButtonPanel.dismiss(false);
            }
        }
    }

    public final void showFramingPresetInfo(String preset) {
        // Picks the message that belongs to the preset by comparing it with four string resources
        // in order. A preset that matches none of them gets an empty message, and preset must be
        // non-null because equals is called on it.
        String style = preset.equals(this.requireContext().getString(2131690023)) ? this.requireContext().getString(2131690024)
                : preset.equals(this.requireContext().getString(2131690195)) ? this.requireContext().getString(2131690196)
                : preset.equals(this.requireContext().getString(2131690423)) ? this.requireContext().getString(2131690424)
                : preset.equals(this.requireContext().getString(2131690425)) ? this.requireContext().getString(2131690426) : "";

        // The new panel gets an icon, the message, a default first button and a tag that later
        // isDialogShowing-style checks can match, plus callback 21 whose owner is this fragment.
        CameraButtonPanel presenter = this.createContextMenu().createFocusPanel();
        presenter.showIcon(2131231274);
        presenter.setMessageText(style);
        presenter.showFirstButtonDefault();
        presenter.debugName = "Framing Preset Info Dialog";
        MonitorCallback mcb = new MonitorCallback(21);
        mcb.owner = this;
        presenter.presenter = mcb;
        presenter.show();
        // Storing the panel replaces the earlier reference in focusAssistPresenter, so later
        // updates that close focusAssistPresenter close this panel.
        this.focusAssistPresenter = presenter;
    }

    public final void updateFocusAssist(StreamData streamData) {
        // The layout is updated first, so control type 10 read back below already holds the new
        // stream data.
        monitorLayoutController.applyStream(streamData);

        if(streamDialog != null) {
            StreamData assignableButtons = (StreamData) monitorLayoutController.primaryLayout.getControlByType(10);
            // An enabled stream refreshes the open stream dialog and returns; a disabled one
            // closes it. streamData.enabled is read only when a stream dialog exists.
            if(streamData.enabled) {
                streamDialog.update(assignableButtons);
                return;
            }
            streamDialog.dismiss(false);
        }
    }

    public final void updateFramingSettings(FramingData settings) {
        // A null settings object changes nothing.
        if(settings != null) {
            monitorLayoutController.updateFramingDisplay(settings);
            // Control type 11 is read back after the display update and is what every dialog below
            // is checked against, not the argument itself.
            FramingData current = (FramingData) monitorLayoutController.primaryLayout.getControlByType(11);
            // With framing off or the preset disabled, the assist settings are reset and the
            // selection set to -1, so no preset stays selected.
            if(current.framingStatus == FramingStatus.Off || !current.presetEnabled) {
                assistSettingsHolder.reset();
                assistSettingsHolder.setSelection(-1);
            }
            // True whenever framing is not enabled, not supported, or its status is anything but
            // On. For example, enabled and supported with status Off gives true, and each framing
            // dialog below is then closed instead of refreshed.
            boolean sceneMode = !current.enabled || !current.supported || (current.framingStatus != FramingStatus.On);

            if(framingDialog != null) {
                if(sceneMode) {
                    framingDialog.dismiss(false);
                } else {
                    framingDialog.update(current, framingFramePresenter.framingState);
                }
            }

            if(isDialogShowing("Framing Preset Setting Dialog") && sceneMode) {
                OverlayPopup SelectItemDialogPresenter = touchFunctionDialog;
                SelectItemDialogPresenter.dismiss(false);
            }

            if(assistDialog != null) {
                // This dialog is matched by its tag and is only ever closed, never refreshed,
                // since it has no update path here.
                if(Objects.equals(assistDialog.debugName, "Framing Trans Smooth Dialog") && sceneMode) {
                    OverlayPopup SelectItemDialogPresenter2 = assistDialog;
                    SelectItemDialogPresenter2.dismiss(false);
                }
            }

            if(displayConfig != null) {
                // The transition speed dialog is refreshed with the current control only while
                // framing is active.
                if(Objects.equals(displayConfig.debugName, "Framing Transition Speed Dialog")) {
                    if(sceneMode) {
                        displayConfig.dismiss(false);
                    } else {
                        displayConfig.update(current);
                    }
                }
            }

            if(isDialogShowing("Framing Operation Mode Dialog")) {
                // The operation mode dialog also closes when the mode is no longer available;
                // otherwise it is rebuilt from the current control.
                if(sceneMode || !current.operationModeAvailable) {
                    touchFunctionDialog.dismiss(false);
                } else {
                    showFramingModeDialog(current);
                }
            }

            // The crop level and tracking speed dialogs share this presenter (the slider dialog
            // MonitorController.showFramingSettingDialog keeps in exposureController), so its tag chooses
            // which setting key is refreshed.
            ExposureController focusBarPresenter = this.exposureController;
            if((focusBarPresenter != null) && (Objects.equals(focusBarPresenter.debugName, "Framing Crop Level Dialog"))
                    || (focusBarPresenter != null) && (Objects.equals(focusBarPresenter.debugName, "Framing Afr Tracking Speed Dialog"))) {
                if(sceneMode) {
                    focusBarPresenter.dismiss(false);
                } else {
                    if(Objects.equals(focusBarPresenter.debugName, "Framing Crop Level Dialog")) {
                        focusBarPresenter.setSettings(CameraSettingKey2.FramingCropLevel, current);
                    } else if(Objects.equals(focusBarPresenter.debugName, "Framing Afr Tracking Speed Dialog")) {
                        focusBarPresenter.setSettings(CameraSettingKey2.FramingAfrTrackingSpeed, current);
                    }
                }
            }

            // The preset delete confirmation is held in focusAssistPresenter and closes as soon as
            // framing stops.
            if(isLiveviewDialogShown("Framing Preset Delete Dialog") && sceneMode) {
                OverlayPopup CameraButtonPanel = focusAssistPresenter;
                CameraButtonPanel.dismiss(false);
            }

            // The subscription guide for framing presets is closed only when its tag matches, so a
            // guide for another feature stays open.
            if((subscriptionDialog != null) && Objects.equals(subscriptionDialog.debugName, "Framing Preset Subscription Guide Dialog") && sceneMode) {
                OverlayPopup HistogramController = subscriptionDialog;
                HistogramController.dismiss(false);
            }
        }
    }

    // The item listeners that no panel can take (the assist panel has no setItemListener), the
    // HDMI/UVC monitor layout that nothing assigns (its data type exists nowhere), and the framing
    // task whose holder field nothing reads. Each group goes back at the place its
    // marker names.
    // ---- fields, after line 144 and 146 and 156 of MonitorFragment.java as it stood before this move
    public final ItemListener dialogFactory;
    /**
     * Both listener fields are final, so the constructor must assign each exactly once.
     * dialogFactory gets a MonitorItemListener built with 0 and this one a listener built with 1,
     * both with this fragment as owner.
     */
    public final ItemListener hdmiStateListener;
    public HdmiUvcMonitorLayout hdmiUvcMonitorLayout;

    MonitorFragment() {
        // ---- constructor, after line 192 and 198 of MonitorFragment.java as it stood before this move
        MonitorItemListener dialogListener = new MonitorItemListener(0);
        // The owner is set before the listener is stored, so the listener already points back at
        // the fragment when it is stored.
        dialogListener.owner = this;
        this.dialogFactory = dialogListener;
        MonitorItemListener hdmiListener = new MonitorItemListener(1);
        hdmiListener.owner = this;
        hdmiStateListener = hdmiListener;

        // ---- updateHdmiUvcLiveviewButton, lines 823-862 and 866 of MonitorFragment.java as it stood
        // before this move (the else branch's statement stays)
            HdmiUvcData type = this.hdmiUvcMonitorLayout != null ? this.hdmiUvcMonitorLayout.hdmiUvcData : null;
            boolean isRecording = this.recordingState.isRecording();
            MonitorController binding = this.monitorLayoutController;
            boolean cameraReady = this.cameraState.hdmiUvcMode;
            MonitorHeaderLayout view = binding.headerLayout;
            // Without HDMI/UVC data, neither the button nor the capability dialog is touched.
            if (type != null) {
                PreferenceKey pair = PreferenceKey.MONITOR_LOCK;

                // The monitor lock preference defaults to false when it was never stored.
                boolean monitorLock = PreferenceStore.getBoolean(pair, false);

                int orientation = binding.rootLayout.getResources().getConfiguration().orientation;

                // The button and its icon are changed only in HDMI/UVC mode. They are enabled only
                // when live view is possible, the monitor lock is off and no recording is running,
                // and the icon follows the data's status.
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
                // The preference is read again and the same three conditions are tested, so the
                // capability dialog closes whenever live view stops being possible, in or out of
                // HDMI/UVC mode.
                boolean monitorLock2 = PreferenceStore.getBoolean(pair, false);

                if (!(type.isLiveviewCapable() && !monitorLock2 && !isRecording)
                        && this.isDialogShowing("Hdmi Uvc Liveview Capability Dialog")) {
                    OverlayPopup dialog = this.contentFragment;
                    dialog.dismiss(false);
                }
            } else {
            }

        // ---- onViewCreated, after line 1800 of MonitorFragment.java as it stood before this move
        FramingTask framingTask = new FramingTask(19);
        // The task and its holder point at each other: the task's target is set first, then the
        // task is stored in the holder's framingTask.
        framingTask.target = settingsHolder;
        settingsHolder.framingTask = framingTask;

        // ---- the assist dialog's setup, after line 3842 of MonitorFragment.java as it stood before this move
                    panel.setItemListener(dialogFactory);

        // ---- onViewCreated, line 2002 of MonitorFragment.java as it stood before this move (a flag
        // that MonitorScreenLayout does not have and nothing reads)
        layoutController.screenLayout.initialized = true;

        // ---- onViewCreated, lines 2040-2042 of MonitorFragment.java as it stood before this move (the
        // fragment has no binding, and no layout of it holds a progress view)
        // The progress view is hidden once setup is done, including when the overlay load is still
        // running.
        this.binding.progressView.setVisibility(View.GONE);

        // ---- onEnabledChanged, lines 3007-3010 of MonitorFragment.java as it stood before this move (a
        // focus marker that MonitorScreenLayout does not have and nothing creates; the comment above
        // them read "On disable, the unsupported-resolution status is dropped, the focus marker is
        // hidden, audio capture stops and recording stops.")
        // (screenLayout as onEnabledChanged declares it)
            MonitorScreenLayout screenLayout = monitorLayoutController.screenLayout;
            AutoFocusController autoFocusMarker = screenLayout.focusMarker;
            // The marker is hidden only if one exists; a null marker is skipped.
            if(autoFocusMarker != null) {
                autoFocusMarker.hide();
            }
    }
}
