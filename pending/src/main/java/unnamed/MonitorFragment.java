package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail;

public class MonitorFragment extends BaseDeviceFragment {
    public static final Logger3 LOG;
    public RecordingViewModel recordingViewModel;
    public ConnectionViewModel connectionViewModel;
    public AlertBuilder startAlert;
    public AlertBuilder stopAlert;
    public ExposureState exposureState;
    public FocusState focusState;
    public RecordingState recordingState;
    public PresetState presetState;
    public DismissListener framingDialog;
    public PresetListState presetListState;
    public RemoteSettings remoteSettings;
    public LevelMeterState levelMeterState;
    public HistogramController histogramController;
    public AlertBuilder errorAlert;
    public AlertBuilder warningAlert;
    public ActionListView subscriptionDialog;
    public ScreenState screenState;
    public ShootingStateUpdater shootingStateUpdater;
    public MonitorSettingsState monitorSettingsState;
    public FocusBarSettingsLoader focusBarSettingsLoader;
    public TimeCodeController timeCodeController;
    public LiveViewController liveViewController;
    public ZoomState zoomState;
    public LiveviewData liveviewData;
    public SceneController sceneController;
    public OverlayImageLoader overlayImageLoader;
    public MonitorBinding monitorLayoutController;
    public List touchFunctions;
    public StreamingInfo streamingInfo;
    public DismissListener touchFunctionDialog;
    public AssistPresenter assistPresenter;
    public DismissListener falseColorDialog;
    public ShootingState shootingState;
    public BluetoothStateHolder bluetoothStateHolder;
    public AssistSettingsHolder assistSettingsHolder;
    public DismissListener deSqueezeDialog;
    public MonitorSettingsView monitorSettingsView;
    public GyroMonitoringView gyroMonitoringView;
    public ExposureController exposureController;
    /**
     * Single thread, so submitted snapshot tasks never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Uri imageUri = null;
    public InputStream imageStream = null;
    public boolean pendingFlag = false;
    public final t91 autoFocusHandler;
    public final t91 exposureHandler;
    public final MonitorItemListener dialogFactory;
    public final ViewLayoutListener frameListener;
    public final MonitorItemListener hdmiStateListener;

    static {
        int loggerState = AppLoggerFactory.state;
        LOG = AppLoggerFactory.create(MonitorFragment.class.getName());
    }

    /**
     * Each callback gets its owner before being handed on, so it can reach this fragment as soon
     * as it is registered.
     */
    public MonitorFragment() {
        i7 autoFocusContract = new i7(2);
        MonitorCallback autoFocusCallback = new MonitorCallback(24);
        autoFocusCallback.owner = this;
        autoFocusHandler = U(autoFocusContract, autoFocusCallback);
        i7 exposureContract = new i7(0);
        MonitorCallback exposureCallback = new MonitorCallback(27);
        exposureCallback.owner = this;
        exposureHandler = U(exposureContract, exposureCallback);
        MonitorItemListener dialogListener = new MonitorItemListener(0);
        dialogListener.owner = this;
        this.dialogFactory = dialogListener;
        ViewLayoutListener layoutListener = new ViewLayoutListener(3);
        layoutListener.owner = this;
        frameListener = layoutListener;
        MonitorItemListener hdmiListener = new MonitorItemListener(1);
        hdmiListener.owner = this;
        hdmiStateListener = hdmiListener;
    }

    public static HdmiUvcRecordMode getHdmiUvcRecordMode() {
        HdmiUvcRecordMode defaultMode = HdmiUvcRecordMode.getDefault();
        return (HdmiUvcRecordMode) PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, defaultMode);
    }

    /**
     * Returns value, but never less than 1: -5 and 0 give 1, and 7 gives 7.
     */
    public static long atLeastOne(long value) {
        long max = Math.max(1L, value);
        return Math.max(1L, Math.max(1L, 1L) * max);
    }

    /**
     * Maps a row of buildAssistItems back to its type by comparing localized labels. The first
     * matching type in declaration order wins, and WAVEFORM is returned when no label matches. The
     * position must be a valid index into that list.
     */
    public static AssistType findAssistTypeAt(MonitorFragment monitorFragment, int position) {
        String label = ((AssistItem) monitorFragment.buildAssistItems().get(position)).label;
        AssistType assistType = AssistType.WAVEFORM;
        for (AssistType candidate : AssistType.values()) {
            if (candidate.getString(monitorFragment.w()).equals(label)) {
                return candidate;
            }
        }
        return assistType;
    }

    /**
     * Returns early when the type is unchanged, so nothing is persisted or redrawn. Otherwise it
     * persists the type, updates the in-memory setting, syncs the dialog selection, then redraws.
     */
    public static void applyDeSqueezeType(MonitorFragment monitorFragment, DeSqueezeType deSqueezeType) {
        ScreenState screenState = monitorFragment.screenState;
        BindEvent bindEvent = screenState.assistSettings;
        if (deSqueezeType == (DeSqueezeType) bindEvent.deSqueeze.type) {
            return;
        }
        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE_TYPE, deSqueezeType);
        DeSqueezeSetting deSqueezeSetting = screenState.assistSettings.deSqueeze;
        deSqueezeSetting.type = deSqueezeType;
        // indexOf yields -1 when the type's label is not among the eight labels from
        // getDeSqueezeTypeLabels.
        monitorFragment.deSqueezeDialog.selectOnly(monitorFragment.getDeSqueezeTypeLabels().indexOf(deSqueezeType.getString(monitorFragment.w())));
        // bindEvent is the same object as screenState.assistSettings, so it already carries the
        // new type.
        monitorFragment.monitorLayoutController.applyAssistSettings(bindEvent);
        monitorFragment.assistPresenter.updateItemStates(monitorFragment.buildAssistItems());
    }

    /**
     * Same flow as applyDeSqueezeType: no-op when unchanged, otherwise persist, update, select and
     * redraw.
     */
    public static void applyFalseColorType(MonitorFragment monitorFragment, FalseColorType falseColorType) {
        ScreenState screenState = monitorFragment.screenState;
        BindEvent bindEvent = screenState.assistSettings;
        if (falseColorType == bindEvent.falseColor.type) {
            return;
        }
        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR_TYPE, falseColorType);
        FalseColorSetting falseColorSetting = screenState.assistSettings.falseColor;
        falseColorSetting.type = falseColorType;
        DismissListener dismissListener = monitorFragment.falseColorDialog;
        // Dialog index is the position in this list, PATTERN1 at 0 and PATTERN2 at 1. Any other
        // type yields -1.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(FalseColorType.PATTERN1.getString(monitorFragment.w()));
        arrayList.add(FalseColorType.PATTERN2.getString(monitorFragment.w()));
        dismissListener.selectOnly(arrayList.indexOf(falseColorType.getString(monitorFragment.w())));
        monitorFragment.monitorLayoutController.applyAssistSettings(bindEvent);
        monitorFragment.assistPresenter.updateItemStates(monitorFragment.buildAssistItems());
    }

    /**
     * Re-applies live view, header, assist and time-code state. Other settings are refreshed only
     * when keepOtherSettings is false, while focus is always refreshed.
     */
    public static void refreshMonitorOverlays(MonitorFragment monitorFragment, boolean liveViewOn, boolean keepOtherSettings) {
        monitorFragment.monitorLayoutController.setLiveView(liveViewOn);
        if (!keepOtherSettings) {
            monitorFragment.shootingStateUpdater.refreshFunction(CameraSettingKey.OTHER_SETTINGS);
        }
        monitorFragment.shootingStateUpdater.refreshFunction(CameraSettingKey.FOCUS);
        OtherSettingsState otherSettingsState = monitorFragment.shootingStateUpdater.programModeUi;
        boolean timeCodeAvailable = true;
        // True only when the program-mode UI exists, has more, and is not already loading.
        boolean showLoading = otherSettingsState != null && otherSettingsState.hasMore ? !otherSettingsState.isLoading : false;
        MonitorBinding monitorBinding = monitorFragment.monitorLayoutController;
        ScreenState screenState = monitorFragment.screenState;
        CameraDevice2 cameraDevice2 = screenState.cameraDevice;
        ClipMetadata clipMetadata = screenState.clipMetadata;
        // Falls back to monitorOnly when the camera device or clip metadata is missing. Otherwise
        // it uses the monitor function, then the remote function, then the status flag; it stays
        // false when the status is null.
        boolean monitoringSupported = screenState.monitorOnly;
        if (cameraDevice2 != null && clipMetadata != null) {
            monitoringSupported = cameraDevice2.hasMonitorFunction();
            if (!monitoringSupported) {
                monitoringSupported = cameraDevice2.hasRemoteFunction();
                if (!monitoringSupported) {
                    MonitorStatus monitorStatus = clipMetadata.status;
                    if (monitorStatus != null) {
                        monitoringSupported = monitorStatus.isSupportedVericMonitoring;
                    }
                }
            }
        }
        monitorFragment.f0();
        monitorBinding.updateHeaderVisibility(monitoringSupported, showLoading, monitorFragment.screenState.monitorOnly);
        monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.screenState.assistSettings);
        MonitorBinding timeCodeBinding = monitorFragment.monitorLayoutController;
        ClipMetadata currentMetadata = monitorFragment.screenState.clipMetadata;
        boolean hasTimeCode;
        if (currentMetadata == null) {
            hasTimeCode = false;
        } else {
            MonitorStatus monitorStatus = currentMetadata.status;
            CameraMode timeCodeMode = CameraMode.TIMECODE;
            hasTimeCode = monitorStatus.modes.contains(timeCodeMode);
        }
        // Time code is offered only when the clip status lists TIMECODE and live view is on. Both
        // layouts get the same value.
        if (!hasTimeCode || !liveViewOn) {
            timeCodeAvailable = false;
        }
        timeCodeBinding.secondaryLayout.setTimeCodeAvailable(timeCodeAvailable);
        timeCodeBinding.primaryLayout.setTimeCodeAvailable(timeCodeAvailable);
    }

    /**
     * Shows the progress dialog first, then sends the streaming setting for the selected slot.
     * When selectedIndex is outside the slot list, no command is sent.
     */
    public static void applyRecordingSettings(MonitorFragment monitorFragment, ImageSize imageSize) {
        monitorFragment.getDialogFactory().createProgressDialog().show();
        ShootingStateUpdater shootingStateUpdater = monitorFragment.shootingStateUpdater;
        int index = imageSize.selectedIndex;
        RecordingMode recordingMode = ((StreamTarget) imageSize.targets.get(index)).mode;
        String streamUrl = imageSize.s;
        String streamKey = imageSize.u;
        Integer srtLatency = imageSize.srtLatency;
        Integer srtBitrate = imageSize.srtBitrate;
        Integer srtTtl = imageSize.srtTtl;
        EncryptionType encryptionType = imageSize.encryptionType;
        String passPhrase = imageSize.M;
        List slotNumbers = shootingStateUpdater.streamState.slots.slotNumbers;
        if (index >= 0 && index < slotNumbers.size()) {
            Integer slotNumber = (Integer) slotNumbers.get(index);
            // Recording mode ordinal 0 becomes stream kind 1 and ordinal 1 becomes kind 2. Any
            // other ordinal reports an unexpected branch and sends nothing.
            int ordinal = recordingMode.ordinal();
            int streamKind;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Failures.unexpectedBranch();
                    return;
                }
                streamKind = 2;
            } else {
                streamKind = 1;
            }
            // Encryption type ordinals 0 to 4 map to Undefined, None, AES_128, AES_192 and
            // AES_256. Other ordinals abort before a command is built.
            int encryptionOrdinal = encryptionType.ordinal();
            EncryptionMode encryptionMode;
            if (encryptionOrdinal != 0) {
                if (encryptionOrdinal != 1) {
                    if (encryptionOrdinal != 2) {
                        if (encryptionOrdinal != 3) {
                            if (encryptionOrdinal != 4) {
                                Failures.unexpectedBranch();
                                return;
                            }
                            encryptionMode = EncryptionMode.AES_256;
                        } else {
                            encryptionMode = EncryptionMode.AES_192;
                        }
                    } else {
                        encryptionMode = EncryptionMode.AES_128;
                    }
                } else {
                    encryptionMode = EncryptionMode.None;
                }
            } else {
                encryptionMode = EncryptionMode.Undefined;
            }
            // Kind ordinal 0 builds an RTMP setting with only URL and stream key. Ordinal 1 builds
            // an SRT setting, where latency, bitrate and TTL are unboxed and so must be non-null.
            // Any other value leaves the setting null.
            int kindOrdinal = EnumUtil.ordinalOf(streamKind);
            StreamBinarySetting streamSetting;
            if (kindOrdinal != 0) {
                if (kindOrdinal != 1) {
                    streamSetting = null;
                } else {
                    CameraSrtBinarySetting cameraSrtBinarySetting = new CameraSrtBinarySetting();
                    cameraSrtBinarySetting.url = streamUrl;
                    cameraSrtBinarySetting.latency = srtLatency.longValue();
                    BitrateSettings bitrateSettings = new BitrateSettings();
                    bitrateSettings.bitrate = srtBitrate.longValue();
                    cameraSrtBinarySetting.bitrateSettings = bitrateSettings;
                    StreamTtlStatus streamTtlStatus = new StreamTtlStatus();
                    streamTtlStatus.ttl = srtTtl.longValue();
                    cameraSrtBinarySetting.ttlStatus = streamTtlStatus;
                    EncryptionSettings encryptionSettings = new EncryptionSettings();
                    encryptionSettings.mode = encryptionMode;
                    encryptionSettings.passphrase = passPhrase;
                    cameraSrtBinarySetting.encryptionSettings = encryptionSettings;
                    streamSetting = cameraSrtBinarySetting;
                }
            } else {
                RtmpBinarySettingStatus rtmpBinarySettingStatus = new RtmpBinarySettingStatus();
                streamSetting = rtmpBinarySettingStatus;
                streamSetting.url = streamUrl;
                rtmpBinarySettingStatus.streamKey = streamKey;
            }
            ConnectorDependencies connectorDependencies = shootingStateUpdater.dependencies;
            StreamSettingCommand streamSettingCommand = new StreamSettingCommand(connectorDependencies.context, connectorDependencies.session);
            streamSettingCommand.listener = shootingStateUpdater;
            streamSettingCommand.slotNumber = slotNumber;
            streamSettingCommand.streamSettings = streamSetting;
            DialogListener resultListener = new DialogListener(28);
            resultListener.owner = shootingStateUpdater;
            streamSettingCommand.callback = resultListener;
            // Waits for the camera's response and lets the command handle errors; the result goes
            // to the listener owned by shootingStateUpdater.
            streamSettingCommand.waitForResponse = true;
            streamSettingCommand.handleErrors = true;
            streamSettingCommand.execute();
        }
    }

    /**
     * True only when capture is both enabled and available.
     */
    public static boolean isCapturePairEnabled(RemoteState remoteState) {
        return remoteState.captureEnabled && remoteState.captureAvailable;
    }

    /**
     * True only when the secondary function is both enabled and available.
     */
    public static boolean isSecondaryPairEnabled(RemoteState remoteState) {
        return remoteState.secondaryEnabled && remoteState.secondaryAvailable;
    }

    /**
     * Maps position linearly onto [min, max] after clamping it to [-1, 1]: -1 gives min, 0 the
     * midpoint, 1 gives max. For example, min 0, max 100 and position 0.5 give 0.5 * 50 + 50 = 75.
     * The long cast truncates toward zero before clampAndSnap applies min, max and step.
     */
    public static long interpolateClamped(float position, long min, long max, long step) {
        return NumberUtil.clampAndSnap((long) (Math.max(-1.0F, Math.min(1.0F, position)) * ((max - min) / 2.0) + (min + max) / 2.0), min, max, step);
    }

    /**
     * AssistType switch-map case 2 yields "Manual", and case 6 yields the overlay direction's
     * name. Other types return null.
     */
    public final String getAssistTypeLabel(AssistType assistType) {
        switch (MonitorFragmentSwitchMaps.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[assistType.ordinal()]) {
            case 2: {
                AtStartType atStartType = AtStartType.AtStart;
                return "Manual";
            }
            case 6: {
                OverlayDisplayDirection overlayDisplayDirection = (OverlayDisplayDirection) this.screenState.assistSettings.overlaySetting.direction;
                switch (OverlaySwitchMaps.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$OverlayDisplayDirection[overlayDisplayDirection.ordinal()]) {
                    case 1:
                        return OverlayDirection.All.toString();
                    case 2:
                        return OverlayDirection.Left.toString();
                    case 3:
                        return OverlayDirection.Right.toString();
                    case 4:
                        return OverlayDirection.Top.toString();
                    case 5:
                        return OverlayDirection.Bottom.toString();
                    default:
                        Failures.unexpectedBranch();
                        return null;
                }
            }
            default:
                return null;
        }
    }

    /**
     * Opens a new subscription dialog only when show is set and no current dialog has the same
     * debugName, which prevents stacking duplicates. Returns true only when a dialog was opened.
     * The analytics event is sent once per opening.
     */
    public final boolean showSubscriptionDialog(boolean show, String dialogName, SubscriptionType subscriptionType) {
        AbstractPanel abstractPanel = this.subscriptionDialog;
        if ((abstractPanel == null || !Objects.equals(abstractPanel.debugName, dialogName)) && show) {
            ActionListView dialog = getDialogFactory().createSubscriptionDialog();
            MonitorCallback dialogCallback = new MonitorCallback(18);
            dialogCallback.owner = this;
            dialog.listener = dialogCallback;
            dialog.debugName = dialogName;
            dialog.setSubscriptionType(subscriptionType);
            dialog.show();
            this.subscriptionDialog = dialog;
            Resources resources = w().getResources();
            AbstractPanel shownPanel = this.subscriptionDialog;
            if (shownPanel != null) {
                // Resized after show() on the newly stored dialog.
                shownPanel.resize(resources.getDimensionPixelSize(2131165483), resources.getDimensionPixelSize(2131165475));
            }
            String analyticsValue = subscriptionType.analyticsName.toString();
            new AnalyticsTracker().sendWithValue(AnalyticsAction.Clicked, AnalyticsLabel.IntroduceSubscriptionDialog, analyticsValue);
            return true;
        }
        return false;
    }

    public final ArrayList getDeSqueezeTypeLabels() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(DeSqueezeType.X1_25.getString(w()));
        arrayList.add(DeSqueezeType.X1_3.getString(w()));
        arrayList.add(DeSqueezeType.X1_33.getString(w()));
        arrayList.add(DeSqueezeType.X1_5.getString(w()));
        arrayList.add(DeSqueezeType.X1_6.getString(w()));
        arrayList.add(DeSqueezeType.X1_65.getString(w()));
        arrayList.add(DeSqueezeType.X1_8.getString(w()));
        arrayList.add(DeSqueezeType.X2_0.getString(w()));
        return arrayList;
    }

    /**
     * Shows the guide only when the matching feature is missing. Types other than the two handled
     * ones return false.
     */
    public final boolean showSubscriptionGuideFor(AssistType assistType) {
        switch (MonitorFragmentSwitchMaps.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[assistType.ordinal()]) {
            case 6:
                return showSubscriptionDialog(!SubscriptionChecker.hasFeature(FeatureFlag.OVERLAY), "ImageOverlay Subscription Guide Dialog", SubscriptionType.OVERLAY);
            case 7:
                return showSubscriptionDialog(!SubscriptionChecker.hasFeature(FeatureFlag.EL_ZONE), "El zone Subscription Guide Dialog", SubscriptionType.EL_ZONE);
            default:
                return false;
        }
    }

    public final ArrayList buildSettingItems() {
        ArrayList arrayList = new ArrayList<>();
        PresetSelection presetSelection = this.liveViewController.presetState.selection;
        String string = w().getString(R.string.DSC_0475);
        // Interval is shown with an "s" suffix, for example 5 becomes "5s".
        String interval = String.valueOf(presetSelection.interval) + "s";
        arrayList.add(new SelectItemDialogItem(string, false, null, false, true, false, false, true, interval, false));
        String string2 = w().getString(R.string.DSC_0631);
        boolean enabled = presetSelection.enabled;
        arrayList.add(new SelectItemDialogItem(string2, false, null, false, false, true, false, true, "", enabled));
        return arrayList;
    }

    /**
     * Builds one row per touch function with its label and icon. Ordinals 1, 5 and 7 are
     * emphasized with the magnify icon, while 0 and 8 take the focus icon. An unknown ordinal
     * aborts the whole method, so no dialog is shown or updated.
     */
    public final void showTouchFunctionDialog(FocusBarValue focusBarValue) {
        ArrayList arrayList = new ArrayList<>();
        List list = focusBarValue.touchFunctionList;
        for (TouchFunction touchFunction : (List<TouchFunction>) list) {
            Context context = w();
            String string;
            switch (touchFunction.ordinal()) {
                case 0:
                    string = context.getString(R.string.DSC_0640);
                    break;
                case 1:
                    string = context.getString(R.string.DSC_0125);
                    break;
                case 2:
                case 4:
                    string = context.getString(R.string.DSC_0435);
                    break;
                case 3:
                    string = context.getString(R.string.DSC_0021);
                    break;
                case 5:
                    string = context.getString(R.string.DSC_0125);
                    break;
                case 6:
                    string = context.getString(R.string.DSC_0435);
                    break;
                case 7:
                    string = context.getString(R.string.DSC_0125);
                    break;
                case 8:
                    string = context.getString(R.string.DSC_0601);
                    break;
                default:
                    Failures.unexpectedValue();
                    return;
            }
            int ordinal = touchFunction.ordinal();
            boolean emphasized = ordinal == 1 || ordinal == 5 || ordinal == 7;
            int iconRes;
            switch (touchFunction.ordinal()) {
                case 1:
                case 5:
                case 7:
                    iconRes = R.drawable.proremote_magnify;
                    break;
                case 2:
                case 4:
                case 6:
                    iconRes = R.drawable.proremote_hd;
                    break;
                case 3:
                    iconRes = R.drawable.proremote_ready;
                    break;
                default:
                    iconRes = R.drawable.proremote_focus;
                    break;
            }
            Integer icon = iconRes;
            arrayList.add(new SelectItemDialogItem(string, emphasized, icon, false, false, false, false, false, "", false));
        }
        // -1 when the current touch function is not in the list.
        int indexOf = list.indexOf(focusBarValue.touchFunction);
        DismissListener dismissListener = this.touchFunctionDialog;
        if (dismissListener == null) {
            // touchFunctions is stored together with each item update, so it always matches the
            // rows the dialog holds.
            this.touchFunctions = list;
            DismissListener dialog = getDialogFactory().createSelectDialog(false);
            dialog.liveData.k(arrayList);
            SelectionListener selectionListener = new SelectionListener();
            selectionListener.owner = this;
            dialog.callback = selectionListener;
            dialog.selectOnly(indexOf);
            MonitorCallback dialogCallback = new MonitorCallback(0);
            dialogCallback.owner = this;
            dialog.listener = dialogCallback;
            dialog.maxLines = 1;
            dialog.debugName = "Touch Function Dialog";
            dialog.updateWidth(z().getDimensionPixelSize(2131166435), 0);
            dialog.show();
            this.touchFunctionDialog = dialog;
        } else {
            // When the existing dialog reports its recycler ready, the method returns before
            // updating items or position.
            if (dismissListener.isRecyclerReady()) {
                return;
            }
            this.touchFunctions = list;
            DismissListener dismissListener2 = this.touchFunctionDialog;
            dismissListener2.liveData.k(arrayList);
            dismissListener2.selectOnly(indexOf);
        }
        // Reached on both the create and update paths, so the dialog is repositioned every time.
        this.touchFunctionDialog.setPosition(z().getDimensionPixelSize(2131165464), z().getDimensionPixelSize(2131165599));
    }

    /**
     * With the snapshot feature, the task runs on the single-thread executor, so snapshot tasks
     * run one at a time in submission order. Without it, the guide is shown only when showGuide is
     * set.
     */
    public final void showSnapshotSubscriptionPrompt(boolean showGuide) {
        if (SubscriptionChecker.hasFeature(FeatureFlag.SNAPSHOT)) {
            ManagerMessage snapshotTask = new ManagerMessage(7);
            snapshotTask.owner = this;
            this.executor.submit(snapshotTask);
            return;
        }
        if (showGuide) {
            showSubscriptionDialog(true, "SnapShot Subscription Guide Dialog", SubscriptionType.SNAPSHOT);
        }
    }

    /**
     * Uses MAXIMUM_SCREEN when no preference is stored, then applies getAdjustedStatus.
     */
    public final ScreenScalingStatus getScreenScalingStatus() {
        ScreenScalingStatus defaultStatus = ScreenScalingStatus.MAXIMUM_SCREEN;
        return ((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, defaultStatus)).getAdjustedStatus();
    }

    /**
     * Outside local mode, binding waits until streaming info is available. In local mode it
     * proceeds even with null info. The file name is empty when there is no recording UI.
     */
    public final void bindStreamingInfo() {
        ScreenState screenState = this.screenState;
        boolean localMode = screenState.localMode;
        StreamingInfo info = this.streamingInfo;
        if (info == null && !localMode) {
            LOG.logMessage("waiting for get streaming info...");
            return;
        }
        FileInfo fileInfo = this.shootingStateUpdater.recordingUi;
        String fileName = fileInfo != null ? fileInfo.name : "";
        MonitorBinding monitorBinding = this.monitorLayoutController;
        ReceiverConfig receiverConfig = this.liveviewData.buildConfig(screenState.monitorOnly, fileName);
        boolean monitorOnly = this.screenState.monitorOnly;
        MonitorScreenLayout monitorScreenLayout = monitorBinding.screenLayout;
        monitorScreenLayout.setStreamingInfo(info, receiverConfig, localMode, monitorOnly);
        MultiRoleHandler multiRoleHandler = new MultiRoleHandler(3);
        multiRoleHandler.owner = monitorBinding;
        monitorScreenLayout.setTimeCodeChangeListener(multiRoleHandler);
    }

    /**
     * The exceedsLimit message takes priority. The second warning covers sizes above 314572800 up
     * to and including 629145600. Smaller sizes give an empty string.
     */
    public final String getFileSizeWarning(long size) {
        if (StorageUtil.exceedsLimit(size)) {
            return A(R.string.DSC_0447);
        }
        if (314572800L < size && size <= 629145600L) {
            return A(R.string.DSC_0448);
        }
        return "";
    }

    /**
     * doubleHeight doubles the vertical start offset; the width update is the same in both cases.
     * Does nothing before assistPresenter exists.
     */
    public final void updateLayoutSizes(boolean doubleHeight) {
        if (this.assistPresenter != null) {
            int dimensionPixelSize = z().getDimensionPixelSize(2131165464);
            AbstractPanel abstractPanel = this.assistPresenter;
            if (doubleHeight) {
                abstractPanel.setStartOffset(dimensionPixelSize, z().getDimensionPixelSize(2131165599) * 2);
            } else {
                abstractPanel.setStartOffset(dimensionPixelSize, z().getDimensionPixelSize(2131165599));
            }
            this.assistPresenter.updateWidth(z().getDimensionPixelSize(2131165321), dimensionPixelSize);
        }
    }

    /**
     * Requires both a stop action in the touch operation and this device being active.
     */
    public final boolean isStopAssistEnabled() {
        return this.screenState.assistSettings.touchOperation.actions.containsStop() && isThisDeviceActive();
    }

    /**
     * Each setting key is refreshed at most once, even when both the primary and secondary bars
     * use it. Nothing happens without an advanced focus type.
     */
    public final void updateFocusBarIndicators() {
        AdvancedFocusType advancedFocusType = this.monitorLayoutController.getAdvancedFocusType();
        if (advancedFocusType != null) {
            AdvancedFocusItem item = this.focusBarSettingsLoader.loadSettings().forType(advancedFocusType);
            if (((BarItem) item.secondary).type == AdvancedFocusBarType.Focus || ((BarItem) item.primary).type == AdvancedFocusBarType.Focus) {
                this.shootingStateUpdater.refreshFunction(CameraSettingKey.FOCUS);
            }
            if (((BarItem) item.secondary).type.isIrisControl() || ((BarItem) item.primary).type.isIrisControl()) {
                this.shootingStateUpdater.refreshFunction(CameraSettingKey.IRIS);
            }
            if (((BarItem) item.secondary).type == AdvancedFocusBarType.Nd || ((BarItem) item.primary).type == AdvancedFocusBarType.Nd) {
                this.shootingStateUpdater.refreshFunction(CameraSettingKey.ND);
            }
        }
    }

    /**
     * Local mode always counts as live view on. Otherwise the stored preference is used,
     * defaulting to true.
     */
    public final boolean isLiveViewOn() {
        return this.screenState.localMode || PreferenceStore.getBoolean(PreferenceKey.MONITOR_LIVEVIEW_ON, true);
    }

    /**
     * Acts only while the focus-map assist is on and the warning state actually changes, which
     * avoids redundant logging and redraws.
     */
    public final void setFocusMapEnabled(boolean enabled) {
        BindEvent bindEvent = this.screenState.assistSettings;
        boolean focusMapOn = bindEvent.isAssistEnabled(AssistType.FOCUS_MAP);
        FocusMapData focusMapData = bindEvent.focusMap;
        if (focusMapOn && focusMapData.warning != enabled) {
            String state = enabled ? "ON" : "OFF";
            LOG.logFormat("FocusMap Warning[{}]", state);
            focusMapData.warning = enabled;
            MonitorBinding monitorBinding = this.monitorLayoutController;
            BindEvent currentSettings = this.screenState.assistSettings;
            monitorBinding.headerLayout.setFavoriteButton(currentSettings);
            AssistPresenter presenter = this.assistPresenter;
            if (presenter != null) {
                presenter.updateItemStates(buildAssistItems());
            }
        }
    }

    /**
     * Teardown: closes any open image stream, with close failures only printed. It then clears the
     * snapshot side panel, fades out the floating panel when visible, and stops the overlay
     * loader's executor.
     */
    @Override
    public final void I() {
        M = true;
        InputStream inputStream = this.imageStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SnapshotViewHolder snapshotViewHolder = ((MainActivity) u()).sidePanelController;
        if (snapshotViewHolder != null) {
            SnapshotThumbnail snapshotThumbnail = (SnapshotThumbnail) snapshotViewHolder.thumbnail;
            if (snapshotThumbnail != null) {
                snapshotThumbnail.hideThumbnail();
            }
            ((FrameLayout) snapshotViewHolder.container).removeAllViews();
        }
        MainActivity mainActivity = (MainActivity) u();
        FloatingPanelHolder floatingPanel = mainActivity.floatingPanel;
        // 0 is View.VISIBLE, so only a visible panel is faded out.
        if (floatingPanel != null && ((FrameLayout) floatingPanel.container).getVisibility() == 0) {
            mainActivity.floatingPanel.fadeOut();
        }
        OverlayImageLoader loader = this.overlayImageLoader;
        if (loader != null) {
            loader.executor.shutdown();
        }
    }
}
