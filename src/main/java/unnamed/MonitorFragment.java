/*
 * Runs the live monitor screen for a connected camera or an HDMI/UVC input. onViewCreated restores
 * the assist settings from preferences into a shared ScreenState and creates the controllers that
 * hold camera values. It registers those controllers for session events and wires
 * MonitorController to the layout views. Camera updates arrive through onStartChecked,
 * onUpdateIris, onUpdateNdFilter, updateFocusBars and updateLutSettings, which push values into
 * both monitor layouts and the left and right advanced focus bars. User actions arrive through
 * onAction and the MonitorController entry points; they open list dialogs in the shared
 * touchFunctionDialog slot and send picks back through ShootingStateUpdater. Nearly every method
 * reads cameraState, monitorLayoutController or exposureController2, so it must run after
 * onViewCreated.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import androidx.core.view.ViewCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;

/**
 * Monitor screen that keeps the focus, iris and ND bars, the record settings and any open dialogs
 * in step with camera state changes.
 *
 * Hosts the live-view monitor. It holds every overlay popup so applyExposureProgram can dismiss
 * them all at once. touchFunctionDialog is one list dialog reused by several settings, and
 * capabilityItems holds the raw values matching that dialog's rows.
 *
 * Live monitor screen. It keeps the layout, focus bars and option dialogs in step with camera
 * status updates.
 *
 * This class represents the Monitor Screen.
 *
 * Fragment for the monitor screen. It opens the look-option, focus-bar, exposure-program, framing
 * and liveview-quality dialogs. The exposure-program, framing-mode and liveview-quality dialogs
 * all share the touchFunctionDialog slot. Each builds a dialog only when the slot is null. A
 * dialog that exists but is hidden keeps the listener and overlay it was built with, and only its
 * items and selection are replaced.
 */
public class MonitorFragment extends BaseDeviceFragment {
    /**
     * Shared by all instances. The static initializer sets it once, and the debug, format and
     * error messages below use it.
     */
    public static final Logger3 LOG;
    public CameraButtonPanel startAlert;
    public CameraButtonPanel stopAlert;
    public FocusState focusState;
    /**
     * Local recording controller built in onViewCreated, with enabled taken from the HDMI/UVC
     * flag. isRecordingActive, stopRecording, onEnabledChanged, dismissContextMenu and the lock
     * action all read it without a null check.
     */
    public StreamRecordingController recordingState;
    public FramingDialogPanel framingDialog;
    public LevelMeterState levelMeterState;
    public HistogramController focusBarDialog;
    public CameraButtonPanel errorAlert;
    public CameraButtonPanel warningAlert;
    public ActionListView subscriptionDialog;
    /**
     * Screen-wide state built in onViewCreated. It holds the HDMI/UVC and monitor-only flags, the
     * assist settings restored from preferences, the latest connector status and device, and the
     * recordingStateDirty flag. It is assigned only after every assist setting is filled, and
     * nearly every method dereferences it unchecked.
     */
    public ScreenState cameraState;
    /**
     * Settings updater. onViewCreated starts its dispatcher and onDestroyView stops it. It holds
     * the latest camera values (afSettings, irisUi, ndData, gain, shutter, zoom, framing,
     * recordingFormats), which dialogs fall back on when no state is passed in, and it sends the
     * user's picks to the camera.
     */
    public ShootingStateUpdater exposureController2;
    /**
     * Source of the advanced focus bar settings. loadSettings().getItem(type) returns an item
     * whose primary value is read as the LEFT bar and whose secondary value is read as the RIGHT
     * bar. Each bar carries a barType plus rangeStart and rangeEnd, where -1 means that side has
     * no limit.
     */
    public FocusBarSettingsLoader advancedModeState;
    public TimeCodeController playbackState;
    /**
     * User LUT option panel. showOptionDialog creates it on first use and reuses it afterwards.
     * Its selectedLut and index tell updateLutSettings which LUT and slot the panel is editing,
     * and the branch that manages the panel runs only while this is non-null.
     */
    public LiveViewController liveViewController;
    /**
     * HDMI/UVC liveview data. Its createResolution builds the frame-rate config for
     * bindStreamingInfo and onEnabledChanged, and its fpsChecker supplies the rows of the "hdmi
     * uvc liveview fps" dialog.
     */
    public LiveviewData hdmiData;
    public SceneController framingFramePresenter;
    /**
     * Overlay image loader with its own single-thread executor. onViewCreated and
     * onConfigurationChanged queue a load task on it when the overlay assist is on, and onDestroy
     * shuts that executor down.
     */
    public OverlayImageLoader backgroundWorker;
    /**
     * Owner of the monitor views: both MonitorLayout instances, the header, the screen layout and
     * the focus bars. Most updates here go to primaryLayout and secondaryLayout alike, so the two
     * layouts show the same state.
     */
    public MonitorController monitorLayoutController;
    /**
     * Written just before a list builder fills touchFunctionDialog with new rows, in both the
     * create path and the update path. It is left unchanged when an update is skipped, so position
     * i here is row i of the dialog now showing.
     */
    public List capabilityItems;
    /**
     * Last StreamSource handed to setOverlay. It is null until one arrives, and while it is null
     * bindStreamingInfo waits unless HDMI/UVC input is on.
     */
    public StreamSource streamingInfo;
    /**
     * Slot shared by the list dialogs. While it is non-null, a builder only replaces the items and
     * selection, and does not even do that when isRecyclerReady returns true. A builder creates a
     * new dialog only while the slot is null.
     */
    public SelectItemDialogPresenter touchFunctionDialog;
    public AssistSettingsPanel assistPresenter;
    /**
     * False color pattern dialog. applyFalseColorType moves its selection, so it must be set
     * before that method runs.
     */
    public SelectItemDialogPresenter falseColorSelector;
    public StreamRecordingController bluetoothStateHolder;
    public AssistSettingsHolder assistSettingsHolder;
    /**
     * De-squeeze ratio dialog. applyDeSqueezeType picks its row by the label's position in
     * getDeSqueezeTypeLabels, so the dialog must exist and its rows must follow that order.
     */
    public SelectItemDialogPresenter cameraSource;
    public MonitorSettingsView cameraConnection;
    /**
     * Slider panel for the AF transition speed and subject shift sensitivity items. showAfOptions
     * builds it on first use and rebinds it with new state on later calls.
     */
    public ExposureController exposureController;
    /**
     * Single worker thread for the snapshot task submitted by showSnapshotSubscriptionPrompt;
     * tasks run one at a time in submit order. onDestroy shuts it down, and with the default
     * policy a later submit is rejected.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Uri imageUri = null;
    /**
     * Closed in onDestroy when non-null; a close failure is printed and otherwise ignored.
     */
    public InputStream imageStream = null;
    public boolean pendingFlag = false;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is created. It starts an activity for a result, and the result goes to its
     * MonitorCallback.
     */
    public final ActivityResultLauncher autoFocusHandler;
    /**
     * Launcher for the system document picker (OpenDocument). The Uri the user picks, or null on
     * cancel, goes to its MonitorCallback.
     */
    public final ActivityResultLauncher exposureHandler;
    /**
     * Global layout listener that onStartChecked adds to the view tree and onDestroyView removes.
     * Both calls use this one instance, because removal only matches the instance that was added.
     */
    public final ViewLayoutListener frameListener;
    public CameraButtonPanel focusAssistPresenter;
    public CameraButtonPanel focusBarPresenter;
    public CameraButtonPanel irisBarPresenter;
    /** The user LUT rename dialog that LutImportTask opens and reads the new name from. */
    public CameraButtonPanel renameDialog;
    public ActionListView actionListView;
    /**
     * Popup that isLiveviewDialogShown checks through its debugName.
     */
    public CameraButtonPanel liveviewDialog;
    public CameraButtonPanel secondaryDialog;
    public AssistStatusHolder assistStatusHolder;
    /**
     * Popup that isDialogShowing checks by debugName. updateMenuVisibility, closeUserLutDialogs
     * and closeCurrentDialog dismiss it when the setting it belongs to goes away.
     */
    public OverlayPopup contentFragment;
    public PeakingController assignableState;
    public ControlPanel animator;
    public AdvancedFocusBarController framingPresetModel;
    public CameraStatus cameraStatus;
    public MonitorOpacityPart liveViewStats;
    public AutoSnapshotViewHolder loadingIndicator;
    public ZebraPanel monitorRecorder;
    /**
     * Assist settings panel opened by the "assist mode" action. While it is non-null, assist
     * changes rebuild its rows from buildAssistItems, and the same action dismisses it.
     */
    public AssistSettingsPanel focusMapOverlay;
    public FocusMapPanel frameSettings;
    public ExposureLockController exposureControl;
    public CenterMarkerPanel cameraController;
    public DisplayConfig displayConfig;
    /**
     * User LUT detail dialog. updateLutSettings dismisses it when the LUT data reports
     * detailAvailable false.
     */
    public CameraButtonPanel userLutDialog;
    /**
     * User LUT slot dialog. updateLutSettings dismisses it unless the panel's slot, index plus
     * one, is among the available slots.
     */
    public CameraButtonPanel userLutSlotDialog;
    public SelectItemDialogPresenter assistDialog;

    static {
        int loggerState = LoggerFactory.state;
        // The logger is keyed by the fully qualified class name.
        LOG = LoggerFactory.getLogger(MonitorFragment.class.getName());
    }

    /**
     * Both launchers are registered during construction, since registerForActivityResult may not
     * be called once the fragment has been created. Each callback gets this fragment as owner
     * before registration, so a result delivered later can reach it.
     */
    public MonitorFragment() {
        ActivityResultContract autoFocusContract = new ActivityResultContracts.StartActivityForResult();
        MonitorCallback autoFocusCallback = new MonitorCallback(24);
        autoFocusCallback.owner = this;
        autoFocusHandler = registerForActivityResult(autoFocusContract, autoFocusCallback);
        ActivityResultContract exposureContract = new ActivityResultContracts.OpenDocument();
        MonitorCallback exposureCallback = new MonitorCallback(27);
        exposureCallback.owner = this;
        exposureHandler = registerForActivityResult(exposureContract, exposureCallback);
        // Built once so that onStartChecked and onDestroyView add and remove the same object.
        ViewLayoutListener layoutListener = new ViewLayoutListener(3);
        layoutListener.target = this;
        frameListener = layoutListener;
    }

    /**
     * Read from PreferenceStore on every call, so a change to the stored mode is seen by the next
     * shouldUseThisDevice or isThisDeviceActive call. The type's default applies when nothing is
     * stored.
     */
    public static HdmiUvcRecordMode getHdmiUvcRecordMode() {
        HdmiUvcRecordMode defaultMode = HdmiUvcRecordMode.getDefault();
        return (HdmiUvcRecordMode) PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, defaultMode);
    }

    /**
     * Returns max(1, value). The inner Math.max(1L, 1L) is 1, so the product equals max, and the
     * outer max keeps it. For example, 0 gives 1, -5 gives 1 and 3 gives 3. stepFocusValue uses
     * this so that an axis with a zero step still moves by one.
     */
    public static long atLeastOne(long value) {
        long max = Math.max(1L, value);
        return Math.max(1L, Math.max(1L, 1L) * max);
    }

    /**
     * Maps a row of the assist list back to its AssistType by comparing the row's name with each
     * type's localized label. The whole list is rebuilt on every call, and a position past its end
     * throws from ArrayList.get. A row whose name equals no type's label yields WAVEFORM.
     */
    public static AssistType findAssistTypeAt(MonitorFragment monitorFragment, int position) {
        String label = ((AssistListItem) monitorFragment.buildAssistItems().get(position)).name;
        AssistType assistType = AssistType.WAVEFORM;
        for (AssistType candidate : AssistType.values()) {
            if (candidate.getString(monitorFragment.requireContext()).equals(label)) {
                return candidate;
            }
        }
        return assistType;
    }

    /**
     * The identity check makes a repeat of the current ratio a no-op: nothing is stored, selected
     * or redrawn.
     */
    public static void applyDeSqueezeType(MonitorFragment monitorFragment, DeSqueezeType deSqueezeType) {
        ScreenState screenState = monitorFragment.cameraState;
        AssistSettings bindEvent = screenState.assistSettings;
        if (deSqueezeType == (DeSqueezeType) bindEvent.deSqueeze.value) {
            return;
        }
        // The preference is written before the in-memory setting, so the choice survives into the
        // next onViewCreated, which reads MONITOR_ASSIST_DE_SQUEEZE_TYPE back.
        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE_TYPE, deSqueezeType);
        ScaleSetting deSqueezeSetting = screenState.assistSettings.deSqueeze;
        deSqueezeSetting.value = deSqueezeType;
        // The row is the label's index in getDeSqueezeTypeLabels; for X1_5 that is 3. A label
        // missing from the list passes -1.
        monitorFragment.cameraSource.selectOnly(monitorFragment.getDeSqueezeTypeLabels().indexOf(deSqueezeType.getString(monitorFragment.requireContext())));
        // The same AssistSettings object that was just changed is re-applied, so the screen
        // redraws with the new ratio. The assist panel rows are then rebuilt to show it.
        // focusMapOverlay is dereferenced without a check, so the assist panel must be open.
        monitorFragment.monitorLayoutController.applyAssistSettings(bindEvent);
        monitorFragment.focusMapOverlay.updateItemStates(monitorFragment.buildAssistItems());
    }

    /**
     * Same flow as applyDeSqueezeType, for the false color pattern. A repeated pattern is ignored.
     * Otherwise the pattern is stored, set, selected in falseColorSelector, redrawn on screen and
     * shown in the open assist panel.
     */
    public static void applyFalseColorType(MonitorFragment monitorFragment, FalseColorType falseColorType) {
        ScreenState screenState = monitorFragment.cameraState;
        AssistSettings bindEvent = screenState.assistSettings;
        if (falseColorType == bindEvent.falseColor.falseColorType) {
            return;
        }
        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR_TYPE, falseColorType);
        FalseColorSetting falseColorSetting = screenState.assistSettings.falseColor;
        falseColorSetting.falseColorType = falseColorType;
        SelectItemDialogPresenter dismissListener = monitorFragment.falseColorSelector;
        // The two-entry label list mirrors the selector's rows, PATTERN1 at 0 and PATTERN2 at 1,
        // so choosing PATTERN2 selects row 1.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(FalseColorType.PATTERN1.getString(monitorFragment.requireContext()));
        arrayList.add(FalseColorType.PATTERN2.getString(monitorFragment.requireContext()));
        dismissListener.selectOnly(arrayList.indexOf(falseColorType.getString(monitorFragment.requireContext())));
        monitorFragment.monitorLayoutController.applyAssistSettings(bindEvent);
        monitorFragment.focusMapOverlay.updateItemStates(monitorFragment.buildAssistItems());
    }

    /**
     * Refreshes the monitor after the live view or the connection changes. It sets the live view
     * flag, refreshes the settings and focus functions, then updates the header, the assist
     * overlays and time code availability on both layouts. keepOtherSettings true skips only the
     * OTHER_SETTINGS refresh; FOCUS is refreshed in every case.
     */
    public static void refreshMonitorOverlays(MonitorFragment monitorFragment, boolean liveViewOn, boolean keepOtherSettings) {
        monitorFragment.monitorLayoutController.setLiveView(liveViewOn);
        if (!keepOtherSettings) {
            monitorFragment.exposureController2.refreshFunction(CameraSettingKey.OTHER_SETTINGS);
        }
        monitorFragment.exposureController2.refreshFunction(CameraSettingKey.FOCUS);
        ListState otherSettingsState = monitorFragment.exposureController2.programModeUi;
        boolean timeCodeAvailable = true;
        boolean showLoading = otherSettingsState != null && otherSettingsState.hasMore ? !otherSettingsState.isLoading : false;
        MonitorController monitorBinding = monitorFragment.monitorLayoutController;
        ScreenState screenState = monitorFragment.cameraState;
        CameraDevice2 cameraDevice2 = screenState.device;
        ConnectorStatus clipMetadata = screenState.connectorStatus;
        boolean monitoringSupported = screenState.forMonitorOnly;
        // Monitoring support is tried in turn: the device's monitor function, then its remote
        // function, then the connector's isSupportedVericMonitoring flag. Without a device or
        // connector status, the monitor-only flag decides. For example, a device with only the
        // remote function counts as supported.
        if (cameraDevice2 != null && clipMetadata != null) {
            monitoringSupported = cameraDevice2.hasMonitorFunction();
            if (!monitoringSupported) {
                monitoringSupported = cameraDevice2.hasRemoteFunction();
                if (!monitoringSupported) {
                    MonitorStatus monitorStatus = clipMetadata.monitorStatus;
                    if (monitorStatus != null) {
                        monitoringSupported = monitorStatus.isSupportedVericMonitoring;
                    }
                }
            }
        }
        ScreenScalingStatus scalingStatus = monitorFragment.getScreenScalingStatus();
        monitorBinding.updateHeaderVisibility(monitoringSupported, scalingStatus, monitorFragment.cameraState.forMonitorOnly);
        monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
        MonitorController timeCodeBinding = monitorFragment.monitorLayoutController;
        ConnectorStatus currentMetadata = monitorFragment.cameraState.connectorStatus;
        boolean hasTimeCode;
        // Time code is offered only when a connector status exists, its monitorAvailability
        // contains CameraMode.TIMECODE and live view is on. Once a connector status exists, its
        // monitorStatus is read without a null check. For example, available time code with
        // liveViewOn false gives false on both layouts.
        if (currentMetadata == null) {
            hasTimeCode = false;
        } else {
            MonitorStatus monitorStatus = currentMetadata.monitorStatus;
            CameraMode timeCodeMode = CameraMode.TIMECODE;
            hasTimeCode = monitorStatus.monitorAvailability.contains(timeCodeMode);
        }
        if (!hasTimeCode || !liveViewOn) {
            timeCodeAvailable = false;
        }
        timeCodeBinding.secondaryLayout.setTimeCodeAvailable(timeCodeAvailable);
        timeCodeBinding.primaryLayout.setTimeCodeAvailable(timeCodeAvailable);
    }

    /**
     * Turns the stream settings picked in the dialog into a binary stream setting and sends it to
     * the camera slot at the same index. A blank panel from createContextMenu is shown first. The
     * command is started only when the index lies inside the slot number list.
     */
    public static void applyRecordingSettings(MonitorFragment monitorFragment, StreamData imageSize) {
        monitorFragment.createContextMenu().createBlankPanel().show();
        ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
        int index = imageSize.selectedIndex;
        RecordingMode recordingMode = ((StreamSetting) imageSize.targets.get(index)).type;
        String streamUrl = imageSize.url;
        String streamKey = imageSize.streamKey;
        Integer srtLatency = imageSize.latency;
        Integer srtPort = imageSize.port;
        Integer srtTtl = imageSize.maxBandwidth;
        EncryptionType encryptionType = imageSize.encryption;
        String passPhrase = imageSize.passphrase;
        // slotNumbers and targets are read at the same index, so the two lists must line up: the
        // target at position i goes to the slot number at position i.
        List slotNumbers = shootingStateUpdater.streamState.slots.slotNumbers;
        if (index >= 0 && index < slotNumbers.size()) {
            Integer slotNumber = (Integer) slotNumbers.get(index);
            // Record mode ordinal 0 becomes kind 1 and ordinal 1 becomes kind 2. Any other ordinal
            // reports an unexpected branch and returns without sending.
            int ordinal = recordingMode.ordinal();
            int streamKind;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorHandler.unexpectedBranch();
                    return;
                }
                streamKind = 2;
            } else {
                streamKind = 1;
            }
            // Encryption ordinals 0 to 4 map, in order, to Undefined, None, AES_128, AES_192 and
            // AES_256. Any higher ordinal reports an unexpected branch and returns before a
            // command is built.
            int encryptionOrdinal = encryptionType.ordinal();
            EncryptionType encryptionMode;
            if (encryptionOrdinal != 0) {
                if (encryptionOrdinal != 1) {
                    if (encryptionOrdinal != 2) {
                        if (encryptionOrdinal != 3) {
                            if (encryptionOrdinal != 4) {
                                ErrorHandler.unexpectedBranch();
                                return;
                            }
                            encryptionMode = EncryptionType.AES_256;
                        } else {
                            encryptionMode = EncryptionType.AES_192;
                        }
                    } else {
                        encryptionMode = EncryptionType.AES_128;
                    }
                } else {
                    encryptionMode = EncryptionType.None;
                }
            } else {
                encryptionMode = EncryptionType.Undefined;
            }
            // Kind ordinal 0 builds an RTMP setting with only URL and stream key. Ordinal 1 builds
            // an SRT setting, where port, latency and TTL are unboxed and so must be non-null.
            // Any other value leaves the setting null.
            int kindOrdinal = StringUtils2.ordinal(streamKind);
            StreamBinarySetting streamSetting;
            if (kindOrdinal != 0) {
                if (kindOrdinal != 1) {
                    streamSetting = null;
                } else {
                    CameraSrtBinarySetting cameraSrtBinarySetting = new CameraSrtBinarySetting();
                    cameraSrtBinarySetting.url = streamUrl;
                    cameraSrtBinarySetting.port = srtPort.longValue();
                    cameraSrtBinarySetting.latency.value = srtLatency.longValue();
                    cameraSrtBinarySetting.ttl.value = srtTtl.longValue();
                    EncryptionSettings encryptionSettings = new EncryptionSettings();
                    encryptionSettings.cipherType = encryptionMode;
                    encryptionSettings.cipherKey = passPhrase;
                    cameraSrtBinarySetting.cipher = encryptionSettings;
                    streamSetting = cameraSrtBinarySetting;
                }
            } else {
                // The RTMP setting takes only the URL and stream key; the port, latency, bandwidth
                // and cipher fields of the input are not used on this path.
                RtmpBinarySettingStatus rtmpBinarySettingStatus = new RtmpBinarySettingStatus();
                streamSetting = rtmpBinarySettingStatus;
                streamSetting.url = streamUrl;
                rtmpBinarySettingStatus.streamKey = streamKey;
            }
            ConnectorDependencies connectorDependencies = shootingStateUpdater.manager;
            // The command gets the updater's activity and fragment, and its parent is the updater,
            // so its result is routed to the DialogListener that shootingStateUpdater owns.
            StreamSettingCommand streamSettingCommand = new StreamSettingCommand(connectorDependencies.activity, connectorDependencies.owner);
            streamSettingCommand.parent = shootingStateUpdater;
            streamSettingCommand.slotNumber = slotNumber;
            streamSettingCommand.streamSettings = streamSetting;
            DialogListener resultListener = new DialogListener(28);
            resultListener.owner = shootingStateUpdater;
            streamSettingCommand.callback = resultListener;
            // Kept when the fragment stops: neither cancelled before it runs (started) nor dropped
            // while it runs (finished), so the result still reaches the listener owned by
            // shootingStateUpdater.
            streamSettingCommand.started = true;
            streamSettingCommand.finished = true;
            streamSettingCommand.start();
        }
    }

    /**
     * True only when the vertical shift is both enabled and settable.
     */
    public static boolean isCapturePairEnabled(ShootingSettings remoteState) {
        return remoteState.verticalEnabled && remoteState.verticalSettable;
    }

    /**
     * True only when the horizontal shift is both enabled and settable.
     */
    public static boolean isSecondaryPairEnabled(ShootingSettings remoteState) {
        return remoteState.horizontalEnabled && remoteState.horizontalSettable;
    }

    /**
     * Maps a position clamped to [-1, 1] linearly onto [min, max] around the midpoint, truncates
     * toward zero and lets MathUtils.clampAndSnap apply the range and step. With min 0 and max
     * 100: position 0 gives 50, 0.5 gives 75, and 2 is first clamped to 1 and gives 100. With max
     * 10, position -0.33 gives 3.35, which truncates to 3.
     */
    public static long interpolateClamped(float position, long min, long max, long step) {
        return MathUtils.clampAndSnap((long) (Math.max(-1.0F, Math.min(1.0F, position)) * ((max - min) / 2.0) + (min + max) / 2.0), min, max, step);
    }

    /**
     * Returns a display label for the two mapped AssistType cases that have one and null for every
     * other type. Mapped case 2 always yields the fixed text "Manual". Mapped case 6 names the
     * overlay's current display direction.
     */
    public final String getAssistTypeLabel(AssistType assistType) {
        switch (SwitchMapHolder3.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[assistType.ordinal()]) {
            case 2: {
                AtStartType atStartType = AtStartType.AtStart;
                return "Manual";
            }
            case 6: {
                // The overlay option is cast to OverlayDisplayDirection, so the overlay setting
                // must hold a direction. A direction the map does not cover reports an unexpected
                // branch and yields null.
                OverlayDisplayDirection overlayDisplayDirection = (OverlayDisplayDirection) this.cameraState.assistSettings.overlay.option;
                switch (OverlayDirectionMap.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$OverlayDisplayDirection[overlayDisplayDirection.ordinal()]) {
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
                        ErrorHandler.unexpectedBranch();
                        return null;
                }
            }
            default:
                return null;
        }
    }

    /**
     * Opens the subscription guide only when show is true and no subscription dialog with the same
     * debugName is open; asking again for the open dialog returns false and changes nothing. The
     * new dialog is bound to the subscription type and sized from two dimensions. A click event
     * carrying the type's analytics name is sent. Returns true only when a dialog was opened.
     */
    public final boolean showSubscriptionDialog(boolean show, String dialogName, SubscriptionType subscriptionType) {
        OverlayPopup abstractPanel = this.subscriptionDialog;
        if ((abstractPanel == null || !Objects.equals(abstractPanel.debugName, dialogName)) && show) {
            ActionListView dialog = createContextMenu().createSubscriptionDialog();
            MonitorCallback dialogCallback = new MonitorCallback(18);
            dialogCallback.owner = this;
            dialog.presenter = dialogCallback;
            dialog.debugName = dialogName;
            dialog.bind(subscriptionType);
            dialog.show();
            this.subscriptionDialog = dialog;
            // The size is set after show, and onConfigurationChanged applies the same two
            // dimensions again, so the dialog keeps this size after rotation.
            Resources resources = requireContext().getResources();
            OverlayPopup shownPanel = this.subscriptionDialog;
            if (shownPanel != null) {
                shownPanel.resize(resources.getDimensionPixelSize(R.dimen.custom_survey_dialog), resources.getDimensionPixelSize(R.dimen.on_configuration_changed));
            }
            String analyticsValue = subscriptionType.analyticsName.toString();
            new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.IntroduceSubscriptionDialog, analyticsValue);
            return true;
        }
        return false;
    }

    /**
     * Fixed order of the eight ratios, from X1_25 at index 0 to X2_0 at index 7.
     * applyDeSqueezeType turns a ratio into a row index through this list, so reordering it
     * changes which row gets selected.
     */
    public final ArrayList getDeSqueezeTypeLabels() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(DeSqueezeType.X1_25.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_3.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_33.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_5.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_6.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_65.getString(requireContext()));
        arrayList.add(DeSqueezeType.X1_8.getString(requireContext()));
        arrayList.add(DeSqueezeType.X2_0.getString(requireContext()));
        return arrayList;
    }

    /**
     * Builds the touch function list from the AF data, one row per entry of mTouchFunctionList,
     * with the label and icon chosen by ordinal. It then creates the shared dialog or refreshes
     * it, and positions it. An ordinal above 8 reports an unexpected value and returns before the
     * dialog is touched, even after earlier rows were built.
     */
    public final void showTouchFunctionDialog(AdvancedFocusData focusBarValue) {
        ArrayList arrayList = new ArrayList<>();
        List list = focusBarValue.mTouchFunctionList;
        for (TouchFunction touchFunction : (List<TouchFunction>) list) {
            Context context = requireContext();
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
                    ErrorHandler.onUnexpectedValue();
                    return;
            }
            // Ordinals 1, 5 and 7 are emphasized and share the magnify icon. Ordinals 2, 4 and 6
            // share a second icon, 3 has its own, and 0 and 8 fall through to the default focus
            // icon.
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
        // The current function's position in the list selects its row; a function not in the list
        // gives -1.
        int indexOf = list.indexOf(focusBarValue.mTouchFunction);
        SelectItemDialogPresenter dismissListener = this.touchFunctionDialog;
        if (dismissListener == null) {
            // capabilityItems is stored together with each item update, so it always matches the
            // rows the dialog holds.
            this.capabilityItems = list;
            SelectItemDialogPresenter dialog = createContextMenu().createRecyclerPanel(false);
            dialog.liveData.setValue(arrayList);
            SelectionListener selectionListener = new SelectionListener();
            selectionListener.owner = this;
            dialog.callback = selectionListener;
            dialog.selectOnly(indexOf);
            MonitorCallback dialogCallback = new MonitorCallback(0);
            dialogCallback.owner = this;
            dialog.presenter = dialogCallback;
            dialog.maxLines = 1;
            dialog.debugName = "Touch Function Dialog";
            dialog.updateWidth(requireResources().getDimensionPixelSize(R.dimen.dialog_04e3), 0);
            dialog.show();
            this.touchFunctionDialog = dialog;
        } else {
            // When isRecyclerReady is true, the dialog is left as it is and the method returns
            // before setEndOffset, so its position is not updated either.
            if (dismissListener.isRecyclerReady()) {
                return;
            }
            this.capabilityItems = list;
            SelectItemDialogPresenter dismissListener2 = this.touchFunctionDialog;
            dismissListener2.liveData.setValue(arrayList);
            dismissListener2.selectOnly(indexOf);
        }
        // The offset is applied after both paths, so a newly built dialog and a refreshed one end
        // up in the same place.
        this.touchFunctionDialog.setEndOffset(requireResources().getDimensionPixelSize(R.dimen.dd), requireResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
    }

    /**
     * With the snapshot feature, the snapshot task runs on the fragment's single worker thread,
     * off the main thread. Without the feature, the guide dialog opens only when showGuide is set,
     * so a call with false does nothing.
     */
    public final void showSnapshotSubscriptionPrompt(boolean showGuide) {
        if (SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT)) {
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
     * Returns the stored scaling, or MAXIMUM_SCREEN when none is stored, passed through
     * getAdjustedStatus. It is read fresh on each call, so a "switch display" action takes effect
     * at once.
     */
    public final ScreenScalingStatus getScreenScalingStatus() {
        ScreenScalingStatus defaultStatus = ScreenScalingStatus.MAXIMUM_SCREEN;
        return ((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, defaultStatus)).getAdjustedStatus();
    }

    /**
     * Outside local mode, binding waits until streaming info is available. In local mode it
     * proceeds even with null info. The format name is empty without recording formats.
     */
    public final void bindStreamingInfo() {
        ScreenState screenState = this.cameraState;
        boolean localMode = screenState.hdmiUvcMode;
        StreamSource info = this.streamingInfo;
        if (info == null && !localMode) {
            LOG.logMessage("waiting for get streaming info...");
            return;
        }
        RecordingFormats fileInfo = this.exposureController2.recordingFormats;
        String fileName = fileInfo != null ? fileInfo._frameRateName : "";
        MonitorController monitorBinding = this.monitorLayoutController;
        // The frame-rate config depends on the monitor-only flag and the recording format's
        // frame-rate name. startPlayer receives it together with the stream info, which may be
        // null in HDMI/UVC mode.
        VideoFrameRateConfig receiverConfig = this.hdmiData.createResolution(screenState.forMonitorOnly, fileName);
        boolean monitorOnly = this.cameraState.forMonitorOnly;
        MonitorScreenLayout monitorScreenLayout = monitorBinding.screenLayout;
        monitorScreenLayout.startPlayer(info, receiverConfig, localMode, monitorOnly);
        // The time code listener is installed after the player starts and targets the layout
        // controller, so time code updates from the screen layout reach MonitorController.
        MultiRoleHandler multiRoleHandler = new MultiRoleHandler(3);
        multiRoleHandler.target = monitorBinding;
        monitorScreenLayout.setTimeCodeChangeListener(multiRoleHandler);
    }

    /**
     * Chooses a storage warning for the value passed in. The first text applies when
     * StorageUtil.exceedsLimit matches. The second applies when the value is above 314572800 (300
     * × 1024 × 1024) and at most 629145600 (twice that). Otherwise the result is an empty string.
     * For example, 400000000 gives the second text unless exceedsLimit already matched.
     */
    public final String getFileSizeWarning(long size) {
        if (StorageUtil.exceedsLimit(size)) {
            return getString(R.string.DSC_0447);
        }
        if (314572800L < size && size <= 629145600L) {
            return getString(R.string.DSC_0448);
        }
        return "";
    }

    /**
     * doubleHeight doubles the vertical start offset; the width update is the same in both cases.
     * Does nothing before focusMapOverlay exists.
     */
    public final void updateLayoutSizes(boolean doubleHeight) {
        if (this.focusMapOverlay != null) {
            int dimensionPixelSize = requireResources().getDimensionPixelSize(R.dimen.dd);
            OverlayPopup abstractPanel = this.focusMapOverlay;
            // onConfigurationChanged passes the portrait flag and the "assist mode" action passes
            // isPortrait(), so the doubled vertical offset applies in portrait orientation.
            if (doubleHeight) {
                abstractPanel.setStartOffset(dimensionPixelSize, requireResources().getDimensionPixelSize(R.dimen.touch_function_dialog) * 2);
            } else {
                abstractPanel.setStartOffset(dimensionPixelSize, requireResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
            }
            this.focusMapOverlay.updateWidth(requireResources().getDimensionPixelSize(R.dimen.assist_panel_width), dimensionPixelSize);
        }
    }

    /**
     * True only when the auto snapshot mode includes the stop trigger and this device records
     * HDMI/UVC input (isThisDeviceActive).
     */
    public final boolean isStopAssistEnabled() {
        return this.cameraState.assistSettings.snapshot.autoMode.containsStop() && isThisDeviceActive();
    }

    /**
     * Asks the updater to refresh each camera function that a bar shows: FOCUS when either bar is
     * a focus bar, IRIS when either is an iris-control bar, and ND when either is an ND bar. One
     * call can trigger several refreshes. Without an advanced focus type nothing happens.
     */
    public final void updateFocusBarIndicators() {
        ImagerType advancedFocusType = this.monitorLayoutController.getAdvancedFocusType();
        if (advancedFocusType != null) {
            AdvancedFocusItem item = this.advancedModeState.loadSettings().getItem(advancedFocusType);
            if (((FocusBarValue) item.secondary).barType == AdvancedFocusBarType.Focus || ((FocusBarValue) item.primary).barType == AdvancedFocusBarType.Focus) {
                this.exposureController2.refreshFunction(CameraSettingKey.FOCUS);
            }
            if (((FocusBarValue) item.secondary).barType.isIrisControl() || ((FocusBarValue) item.primary).barType.isIrisControl()) {
                this.exposureController2.refreshFunction(CameraSettingKey.IRIS);
            }
            if (((FocusBarValue) item.secondary).barType == AdvancedFocusBarType.Nd || ((FocusBarValue) item.primary).barType == AdvancedFocusBarType.Nd) {
                this.exposureController2.refreshFunction(CameraSettingKey.ND);
            }
        }
    }

    /**
     * HDMI/UVC mode counts as live view on regardless of the stored flag. Otherwise the stored
     * MONITOR_LIVEVIEW_ON decides, and it defaults to on.
     */
    public final boolean isLiveViewOn() {
        return this.cameraState.hdmiUvcMode || PreferenceStore.getBoolean(PreferenceKey.MONITOR_LIVEVIEW_ON, true);
    }

    /**
     * Records the focus map warning only while the focus map assist is on and the flag actually
     * changes, so repeated calls with the same value do nothing. The header favorite button and an
     * open assist panel are then refreshed, so both show the new warning state.
     */
    public final void setFocusMapEnabled(boolean enabled) {
        AssistSettings bindEvent = this.cameraState.assistSettings;
        boolean focusMapOn = bindEvent.isEnabled(AssistType.FOCUS_MAP);
        FocusMapData focusMapData = bindEvent.focusMap;
        if (focusMapOn && focusMapData.warning != enabled) {
            String state = enabled ? "ON" : "OFF";
            LOG.logFormat("FocusMap Warning[{}]", state);
            focusMapData.warning = enabled;
            MonitorController monitorBinding = this.monitorLayoutController;
            AssistSettings currentSettings = this.cameraState.assistSettings;
            monitorBinding.headerLayout.setFavoriteButton(currentSettings);
            AssistSettingsPanel presenter = this.focusMapOverlay;
            if (presenter != null) {
                presenter.updateItemStates(buildAssistItems());
            }
        }
    }

    /**
     * Teardown: closes any open image stream, with close failures only printed. It then clears the
     * snapshot side panel, fades out the floating panel when visible, and stops the overlay
     * loader's executor and the snapshot executor.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputStream inputStream = this.imageStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // getActivity() is cast to MainActivity, so the fragment must be hosted by it. The side
        // panel's thumbnail is hidden before the container's views are removed.
        ComponentHolder snapshotViewHolder = ((MainActivity) getActivity()).sidePanelController;
        if (snapshotViewHolder != null) {
            SnapshotThumbnail snapshotThumbnail = (SnapshotThumbnail) snapshotViewHolder.context;
            if (snapshotThumbnail != null) {
                snapshotThumbnail.hideThumbnail();
            }
            ((FrameLayout) snapshotViewHolder.secondary).removeAllViews();
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        ViewBindingHolder floatingPanel = mainActivity.viewHolder;
        // A visibility of 0 is View.VISIBLE, so the floating panel fades out only when it is
        // showing.
        if (floatingPanel != null && ((FrameLayout) floatingPanel.values).getVisibility() == 0) {
            mainActivity.viewHolder.fadeOut();
        }
        OverlayImageLoader loader = this.backgroundWorker;
        if (loader != null) {
            loader.executor.shutdown();
        }
        this.executor.shutdown();
    }

    /**
     * Compares the liveview dialog's debugName with the given name; false when no liveview dialog
     * is held.
     */
    public final boolean isLiveviewDialogShown(String string) {
        OverlayPopup currentFirstDialog = this.liveviewDialog;
        return currentFirstDialog != null && Objects.equals(currentFirstDialog.debugName, string);
    }

    /**
     * Runs only while the camera is ready. The liveview button is enabled only when the HDMI/UVC
     * data is liveview capable, monitor lock is off and no recording is running. It is shown only
     * when active is false. The button part waits in MonitorFragment.2.java with the HDMI/UVC data,
     * which nothing in this version holds, so a missing data is reported.
     */
    public final void updateHdmiUvcLiveviewButton(boolean active) {
        if (this.cameraState.hdmiUvcMode) {
                ErrorHandler.reportNull("hdmiUvcData is marked non-null but is null");
        }
    }

    /**
     * Checks only contentFragment, by name; false when that slot is empty.
     */
    public final boolean isDialogShowing(String string) {
        OverlayPopup currentSecondDialog = this.contentFragment;
        return currentSecondDialog != null && Objects.equals(currentSecondDialog.debugName, string);
    }

    /**
     * Reads the control's current, max and min values and its absolute-control flag from the
     * primaryLayout slot for the bar type, then passes them to applyFocusBarVisibility. Types
     * other than Iris, Focus and Nd give zeros and false, which leaves both limit buttons
     * disabled.
     */
    public final void updateFocusBarValues(
            MonitorBarPosition barPosition,
            AdvancedFocusBarType focusBarType) {
        long currentValue;
        long maxValue;
        long minValue;
        boolean supportAbsolute;

        // Control item slots 4, 1 and 5 are cast to AdvancedIrisData, AdvancedFocusData and NdFilterData. The slot
        // order in primaryLayout must keep these types, or the casts fail.
        if (focusBarType == AdvancedFocusBarType.Iris) {
            currentValue = ((AdvancedIrisData) this.monitorLayoutController.primaryLayout.getControlByType(4)).currentAbsoluteValue;

            AdvancedIrisData irisInfo = (AdvancedIrisData) this.monitorLayoutController.primaryLayout.getControlByType(4);
            // With close enabled, the iris range ends at the close position instead of the largest
            // absolute value.
            if (irisInfo.isEnabledClose) {
                maxValue = irisInfo.closeValue;
            } else {
                maxValue = irisInfo.maxAbsoluteValue;
            }

            minValue = ((AdvancedIrisData) this.monitorLayoutController.primaryLayout.getControlByType(4)).minAbsoluteValue;

            supportAbsolute = ((AdvancedIrisData) this.monitorLayoutController.primaryLayout.getControlByType(4)).enableAbsoluteValue;

        } else if (focusBarType == AdvancedFocusBarType.Focus) {
            currentValue = ((AdvancedFocusData) this.monitorLayoutController.primaryLayout.getControlByType(1)).mCurrentAdvFocusValue;

            maxValue = ((AdvancedFocusData) this.monitorLayoutController.primaryLayout.getControlByType(1)).mMaxAdvFocusValue;

            minValue = ((AdvancedFocusData) this.monitorLayoutController.primaryLayout.getControlByType(1)).mMinAdvFocusValue;

            supportAbsolute = ((AdvancedFocusData) this.monitorLayoutController.primaryLayout.getControlByType(1)).mEnableAdvFocusValueControl;

        } else if (focusBarType == AdvancedFocusBarType.Nd) {
            currentValue = ((NdFilterData) this.monitorLayoutController.primaryLayout.getControlByType(5)).currentValue;

            maxValue = ((NdFilterData) this.monitorLayoutController.primaryLayout.getControlByType(5)).maxValue;

            minValue = ((NdFilterData) this.monitorLayoutController.primaryLayout.getControlByType(5)).minValue;

            supportAbsolute = ((NdFilterData) this.monitorLayoutController.primaryLayout.getControlByType(5)).enabled;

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
     * Enables or disables the two limit buttons of one bar, on both layouts, from the bar's limits
     * and the control's value. Nothing changes when no advanced focus type is set or no visible
     * bar of this type exists. When supportAbsolute is false, both buttons end disabled.
     */
    public final void applyFocusBarVisibility(
            MonitorBarPosition barPosition,
            AdvancedFocusBarType focusBarType,
            long currentValue,
            long maxValue,
            long minValue,
            boolean supportAbsolute) {

        ImagerType advancedFocusType = this.monitorLayoutController.getAdvancedFocusType();
        if (advancedFocusType == null) {
            return;
        }
        FocusBarValue barItem = this.advancedModeState.loadSettings()
                .getItem(advancedFocusType)
                .findVisibleBar(focusBarType);
        if (barItem == null) {
            return;
        }
        boolean secondButtonEnabled = false;
        int outOfRange;
        // The value counts as out of range only outside [minValue, maxValue]; a value equal to
        // either bound is in range.
        if (currentValue <= maxValue && currentValue >= minValue) {
            outOfRange = 0;
        } else {
            outOfRange = 1;
        }

        // A limit of -1 means the bar has no limit on that side.
        int startEnabled;
        int endEnabled;
        // For the iris, a set start limit is passed while the value is at or below it, and a set
        // end limit while the value is at or above it. Otherwise, or when the value is out of
        // range, only the opposite side stays enabled. With both limits set, both sides are
        // enabled. With neither set, both sides are disabled only when the value is out of range.
        // Example: start 100, end -1, value 50 gives both enabled; value 200 disables the start
        // side.
        if (focusBarType == AdvancedFocusBarType.Iris) {
            long endLimit = barItem.rangeEnd;
            if (endLimit == -1L || barItem.rangeStart != -1L) {
                long startLimit = barItem.rangeStart;
                if (startLimit != -1L && endLimit == -1L) {
                    if (currentValue <= startLimit && outOfRange == 0) {
                        endEnabled = 1;
                        startEnabled = endEnabled;
                    } else {
                        endEnabled = 1;
                        startEnabled = 0;
                    }
                } else {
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
            long endLimit = barItem.rangeEnd;
            if (endLimit == -1L || barItem.rangeStart != -1L) {
                long startLimit = barItem.rangeStart;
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
        // reversed or any other bar is not. Otherwise the sides swap, so changing either the
        // reversed flag or isFocusControl flips which button reacts to a limit.
        if (focusBarType.isFocusControl() && barItem.reversed || !focusBarType.isFocusControl() && !barItem.reversed) {
            MonitorController binding = this.monitorLayoutController;
            boolean firstButtonEnabled;
            // Example: startEnabled 1 with absolute control enables button 2, and endEnabled 0
            // disables button 1. Both layouts receive the same flags.
            if (startEnabled != 0 && supportAbsolute) {
                firstButtonEnabled = true;
            } else {
                firstButtonEnabled = false;
            }
            binding.primaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
            binding.secondaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
            MonitorController binding2 = this.monitorLayoutController;
            if (endEnabled != 0 && supportAbsolute) {
                secondButtonEnabled = true;
            }
            binding2.primaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
            binding2.secondaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
            return;
        }
        // In the swapped case, button 2 follows the end side and button 1 follows the start side.
        MonitorController binding = this.monitorLayoutController;
        boolean firstButtonEnabled;
        if (endEnabled != 0 && supportAbsolute) {
            firstButtonEnabled = true;
        } else {
            firstButtonEnabled = false;
        }
        binding.primaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
        binding.secondaryLayout.setBarPosition(barPosition, 2, firstButtonEnabled);
        MonitorController binding2 = this.monitorLayoutController;
        if (startEnabled != 0 && supportAbsolute) {
            secondButtonEnabled = true;
        }
        binding2.primaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
        binding2.secondaryLayout.setBarPosition(barPosition, 1, secondButtonEnabled);
    }

    /**
     * Keeps the stream info for later binds. With info, or with HDMI/UVC input, it binds only
     * while live view is on and otherwise just stores the info. Without info and outside HDMI/UVC
     * mode it shows an alert with an icon, a message and the default first button, and binds
     * nothing.
     */
    public final void setOverlay(StreamSource streamingInfo) {
        this.streamingInfo = streamingInfo;
        boolean cameraReady = this.cameraState.hdmiUvcMode;
        if (streamingInfo != null || cameraReady) {
            if (this.isLiveViewOn()) {
                this.bindStreamingInfo();
                return;
            }
        } else {
            CameraButtonPanel alert = createContextMenu().createAlert();
            alert.showIcon(R.drawable.panel);
            alert.showMessageResource(R.string.connector_view_model);
            alert.showFirstButtonDefault();
            alert.show();
        }

    }

    /**
     * The bar at barPosition loses the range the user limited it to (MonitorController.
     * setMonitorBarTime with the time -1) and is drawn again.
     */
    public final void resetBar(MonitorBarPosition barPosition) {
        ImagerType focusType = this.monitorLayoutController.getAdvancedFocusType();
        if (focusType != null) {
            this.advancedModeState.resetBarRange(focusType, barPosition);
            refreshFocusBar(barPosition);
        }
    }

    /**
     * The rows of the framing preset setting list (MonitorController.showFramingDialog, handled by
     * PresetSelectAction): the transition smooth list and the transition speed dialog.
     */
    public final ArrayList getFramingPresetNames() {
        ArrayList names = new ArrayList<>();
        names.add(getString(R.string.list_dialog));
        names.add(getString(R.string.speed_dialog));
        return names;
    }

    /**
     * LEFT reads the primary bar and any other position reads the secondary one. That bar's type
     * then decides which control values updateFocusBarValues reads.
     */
    public final void refreshFocusBar(MonitorBarPosition barPosition) {
        ImagerType focusType = this.monitorLayoutController.getAdvancedFocusType();
        if (focusType == null) {
            return;
        } else {
            AdvancedFocusItem focusBars = this.advancedModeState.loadSettings().getItem(focusType);
            FocusBarValue monitorBar = barPosition == MonitorBarPosition.LEFT
                    ? (FocusBarValue) focusBars.primary
                    : (FocusBarValue) focusBars.secondary;
            this.updateFocusBarValues(barPosition, monitorBar.barType);
        }
    }

    /**
     * value chooses between refreshing an open menu with settingValue and closing it, for GAIN,
     * GAMUT_GAMMA, REC_FORMAT and OTHER_SETTINGS. The remaining cases close their menu whenever
     * their control is the open one. The dismissals after the switch do not depend on which
     * control is open.
     */
    public final void updateMenuVisibility(
            CameraSettingKey shootingItem,
            boolean value,
            CameraSettingKey2 settingValue,
            CameraSettingKey2 previousSettingValue
    ) {
        MonitorLayout primaryLayout = this.monitorLayoutController.primaryLayout;
        MonitorLayout secondaryLayout = this.monitorLayoutController.secondaryLayout;
        ControlButton menuControlItemType;

        // Each case acts only when its control is the one open. It then either
        // updates the menu in both layouts, or hides it and refreshes the exposure UI.
        switch (shootingItem) {
            // Unlike the ND, IRIS and FOCUS cases, the white balance menu closes without a control
            // mode check, and the white balance state is reset before both layouts hide it.
            case WB:
                if (monitorLayoutController.activeControl == ControlButton.WB) {
                    this.monitorLayoutController.resetWhiteBalance();
                    primaryLayout.setWhiteBalanceVisibility(false);
                    secondaryLayout.setWhiteBalanceVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            // ND, IRIS and FOCUS close only in CAMERA_CONTROL mode; in any other control mode
            // their open menu stays as it is.
            case ND:
                menuControlItemType = monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.ND) {
                    if (monitorLayoutController.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setNDFilterVisibility(false);
                        secondaryLayout.setNDFilterVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case IRIS:
                menuControlItemType = monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.IRIS) {
                    if (monitorLayoutController.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setIrisVisibility(false);
                        secondaryLayout.setIrisVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            // value false hides the gain menu. value true refreshes it with settingValue and with
            // each layout's own colorState, so the two layouts can differ in colour.
            case GAIN:
                menuControlItemType = monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.GAIN) {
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

            case SHUTTER:
                menuControlItemType = this.monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.SHUTTER) {
                    primaryLayout.setShutterVisibility(false);
                    secondaryLayout.setShutterVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            case FOCUS:
                menuControlItemType = this.monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.FOCUS) {
                    if (this.monitorLayoutController.controlMode == ControlMode.CAMERA_CONTROL) {
                        primaryLayout.setFocusVisibility(false);
                        secondaryLayout.setFocusVisibility(false);
                        primaryLayout.updateExposureUI();
                        secondaryLayout.updateExposureUI();
                    }
                }

                break;

            case ZOOM:
                menuControlItemType = this.monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.ZOOM) {
                    primaryLayout.setZoomVisibility(false);
                    secondaryLayout.setZoomVisibility(false);
                    primaryLayout.updateExposureUI();
                    secondaryLayout.updateExposureUI();
                }

                break;

            case GAMUT_GAMMA:
                menuControlItemType = this.monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.GAMUT_GAMMA) {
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

            case REC_FORMAT:
                menuControlItemType = this.monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.REC_FORMAT) {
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

            case OTHER_SETTINGS:
                menuControlItemType = monitorLayoutController.activeControl;
                if (menuControlItemType == ControlButton.OTHER_SETTINGS) {
                    // A false value closes the other settings menu only when there is no previous
                    // setting or neither layout accepts it. If either layout still accepts the
                    // previous item, the menu stays open.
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

        // The exposure program dialog closes on any program mode change, whatever value is.
        if (shootingItem == CameraSettingKey.EXPOSURE_PROGRAM_MODE && this.isDialogShowing("Exposure Program Dialog")) {
            OverlayPopup dialog = this.contentFragment;
            dialog.dismiss(false);
        }

        // The base look dialog closes when gamut/gamma goes away or switches to PictureProfile, or
        // when the picture profile reports BaseLookInPPLUT.
        if ((shootingItem == CameraSettingKey.GAMUT_GAMMA && (!value || settingValue == CameraSettingKey2.PictureProfile))
                || (shootingItem == CameraSettingKey.PICTURE_PROFILE && settingValue == CameraSettingKey2.BaseLookInPPLUT)) {
            if (this.isDialogShowing("PPLUT User BaseLook Dialog")) {
                OverlayPopup dialog = this.contentFragment;
                dialog.dismiss(false);
            }
        }

        // The LUT popups close on a BASELOOK change, or when gamut/gamma goes away or switches to
        // BaseLook or ManageUserLUT. They close only while focusAssistPresenter is held; without
        // it the bar presenters and user LUT lists are left alone.
        if ((shootingItem == CameraSettingKey.GAMUT_GAMMA
                && (!value || settingValue == CameraSettingKey2.BaseLook || settingValue == CameraSettingKey2.ManageUserLUT))
                || shootingItem == CameraSettingKey.BASELOOK) {
            OverlayPopup framingDialog = this.focusAssistPresenter;
            if (framingDialog != null) {
                framingDialog.dismiss(false);

                CameraButtonPanel barPresenter = this.focusBarPresenter;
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
                    OverlayPopup dialog = this.contentFragment;
                    dialog.dismiss(false);
                }
            }
        }

        // The gain and shutter list dialogs close only when their setting goes away (value false);
        // a new value leaves them open.
        if (shootingItem == CameraSettingKey.GAIN
                && !value
                && this.isDialogShowing("Gain ISO EI List Dialog")) {
            OverlayPopup dialog = this.contentFragment;
            dialog.dismiss(false);
        }

        if (shootingItem == CameraSettingKey.SHUTTER
                && !value
                && this.isDialogShowing("Shutter Mode List Dialog")) {
            OverlayPopup dialog = this.contentFragment;
            dialog.dismiss(false);
        }

    }

    /**
     * Steps the white balance shift on one axis of the biaxial control held in primaryLayout slot
     * 7. withPairedSetting selects the vertical axis, and otherwise the horizontal one is used,
     * but only when that axis is both enabled and settable. The new value is clamped and snapped
     * to the axis range; when it does not change, for example at a limit, nothing is sent.
     */
    public final void stepFocusValue(boolean increase, boolean withPairedSetting) {
        ShootingSettings state = (ShootingSettings) this.monitorLayoutController.primaryLayout.getControlByType(7);
        if (state != null) {
            long firstValue = state.horizontalValue;
            long secondValue = state.verticalValue;

            if (withPairedSetting) {
                if (MonitorFragment.isCapturePairEnabled(state)) {
                    // Example: vertical value 5 with step 0 and increase set: atLeastOne gives 1,
                    // so 6 goes to clampAndSnap with the vertical min, max and step.
                    long stepValue = MonitorFragment.atLeastOne(state.verticalStep);
                    long newValue = MathUtils.clampAndSnap(
                            secondValue + (!increase ? -stepValue : stepValue),
                            state.verticalMin, state.verticalMax, state.verticalStep);
                    if (newValue != secondValue) {
                        // Only the vertical flag is set, so applyWhiteBalanceShift sends the new
                        // vertical value and passes the horizontal axis as 0 with its flag off.
                        this.applyWhiteBalanceShift(state, firstValue, newValue, false, true);
                        return;
                    }
                }
            } else if (MonitorFragment.isSecondaryPairEnabled(state)) {
                long stepValue = MonitorFragment.atLeastOne(state.horizontalStep);
                long newValue = MathUtils.clampAndSnap(
                        firstValue + (!increase ? -stepValue : stepValue),
                        state.horizontalMin, state.horizontalMax, state.horizontalStep);
                if (newValue != firstValue) {
                    // Mirror case: the horizontal value is sent and the vertical axis is passed as
                    // 0 with its flag off.
                    this.applyWhiteBalanceShift(state, newValue, secondValue, true, false);
                    return;
                }
            }
        }
    }

    /** The name this screen's setup uses for addCallback: the session gets the connection events. */
    public final void addController(BaseViewModel session) {
        addCallback(session);
    }

    /*
     * The names MonitorController (as CameraEventListener2's implementer) calls these screen jobs
     * by; each hands on to the member that does the job.
     */
    public final void setUpFocusBarItem(ImagerType barType, MonitorBarPosition side) {
        adjustFocusBar(barType, side);
    }

    public final void showFramingOperationDialog(BaseState state) {
        showFramingModeDialog(state);
    }

    public final void onBracketInfo(SensitivityType sensitivityType, CameraSettingKey2 command, int index) {
        sendSettingStep(sensitivityType, command, index);
    }

    public final void onSettingSelected(CameraSettingKey2 option, BaseState state) {
        showSettingOptions(option, state);
    }

    public final void applyShootingOption(BaseLookData lookData, int lutIndex) {
        showOptionDialog(lookData, lutIndex);
    }

    public final void setMonitorBarMode(MonitorBarPosition position, int type) {
        showValuePicker(position, type);
    }

    /** The names the assist panels and MonitorController use for createContextMenu (the popup builder). */
    public final LayoutBinder getLayoutBinder() {
        return createContextMenu();
    }

    public final LayoutBinder getDialogBuilder() {
        return createContextMenu();
    }

    /** The name MonitorController's record button uses for shouldUseThisDevice: this device records. */
    /**
     * REC records on this device alone: its HDMI/UVC input is shown and the record mode is this
     * device's (or the monitor has no camera); otherwise REC goes to the camera.
     */
    public final boolean isDeviceRecordMode() {
        return isThisDeviceActive();
    }

    /** The name the white balance biaxial layout's step panels use for stepFocusValue. */
    public final void onMenuItem(boolean increase, boolean withPairedSetting) {
        stepFocusValue(increase, withPairedSetting);
    }

    /**
     * Closes the user LUT popups only while focusAssistPresenter is held. That presenter is closed
     * first, then any input, output or offset list held in contentFragment, then the focus and
     * iris bar presenters. Without focusAssistPresenter nothing is dismissed.
     */
    public final void closeUserLutDialogs() {
        OverlayPopup currentFirstDialog = this.focusAssistPresenter;
        if (currentFirstDialog != null) {
            currentFirstDialog.dismiss(false);

            if (this.isDialogShowing("UserLUT Input Dialog")
                    || this.isDialogShowing("UserLUT Output Dialog")
                    || this.isDialogShowing("UserLUT Offset Dialog")) {
                OverlayPopup currentSecondDialog = this.contentFragment;
                currentSecondDialog.dismiss(false);
            }

            CameraButtonPanel focusBarPresenter = this.focusBarPresenter;
            if (focusBarPresenter != null) {
                focusBarPresenter.dismiss(false);
            }
            CameraButtonPanel irisBarPresenter = this.irisBarPresenter;
            if (irisBarPresenter != null) {
                irisBarPresenter.dismiss(false);
            }
        }
    }

    /**
     * Detaches frameListener and stops assistStatusHolder before marking the recording state
     * dirty (the next view's first recording-state update fires no auto snapshot), stops the
     * control dispatcher, then delegates to super.
     */
    @Override
    public final void onDestroyView() {
        requireView().getViewTreeObserver().removeOnGlobalLayoutListener(this.frameListener);
        if (this.assistStatusHolder != null) this.assistStatusHolder.stop();
        this.cameraState.recordingStateDirty = true;
        this.exposureController2.stopDispatcher();
        super.onDestroyView();
    }

    /**
     * Dismisses whatever popup contentFragment holds; an empty slot makes this a no-op.
     */
    public final void closeCurrentDialog() {
        OverlayPopup currentSecondDialog = this.contentFragment;
        if (currentSecondDialog != null) {
            currentSecondDialog.dismiss(false);
        }
    }

    /**
     * Builds the screen in a fixed order. It updates the usage counter, then builds ScreenState
     * with restored assist settings, then creates the controllers and registers them for session
     * events. Next it creates MonitorController with its views, and last it sets the initial lock,
     * HDMI/UVC, framing and overlay state. cameraState must be assigned before MonitorController
     * is built, because the later steps read its flags.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        // Default used both for the focus map alpha and for the framing frame background
        // transparency when nothing is stored.
        Integer defaultTransparency = 35;
        super.onViewCreated(view, bundle);
        // The rest of the method touches views and preferences, so it must run on the main thread;
        // the assertion enforces that.
        Assertions.assertMainThread();

        // Counts screen visits at most once per day: the counter is raised and the date stored
        // only when at least 86400000 ms have passed since the stored date. Example: the first
        // visit reads date 0 and raises the count from 0 to 1; a second visit an hour later
        // changes nothing.
        long now = new Date().getTime();
        PreferenceKey dateKey = PreferenceKey.MOVE_MONITOR_DATE;
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        Serializable prev = preferences.get(dateKey, 0L);

        if (now - (Long) prev >= 86_400_000L) // 24 * 60 * 60 * 1000
        {
            PreferenceKey countKey = PreferenceKey.MOVE_MONITOR_COUNT;
            Serializable count = preferences.get(countKey, 0);
            PreferenceStore.put(countKey, ((Integer) count).intValue() + 1);
            PreferenceStore.put(dateKey, now);
        }

        ConnectorDependencies owner = getSessionInfo();
        Context context = getContext();
        ScreenState assistSettings = new ScreenState(owner, context);
        assistSettings.fragment = this;
        // The HDMI/UVC input state is read once here and stored on the ScreenState; later code
        // reads the stored flag.
        boolean mediaServerSide = HighResInput.isEnabled();
        assistSettings.hdmiUvcMode = mediaServerSide;
        ConnectorDependencies assistOwner = assistSettings.manager;
        BackgroundTask statusQuery = new HdmiUvcStatusQuery(assistOwner.activity, assistOwner.owner);
        statusQuery.parent = assistSettings;
        // The status query runs through execute and its result is used at once, so the query
        // finishes before the screen is built. Monitor-only requires a successful query, no error
        // in the returned status and HDMI/UVC input; any failure leaves it false.
        BackgroundTaskResult statusResult = statusQuery.execute();
        boolean forMonitorOnly = statusResult.success && ((HdmiUvcStatus) statusResult.data).error == null && mediaServerSide;
        assistSettings.forMonitorOnly = forMonitorOnly;

        AppLogger logger = ScreenState.LOGGER;
        logger.debug("[HDMI_UVC] HDMI/UVC[{}], forMonitorOnly[{}]", mediaServerSide, forMonitorOnly);

        // HDMI/UVC input that is not monitor-only forces "Low". In every other case the stored
        // liveview quality preference is used, which defaults to "Low".
        String liveViewImageQuality = mediaServerSide && !forMonitorOnly ? "Low" : null;
        if (StringUtils2.isEmptyString(liveViewImageQuality))
        {
            liveViewImageQuality = (String) preferences.get(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, "Low");
        }

        PreferenceKey logIndex = PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL;
        String prevQuality = (String) preferences.get(logIndex, "Low");
        // The actual-quality preference is written, and the change logged, only when it differs
        // from the chosen quality, so repeated views with the same quality write nothing.
        if (!prevQuality.equals(liveViewImageQuality))
        {
            logger.debug("[HDMI_UVC] updateLiveViewImageQualityByHdmiUvcStatus GlobalData.update [{}]->[{}]",
                prevQuality, liveViewImageQuality);
            PreferenceStore.put(logIndex, liveViewImageQuality);
        }

        // Without the overlay or EL zone subscription, the stored switches are forced off before
        // they are read below, so those assists start disabled.
        if (!SubscriptionUtil.hasFeature(CameraFeature.OVERLAY))
        {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY, Boolean.FALSE);
        }
        if (!SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE))
        {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_EL_ZONE, Boolean.FALSE);
        }

        // Default assist settings, overwritten by the stored values below
        AssistSettings assistSettings2 = new AssistSettings();

        FocusMapData focusMap = new FocusMapData(AssistType.FOCUS_MAP);
        FocusMapType defaultFocusMapType = FocusMapType.HIGH_RESOLUTION;
        focusMap.mode = defaultFocusMapType;
        FocusMapPinP defaultPinP = FocusMapPinP.On;
        focusMap.option = defaultPinP;
        assistSettings2.focusMap = focusMap;

        FalseColorSetting falseColor = new FalseColorSetting(AssistType.FALSE_COLOR);
        FalseColorType defaultFalseColorType = FalseColorType.PATTERN1;
        falseColor.falseColorType = defaultFalseColorType;
        assistSettings2.falseColor = falseColor;

        ZebraSettings zebra = new ZebraSettings(AssistType.ZEBRA);
        ZebraType defaultZebraType = ZebraType.ZEBRA1;
        zebra.zebraType = defaultZebraType;
        assistSettings2.zebra = zebra;

        AssistSetting elZone = new AssistSetting(AssistType.EL_ZONE);
        assistSettings2.elZone = elZone;
        // gammaDisplayAssist and rotation are not assigned to a named field of AssistSettings
        // here; they appear only in the items list built below.
        AssistSetting gammaDisplayAssist = new AssistSetting(AssistType.GAMMA_DISPLAY_ASSIST);

        AssistTypeSetting snapshot = new AssistTypeSetting(AssistType.SNAPSHOT);
        snapshot.metadataBelowImages = true;
        snapshot.title = "";
        AutoSnapshotMode defaultSnapshotMode = AutoSnapshotMode.OFF;
        snapshot.autoMode = defaultSnapshotMode;
        assistSettings2.snapshot = snapshot;

        FocusMapData overlay = new FocusMapData(AssistType.OVERLAY);
        overlay.mode = "";
        overlay.option = OverlayDisplayDirection.LEFT;
        assistSettings2.overlay = overlay;

        GraphAssistSettings waveform = new GraphAssistSettings(AssistType.WAVEFORM);
        assistSettings2.waveform = waveform;
        GraphAssistSettings vectorScope = new GraphAssistSettings(AssistType.VECTOR_SCOPE);
        assistSettings2.vectorScope = vectorScope;
        GraphAssistSettings histogram = new GraphAssistSettings(AssistType.HISTOGRAM);
        assistSettings2.histogram = histogram;

        CenterMarkerSettings centerMarker = new CenterMarkerSettings(AssistType.CENTER_MARKER);
        CenterMarkerType defaultCenterMarkerType = CenterMarkerType.OPEN_CROSS;
        centerMarker.centerMarkerType = defaultCenterMarkerType;
        LineColor white = LineColor.WHITE;
        centerMarker.lineColor = white;
        assistSettings2.centerMarker = centerMarker;

        AssistLineSettings aspectMarker = new AssistLineSettings(AssistType.ASPECT_MARKER);
        AspectMarkerRatio defaultRatio = AspectMarkerRatio.X2_39_1;
        aspectMarker.ratio = defaultRatio;
        aspectMarker.lineColor = white;
        assistSettings2.aspectMarker = aspectMarker;

        SafetyZoneInfo safetyZone = new SafetyZoneInfo(AssistType.ASPECT_SAFETY_ZONE);
        safetyZone.area = 80;
        safetyZone.lineColor = white;
        assistSettings2.aspectSafetyZone = safetyZone;

        ScaleSetting guideFrame = new ScaleSetting(AssistType.GUIDE_FRAME);
        guideFrame.value = white;
        assistSettings2.guideFrame = guideFrame;

        ScaleSetting deSqueeze = new ScaleSetting(AssistType.DE_SQUEEZE);
        DeSqueezeType defaultDeSqueezeType = DeSqueezeType.X1_25;
        deSqueeze.value = defaultDeSqueezeType;
        assistSettings2.deSqueeze = deSqueeze;

        AssistSetting horizontalFlip = new AssistSetting(AssistType.HORIZONTAL_FLIP);
        assistSettings2.horizontalFlip = horizontalFlip;
        AssistSetting rotation = new AssistSetting(AssistType.ROTATION);

        // The items list holds these 17 settings in this order.
        AssistItem[] items = new AssistItem[] {
            focusMap, elZone, falseColor, zebra, gammaDisplayAssist, snapshot, overlay, waveform, vectorScope,
            histogram, centerMarker, aspectMarker, safetyZone, guideFrame, deSqueeze, horizontalFlip, rotation
        };
        assistSettings2.items = ArrayUtils.toList(items);
        assistSettings.assistSettings = assistSettings2;

        // Each assist's on/off switch is restored from its own preference, defaulting to off.
        // Snapshot and rotation have no stored switch here and keep their constructed state.
        AssistSettings b = assistSettings2;
        boolean value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_OVERLAY, false);
        b.get(AssistType.OVERLAY).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_EL_ZONE, false);
        b.get(AssistType.EL_ZONE).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_GAMMA_DISPLAY_ASSIST, false);
        b.get(AssistType.GAMMA_DISPLAY_ASSIST).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_WAVEFORM, false);
        b.get(AssistType.WAVEFORM).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_VECTOR_SCOPE, false);
        b.get(AssistType.VECTOR_SCOPE).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_HISTOGRAM, false);
        b.get(AssistType.HISTOGRAM).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR, false);
        b.get(AssistType.FALSE_COLOR).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ZEBRA, false);
        b.get(AssistType.ZEBRA).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP, false);
        b.get(AssistType.FOCUS_MAP).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE, false);
        b.get(AssistType.DE_SQUEEZE).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_GUIDE_FRAME, false);
        b.get(AssistType.GUIDE_FRAME).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER, false);
        b.get(AssistType.CENTER_MARKER).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER, false);
        b.get(AssistType.ASPECT_MARKER).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_ZONE, false);
        b.get(AssistType.ASPECT_SAFETY_ZONE).enabled = value;
        b = assistSettings.assistSettings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_HORIZONTAL_FLIP, false);
        b.get(AssistType.HORIZONTAL_FLIP).enabled = value;

        assistSettings.assistSettings.falseColor.falseColorType = (FalseColorType) preferences.get(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR_TYPE, defaultFalseColorType);
        assistSettings.assistSettings.zebra.zebraType = (ZebraType) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA_TYPE, defaultZebraType);
        // Zebra defaults when nothing is stored: level 70 with range 5 for ZEBRA1, and level 100
        // for ZEBRA2.
        assistSettings.assistSettings.zebra.zebra1Level = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA1_THRESHOLD, 70);
        assistSettings.assistSettings.zebra.zebra1Range = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA1_RANGE, 5);
        assistSettings.assistSettings.zebra.zebra2Level = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA2_THRESHOLD, 100);
        assistSettings.assistSettings.focusMap.alpha = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_ALPHA, defaultTransparency);
        // One opacity preference, default 50, feeds the focus map extent and the background
        // opacity of the waveform, vector scope and histogram, so a change to it affects all four.
        PreferenceKey opacityKey = PreferenceKey.MONITOR_ASSIST_GRAPH_BACKGROUND_OPACITY;
        Integer defaultOpacity = 50;
        assistSettings.assistSettings.focusMap.extent = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.assistSettings.focusMap.mode = (FocusMapType) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_TYPE, defaultFocusMapType);
        assistSettings.assistSettings.focusMap.option = (FocusMapPinP) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_P_IN_P, defaultPinP);
        assistSettings.assistSettings.waveform.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.assistSettings.vectorScope.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.assistSettings.histogram.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);

        assistSettings.assistSettings.deSqueeze.value = (DeSqueezeType) preferences.get(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE_TYPE, defaultDeSqueezeType);
        assistSettings.assistSettings.guideFrame.value = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_GUIDE_FRAME_COLOR, white);

        assistSettings.assistSettings.centerMarker.centerMarkerType = (CenterMarkerType) preferences.get(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_TYPE, defaultCenterMarkerType);
        assistSettings.assistSettings.centerMarker.lineColor = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_COLOR, white);

        assistSettings.assistSettings.aspectMarker.ratio = (AspectMarkerRatio) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_RATIO, defaultRatio);
        // When nothing is stored, the aspect marker transparency defaults to 80 and the safety
        // area to 90; the area of 80 set on construction is replaced here.
        assistSettings.assistSettings.aspectMarker.transparency = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_TRANSPARENCY, 80);
        assistSettings.assistSettings.aspectMarker.lineColor = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_LINE_COLOR, white);

        assistSettings.assistSettings.aspectSafetyZone.area = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA, 90);
        assistSettings.assistSettings.aspectSafetyZone.lineColor = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA_LINE_COLOR, white);

        // EL zone, snapshot and overlay are offered only in supported countries, and this is
        // checked again on every view creation.
        assistSettings.assistSettings.elZone.available = SubscriptionUtil.isSupportedCountry();

        assistSettings.assistSettings.snapshot.metadataBelowImages = (Boolean) preferences.get(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_METADATA_BELOW_IMAGES, Boolean.TRUE);
        assistSettings.assistSettings.snapshot.title = (String) preferences.get(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_TITLE, "Monitor & Control");
        assistSettings.assistSettings.snapshot.autoMode = (AutoSnapshotMode) preferences.get(PreferenceKey.MONITOR_ASSIST_AUTO_SNAPSHOT_MODE, defaultSnapshotMode);

        AssistItem snapshotItem = assistSettings.assistSettings.snapshot;
        // The snapshot assist starts unselected on every view creation, whatever the previous view
        // had.
        snapshotItem.selected = false;
        snapshotItem.available = SubscriptionUtil.isSupportedCountry();

        AssistSettings current = assistSettings.assistSettings;
        current.snapshot.forMonitorOnly = forMonitorOnly;
        // When nothing is stored, the overlay image file name defaults to a localized string, and
        // the overlay display area reuses the default of 50.
        current.overlay.mode = (String) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_IMAGE_FILE_NAME, assistSettings.context.getString(R.string.mode));
        assistSettings.assistSettings.overlay.available = SubscriptionUtil.isSupportedCountry();
        assistSettings.assistSettings.overlay.alpha = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_OPACITY, defaultOpacity);
        assistSettings.assistSettings.overlay.option = (OverlayDisplayDirection) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_DISPLAY_DIRECTION,
            ScreenState.DEFAULT_OVERLAY_DIRECTION);
        assistSettings.assistSettings.overlay.extent = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_DISPLAY_AREA, defaultOpacity);

        // Visits only the types in the stored display list, or every type in
        // MonitorConstants.ASSIST_TYPES when no list is stored. An available type is made visible;
        // an unavailable one is hidden and also removed from the display. Types missing from the
        // list keep their constructed visibility.
        PreferenceKey logIndex2 = PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST;
        List<AssistType> list = Arrays.asList(MonitorConstants.ASSIST_TYPES);
        for (AssistType key : (List<AssistType>) preferences.get(logIndex2, new ArrayList<>(list)))
        {
            AssistItem g = assistSettings.assistSettings.get(key);

            if (g.available) { g.visible = true; }
            else { g.visible = false; assistSettings.updateAssistDisplay(g.type, false); }
        }

        // cameraState is published only now, after the settings are complete, so any code reading
        // it sees the restored values.
        this.cameraState = assistSettings;

        // The updater starts with liveview state and request state 1, an undefined image quality
        // and a main-thread handler. Its dispatcher starts right away and onDestroyView stops it.
        ShootingStateUpdater hubController = new ShootingStateUpdater(getSessionInfo(), getContext());
        hubController.liveviewState = 1;
        hubController.lock = new Object();
        hubController.handler = new Handler(Looper.getMainLooper());
        hubController.requestState = 1;
        hubController.imageQuality = LiveviewImageQualityType.Undefined;
        hubController.fragment = this;

        this.exposureController2 = hubController;
        hubController.startDispatcher();
        PeakingController peakingController = new PeakingController(getSessionInfo(), getContext());
        peakingController.listener = this;

        this.assignableState = peakingController;
        this.advancedModeState = new FocusBarSettingsLoader(getSessionInfo(), getContext());
        this.playbackState = new TimeCodeController(getSessionInfo(), getContext());

        AssistSettingsHolder settingsHolder = new AssistSettingsHolder(getSessionInfo(), getContext());
        settingsHolder.fragment = this;
        FramingPresetSelector presetSelection = settingsHolder.presetSelector = new FramingPresetSelector();
        settingsHolder.handler = new Handler(Looper.getMainLooper());

        // The framing presets are matched to the connected camera by model name and serial number.
        // Without a camera manager or its setting data, only a warning is logged and the selector
        // gets no device preset.
        ConnectionManager2 connectionManager = ConnectionManager2.instance;
        CameraFocusStateReader selectedCameraDevice = connectionManager.getCameraPtpManager();
        if (selectedCameraDevice == null)
        {
            MediaUtils.getTagFor(settingsHolder).warn("connectorInfo is null");
        }
        else
        {
            CommunicationSettingData connectorInfo = selectedCameraDevice.settingData;
            if (connectorInfo == null)
            {
                MediaUtils.getTagFor(settingsHolder).warn("connectorInfo is null");
            }
            else
            {
                String modelName = connectorInfo.modelName;
                String serialNumber = connectorInfo.serialNumber;
                CameraFeature expansionFeature = CameraFeature.FRAMING_PRESET_EXPANSION;

                // Find the stored presets of the connected camera
                Iterator iterator = FramingPresetStore.getDevicePresets().iterator();
                // Linear search: index ends at the position of the first match, or -1 when the
                // iterator runs out. Example: stored presets for cameras A, B and C with camera B
                // connected give index 1.
                int index = 0;
                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        index = -1;
                        break;
                    }
                    FramingDevicePreset candidate = (FramingDevicePreset) iterator.next();
                    if (Objects.equals(candidate.getModelName(), modelName)
                        && Objects.equals(candidate.getSerialNumber(), serialNumber))
                    {
                        break;
                    }
                    index++;
                }

                FramingDevicePreset devicePreset;
                if (index >= 0)
                {
                    devicePreset = (FramingDevicePreset) FramingPresetStore.getDevicePresets().get(index);
                    // The most recently used camera is kept at the end of the list
                    boolean moved;
                    // Continuing the example, B at index 1 of 3 is removed and appended, giving A,
                    // C, B with moved true. A camera that is already last is not moved.
                    if (index < FramingPresetStore.getDevicePresets().size() - 1)
                    {
                        FramingPresetStore.getDevicePresets().remove(index);
                        FramingPresetStore.getDevicePresets().add(devicePreset);
                        moved = true;
                    }
                    else
                    {
                        moved = false;
                    }
                    boolean licenseChanged = devicePreset.updateLicense(SubscriptionUtil.hasFeature(expansionFeature));
                    // The preset list is written back as JSON only when the license flag changed
                    // or the order moved, so an unchanged list is not rewritten.
                    if (licenseChanged || moved)
                    {
                        PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_PRESET,
                            FramingPresetStore.toJson(FramingPresetStore.getDevicePresets()).toString());
                    }

                    // Thumbnails are loaded from the storage directory only for presets that have
                    // none yet, and only when a root directory exists. BitmapFactory.decodeFile
                    // returns null for a missing or unreadable file, so such a preset stays
                    // without a thumbnail.
                    StorageDir storage = StorageDir.rootDir;
                    if (storage != null)
                    {
                        ArrayList availablePresets = new ArrayList<>();
                        for (FramingPresetGroup cameraPreset : (Iterable<FramingPresetGroup>) devicePreset.getPresetGroups())
                        {
                            availablePresets.addAll(cameraPreset.getAvailablePresets());
                        }
                        for (FramingPreset cameraDevicePreset : (ArrayList<FramingPreset>) availablePresets)
                        {
                            if (cameraDevicePreset.getThumbnail() == null)
                            {
                                cameraDevicePreset.setThumbnail(BitmapFactory.decodeFile(
                                    storage.resolve(FramingPresetStore.thumbnailFileName(cameraDevicePreset.getId())).getPath()));
                            }
                        }
                    }
                }
                else
                {
                    // An unknown camera gets a new preset carrying the current license, and that
                    // preset is not added to the stored list here.
                    devicePreset = new FramingDevicePreset(modelName, serialNumber);
                    devicePreset.updateLicense(SubscriptionUtil.hasFeature(expansionFeature));
                }
                presetSelection.devicePreset = devicePreset.copy();
            }
        }

        FramingPresetSelector selection = settingsHolder.presetSelector;
        PresetSelection playbackSettings = selection.presetState;
        preferences = PreferenceStore.INSTANCE;
        // Defaults for framing preset playback: interval 10, smooth transition on, random order
        // off.
        Serializable interval = preferences.get(PreferenceKey.MONITOR_FRAMING_PRESET_INTERVAL, 10);
        playbackSettings.interval = (Integer) interval;
        selection.presetState.transSmooth = PreferenceStore.getBoolean(PreferenceKey.MONITOR_FRAMING_PRESET_TRANSITION_SMOOTH, true);
        selection.presetState.shuffle = PreferenceStore.getBoolean(PreferenceKey.MONITOR_FRAMING_PRESET_RANDOM, false);

        this.assistSettingsHolder = settingsHolder;

        SceneController framingController = new SceneController(getSessionInfo(), getContext());
        FramingState state = new FramingState();
        // The frame colour and background transparency start at their defaults, 35 for the
        // transparency, and are then replaced by stored values when present.
        LineColor defaultFrameColor = state.frameColor = FramingState.DEFAULT_FRAME_COLOR;
        state.backgroundTransparency = 35;
        framingController.framingState = state;

        state.frameColor = (LineColor) preferences.get(PreferenceKey.MONITOR_FRAMING_FRAME_COLOR, defaultFrameColor);
        state.backgroundTransparency = (Integer) preferences.get(PreferenceKey.MONITOR_FRAMING_FRAME_BACKGROUND_TRANSPARENCY, defaultTransparency);

        this.framingFramePresenter = framingController;
        LiveviewData liveviewData = new LiveviewData(getSessionInfo(), getContext());
        liveviewData.listener = this;
        ListState listState = new ListState();
        listState.state = SelectionState.None;
        listState.items = new ArrayList<>();

        liveviewData.listState = listState;
        this.hdmiData = liveviewData;

        ConnectorDependencies recordingOwner = getSessionInfo();
        Context recordingContext = getContext();
        boolean hdmiUvcMode = this.cameraState.hdmiUvcMode;
        // Recording is enabled only for HDMI/UVC input. "audio" is Context.AUDIO_SERVICE, which
        // supplies the controller's AudioManager, and the audio config handler targets the
        // controller itself.
        StreamRecordingController recordingController = new StreamRecordingController(recordingOwner, recordingContext);
        recordingController.enabled = hdmiUvcMode;
        recordingController.encoder = this;
        recordingController.state = 1;
        recordingController.audioManager = (AudioManager) recordingContext.getSystemService("audio");
        MultiRoleHandler handler = new MultiRoleHandler(2);
        handler.target = recordingController;
        recordingController.audioConfig = handler;

        this.recordingState = recordingController;

        ConnectorDependencies loaderOwner = getSessionInfo();
        Context loaderContext = getContext();
        // The overlay loader gets its own single-thread executor, separate from the fragment's
        // snapshot executor; onDestroy shuts both down.
        OverlayImageLoader overlayLoader = new OverlayImageLoader(loaderOwner, loaderContext);
        overlayLoader.context2 = loaderContext;
        overlayLoader.monitorFragment = this;
        ExecutorService service = Executors.newSingleThreadExecutor();
        overlayLoader.executor = service;
        this.backgroundWorker = overlayLoader;

        // Each controller is registered so it receives the session's connection events; all of
        // them must exist first, which is why this block follows their construction.
        addController(this.cameraState);
        addController(this.exposureController2);
        addController(this.assignableState);
        addController(this.advancedModeState);
        addController(this.playbackState);
        addController(this.assistSettingsHolder);
        addController(this.framingFramePresenter);
        addController(this.recordingState);
        addController(this.backgroundWorker);
        TimeCodeController timeCodeController = this.playbackState;
        // The time code controller is a controller and also takes the secondary device events.
        this.secondarySessionCallbacks.add(timeCodeController);

        Context layoutContext = getContext();
        FrameLayout rootLayout = this.contentFrame;
        // The layout controller starts unlocked, with focus bars off, empty maps and no active
        // mode. Its views are then looked up in rootLayout by id, so the inflated layout must
        // contain every one of them.
        MonitorController layoutController = new MonitorController(layoutContext, rootLayout, R.layout.layout_monitor_controller, this);
        layoutController.locked = false;
        layoutController.handler = new Handler(Looper.getMainLooper());
        AdvancedFocusBarType focusBarOff = AdvancedFocusBarType.Off;
        layoutController.focusBarType = focusBarOff;
        layoutController.pendingFocusBarType = focusBarOff;
        layoutController.focusBarShown = false;
        layoutController.assignShown = false;
        layoutController.framingAvailable = true;
        layoutController.flagW = false;
        layoutController.zoomed = false;
        layoutController.enabledMap = new HashMap<>();
        layoutController.timerMap = new HashMap<>();
        layoutController.stateMap = new HashMap<>();
        MonitorScreenLayout screenLayout = layoutController.screenLayout = (MonitorScreenLayout) rootLayout.findViewById(2131297721);
        MonitorHeaderLayout headerLayout = layoutController.headerLayout = (MonitorHeaderLayout) rootLayout.findViewById(2131297705);
        MonitorLayout mainLayout = layoutController.primaryLayout = (MonitorLayout) rootLayout.findViewById(2131297706);
        MonitorLayout subLayout = layoutController.secondaryLayout = (MonitorLayout) rootLayout.findViewById(2131297713);
        layoutController.assistViewLayout = (MonitorAssistViewLayout) rootLayout.findViewById(2131297694);
        View touchArea = rootLayout.findViewById(2131297711);
        layoutController.rootLayout2 = (MonitorRootLayout) rootLayout.findViewById(2131297707);
        layoutController.constraintLayout = (ConstraintLayout) rootLayout.findViewById(2131297723);
        layoutController.recTimeCodeLayout = (MonitorRecTimeCodeLayout) rootLayout.findViewById(2131297715);
        layoutController.containerLayout = (LinearLayout) rootLayout.findViewById(2131297745);
        layoutController.statusText = (TextView) rootLayout.findViewById(2131297697);
        layoutController.overlayLayout = (RelativeLayout) rootLayout.findViewById(2131297695);
        layoutController.iconImage = (ImageView) rootLayout.findViewById(2131297724);
        layoutController.infoText = (TextView) rootLayout.findViewById(2131297700);
        layoutController.bottomIcon = (ImageView) rootLayout.findViewById(2131297725);
        layoutController.frameView = rootLayout.findViewById(2131297701);
        layoutController.guidelineTop = (Guideline) rootLayout.findViewById(2131297699);
        layoutController.bottomGuideline = (Guideline) rootLayout.findViewById(2131297698);
        layoutController.guidelineCenter = (Guideline) rootLayout.findViewById(2131297712);
        MonitorWhiteBalanceBiaxialLayout whiteBalanceLayout = (MonitorWhiteBalanceBiaxialLayout) rootLayout.findViewById(2131297176);
        layoutController.whiteBalanceBiaxialLayout = whiteBalanceLayout;
        TouchHandler touchHandler = new TouchHandler(7);
        touchArea.setOnTouchListener(touchHandler);
        layoutController.touchMode = TouchMode.NONE;
        layoutController.controlMode = ControlMode.NONE;
        layoutController.operationMode = OperationMode.NONE;
        layoutController.shownFocusBarType = focusBarOff;
        layoutController.focusState = ControlItem.NONE;
        // The fragment is both presenter and pending presenter, and every layout part points back
        // to the same controller. Input from any part therefore reaches MonitorController and then
        // this fragment.
        layoutController.presenter = this;
        layoutController.pendingPresenter = this;
        headerLayout.controller = layoutController;
        mainLayout.presenter = layoutController;
        subLayout.presenter = layoutController;
        screenLayout.controller = layoutController;
        whiteBalanceLayout.monitorController = layoutController;

        // The first panel layout assumes both focus bars are visible, because no focus settings
        // have arrived yet.
        AdvancedFocusAssignType assignType = AdvancedFocusAssignType.BOTH_VISIBLE;
        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
            ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        layoutController.applyScreenScaling(adjustedStatus, false, false, false);
        layoutController.updateAssistPanel(layoutController.functionFragment.isPortrait(), layoutController.controlMode, assignType, adjustedStatus,
            false, false, false);
        // Every panel gets an entry (disabled, no timer, no task), so later lookups always find a
        // key. The three maps must exist before this loop.
        for (FocusType panel : FocusType.values())
        {
            layoutController.enabledMap.put(panel, Boolean.FALSE);
            layoutController.timerMap.put(panel, null);
            layoutController.stateMap.put(panel, null);
        }
        // Both arrow icons start rotated by -180 degrees.
        layoutController.iconImage.setRotation(-180.0F);
        layoutController.bottomIcon.setRotation(-180.0F);
        // On tablets, a layout change listener on one anchor view reapplies the initial scaling
        // status. Phones skip this, and a missing anchor view is tolerated.
        if (DeviceUtils.isTablet(layoutContext))
        {
            View scaleAnchor = layoutController.rootLayout.findViewById(2131297838);
            if (scaleAnchor != null)
            {
                LayoutChangeHandler layoutChangeHandler = new LayoutChangeHandler();
                layoutChangeHandler.controller = layoutController;
                layoutChangeHandler.status = adjustedStatus;
                scaleAnchor.addOnLayoutChangeListener(layoutChangeHandler);
            }
        }
        // The scaling views and guidelines use the same status, so the layout matches the stored
        // scaling from the first frame.
        layoutController.updateScaleViews(adjustedStatus);
        layoutController.updateScaleGuidelines(adjustedStatus);
        MonitorRecTimeCodeLayout recTimeCode = layoutController.recTimeCodeLayout;
        // The record time code starts with its icon invisible and both texts at "00:00:00:00".
        recTimeCode.iconView.setVisibility(View.INVISIBLE);
        recTimeCode.timeCodeText.setText("00:00:00:00");
        recTimeCode.statusText.setText("00:00:00:00");
        this.monitorLayoutController = layoutController;

        MonitorRootLayout monitorRoot = layoutController.rootLayout2;
        DispatchingCallback insetsHandler = new DispatchingCallback(1);
        insetsHandler.target = layoutController;
        // Window insets on the root layout are dispatched to the layout controller.
        ViewCompat.setOnApplyWindowInsetsListener(monitorRoot, insetsHandler);
        this.monitorLayoutController.setRecording(false);
        this.monitorLayoutController.screenLayout.setAssist(this.cameraState.assistSettings);

        // When the overlay assist is on, its image is loaded on the loader's executor rather than
        // on the main thread.
        if (this.cameraState.assistSettings.isEnabled(AssistType.OVERLAY))
        {
            OverlayImageLoader loader = this.backgroundWorker;
            ExecutorService executor = loader.executor;
            DispatchRunnable loadTask = new DispatchRunnable(22);
            loadTask.target = loader;
            executor.submit(loadTask);
        }

        // The return guide appears only when the app is linked to another app and both "show"
        // flags are still true. Its start offset centres its arrow on the header's previous-app
        // button: button centre minus half the anchor dimension minus the arrow offset. Example:
        // centre 300, anchor 40 and arrow offset 12 give 300 - (20 + 12) = 268.
        PreferenceKey linkedAppKey = PreferenceKey.LINKED_CREATORS_APP;
        LinkedAppState notLinked = LinkedAppState.NOT_LINK;
        if (((LinkedAppState) PreferenceStore.INSTANCE.get(linkedAppKey, notLinked)).isLinkedCreatorsApp()
            && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG, true)
            && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, true))
        {
            Objects.requireNonNull(getActivity());
            ReturnCaGuidePanel guide = createContextMenu().createCheckPanel();
            guide.show();
            int globalPrevAppCenterOffsetFromLeft = this.monitorLayoutController.headerLayout.getGlobalPrevAppCenterOffsetFromLeft();
            View anchor = ((CenteredConstraintLayout) guide.contentView).anchorView;
            int dimensionPixelSize = anchor.getContext().getResources().getDimensionPixelSize(R.dimen.arrow_offset);
            guide.setStartOffset(globalPrevAppCenterOffsetFromLeft
                    - (anchor.getContext().getResources().getDimensionPixelSize(R.dimen.anchor) / 2 + dimensionPixelSize),
                getResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
        }

        // The stored lock flag, connector controllability, the monitor-only and HDMI/UVC flags,
        // and audio together with streaming decide which controls are locked from the start.
        boolean monitorLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        MonitorController lockController = this.monitorLayoutController;
        ScreenState assistController = this.cameraState;
        ConnectorStatus liveviewStatus = assistController.connectorStatus;
        // A missing connector status is treated as controllable, so the controls are not locked
        // before the first status arrives.
        lockController.applyLockState(monitorLocked, liveviewStatus == null || liveviewStatus.monitorStatus.isRemoteControlAvailable,
            assistController.forMonitorOnly, assistController.hdmiUvcMode,
            this.recordingState.isAudioEnabled() && isStreamingEnabled());
        // The HDMI/UVC flag also shows the record settings view on both layouts, and the
        // monitor-only flag sets the alpha of the record mode icon.
        this.monitorLayoutController.setHdmiUvcMode(this.cameraState.hdmiUvcMode);

        MonitorController visibilityController = this.monitorLayoutController;
        boolean hdmiUvc = this.cameraState.hdmiUvcMode;
        visibilityController.secondaryLayout.setHdmiUvcRecordSettingsViewVisibility(hdmiUvc);
        visibilityController.primaryLayout.setHdmiUvcRecordSettingsViewVisibility(hdmiUvc);

        MonitorController alphaController = this.monitorLayoutController;
        boolean monitorOnly = this.cameraState.forMonitorOnly;
        alphaController.secondaryLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);
        alphaController.primaryLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);

        MonitorController presetController = this.monitorLayoutController;
        FramingPresetSelector presets = this.assistSettingsHolder.presetSelector;
        // Framing presets are shown only when the screen is not zoomed and framing is available;
        // null is passed as the settings list.
        boolean showPresets = !presetController.screenLayout.isZoomed() && presetController.framingAvailable;
        presetController.primaryLayout.updateFramingPresets(presets, null, showPresets);
        presetController.secondaryLayout.updateFramingPresets(presets, null, showPresets);

        this.monitorLayoutController.setFramingEnabled(isFramingEnabled());
    }

    /**
     * Sends the pick at index for a setting list back to the camera. Rec format commands go to
     * sendRecFormat. Other commands are handled by command ordinal, and for ordinal 18 also by
     * sensitivity type. An index outside the candidate list sends nothing, and unhandled ordinals
     * do nothing.
     */
    public final void sendSettingStep(SensitivityType sensitivityType, CameraSettingKey2 command, int index) {
        ShootingStateUpdater ss = this.exposureController2;
        ConnectorDependencies connectorDependencies = ss.manager;
        if (command == CameraSettingKey2.RecFormatCodecCategory || command == CameraSettingKey2.RecFormatFrameRate || command == CameraSettingKey2.RecFormatRecordSetting) {
            ss.sendRecFormat(command, index); // a rec format list's pick
            return;
        }
        switch (command.ordinal()) {
            case 18:
                switch (sensitivityType.ordinal()) {
                    case 0: {
                        // Each ISO, ASA and exposure-index pick takes the candidate at index and
                        // sends it in its own control task; an index outside that candidate list
                        // is ignored.
                        if ((index < 0) || (index >= ss.settingOptions.iso.candidates.items.size())) {
                            break;
                        }
                        CameraGainIso gainIso = (CameraGainIso) ss.settingOptions.iso.candidates.items.get(index);
                        CameraControlTask task = connectorDependencies.newControlTask();
                        task.controlType = 41;
                        task.gainIso = gainIso;
                        task.execute();
                        break;
                    }
                    case 1: {
                        if ((index < 0) || (index >= ss.settingOptions.asa.candidates.items.size())) {
                            break;
                        }
                        Long value = (Long) ss.settingOptions.asa.candidates.items.get(index);
                        CameraControlTask task = connectorDependencies.newControlTask();
                        task.controlType = 40;
                        task.longValue = value;
                        task.execute();
                        break;
                    }
                    case 2: {
                        if ((index < 0) || (index >= ss.settingOptions.ev.items.size())) {
                            break;
                        }
                        Long evConfig = (Long) ss.settingOptions.ev.items.get(index);
                        CameraControlTask task = connectorDependencies.newControlTask();
                        task.controlType = 42;
                        task.longValue = evConfig;
                        task.execute();
                        break;
                    }
                    default:
                        ShootingStateUpdater.LOG.debug("gainControl not type " + sensitivityType);
                        break;
                }
                break;
            case 19: {
                if ((index < 0) || (index >= ss.settingOptions.aai.items.size())) {
                    break;
                }
                // These lists are sorted by level before indexing, so index counts positions in
                // the sorted order, not in the stored order.
                GainSensitivity range = (GainSensitivity) ShootingStateUpdater.sortByLevel(ss.settingOptions.aai.items).get(index);
                CameraControlTask task = connectorDependencies.newControlTask();
                String setValue = range.toString();
                task.controlType = 43;
                task.stringValue = setValue;
                task.execute();
                break;
            }
            case 20: {
                if ((index < 0) || (index >= ss.settingOptions.nd.items.size())) {
                    break;
                }
                GainSensitivity level = (GainSensitivity) ShootingStateUpdater.sortByLevel(ss.settingOptions.nd.items).get(index);
                CameraControlTask task = connectorDependencies.newControlTask();
                String selection = level.toString();
                task.controlType = 44;
                task.stringValue = selection;
                task.execute();
                break;
            }
            case 21: {
                if ((index < 0) || (index >= ss.settingOptions.tv.items.size())) {
                    break;
                }
                Long shutterSpeed = (Long) ss.settingOptions.tv.items.get(index);
                CameraControlTask task = connectorDependencies.newControlTask();
                task.controlType = 45;
                task.longValue = shutterSpeed;
                task.execute();
                break;
            }
            case 22: {
                // The index selects from a two-entry list, 0 for On and 1 for Off, and the task
                // carries isOn of the pick.
                OnOffState2[] aplMode = new OnOffState2[]{OnOffState2.On, OnOffState2.Off};
                List<OnOffState2> optionList = Arrays.asList(aplMode);
                OnOffState2 option = optionList.get(index);
                CameraControlTask task = connectorDependencies.newControlTask();
                boolean operationMode = option.isOn();
                task.controlType = 46;
                task.booleanValue = operationMode;
                task.execute();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts a LUT file import into a camera slot. The slots are numbered from 1, so index 0
     * imports into slot 1. An index outside the slot list does nothing. The task shows progress,
     * can be cancelled, and reports to a LutImportTask that carries the file name and index.
     */
    public final void startLutImport(String targetFile, InputStream stream, int index) {
        ShootingStateUpdater substate = this.exposureController2;
        if (index >= 0 && index < substate.lutSettings.slots.items.size()) {
            ConnectorDependencies a = substate.manager;
            ImportCommand task = new ImportCommand(a.activity, a.owner);
            task.updater = substate;
            task.fileName = targetFile;
            task.stream = stream;
            task.slot = index + 1;
            LutImportTask lutTask = new LutImportTask();
            lutTask.target = substate;
            lutTask.payload = targetFile;
            lutTask.kind = index;
            // Stores before this fence are not reordered with stores after it, so target, payload
            // and kind are written before task.callback publishes the object.
            VarHandle.storeStoreFence();
            task.callback = lutTask;
            task.showProgress = true;
            task.cancelable = true;
            task.start();
        }
    }

    /**
     * Sets the iris from an absolute value. The value is matched to a label in the threshold
     * table, and that label to an entry of the absolute table. The entry's value is clamped to the
     * camera range, narrowed by the visible iris bar's limits. The result is sent and reported
     * through onUpdateIris with the new current value.
     */
    public final void adjustIrisStep(AdvancedIrisData iris, int step) {
        ImagerType mode = this.monitorLayoutController.getAdvancedFocusType();
        long maxValue = -1L;
        long minValue = -1L;
        if (mode != null) {
            AdvancedFocusItem settings = this.advancedModeState.loadSettings().getItem(mode);
            AdvancedFocusBarType type = AdvancedFocusBarType.Iris;
            FocusBarValue value = settings.findVisibleBar(type);
            if (value != null) {
                maxValue = value.rangeEnd;
                minValue = value.rangeStart;
            }
        }
        ShootingStateUpdater updater = this.exposureController2;
        MonitorFragment target = updater.fragment;
        Logger l = ShootingStateUpdater.LOG;
        AdvancedIrisData clone = iris.copy();
        long valueToUse = step;
        String closestFnoStr = AdvancedIrisData.labelForValue(valueToUse, clone.absoluteValueThresholdTable);
        int valueIndex = AdvancedIrisData.indexOfLabel(closestFnoStr, clone.absoluteValueTable);
        // A label missing from the absolute table sends nothing and re-reports the passed iris
        // data unchanged.
        if (valueIndex == -1) {
            l.warn("fno list value not found in table = " + closestFnoStr);
            target.onUpdateIris(iris, CameraSettingKey2.AdvIrisAbsoluteValue);
            return;
        }
        FNumberStep fno = (FNumberStep) clone.absoluteValueTable.get(valueIndex);
        long stepValue = fno.value;
        long upperBound = updater.irisUi.maxAbsoluteValue;
        // The bar limits can only narrow the range: rangeEnd lowers the upper bound, rangeStart
        // raises the lower bound, and -1 keeps the camera bound. Example: camera range 100 to
        // 2200, bar end 1600 and table value 2000 send 1600.
        if (maxValue != -1L && maxValue < upperBound) {
            upperBound = maxValue;
        }
        long lowerBound = updater.irisUi.minAbsoluteValue;
        if (minValue != -1L && minValue > lowerBound) {
            lowerBound = minValue;
        }
        // The close position is passed through unchanged; anything else snaps to the table value within bounds.
        if (!clone.isEnabledClose || valueToUse != clone.closeValue) {
            if (stepValue > upperBound) {
                valueToUse = upperBound;
            } else if (stepValue < lowerBound) {
                valueToUse = lowerBound;
            } else {
                valueToUse = stepValue;
            }
        }
        long currentIris = updater.irisUi.currentAbsoluteValue;
        l.debug("advIrisStepControl. current = " + currentIris + ". new = " + valueToUse);
        updater.setIris(valueToUse);
        AdvancedIrisData updated = clone.copy();
        updated.setCurrentAbsoluteValue(valueToUse);
        target.onUpdateIris(updated, CameraSettingKey2.AdvIrisAbsoluteValue);
    }

    /**
     * The names MonitorController uses when the iris or ND bar click is switched on: the bar is
     * set to the control's current value, as applyIrisNdControl does.
     */
    public final void showIrisBar(AdvancedIrisData iris, int value) {
        adjustIrisStep(iris, value);
    }

    public final void showNdBar(NdFilterData settings, int value) {
        adjustNdStep(settings, value);
    }

    /**
     * MonitorController.onAlbumItem (CameraEventListener2's ND settings value, setNdSettingsValue):
     * the ND moves to the value at the index, clamped as adjustNdStep does, on the ND data the
     * session holds (the settings object handed in carries no ND fields of its own).
     */
    public final void handleAlbumItem(ShotSettings ndSettings, int index) {
        adjustNdStep(this.exposureController2.ndData, index);
    }

    /**
     * Sets the ND filter to the list entry nearest the requested value, clamped to the camera
     * range narrowed by the visible ND bar. The ND bar's rangeStart serves as the upper limit and
     * rangeEnd as the lower one, the reverse of the iris bar. While ND is disabled, or both its
     * min and max are 0, nothing is sent and only an error is logged.
     */
    public final void adjustNdStep(NdFilterData settings, int index) {
        ImagerType layoutType = this.monitorLayoutController.getAdvancedFocusType();
        long upperLimit = -1L;
        long lowerLimit = -1L;
        if (layoutType != null) {
            AdvancedFocusItem widget = this.advancedModeState.loadSettings().getItem(layoutType);
            AdvancedFocusBarType type = AdvancedFocusBarType.Nd;
            FocusBarValue valueIfVisible = widget.findVisibleBar(type);
            if (valueIfVisible != null) {
                upperLimit = valueIfVisible.rangeStart;
                lowerLimit = valueIfVisible.rangeEnd;
            }
        }
        ShootingStateUpdater updater = this.exposureController2;
        Logger l = ShootingStateUpdater.LOG;
        NdFilterData currentFilterDensity = updater.ndData;
        boolean done = currentFilterDensity.enabled;
        if (done && (currentFilterDensity.minValue != 0L || currentFilterDensity.maxValue != 0L)) {
            NdFilterData controlState = settings.copy();
            List<FocusValueEntry> viewItems = controlState.values;
            boolean isDb = controlState.isDb;
            boolean stepMode = controlState.adjustMode == NdFilter.Step;
            int nearestVal = 0;
            // The search starts with the requested value itself as the best distance and uses >=,
            // so a later entry wins a tie and an entry must be no farther away than that value.
            // Example: entries 10 and 20 with index 3 give distances 7 and 17, both above 3, so
            // nearest stays 0 and is then raised to the minimum.
            int closestDiff = index;
            int listIdx = 0;
            // In step mode only every 6th (dB) or 4th entry is selectable.
            for (FocusValueEntry listItem : viewItems) {
                int currentValue = (int) listItem.value;
                int difference = Math.abs(index - currentValue);
                int onset = isDb ? 6 : 4;
                if (!stepMode) {
                    if (closestDiff >= difference) {
                        nearestVal = currentValue;
                        closestDiff = difference;
                    }
                } else if ((listIdx % onset == 0) && (closestDiff >= difference)) {
                    nearestVal = currentValue;
                    closestDiff = difference;
                }
                listIdx = listIdx + 1;
            }
            long desiredValue = nearestVal;
            long filterSetting = currentFilterDensity.maxValue;
            // Example: camera max 60, bar start limit 40 and nearest entry 50 make the upper bound
            // 40, so 40 is sent.
            if ((upperLimit != -1L) && (upperLimit < filterSetting)) {
                filterSetting = upperLimit;
            }
            long densitySetting = currentFilterDensity.minValue;
            if ((lowerLimit != -1L) && (lowerLimit > densitySetting)) {
                densitySetting = lowerLimit;
            }
            if (desiredValue > filterSetting) {
                desiredValue = filterSetting;
            } else if (desiredValue < densitySetting) {
                desiredValue = densitySetting;
            }
            long densityValue = currentFilterDensity.currentValue;
            l.debug("ndStepControl. current = " + densityValue + ". new = " + desiredValue);
            updater.setNd(desiredValue);
            NdFilterData finalShotSetting = controlState.copy();
            finalShotSetting.currentValue = desiredValue;
            updater.fragment.onUpdateNdFilter(finalShotSetting, CameraSettingKey2.AdvNdValue);
            return;
        }
        l.error("ndStepControl invalid state. enabled = {}. min = {}. max = {}", done, currentFilterDensity.minValue, currentFilterDensity.maxValue);
    }

    /**
     * Opens the options for an AF item. AF transition speed and subject shift sensitivity use the
     * slider controller. Item ordinal 1 lists focus areas and ordinal 2 lists face/eye AF modes,
     * both in the shared list dialog; any other item shows nothing. A null state falls back to the
     * updater's afSettings.
     */
    public final void showAfOptions(ControlItem ck, BaseState state) {
        if (ck != ControlItem.AF_TRANSITION_SPEED && ck != ControlItem.AF_SUBJ_SHIFT_SENS) {
            int ordinal = ck.ordinal();
            ArrayList items = null;
            ArrayList itemTitles;
            int current;
            if (ordinal == 1) {
                AdvancedFocusData focusData;
                if (state != null) {
                    focusData = (AdvancedFocusData) state;
                } else {
                    focusData = this.exposureController2.afSettings;
                }
                items = new ArrayList<>(focusData.mFocusAreaList);
                itemTitles = new ArrayList<>();
                for (int idx = 0; idx < items.size(); idx = idx + 1) {
                    FocusAreaType entry = (FocusAreaType) items.get(idx);
                    itemTitles.add(entry.getLabel(this.requireContext()));
                }
                current = items.indexOf(focusData.mFocusArea);
                FocusAreaType[] defaultTypes = new FocusAreaType[3];
                defaultTypes[0] = FocusAreaType.Wide;
                defaultTypes[1] = FocusAreaType.Zone;
                defaultTypes[2] = FocusAreaType.FlexibleSpot;
                List<FocusAreaType> fallbackTypes = Arrays.asList(defaultTypes);
                List<FocusAreaType> typeList = new ArrayList<>(fallbackTypes);
                List<Object> labelList = new ArrayList<>();
                for (FocusAreaType item : typeList) {
                    labelList.add(item.getLabel(this.requireContext()));
                }
                int screenWidth = this.getResources().getDimensionPixelSize(R.dimen.screen_width);
                int layoutHeight = this.getResources().getDimensionPixelSize(R.dimen.layout_height);
                new Size(screenWidth, layoutHeight);
            } else if (ordinal == 2) {
                AdvancedFocusData focusData;
                if (state != null) {
                    focusData = (AdvancedFocusData) state;
                } else {
                    focusData = this.exposureController2.afSettings;
                }
                items = new ArrayList<>(focusData.mFaceEyeAfList);
                itemTitles = new ArrayList<>();
                for (Object mappedValue : items) {
                    Context contextVal = this.requireContext();
                    SubjectRecognitionMode temp = (SubjectRecognitionMode) mappedValue;
                    String content;
                    // When a display-value map is present, it overrides a mode's default label;
                    // modes missing from the map keep their own label.
                    HashMap stateList = focusData.mFaceEyeAfDisplayValueMap;
                    if (stateList == null) {
                        content = temp.getLabel(contextVal);
                    } else {
                        String subTitle = (String) stateList.get(temp);
                        if (subTitle == null) {
                            content = temp.getLabel(contextVal);
                        } else {
                            content = subTitle;
                        }
                    }
                    itemTitles.add(content);
                }
                current = items.indexOf(focusData.mFaceEyeAf);
            } else {
                current = -1;
                itemTitles = null;
            }
            // An empty list opens nothing. The first opening marks the item selected in the layout
            // and stores the raw items for the selection handler. Later calls only refresh the
            // rows, and not even that while isRecyclerReady is true.
            if ((itemTitles != null) && (itemTitles.size() > 0)) {
                SelectItemDialogPresenter dialog = this.touchFunctionDialog;
                if (dialog == null) {
                    this.monitorLayoutController.setItemSelected(ck, true);
                    this.capabilityItems = items;
                    BaseLookCallback dismissCallback = new BaseLookCallback(4);
                    dismissCallback.host = this;
                    dismissCallback.key = ck;
                    VarHandle.storeStoreFence();
                    AdvancedFocusItem optionDialog = new AdvancedFocusItem(17);
                    optionDialog.secondary = this;
                    optionDialog.primary = ck;
                    VarHandle.storeStoreFence();
                    this.touchFunctionDialog = this.createOptionDialog(itemTitles, current, dismissCallback, optionDialog);
                    return;
                }
                if (!dialog.isRecyclerReady()) {
                    this.capabilityItems = items;
                    SelectItemDialogPresenter presenter = this.touchFunctionDialog;
                    presenter.setItems(itemTitles);
                    presenter.selectOnly(current);
                }
            }
            return;
        }
        AdvancedFocusData sensor = (AdvancedFocusData) state;
        ExposureController dialog = this.exposureController;
        // The slider is built once and rebound with new state on later calls; the item is marked
        // selected only when the slider is created.
        if (dialog == null) {
            this.monitorLayoutController.setItemSelected(ck, true);
            ExposureController controller = this.createContextMenu().createExposureController();
            controller.bindState(ck, sensor);
            // Two separate callbacks: one sets the slider's position strategy and one is the
            // controller's dismiss presenter. Both carry this fragment and the item.
            FocusSliderCallback sliderListener = new FocusSliderCallback();
            sliderListener.fragment = this;
            sliderListener.item = ck;
            VarHandle.storeStoreFence();
            ((MonitorAutoFocusSlider) ((SliderBinding) controller.binding.target).root).positionStrategy = sliderListener;
            FocusSliderCallback callback = new FocusSliderCallback();
            callback.fragment = this;
            callback.item = ck;
            VarHandle.storeStoreFence();
            controller.presenter = callback;
            controller.setOffset(this.requireContext().getResources().getDimensionPixelSize(R.dimen.dialog), 0);
            controller.show();
            this.exposureController = controller;
            return;
        }
        dialog.bindState(ck, sensor);
    }

    /**
     * Builds the option list for one setting and opens it in the shared dialog or refreshes it;
     * without a passed state it uses the updater's stored state. Ordinal 12 lists supported modes,
     * 23 shutter modes, 19 and 20 base ISO or base sensitivity, 25 zoom settings and 26 extender
     * magnifications. An unavailable setting or other ordinal gives an empty list, and nothing
     * opens.
     */
    public final void showSettingOptions(CameraSettingKey2 option, BaseState state) {
        List optionList = new ArrayList<>();
        int ordinal = option.ordinal();
        List items = null;
        int currentValue = -1;
        if (ordinal == 12) {
            ShootingSettings exposureSettings;
            if (state != null) {
                exposureSettings = (ShootingSettings) state;
            } else {
                exposureSettings = this.exposureController2.whiteBalanceSettings;
            }
            if (exposureSettings.available) {
                items = exposureSettings.supportedModes;
                Stream options = items.stream();
                ProjectionFunction typeMapper = new ProjectionFunction(2);
                typeMapper.fragment = this;
                VarHandle.storeStoreFence();
                optionList = (List) options.map(typeMapper).collect(Collectors.toList());
                currentValue = exposureSettings.supportedModes.indexOf(exposureSettings.meteringMode);
            }
        } else if (ordinal == 23) {
            ExposureSettings shutterModes;
            if (state != null) {
                shutterModes = (ExposureSettings) state;
            } else {
                shutterModes = this.exposureController2.shutter;
            }
            if (shutterModes.isAvailable) {
                items = shutterModes.getModes();
                Stream modes = items.stream();
                ProjectionFunction selector = new ProjectionFunction(1);
                selector.fragment = this;
                VarHandle.storeStoreFence();
                optionList = (List) modes.map(selector).collect(Collectors.toList());
                currentValue = items.indexOf(shutterModes.mode);
            }
        } else if (ordinal == 19 || ordinal == 20) {
            GainData gainData;
            if (state != null) {
                gainData = (GainData) state;
            } else {
                gainData = this.exposureController2.gain;
            }
            // EI gain, or gain without base sensitivity, lists the base ISO values when they are
            // available. The current row is found by the digits of the current base ISO among the
            // mapped labels. With base sensitivity, one list serves as both the rows and the raw
            // items.
            if (gainData.mType.equals(SensitivityType.EI)) {
                if (gainData.mIsAvailableBaseIso) {
                    items = gainData.mBaseIsoValueList;
                    optionList = (List) items.stream().map(new ValueMapper(0)).collect(Collectors.toList());
                    currentValue = optionList.indexOf(GainData.digitsOnly(gainData.mBaseIsoValue));
                }
            } else if (!gainData.mIsAvailableBaseSense) {
                if (gainData.mIsAvailableBaseIso) {
                    items = gainData.mBaseIsoValueList;
                    optionList = (List) items.stream().map(new ValueMapper(0)).collect(Collectors.toList());
                    currentValue = optionList.indexOf(GainData.digitsOnly(gainData.mBaseIsoValue));
                }
            } else {
                optionList = gainData.mBaseSenseValueList;
                currentValue = optionList.indexOf(gainData.mBaseSensitivityValue);
                items = optionList;
            }
        } else if (ordinal == 25) {
            ShutterSettings shutterInfo;
            if (state != null) {
                shutterInfo = (ShutterSettings) state;
            } else {
                shutterInfo = this.exposureController2.zoom;
            }
            if (shutterInfo.modeAvailable) {
                // The rows read the zoom settings' labels; a pick sends the setting itself.
                items = shutterInfo.modeChoices;
                optionList = (List) items.stream().map(choice -> ((LabelProvider) choice).provideLabel(requireContext())).collect(Collectors.toList());
                currentValue = items.indexOf(shutterInfo.modeSelected);
            }
        } else if (ordinal == 26) {
            ShutterSettings shutterInfo;
            if (state != null) {
                shutterInfo = (ShutterSettings) state;
            } else {
                shutterInfo = this.exposureController2.zoom;
            }
            if (shutterInfo.extenderAvailable) {
                optionList = shutterInfo.extenderChoices;
                currentValue = optionList.indexOf(shutterInfo.extenderSelected);
                items = optionList;
            }
        }
        if (!optionList.isEmpty()) {
            SelectItemDialogPresenter dialog = this.touchFunctionDialog;
            if (dialog == null) {
                MonitorController dialogView = this.monitorLayoutController;
                // The pending operation and both layouts' setting state mark the setting as open
                // before the dialog is shown.
                dialogView.pendingOperation = option;
                dialogView.primaryLayout.setSettingState(option, true);
                dialogView.secondaryLayout.setSettingState(option, true);
                this.capabilityItems = items;
                BaseLookCallback listener = new BaseLookCallback(7);
                listener.host = this;
                listener.key = option;
                VarHandle.storeStoreFence();
                AdvancedFocusItem optionHolder = new AdvancedFocusItem(16);
                optionHolder.secondary = this;
                optionHolder.primary = option;
                VarHandle.storeStoreFence();
                // debugName identifies the dialog by setting; ordinal 12 gets an empty name.
                int titleOrdinal = option.ordinal();
                String text;
                if (titleOrdinal == 19 || titleOrdinal == 20) {
                    text = "Gain ISO EI List Dialog";
                } else if (titleOrdinal == 23) {
                    text = "Shutter Mode List Dialog";
                } else if (titleOrdinal == 25) {
                    text = "Zoom Setting Dialog";
                } else if (titleOrdinal == 26) {
                    text = "Digital Extender Magnification Dialog";
                } else {
                    text = "";
                }
                SelectItemDialogPresenter presenter = this.createOptionDialog(optionList, currentValue, listener, optionHolder);
                presenter.debugName = text;
                this.touchFunctionDialog = presenter;
                return;
            }
            if (!dialog.isRecyclerReady()) {
                this.capabilityItems = items;
                SelectItemDialogPresenter presenter = this.touchFunctionDialog;
                presenter.setItems(optionList);
                presenter.selectOnly(currentValue);
            }
        }
    }

    /** Whether the monitor's stream is shown (the screen layout's streaming flag). */
    public final boolean isStreamingEnabled() {
        return this.monitorLayoutController.screenLayout.streamingEnabled;
    }

    /** Whether this device records now (the local recording's session is open). */
    public final boolean isRecordingActive() {
        return this.recordingState.isRunning();
    }

    /** Shows this device's recording as active or not on both layouts. */
    public final void setRecording(boolean recording) {
        MonitorController controller = this.monitorLayoutController;
        controller.primaryLayout.setRecordActive(recording);
        controller.secondaryLayout.setRecordActive(recording);
    }

    /** Stops this device's recording because the storage is full (event 3, STORAGE_FULL). */
    public final void stopRecording() {
        this.recordingState.stopRecording(3);
    }

    /**
     * The end of the local recording (StreamRecordingController.toggleRecording): the record
     * button shows it stopped, on the main thread.
     */
    public final void stopSession(StreamStopRequest request) {
        post(() -> request.fragment.setRecording(false));
    }

    /**
     * Posts a StorageWarningTask carrying the status and card flag to the main thread; the fence
     * orders the field writes before the post publishes the task.
     */
    public final void scheduleStorageWarning(int storageStatus, boolean unsafeCard) {
        StorageWarningTask task = new StorageWarningTask();
        task.fragment = this;
        task.storageStatus = storageStatus;
        task.unsafeCard = unsafeCard;
        VarHandle.storeStoreFence();
        this.post(task);
    }

    /**
     * The names the recorder's threads (MuxerRecorder, AudioRecordThread, AudioSourceValidator,
     * DispatchingCallback) hand their screen updates by: they run on the main thread, as post does.
     */
    public final void execute(Runnable task) {
        post(task);
    }

    public final void postTask(Runnable task) {
        post(task);
    }

    /**
     * The names the local recording calls scheduleStorageWarning by: StreamRecordingController
     * when it cannot start (3 storage full, 2 no record size), MuxerRecorder with the stop event
     * when the recording has ended (1 none, 2 unexpected, 3 storage full, 4 encoder error, 5
     * background).
     */
    public final void showDialog(int event, boolean unsafeCard) {
        scheduleStorageWarning(event, unsafeCard);
    }

    public final void applyState(int event, boolean unsafeCard) {
        scheduleStorageWarning(event, unsafeCard);
    }

    /**
     * Applies new AF data; null does nothing. Each side whose bar is a focus bar gets its limit
     * buttons and its feet, meter and range tables refreshed. An open touch function dialog closes
     * when touch focus is unavailable, touch function is off on screen, or live view is off.
     * Otherwise the dialog is rebuilt from the new data.
     */
    public final void updateFocusBars(AdvancedFocusData settings) {
        if(settings != null) {
            monitorLayoutController.applyFocusState(settings);
            ImagerType advancedFocusType = monitorLayoutController.getAdvancedFocusType();
            if(advancedFocusType != null) {
                AdvancedFocusItem advancedFocusValues = advancedModeState.loadSettings().getItem(advancedFocusType);
                FocusBarValue left = (FocusBarValue) advancedFocusValues.primary;
                if(left != null && left.barType == AdvancedFocusBarType.Focus) {
                    updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Focus);
                    updateHistogramBar(settings, advancedFocusType, MonitorBarPosition.LEFT);
                }
                FocusBarValue right = (FocusBarValue) advancedFocusValues.secondary;
                if(right != null && right.barType == AdvancedFocusBarType.Focus) {
                    updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Focus);
                    updateHistogramBar(settings, advancedFocusType, MonitorBarPosition.RIGHT);
                }
            }
            if(isDialogShowing("Touch Function Dialog")) {
                if(!settings.mTouchFocusAvailable || !monitorLayoutController.screenLayout.isTouchFunctionEnabled() || !isLiveViewOn()) {
                    OverlayPopup PeakingPresenter = touchFunctionDialog;
                    PeakingPresenter.dismiss(false);
                } else {
                    showTouchFunctionDialog(settings);
                }
            }
        }
    }


    /**
     * Applies new base look and LUT data. Gamma is redrawn, an open base look dialog is closed or
     * refreshed, and, when the user LUT panel exists, the panel is refreshed or closed according
     * to the LUT mode. Afterwards, each single sub-dialog closes when its option becomes
     * unavailable.
     */
    public final void updateLutSettings(BaseLookData settings, boolean filter) {
        monitorLayoutController.applyGamma(settings, cameraState.forMonitorOnly, true);
        if(isDialogShowing("PPLUT User BaseLook Dialog")) {
            if(!settings.enabled || !settings.userBaseLookAvailable || !settings.userBaseLookSelectable) {
                if(isDialogShowing("PPLUT User BaseLook Dialog")) {
                    OverlayPopup SelectItemDialogPresenter = touchFunctionDialog;
                    SelectItemDialogPresenter.dismiss(false);
                }
            } else {
                updateBaseLookDialog((BaseLookData) monitorLayoutController.primaryLayout.getControlByType(3));
            }
        }

        if(liveViewController != null) {
            BaseLookData settings2 = (BaseLookData) monitorLayoutController.primaryLayout.getControlByType(3);
            // LUT mode ordinals 3, 6 and 7 keep the panel only while LUT editing is on and the
            // panel still edits the selected LUT. Ordinals 4, 5 and 8 keep it while the slot is
            // editable, and with filter set they also select the panel's slot on the camera. Any
            // other mode closes it.
            switch(settings.lutMode.ordinal()) {
                case 3:
                case 6:
                case 7:
                    if(!settings.enabled || !settings.userLutEnabled || !settings.userLutEditable || (liveViewController.selectedLut != settings2.selectedLut)) {
                        closeUserLutDialogs();
                    } else {
                        showOptionDialog(settings2, liveViewController.index);
                    }
                    break;
                case 4:
                case 5:
                case 8:
                    if(settings.enabled && settings.lutSlotEditable) {
                        showOptionDialog(settings2, liveViewController.index);
                        if(filter) {
                            exposureController2.selectSlot(liveViewController.index);
                        }
                    } else {
                        closeUserLutDialogs();
                    }
                    break;
                default:
                    closeUserLutDialogs();
                    break;
            }
            // Each clause is true when that dialog is showing but its option is no longer
            // available, so the input, output or offset list closes in exactly that case.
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
                // Example: panel index 2 needs slot 3 in availableSlots. The slot is boxed as a
                // Long, so it matches Long entries by equals.
                boolean isCapturePresets = (liveViewController != null) && settings.slotListAvailable && (availableSlots = settings.availableSlots) != null
                        && availableSlots.contains((long) (liveViewController.index + 1));
                if(!isCapturePresets) {
                    userLutSlotDialog.dismiss(false);
                }
            }
        }
    }

    /**
     * Decides whether the HDMI/UVC liveview button counts as active. It is never active when
     * monitor-only; otherwise it is active when the updater's list state is enabled and not
     * selected. Without a list state the method returns without any update.
     */
    public final void updateDisplayMode() {
        boolean isHdmiActive;
        if(cameraState.forMonitorOnly) {
            isHdmiActive = false;
        } else {
            ListState m = exposureController2.listState;
            if(m == null) {
                return;
            }
            isHdmiActive = m.enabled && !m.selected;
        }
        this.updateHdmiUvcLiveviewButton(isHdmiActive);
    }

    /**
     * Routes iris data to the layouts and to the iris bars. A key of ordinal 8, 9 or 10 schedules
     * the iris control to hide and passes the remote change; None redraws the iris bar; other keys
     * skip this step. Each side showing an iris bar then gets its limit buttons and threshold
     * table refreshed.
     */
    public final void onUpdateIris(AdvancedIrisData settings, CameraSettingKey2 settingKey) {
        MonitorController controller = monitorLayoutController;
        if(settingKey != CameraSettingKey2.None) {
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
            AdvancedFocusItem irisSettings = advancedModeState.loadSettings().getItem(irisType);

            FocusBarValue left = (FocusBarValue) irisSettings.primary;
            if(left != null && (left.barType == AdvancedFocusBarType.Iris)) {
                updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Iris);
                updateLevelBar(settings, irisType, MonitorBarPosition.LEFT);
            }

            FocusBarValue right = (FocusBarValue) irisSettings.secondary;
            if(right != null && (right.barType == AdvancedFocusBarType.Iris)) {
                updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Iris);
                updateLevelBar(settings, irisType, MonitorBarPosition.RIGHT);
            }
        }
    }

    /**
     * Same flow for ND data: the layout routes the update by key, then each side showing an ND bar
     * gets its limit buttons and value table refreshed.
     */
    public final void onUpdateNdFilter(NdFilterData settings, CameraSettingKey2 settingKey) {
        LOG.debug("%%%% onUpdateNDFilter " + ((settings != null) ? (Object) Boolean.valueOf(settings.isAvailable) : "null"));
        monitorLayoutController.routeNdUpdate(settings, settingKey);
        ImagerType ndFilterType = monitorLayoutController.getAdvancedFocusType();

        if(ndFilterType != null) {
            AdvancedFocusItem ndFilterSettings = advancedModeState.loadSettings().getItem(ndFilterType);

            FocusBarValue left = (FocusBarValue) ndFilterSettings.primary;
            if(left != null && (left.barType == AdvancedFocusBarType.Nd)) {
                updateFocusBarValues(MonitorBarPosition.LEFT, AdvancedFocusBarType.Nd);
                updateWaveformBar(settings, ndFilterType, MonitorBarPosition.LEFT);
            }
            FocusBarValue right = (FocusBarValue) ndFilterSettings.secondary;
            if(right != null && (right.barType == AdvancedFocusBarType.Nd)) {
                updateFocusBarValues(MonitorBarPosition.RIGHT, AdvancedFocusBarType.Nd);
                updateWaveformBar(settings, ndFilterType, MonitorBarPosition.RIGHT);
            }
        }
    }

    /**
     * Framing presets are offered on both layouts only when no menu is showing on the screen
     * layout and assist is enabled.
     */
    public final void applyLayoutList(FramingPresetSelector framingPresetSelector, List settingsList) {
        boolean assistEnabled;
        MonitorController controller = monitorLayoutController;
        if(!controller.screenLayout.isMenuShowing() && controller.assistEnabled) {
            assistEnabled = true;
        } else {
            assistEnabled = false;
        }
        controller.primaryLayout.updateFramingPresets(framingPresetSelector, settingsList, assistEnabled);
        controller.secondaryLayout.updateFramingPresets(framingPresetSelector, settingsList, assistEnabled);
    }


    /**
     * Handles the back press after the base class; when the base returns false, this returns
     * false. An open white balance biaxial layout is reset and false is returned. Otherwise the
     * result is true only when both layouts close on back and this device is not recording.
     */
    @Override
    public final boolean dismissContextMenu() {
        if(super.dismissContextMenu()) {
            MonitorController layout = monitorLayoutController;
            ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN))
                    .getAdjustedStatus();
            boolean isLiveView = cameraState.forMonitorOnly;
            boolean isTouchEnable = cameraState.hdmiUvcMode;
            boolean isMonitorMode = shouldUseThisDevice();
            boolean isRecording = recordingState.isRecording();
            MonitorLayout RightController = layout.secondaryLayout;
            MonitorLayout LeftController = layout.primaryLayout;
            if(layout.whiteBalanceBiaxialLayout.getVisibility() == 0) {
                layout.resetWhiteBalance();
                return false;
            }
            // The non-short-circuit & calls closeOnBack on both layouts even when the first
            // returns false, so both close their menus on the same back press.
            boolean result = (LeftController.closeOnBack() & RightController.closeOnBack()) && !(isMonitorMode && isRecording);
            boolean noMenuOpen = !LeftController.isMenuOpen() & !RightController.isMenuOpen();
            boolean control = !LeftController.isPanelOpen() & noMenuOpen;

            // When neither layout has a panel or menu open, the active control and control mode
            // are cleared and screen scaling is reapplied with the monitor-only and HDMI/UVC
            // flags.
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

    /**
     * MonitorController's name for shouldUseThisDevice after a control button is selected in
     * split-screen mode: the layouts' control mode (its highlight) follows this device's use.
     */
    public final boolean shouldHighlightButton() {
        return shouldUseThisDevice();
    }

    /** Framing is enabled while the camera's framing state says it is available. */
    public final boolean isFramingEnabled() {
        return this.exposureController2.framing.available;
    }

    /**
     * True when the stored record mode uses this device or the screen is monitor-only. Unlike
     * isThisDeviceActive, it does not require HDMI/UVC input.
     */
    public final boolean shouldUseThisDevice() {
        return getHdmiUvcRecordMode().useThisDevice() || cameraState.forMonitorOnly;
    }

    /**
     * True only with HDMI/UVC input and either the stored mode answering isThisDevice or the
     * screen being monitor-only.
     */
    public final boolean isThisDeviceActive() {
        return cameraState.hdmiUvcMode && (getHdmiUvcRecordMode().isThisDevice() || cameraState.forMonitorOnly);
    }

    /**
     * On enable with HDMI/UVC input and no resolution yet, a resolution is built from the
     * monitor-only flag and the recording frame-rate name. It is forwarded to the monitor, the
     * recording controller is started, and the method returns. An enable with a resolution already
     * set does nothing.
     */
    @Override
    public final void onEnabledChanged(boolean hdmiStatus) {
        LOG.debug("onHdmiUvcConnectStatusChanged");
        if(hdmiStatus) {
            ScreenState cameraState2 = cameraState;
            if(cameraState2.hdmiUvcMode) {
                LiveviewData liveviewData = hdmiData;
                if(liveviewData.resolution == null) {
                    RecordingFormats mediaFormats = exposureController2.recordingFormats;
                    String s = (mediaFormats != null) ? mediaFormats._frameRateName : "";
                    VideoFrameRateConfig rt = liveviewData.createResolution(cameraState2.forMonitorOnly, s);
                    monitorLayoutController.forwardToMonitor(rt);
                    recordingState.onStart();
                    return;
                }
            }
        }
        // On disable, the unsupported-resolution status is dropped, audio capture stops and
        // recording stops (the focus marker's hide waits in MonitorFragment.2.java).
        if(!hdmiStatus) {
            MonitorScreenLayout screenLayout = monitorLayoutController.screenLayout;
            // The resolution-not-supported status is removed from the screen layout's status set,
            // and refreshStatus receives whether that status was present.
            screenLayout.refreshStatus(screenLayout.statusSet.remove(MonitorScreenStatus.MONITOR_RESOLUTION_NOT_SUPPORTED));
            StreamRecordingController.stopAudioCapture();
            // Recording stops with event 2.
            recordingState.stopRecording(2);
        }
    }

    /**
     * Reapplies the current iris or ND value when a bar's click control is on, so the camera is
     * set to its present value if that value lies within the bar's limits. The advanced focus type
     * goes to getItem without a null check. Iris needs the bar click On and the value within
     * rangeStart to rangeEnd. ND needs its control On, or step mode, and the value within rangeEnd
     * to rangeStart. A -1 lifts either bound.
     */
    public final void applyIrisNdControl(MonitorBarPosition method) {

        AdvancedFocusItem focusSettings = advancedModeState.loadSettings().getItem(monitorLayoutController.getAdvancedFocusType());
        FocusBarValue ParamController;
        if(method == MonitorBarPosition.LEFT) {
            ParamController = (FocusBarValue) focusSettings.primary;
        } else {
            ParamController = (FocusBarValue) focusSettings.secondary;
        }
        if(ParamController != null) {

            boolean irisControl = ParamController.barType.isIrisControl();
            OnOffState2 on = OnOffState2.On;
            if(irisControl) {

                AdvancedIrisData advancedIrisData = (AdvancedIrisData) monitorLayoutController.primaryLayout.getControlByType(4);
                int aperture = (int) advancedIrisData.currentAbsoluteValue;

                long upperBound = ParamController.rangeEnd;
                long lowerBound = ParamController.rangeStart;
                boolean irisOn = advancedIrisData.irisBarClick.equals(on);

                // Example: iris bar limits 200 to 800, current 500 with click on: adjustIrisStep
                // runs with 500; at 900 nothing is sent.
                if(irisOn && (aperture <= upperBound || upperBound == -1L) && (aperture >= lowerBound || lowerBound == -1L)) {
                    adjustIrisStep(advancedIrisData, aperture);
                }

            }
            if(ParamController.barType.isNdControl()) {

                NdFilterData aNdFilterData = (NdFilterData) monitorLayoutController.primaryLayout.getControlByType(5);
                int aperture = (int) aNdFilterData.currentValue;

                long upperBound = ParamController.rangeStart;
                long lowerBound = ParamController.rangeEnd;
                boolean ndOn = aNdFilterData.controlState.equals(on);

                if((ndOn || aNdFilterData.adjustMode.equals(NdFilter.Step)) && (aperture <= upperBound || upperBound == -1L) && (aperture >= lowerBound || lowerBound == -1L)) {
                    adjustNdStep(aNdFilterData, aperture);
                }

            }

        }
    }

    /**
     * Runs the camera status query at start and applies the result before streaming starts. A
     * missing connector status is tolerated only with HDMI/UVC input. Otherwise an error is logged
     * and the method returns before the stream source, layout listener and record state are set
     * up.
     */
    @Override
    public final void onStartChecked(boolean b) {
        BaseViewModel updateInvokedHandler = cameraState;
        ConnectorDependencies sessionContext = updateInvokedHandler.manager;
        BackgroundTask statusCommand = new ConnectionQueryTask(sessionContext.activity, sessionContext.owner);
        statusCommand.parent = updateInvokedHandler;
        BackgroundTaskResult statusResult = statusCommand.execute();
        if(statusResult.success) {
            ConnectionResult deviceResult = (ConnectionResult) statusResult.data;
            ConnectorStatus controlsDependency = deviceResult.details;
            CameraDevice2 dependencies = deviceResult.device;

            if(controlsDependency == null) {
                ScreenState currentState = cameraState;
                if(!currentState.hdmiUvcMode) {
                    LOG.error("onStart status is null");
                    return;
                }
                currentState.onEvent(null, null);
                if(cameraState.forMonitorOnly) {
                    monitorLayoutController.applyScreenScaling((ScreenScalingStatus) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN), true, true, false);
                }
            } else {
                MonitorStatus dockController = controlsDependency.monitorStatus;
                HashSet newActiveDevice = dockController.monitorAvailability;

                HashSet deactivatePreviousDevice = dockController.monitorAvailability;

                if(!newActiveDevice.contains(CameraMode.ADVANCED_MODE_FOCUS)) {

                    deactivatePreviousDevice.contains(CameraMode.ADVANCED_MODE_IRIS);

                }

                // The focus bar settings are updated from the device and status before the layout
                // redraws its focus state. The tracking colour comes from preferences, and the
                // framing colour and opacity from the framing state.
                advancedModeState.onEvent(dependencies, controlsDependency);
                monitorLayoutController.refreshFocusState(advancedModeState.loadSettings(), getScreenScalingStatus(), cameraState.forMonitorOnly);

                LineColor trackingFocusColor = (LineColor) PreferenceStore.instance.get(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_COLOR, LineColor.WHITE);

                monitorLayoutController.screenLayout.setTrackingFocusColor(trackingFocusColor);

                MonitorController widgetHandler = monitorLayoutController;
                LineColor isCameraActive = framingFramePresenter.framingState.frameColor;

                widgetHandler.screenLayout.setFramingFrameColor(isCameraActive);

                int operationStep = framingFramePresenter.framingState.backgroundTransparency;

                monitorLayoutController.screenLayout.setFramingFrameOuterBackgroundOpacity(operationStep);

                // The updater reads the camera through its wireless manager, then applies the
                // camera status and the whole monitor status.
                exposureController2.readCamera(ConnectionManager2.instance.getWirelessPtpManager(dependencies));
                exposureController2.applyStatus(dockController.cameraStatus, dockController, true);
                exposureController2.updateStatus(dockController);

                // Assignable and playback availability come from monitorAvailability, and both
                // layouts show or hide those buttons to match.
                assignableState.available = deactivatePreviousDevice.contains(CameraMode.ASSIGNABLE_MODE);

                assignableState.update(dockController.assignStatus);
                MonitorController handler = monitorLayoutController;
                Boolean newCameraDevice = assignableState.available;

                handler.primaryLayout.setAvailableAssign(newCameraDevice);
                handler.secondaryLayout.setAvailableAssign(newCameraDevice);
                playbackState.available = deactivatePreviousDevice.contains(CameraMode.PLAYBACK_MODE);
                // The device is applied here, before the HDMI/UVC check below.
                cameraState.onEvent(dependencies, deviceResult.details);

                handler = monitorLayoutController;
                newCameraDevice = playbackState.available;

                handler.primaryLayout.setAvailablePlayback(newCameraDevice);
                handler.secondaryLayout.setAvailablePlayback(newCameraDevice);
                // With HDMI/UVC input, the camera is sent control type 119 with false, right after
                // the device is applied.
                if(cameraState.hdmiUvcMode) {
                    CameraControlTask settingCommand = exposureController2.manager.newControlTask();
                    settingCommand.controlType = 119;
                    settingCommand.booleanValue = false;
                    settingCommand.send();
                }
                // Clip browsing is offered on both layouts only when the device supports it.
                boolean isCompatible = dependencies.isClipBrowseSupported();

                MonitorController monitorLayoutController = this.monitorLayoutController;

                monitorLayoutController.secondaryLayout.setClipsAvailable(isCompatible);
                monitorLayoutController.primaryLayout.setClipsAvailable(isCompatible);
            }
            MonitorController widgetHandler = monitorLayoutController;
            // The screen rotation degree is applied both to the screen layout and to the graph
            // overlay.
            float format = ScreenState.getScreenDegree();

            widgetHandler.screenLayout.applyRotation(format);
            Float rotation = format;
            widgetHandler.rootLayout2.setGraphRotation(rotation);
        }

        ScreenState streamState = cameraState;
        ConnectorDependencies streamContext = streamState.manager;
        MainActivity activity = streamContext.activity;
        // The stream source is first requested without a callback. Unless the input is HDMI/UVC
        // monitor-only, a second request is started with a callback that targets the screen state.
        // In monitor-only HDMI/UVC mode, setOverlay(null) is called instead, which binds without
        // stream info while live view is on.
        BackgroundTask sourceCommand = new StreamSourceTask(activity, streamContext.owner);
        sourceCommand.parent = streamState;
        sourceCommand.start();
        if(streamState.hdmiUvcMode && streamState.forMonitorOnly) {
            streamState.fragment.setOverlay(null);
        } else {
            BackgroundTask configCommand = new StreamSourceTask(activity, streamContext.owner);
            configCommand.parent = streamState;
            DispatchingCallback callback = new DispatchingCallback(0);
            callback.target = streamState;
            VarHandle.storeStoreFence();
            configCommand.callback = callback;
            configCommand.start();
        }
        // Paired with the removal in onDestroyView.
        requireView().getViewTreeObserver().addOnGlobalLayoutListener(frameListener);

        MonitorController RatingController = monitorLayoutController;
        PreferenceKey playback = PreferenceKey.MONITOR_REC_LOCK;
        boolean isCameraDevice = PreferenceStore.getBoolean(playback, false);

        // Both record buttons start from the stored record lock flag.
        RatingController.primaryLayout.setRecordActive(isCameraDevice);
        RatingController.secondaryLayout.setRecordActive(isCameraDevice);
        // For HDMI/UVC input, the recording state and storage warning follow the current storage
        // value. The dirty flag is cleared afterwards only when monitor-only; otherwise it is left
        // as it was.
        if(cameraState.hdmiUvcMode) {

            long ratingController = StorageUtil.getCurrentStorage();
            boolean compatible = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
            boolean deviceCompatible = PreferenceStore.getBoolean(playback, false);

            if(this.isThisDeviceActive()) {
                // True when the free space is not enough (at or below the full threshold).
                boolean isClipsCompatible = StorageUtil.exceedsLimit(ratingController);
                boolean deviceDetails = recordingState.isRecording();

                monitorLayoutController.updateRecordingState(deviceDetails, !isClipsCompatible, compatible, deviceCompatible, cameraState.forMonitorOnly, false, deviceDetails, false, cameraState.recordingStateDirty);
                ScreenState CameraService = cameraState;
                if(CameraService.forMonitorOnly) {
                    CameraService.recordingStateDirty = false;
                }

            }

            // Both layouts show the same storage text, which is empty when getFileSizeWarning
            // finds nothing to warn about.
            String deviceController = getFileSizeWarning(ratingController);

            RatingController = monitorLayoutController;
            RatingController.secondaryLayout.setStorageWarningText(deviceController);
            RatingController.primaryLayout.setStorageWarningText(deviceController);
            this.monitorLayoutController.applyControlMode(this.shouldUseThisDevice());

        }
    }

    /**
     * Reports the snapshot function with the auto mode turned into a start-type name: START to
     * AtStart, START_AND_STOP to AtStartAndStop, STOP to AtStop, and OFF to Manual. Without the
     * snapshot feature nothing is sent. HDMI/UVC input sets the high-res status to Enable, and the
     * monitor-only flag is passed along.
     */
    public final void takeAutoSnapshot() {
        if(!SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT)) {
            return;
        }
        AutoSnapshotMode autoSnapshotPreferences = cameraState.assistSettings.snapshot.autoMode;
        RemoteControlFunctionCommand functionCommand = new RemoteControlFunctionCommand();
        EnableStateAlt action = EnableStateAlt.Apply;
        AssistFeature snapshotCategory = AssistFeature.Snapshot;
        HighResStatus highResStatus = this.cameraState.hdmiUvcMode ? HighResStatus.Enable : HighResStatus.Disable;
        boolean highResEnabled = this.cameraState.forMonitorOnly;
        String atStartType = null;
        switch(autoSnapshotPreferences) {
            case START:
                atStartType = AtStartType.AtStart.toString();
                break;
            case START_AND_STOP:
                atStartType = AtStartType.AtStartAndStop.toString();
                break;
            case STOP:
                atStartType = AtStartType.AtStop.toString();
                break;
            case OFF:
                atStartType = AtStartType.Manual.toString();
                break;
        }

        if(atStartType == null) {
            ErrorHandler.unreachable();
        } else {
            functionCommand.reportStatus(action, snapshotCategory, highResStatus, highResEnabled, atStartType);
        }
    }

    /**
     * Copies the feet and meter tables and the value range of {@link AdvancedFocusData}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateHistogramBar(final AdvancedFocusData af, ImagerType im,
                                         final MonitorBarPosition position) {

        final ArrayList feetValues = af.mFeetValueTable;
        final ArrayList meterValues = af.mMeterValueTable;
        // The AF range is narrowed to int before it is stored on the bar.
        final int afMax = (int) af.mMaxAdvFocusValue;
        final int afMin = (int) af.mMinAdvFocusValue;

        final FocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        // Any position other than RIGHT writes the primary bar.
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        barValueToUpdate.feetValues = feetValues;
        barValueToUpdate.meterValues = meterValues;
        barValueToUpdate.max = afMax;
        barValueToUpdate.min = afMin;
    }

    /**
     * Copies the thresholds and the value range of {@link AdvancedIrisData}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateLevelBar(final AdvancedIrisData ai, ImagerType im,
                                     final MonitorBarPosition position) {

        final ArrayList values = ai.absoluteValueThresholdTable;
        final int aiMax = (int) ai.maxAbsoluteValue;
        final int aiMin = (int) ai.minAbsoluteValue;

        final FocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        barValueToUpdate.thresholds = values;
        barValueToUpdate.max = aiMax;
        barValueToUpdate.min = aiMin;
    }

    /**
     * Copies the values and the value range of {@link NdFilterData}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateWaveformBar(final NdFilterData wm, ImagerType im,
                                        final MonitorBarPosition position) {

        final ArrayList values = wm.values;
        final int wmMax = (int) wm.maxValue;
        final int wmMin = (int) wm.minValue;

        final FocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        barValueToUpdate.values = values;
        barValueToUpdate.max = wmMax;
        barValueToUpdate.min = wmMin;
    }

    /**
     * Opens a picker for a bar's mode setting. Mapped type 2 offers levels 15 down to 1. Type 3
     * offers thresholds 350 down to 50, preceded by 5000, 3000, 2000 and 1000 in debug iris
     * builds. Each list is preselected from the bar's stored value. Other types open nothing. The
     * new dialog is stored in touchFunctionDialog.
     */
    public final void showValuePicker(final MonitorBarPosition position, int type) {

        final FocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(monitorLayoutController.getAdvancedFocusType());

        FocusBarValue barValueToUpdate = null;
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        final ArrayList items;
        final List<String> labels;
        final int indexToSelect;

        switch (StringUtils2.toIndex(type)) {
            case 2:
                ArrayList<Double> values = new ArrayList<>(
                    Arrays.asList(IntStream.rangeClosed(1, 15).mapToDouble(i -> (double) i).boxed().toArray(Double[]::new)));
                Collections.reverse(values);

                labels = (List) values.stream()
                    .map(new ValueMapper(22))
                    .collect(Collectors.toList());

                items = values;
                // indexOf compares with equals, so selectedLevel must be an equal Double to be
                // preselected; otherwise -1 is passed.
                indexToSelect = values.indexOf(barValueToUpdate.selectedLevel);
                break;
            case 3:
                final ArrayList<Integer> abstractValues = new ArrayList<>(Arrays.asList(50, 75, 100, 125, 150, 200, 250, 300, 350));
                if (AppConfig.isMonitorDebugIris()) {
                    abstractValues.addAll(new ArrayList<>(Arrays.asList(1000, 2000, 3000, 5000)));
                }

                Collections.reverse(abstractValues);

                labels = (List) abstractValues.stream().map(new ValueMapper(23)).collect(Collectors.toList());
                items = abstractValues;
                indexToSelect = abstractValues.indexOf(barValueToUpdate.selectedThreshold);
                break;
            default:
                labels = null;
                items = null;
                indexToSelect = -1;
        }

        if (labels != null && !labels.isEmpty()) {
            monitorLayoutController.updateFocusBar(position, type, true);

            ItemSelectedHandler itemSelectedHandler = new ItemSelectedHandler(4);
            itemSelectedHandler.owner = this;
            itemSelectedHandler.value = type;
            itemSelectedHandler.position = position;
            itemSelectedHandler.items = items;
            InnerSelectItemDialogPresenter innerSelectItemDialogPresenter = new InnerSelectItemDialogPresenter((byte) 0, 3);
            innerSelectItemDialogPresenter.owner = this;
            innerSelectItemDialogPresenter.position = position;
            innerSelectItemDialogPresenter.value = type;
            this.touchFunctionDialog = createOptionDialog(labels, indexToSelect, itemSelectedHandler, innerSelectItemDialogPresenter);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // Returns at once when no layout controller exists yet. Otherwise it lays the panel out
        // for the new orientation, resets menu listeners and graph visibility, refreshes settings
        // and re-queries the state. It then reapplies the sizes of the assist panel and
        // subscription dialog and reloads the overlay.
        if (monitorLayoutController == null) {
            return;
        }
        super.onConfigurationChanged(newConfig);

        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        AdvancedFocusAssignType advFocusType = null;
        if (monitorLayoutController.getAdvancedFocusType() != null) {
            FocusSettings advSettings = advancedModeState.loadSettings();
            advFocusType = advSettings.getItem(monitorLayoutController.getAdvancedFocusType()).getAssignType();
        }

        final MonitorController mlc = monitorLayoutController;
        final ScreenScalingStatus screenScalingStatus = getScreenScalingStatus();
        final boolean assistGraphEnabled = cameraState.isAssistGraphEnabled();
        final boolean locked = cameraState.forMonitorOnly;
        final boolean useThisDevice = shouldUseThisDevice();
        final ListState programMode = exposureController2.programModeUi;
        final boolean programModeReady = programMode != null && !programMode.isLoading;

        mlc.updateAssistPanel(isPortrait, mlc.controlMode, advFocusType, screenScalingStatus,
            locked, useThisDevice, programModeReady);
        mlc.hideMenuListenerAdded = false;
        mlc.overlayVisible = false;
        // With a hide-menu scaling status, the assist graph stays hidden. Otherwise it is shown
        // only when the assist graph is enabled and assist is on.
        if (!screenScalingStatus.isHideMenu()) {
            mlc.setAssistGraphVisible(!assistGraphEnabled || !mlc.assistEnabled ? false : true, false);
            mlc.addInitialLayoutListener(screenScalingStatus);
            mlc.addSecondaryLayoutListener(screenScalingStatus);
        } else {
            mlc.setAssistGraphVisible(false, false);
        }

        exposureController2.refreshFunction(CameraSettingKey.EXPOSURE_PROGRAM_MODE);
        // While recording, the display mode is recomputed; otherwise OTHER_SETTINGS is refreshed
        // instead.
        if (cameraState.isRecording()) {
            final LiveViewFpsChecker fpsChecker = hdmiData.fpsChecker;
            updateDisplayMode();
        } else {
            exposureController2.refreshFunction(CameraSettingKey.OTHER_SETTINGS);
        }

        final BaseViewModel state = cameraState;
        final ConnectorDependencies screenContext = state.manager;
        // The refresh task runs through execute, so the screen state is re-queried before the
        // sizes and overlay below are applied.
        final BackgroundTask refreshTask = new StateRefreshTask(screenContext.activity, screenContext.owner);
        refreshTask.parent = state;
        refreshTask.execute();

        if (!getScreenScalingStatus().isHideMenu() && focusMapOverlay != null) {
            updateLayoutSizes(isPortrait);
        }

        Resources resources = requireContext().getResources();
        if (subscriptionDialog != null) {
            subscriptionDialog.resize(
                resources.getDimensionPixelSize(R.dimen.custom_survey_dialog), resources.getDimensionPixelSize(R.dimen.on_configuration_changed)
            );
        }

        if (cameraState.assistSettings.isEnabled(AssistType.OVERLAY)) {
            final OverlayImageLoader loader = backgroundWorker;
            final ExecutorService executor = loader.executor;
            final DispatchRunnable task = new DispatchRunnable(22);
            task.target = loader;
            executor.submit(task);
        }
    }

    /**
     * Shows the program mode info only when the list has more to show and recording formats exist,
     * and never while the exposure program dialog is open. A loading list hides the info; a loaded
     * list shows it and lays out the indicators.
     */
    public final void updateExposureProgramInfo(ListState modeList, RecordingFormats formats, boolean isRecording) {
        if (modeList == null || !modeList.hasMore || formats == null) {
            return;
        }

        if (isDialogShowing("Exposure Program Dialog")) {
            return;
        }

        if (modeList.isLoading) {
            monitorLayoutController.updateInfoVisibility(false, modeList.items.isEmpty(), formats, isRecording);
            return;
        }

        monitorLayoutController.updateInfoVisibility(true, modeList.items.isEmpty(), formats, isRecording);
        monitorLayoutController.layoutIndicators();
    }

    /** This function is executed when specific events occur.
     *
     * @param  action The action event
     */
    @Override
    public final void onAction(final String action) {
        SelectItemDialogPresenter presenter;
        String title;
        // Action names are matched exactly; an unknown action does nothing.
        switch (action) {
            case "liveview image quality":
                showLiveviewQualityDialog(exposureController2.otherSettings);
                break;
            case "lock": {
                // The inverse of the stored lock flag is applied as the new lock state; this
                // method does not write the lock preference.
                final boolean isMonitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
                final boolean unlocked = !isMonitorLock;
                MonitorController controller = monitorLayoutController;
                ScreenState model = cameraState;
                ConnectorStatus manager = model.connectorStatus;
                // With no connector status, the monitor counts as controllable.
                boolean controllable = manager == null ? true : manager.monitorStatus.isRemoteControlAvailable;
                controller.applyLockState(unlocked, controllable,
                    model.forMonitorOnly, model.isRecording(),
                    recordingState.isRunning() && shouldUseThisDevice()
                );
                // When the stored flag was set, every control on the updater is refreshed with one
                // disabled flag derived from the recording formats, unless the screen is
                // monitor-only. The state is then re-queried and the favorite button redrawn.
                if (isMonitorLock) {
                    if (!cameraState.forMonitorOnly) {
                        final ShootingStateUpdater updater = exposureController2;
                        final boolean disabled = ShootingStateUpdater.isControlDisabled(updater.recordingFormats);
                        updater.updateIso(updater.isoUiState, disabled);
                        updater.updateShutter(updater.shutter, disabled);
                        updater.updateNdFilter(updater.ndData, disabled);
                        updater.updateIris(updater.irisUi, disabled);
                        updater.updateFocusMode(updater.afSettings, disabled);
                        updater.updateWhiteBalance(updater.whiteBalanceSettings, disabled);
                        updater.updateGain(updater.gain, disabled);
                        updater.updateExposureIndex(updater.exposureValue,
                            disabled);
                        final FramingData tracking = updater.framing;
                        final AdvancedFocusData focusStatus = updater.afSettings;
                        updater.updateTracking(tracking, disabled);
                        updater.updateAudio(cameraState.isRecording(), disabled);
                        updater.updateTimecode(cameraState.connectorStatus, disabled);
                        updater.updateRecordMode(updater.recordingFormats, disabled);
                        updater.updateFocusStatus(focusStatus,
                            disabled);
                        updater.updateProxy(updater.recordingFormats, disabled);
                        updater.updateMedia(cameraState.connectorStatus, disabled);
                        final boolean battery = cameraState.hdmiUvcMode;
                        final RecordingFormats recordMode = updater.recordingFormats;
                        updater.updateBattery(battery, disabled, recordMode == null || recordMode.enabled);
                        updater.updateCommonControls(disabled);
                    }
                    final BaseViewModel state = cameraState;
                    final ConnectorDependencies screenContext = state.manager;
                    final MainActivity mainActivity = screenContext.activity;
                    final BaseDeviceFragment fragment = screenContext.owner;
                    final BackgroundTask refreshTask = new StateRefreshTask(mainActivity, fragment);
                    refreshTask.parent = state;
                    refreshTask.execute();
                    monitorLayoutController.headerLayout.setFavoriteButton(cameraState.assistSettings);
                }
                // While recording, the display mode is updated, the record button state is
                // refreshed when this device records, and the audio level meter is shown.
                if (cameraState.isRecording()) {
                    final LiveViewFpsChecker fpsChecker = hdmiData.fpsChecker;
                    updateDisplayMode();

                    if (isThisDeviceActive()) {
                        // Recording is possible only when the recording directory is not full and
                        // an HDMI output exists.
                        final boolean ableToRecord = !StorageUtil.isStorageFull(StorageUtil.getRecordingDirectory())
                            && hdmiData.hdmiOutput != null;
                        final boolean recordButtonLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
                        final boolean isRecording = recordingState.isRunning();
                        final ScreenState state = cameraState;
                        monitorLayoutController.updateRecordingState(isRecording, ableToRecord, unlocked, recordButtonLocked,
                            state.forMonitorOnly, false, isRecording, false, state.recordingStateDirty);
                    }
                    monitorLayoutController.setAudioLevelMeter(true);
                }
                break;
            }
            case "prev app":
                launchPreviousApp();
                break;
            case "switch display": {
                // Cycles the screen scaling to the next status and lays the screen out for it:
                // layout listeners, the under-header area, panels, enlargement, device control and
                // the audio meter.
                final ScreenScalingStatus nextStatus = getScreenScalingStatus().getNextStatus();
                PreferenceStore.put(PreferenceKey.MONITOR_SCREEN_SCALE, nextStatus);
                AdvancedFocusAssignType assignType = null;
                if (monitorLayoutController.getAdvancedFocusType() != null) {
                    FocusSettings settings = advancedModeState.loadSettings();
                    assignType = settings.getItem(monitorLayoutController.getAdvancedFocusType()).getAssignType();
                }
                final MonitorController layout = monitorLayoutController;
                final boolean assistGraphEnabled = cameraState.isAssistGraphEnabled();
                final ShootingSettings colorTempState = exposureController2.colorTempState;
                final ScreenState model = cameraState;
                final boolean locked = model.forMonitorOnly;
                final boolean recording = model.isRecording();
                final boolean useThisDevice = shouldUseThisDevice();
                final ListState programMode = exposureController2.programModeUi;
                final boolean programModeReady = programMode != null && !programMode.isLoading;

                layout.addInitialLayoutListener(nextStatus);
                layout.addSecondaryLayoutListener(nextStatus);
                final ControlMode mode = layout.controlMode;
                final MonitorRootLayout rootLayout = layout.rootLayout2;
                // Monitor-only screens clear camera control before the layout changes.
                if (locked) {
                    layout.clearCameraControl(locked, recording);
                }
                rootLayout.setUnderHeaderVisibility(!nextStatus.isHideMenu());
                layout.applyScreenLayout(
                    layout.rootLayout.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT,
                    mode, assignType, nextStatus, locked, programModeReady);
                layout.primaryLayout.updateScreenScaling(nextStatus, assignType, layout.controlMode);
                rootLayout.setEnlarge(nextStatus);
                layout.setDeviceControlEnabled(useThisDevice);
                layout.setAudioLevelMeter(recording && !nextStatus.isHideMenu());
                // Hide-menu statuses hide both the assist graph and the colour temperature;
                // otherwise each follows its own enable state.
                if (nextStatus.isHideMenu()) {
                    layout.setAssistGraphVisible(false, false);
                    layout.setColorTempVisible(false, false);
                } else {
                    layout.setAssistGraphVisible(assistGraphEnabled && layout.assistEnabled, false);
                    layout.setColorTempVisible(layout.isColorTempVisible(colorTempState), false);
                }

                final ButtonClickedEvent event = new ButtonClickedEvent();
                int dispValue = 2;
                // The status ordinal is mapped through screenScalingStatusMap. Mapped values 1 and 3 are
                // reported as they are, and 2 keeps the initial dispValue of 2. An unmatched value
                // returns without sending the event, but the new status has already been stored
                // and applied to the layout.
                switch (EnumSwitchMaps2.screenScalingStatusMap[nextStatus.ordinal()]) {
                    case 1:
                        dispValue = 1;
                        break;
                    case 2:
                        break;
                    case 3:
                        dispValue = 3;
                        break;
                    default:
                        ErrorHandler.noWhenBranchMatched();
                        return;
                }
                event.sendStatus(dispValue, AnalyticsTarget.Disp);
                break;
            }
            // Toggles the global menu: builds it when absent, otherwise dismisses it. A host that
            // is not MainActivity is ignored.
            case "global menu": {
                final Object activity = getActivity();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    if (mainActivity.globalMenu == null) {
                        mainActivity.initGlobalMenu();
                    } else {
                        mainActivity.globalMenu.dismiss(false);
                    }
                }
                break;
            }
            // The exposure program list opens only when program modes exist; the four indicator
            // views are hidden first.
            case "exposure": {
                final ListState programMode = exposureController2.programModeUi;
                if (programMode != null && !programMode.items.isEmpty()) {
                    final MonitorController layout = monitorLayoutController;
                    layout.iconImage.setVisibility(View.GONE);
                    layout.infoText.setVisibility(View.GONE);
                    layout.bottomIcon.setVisibility(View.GONE);
                    layout.frameView.setVisibility(View.GONE);
                    showExposureProgramDialog(exposureController2.programModeUi);
                }
                break;
            }
            // Toggles the assist panel. An open panel is dismissed. Otherwise a new panel is bound
            // to a list adapter fed through LiveData, filled from buildAssistItems, sized, titled
            // with the favorite count and shown.
            case "assist mode":
                if (focusMapOverlay != null) {
                    focusMapOverlay.dismiss(false);
                } else {
                    final LayoutBinder factory = createContextMenu();
                    final FrameLayout container = (FrameLayout) factory.second;
                    final BaseDeviceFragment fragment = (BaseDeviceFragment) factory.first;
                    final LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    final AssistSettingsPanel panel = new AssistSettingsPanel(container, fragment, R.layout.layout_tool_dialog_item, 3);
                    final androidx.lifecycle.MutableLiveData itemsData = panel.itemsLiveData = new androidx.lifecycle.MutableLiveData(java.util.Collections.emptyList());

                    final View panelView = panel.touchTarget.findViewById(2131297219);
                    final int bindingType = OptionAdapter.KIND_ASSIST;
                    final IdMappedBinding binding = (IdMappedBinding) DataBindingRegistry.MAPPER.getDataBinder(panelView, R.layout.layout_tool_dialog_item);
                    panel.binding = binding;
                    binding.setLifecycleOwner(owner);
                    final View background = binding.getRoot();
                    final float alpha = MonitorConstants.ALPHA_76;
                    background.setAlpha(alpha);
                    final View contentView = panel.contentView;
                    final String titleText = StringUtils2.concat(contentView.getContext().getString(R.string.list), "/",
                        contentView.getContext().getString(R.string.string));
                    final TextView titleView = binding.titleText;
                    titleView.setText(titleText);
                    titleView.setAlpha(alpha);

                    final OptionAdapter adapter = new OptionAdapter(ItemDiffCallback.INSTANCE, 2);
                    adapter.lifecycleOwner = owner;
                    adapter.panel = panel;
                    final RecyclerView recyclerView = binding.itemList;
                    recyclerView.setAdapter(adapter);
                    // Change animations are turned off so that row updates redraw without the
                    // change animation; the animator must be a SimpleItemAnimator for this cast.
                    final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

                    // keeps the adapter in sync with the panel's item list
                    final AdapterListUpdater updater = new AdapterListUpdater(7);
                    updater.adapter = adapter;
                    final ListObserver observer = new ListObserver(2);
                    observer.callback = updater;
                    itemsData.observe(owner, observer);

                    panel.updateItemStates(buildAssistItems());
                    final AssistHost clickHandler = new AssistHost();
                    clickHandler.fragment = this;
                    panel.assistController = clickHandler;
                    MonitorCallback focusMapOverlaySelectItemDialogPresenter = new MonitorCallback(1);
                    focusMapOverlaySelectItemDialogPresenter.owner = this;
                    panel.presenter = focusMapOverlaySelectItemDialogPresenter;
                    panel.updateWidth(
                        requireResources().getDimensionPixelSize(R.dimen.assist_panel_width),
                        requireResources().getDimensionPixelSize(R.dimen.dd)
                    );
                    panel.prepare();
                    // The title reflects how many assist types are favorites.
                    panel.updateTitle(cameraState.assistSettings.getFavoriteTypes().size());
                    panel.show();
                    focusMapOverlay = panel;

                    // The panel's offsets follow the orientation, with the vertical offset doubled
                    // in portrait.
                    updateLayoutSizes(isPortrait());
                }
                break;
            // Lists the HDMI/UVC liveview capabilities in the shared dialog, each row titled by a
            // prefix and the capability's label, with the current capability preselected. When
            // isRecyclerReady is true, the dialog is left alone and not repositioned.
            case "hdmi uvc liveview fps": {
                final LiveViewFpsChecker hdmiChecker = hdmiData.fpsChecker;
                final ArrayList<SelectItemDialogItem> dialogItems = new ArrayList<>();
                final List<CapabilityItem> capabilities = hdmiChecker.capabilityItems;
                for (final CapabilityItem capabilityItem : capabilities) {
                    title = StringUtils2.concat(requireContext().getString(R.string.title_0338), ": ", capabilityItem.label);
                    dialogItems.add(
                        new SelectItemDialogItem(title, false, capabilityItem.iconId, false, false, false, false, false, "", false)
                    );
                }
                final int selectedIndex = hdmiChecker.capabilityItems.indexOf(hdmiChecker.capabilityItem);
                if (touchFunctionDialog == null) {
                    this.capabilityItems = capabilities;
                    presenter = createContextMenu().createRecyclerPanel(false);
                    presenter.liveData.setValue(dialogItems);
                    ItemSelectedHandler handler = new ItemSelectedHandler(2);
                    handler.target = this;
                    presenter.callback = handler;
                    presenter.selectOnly(selectedIndex);

                    MonitorCallback dismissListener = new MonitorCallback(19);
                    dismissListener.owner = this;
                    presenter.presenter = dismissListener;
                    presenter.maxLines = 1;
                    presenter.debugName = "Hdmi Uvc Liveview Capability Dialog";
                    presenter.resize(requireResources().getDimensionPixelSize(R.dimen.presenter), 0);
                    presenter.show();
                    touchFunctionDialog = presenter;

                } else if (!touchFunctionDialog.isRecyclerReady()) {
                    this.capabilityItems = capabilities;
                    touchFunctionDialog.liveData.setValue(dialogItems);
                    touchFunctionDialog.selectOnly(selectedIndex);

                } else {
                    // no op
                    break;
                }
                touchFunctionDialog.setEndOffset(
                    requireResources().getDimensionPixelSize(R.dimen.dd), requireResources().getDimensionPixelSize(R.dimen.touch_function_dialog)
                );
                break;
            }
            // Opens the touch function list from the updater's current AF data.
            case "touch function": {
                final AdvancedFocusData data = exposureController2.afSettings;
                showTouchFunctionDialog(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens or refreshes the user LUT input, output or offset list for command ordinals 57, 58 and
     * 59; other commands do nothing. The LUT index goes to the selection listener as its
     * selectedIndex, and the listener keeps its own items, so capabilityItems is not set here. An
     * existing dialog gets the new items and selection without an isRecyclerReady check.
     */
    public final void showUserLutDialog(BaseLookData data, CameraSettingKey2 key, int instantaneouslyValue) {
        List items;
        int selectedIndex;
        // ordinals of the user LUT input, output and offset keys
        switch (key.ordinal()) {
            case 57:
                items = data.inputItems;
                selectedIndex = items.indexOf(data.inputValue);
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter inputPanel = createContextMenu().createRecyclerPanel(true);
                    inputPanel.setItems(items);
                    inputPanel.selectOnly(selectedIndex);
                    inputPanel.setSelectedIndex(selectedIndex);
                    inputPanel.debugName = "UserLUT Input Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(0);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    inputPanel.callback = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(7);
                    dismissListener.owner = this;
                    inputPanel.presenter = dismissListener;
                    inputPanel.show();
                    touchFunctionDialog = inputPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            case 58:
                items = data.outputItems;
                selectedIndex = items.indexOf(data.outputValue);
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter outputPanel = createContextMenu().createRecyclerPanel(true);
                    outputPanel.setItems(items);
                    outputPanel.selectOnly(selectedIndex);
                    outputPanel.setSelectedIndex(selectedIndex);
                    outputPanel.debugName = "UserLUT Output Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(1);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    outputPanel.callback = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(8);
                    dismissListener.owner = this;
                    outputPanel.presenter = dismissListener;
                    outputPanel.show();
                    touchFunctionDialog = outputPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            case 59:
                items = data.offsetItems;
                selectedIndex = items.indexOf(data.offsetValue);
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter offsetPanel = createContextMenu().createRecyclerPanel(true);
                    offsetPanel.setItems(items);
                    offsetPanel.selectOnly(selectedIndex);
                    offsetPanel.setSelectedIndex(selectedIndex);
                    offsetPanel.debugName = "UserLUT Offset Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(2);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    offsetPanel.callback = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(9);
                    dismissListener.owner = this;
                    offsetPanel.presenter = dismissListener;
                    offsetPanel.show();
                    touchFunctionDialog = offsetPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the user LUT option panel. The panel is built once, keyed to the LUT and index given
     * at that time. On every call it is refilled with the current option name and the enabled
     * state of each row. Afterwards, any open input, output or offset list is refreshed from the
     * same data.
     */
    public final void showOptionDialog(BaseLookData lookData, int lutIndex) {
        if (this.liveViewController == null) {
            LayoutBinder helper = this.createContextMenu();
            LiveViewController lv = new LiveViewController((FrameLayout) helper.second,
                    (BaseDeviceFragment) helper.first, 2131493011, 1);
            SliderBinding binding = SliderBinding.bind(lv.contentView.findViewById(2131297570));
            lv.sliders = binding;
            int p = lv.touchTarget.getContext().getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size2);
            ((AlsaceTitleValueView) binding.row1).setValueHorizontalPadding(p);
            ((AlsaceTitleValueView) binding.row2).setValueHighlighted(false);
            ((AlsaceTitleValueView) binding.row3).setValueHighlighted(false);
            ((AlsaceTitleValueView) binding.row4).setValueHighlighted(false);
            lv.title = lookData.title;
            lv.selectedLut = lookData.selectedLut;
            lv.index = lutIndex;
            MonitorCallback callback = new MonitorCallback(4);
            callback.owner = this;
            lv.presenter = callback;
            lv.show();
            this.liveViewController = lv;
        }

        final LiveViewController lv2 = this.liveViewController;
        LutImportTask handler = new LutImportTask();
        handler.target = this;
        handler.payload = lookData;
        handler.kind = lutIndex;
        SliderBinding sliders = lv2.sliders;
        Map optMap = lookData.options;
        int selectedIdx = lv2.index;
        // Take the option key found at the controller's index position
        Iterator it = optMap.keySet().iterator();
        // Example: keys in iteration order "3", "7", "9" with index 1 give apIdx 7 and the name
        // stored under "7". An index past the last key leaves apIdx 0 and reads the name under
        // "0". Keys must parse as integers.
        int apIdx = 0;
        int index = 0;
        while (it.hasNext()) {
            int nextIdx = index + 1;
            String key = (String) it.next();
            if (index == selectedIdx) {
                apIdx = Integer.parseInt(key);
            }
            index = nextIdx;
        }
        String name = (String) optMap.get(String.valueOf(apIdx));
        ((AlsaceTitleValueView) sliders.row1).setValue(name);

        // A row's action is enabled only for the slot chosen once: selectOnce must be non-zero and
        // equal index + 1, the panel's slot counted from 1. Example: index 2 with selectOnce 3
        // enables the tone curve 1 action when toneCurve1Enable is set; otherwise the row shows
        // the auto text.
        long selectOnce = lookData.selectOnce;
        if (selectOnce != 0L && lv2.index + 1L == selectOnce) {
            String title = lookData.title1;
            if (lookData.toneCurve1Enable) {
                BaseLookClickListener clickListener = new BaseLookClickListener(0);
                clickListener.actionHandler = handler;
                lv2.setManualImport(true, clickListener, title);
            } else {
                lv2.setManualImport(false, null, title);
            }
        } else {
            lv2.setManualImport(false, null, lv2.getAutoText(R.string.lv2));
        }
        // Without isDisplay, the third row is hidden instead of filled.
        if (lookData.isDisplay) {
            long selectOnce2 = lookData.selectOnce;
            if (selectOnce2 != 0L && lv2.index + 1L == selectOnce2) {
                String title = lookData.title2;
                if (lookData.toneCurve2Enable) {
                    BaseLookClickListener clickListener = new BaseLookClickListener(1);
                    clickListener.actionHandler = handler;
                    lv2.setTonecurve2(true, clickListener, title);
                } else {
                    lv2.setTonecurve2(false, null, title);
                }
            } else {
                lv2.setTonecurve2(false, null, lv2.getAutoText(R.string.lv2));
            }
        } else {
            ((AlsaceTitleValueView) sliders.row3).setVisibility(View.GONE);
        }
        long selectOnce3 = lookData.selectOnce;
        if (selectOnce3 != 0L && lv2.index + 1L == selectOnce3) {
            String title = lookData.title3;
            if (lookData.toneCurve3Enable) {
                BaseLookClickListener clickListener = new BaseLookClickListener(2);
                clickListener.actionHandler = handler;
                lv2.setTonecurve3(true, clickListener, title);
            } else {
                lv2.setTonecurve3(false, null, title);
            }
        } else {
            lv2.setTonecurve3(false, null, lv2.getAutoText(R.string.lv2));
        }
        if (lookData.isVLookItem) {
            BaseLookClickListener clickListener = new BaseLookClickListener(3);
            clickListener.actionHandler = handler;
            lv2.setUserCurve(true, clickListener);
        } else {
            lv2.setUserCurve(false, null);
        }
        // Restore is enabled only for presets whose choices contain index + 1. Without a preset
        // item, the extra row and the button are hidden.
        if (lookData.isPresetItem) {
            if (lookData.isPreset) {
                List ch = lookData.choices;
                if (ch != null && ch.contains(lv2.index + 1L)) {
                    BaseLookClickListener clickListener = new BaseLookClickListener(4);
                    clickListener.actionHandler = handler;
                    lv2.setRestore(true, clickListener);
                } else {
                    lv2.setRestore(false, null);
                }
            } else {
                lv2.setRestore(false, null);
            }
        } else {
            sliders.extraRow.setVisibility(View.GONE);
            ((Button) sliders.button).setVisibility(View.GONE);
        }
        if (this.isDialogShowing("UserLUT Input Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookInput, lutIndex);
        }
        if (this.isDialogShowing("UserLUT Output Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookOutput, lutIndex);
        }
        if (this.isDialogShowing("UserLUT Offset Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookAeLevelOffset, lutIndex);
        }
    }

    /**
     * Brings a bar's user limits in line with the camera's current range, but only when at least
     * one limit is set. For focus and iris, the limits are reset when the table check says so;
     * otherwise start and end are clamped into [min, max]. For ND, the limits are kept only when
     * they match the camera's max and min as formatted; otherwise they are reset.
     */
    public final void adjustFocusBar(ImagerType barType, MonitorBarPosition side) {
        AdvancedFocusItem holder = this.advancedModeState.loadSettings().getItem(barType);
        FocusBarValue bar;
        if (side == MonitorBarPosition.LEFT) {
            bar = (FocusBarValue) holder.primary;
        } else {
            bar = (FocusBarValue) holder.secondary;
        }

        if (bar.rangeStart != -1L || bar.rangeEnd != -1L) {
            switch (bar.barType) {
                case Focus: {
                    AdvancedFocusData autoFocusSettings = this.exposureController2.afSettings;
                    FocusUnit unit = this.advancedModeState.loadSettings().focusUnit;
                    // The focus unit chooses the feet or meter table, for both the bar and the AF
                    // data.
                    ArrayList srcValues = unit == FocusUnit.Feet ? bar.feetValues : bar.meterValues;
                    ArrayList tableValues = unit == FocusUnit.Feet
                            ? autoFocusSettings.mFeetValueTable : autoFocusSettings.mMeterValueTable;
                    if (FocusMapUtil.updateRange(srcValues, bar.rangeStart, bar.rangeEnd, tableValues,
                            autoFocusSettings.mMaxAdvFocusValue, autoFocusSettings.mMinAdvFocusValue, unit)) {
                        advancedModeState.resetBarRange(barType, side);
                        return;
                    }

                    // Clamp the pending start and end into the current range
                    long pend = bar.rangeStart;
                    // Example with min 10 and max 100: a start of 5 becomes 10, 150 becomes 100,
                    // and 50 stays. Only a changed value is written back.
                    if (pend != -1L) {
                        long clamped = autoFocusSettings.mMaxAdvFocusValue;
                        long minV = autoFocusSettings.mMinAdvFocusValue;
                        if (pend < minV) {
                            clamped = minV;
                        } else if (pend <= clamped) {
                            clamped = pend;
                        }

                        if (clamped != pend) {
                            advancedModeState.setRangeStart(barType, side, clamped);
                        }
                    }

                    long rend = bar.rangeEnd;
                    if (rend != -1L) {
                        long clamped = autoFocusSettings.mMaxAdvFocusValue;
                        long minV = autoFocusSettings.mMinAdvFocusValue;
                        if (rend <= clamped) {
                            if (rend < minV) {
                                clamped = minV;
                            } else {
                                clamped = rend;
                            }
                        }

                        if (clamped != rend) {
                            advancedModeState.setRangeEnd(barType, side, clamped);
                        }
                    }
                    break;
                }
                case Iris: {
                    AdvancedIrisData iSettings = this.exposureController2.irisUi;
                    ArrayList irisValues = bar.irisValues;
                    ArrayList thresholdTable = iSettings.absoluteValueThresholdTable;
                    if (DataTableUtils.shouldResetLimits(irisValues, bar.rangeStart, bar.rangeEnd,
                            thresholdTable, iSettings.maxAbsoluteValue, iSettings.minAbsoluteValue)) {
                        advancedModeState.resetBarRange(barType, side);
                        return;
                    }

                    long pend3 = bar.rangeStart;
                    if (pend3 != -1L) {
                        long clamped = iSettings.maxAbsoluteValue;
                        long minV = iSettings.minAbsoluteValue;
                        if (pend3 <= clamped) {
                            if (pend3 < minV) {
                                clamped = minV;
                            } else {
                                clamped = pend3;
                            }
                        }

                        if (clamped != pend3) {
                            advancedModeState.setRangeStart(barType, side, clamped);
                        }
                    }

                    long rend = bar.rangeEnd;
                    if (rend != -1L) {
                        long clamped = iSettings.maxAbsoluteValue;
                        long minV = iSettings.minAbsoluteValue;
                        if (rend < minV) {
                            clamped = minV;
                        } else if (rend <= clamped) {
                            clamped = rend;
                        }

                        if (clamped != rend) {
                            advancedModeState.setRangeEnd(barType, side, clamped);
                            // The iris path returns after writing a changed end limit; in either
                            // case nothing else follows.
                            return;
                        }
                    }
                    break;
                }
                case Nd: {
                    NdFilterData shutterSettings = this.exposureController2.ndData;
                    ArrayList shutterValues = bar.shutterValues;
                    long configVal = bar.rangeStart;
                    long pendVal = bar.rangeEnd;
                    long maxValue = shutterSettings.maxValue;
                    long minValue = shutterSettings.minValue;
                    // The ND limits are kept only when shutterValues exist and, for both the
                    // formatted value and the formatted label, rangeStart equals the camera max
                    // and rangeEnd equals the min. Any mismatch resets the range.
                    if (shutterValues != null
                            && ShutterValueFormatter.formatValue(configVal).equals(ShutterValueFormatter.formatValue(maxValue))
                            && ShutterValueFormatter.formatValue(pendVal).equals(ShutterValueFormatter.formatValue(minValue))
                            && ShutterValueFormatter.formatLabel(configVal).equals(ShutterValueFormatter.formatLabel(maxValue))
                            && ShutterValueFormatter.formatLabel(pendVal).equals(ShutterValueFormatter.formatLabel(minValue))) {
                        long pend2 = bar.rangeStart;
                        if (pend2 != -1L) {
                            long clamped = shutterSettings.maxValue;
                            long minV = shutterSettings.minValue;
                            if (pend2 <= clamped) {
                                if (pend2 < minV) {
                                    clamped = minV;
                                } else {
                                    clamped = pend2;
                                }
                            }

                            if (clamped != pend2) {
                                advancedModeState.setRangeStart(barType, side, clamped);
                            }
                        }

                        long rend = bar.rangeEnd;
                        if (rend != -1L) {
                            long clamped = shutterSettings.maxValue;
                            long minV = shutterSettings.minValue;
                            if (rend < minV) {
                                clamped = minV;
                            } else if (rend <= clamped) {
                                clamped = rend;
                            }

                            if (clamped != rend) {
                                advancedModeState.setRangeEnd(barType, side, clamped);
                                return;
                            }
                        }
                        break;
                    }
                    advancedModeState.resetBarRange(barType, side);
                    return;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds the exposure program list. Ordinal 0 shows "-", paired ordinals share a label,
     * ordinals 56 to 61 add a prefix label, and others use the mode's name; every row carries the
     * mode's icon. The shared dialog is then built or refreshed and positioned. An empty mode list
     * opens nothing.
     */
    public final void showExposureProgramDialog(ListState data) {
        if (data != null) {
            List modes = data.items;
            ArrayList items = new ArrayList<>();
            for (int i = 0; i < modes.size(); i++) {
                ShootingMode item = (ShootingMode) modes.get(i);
                Context context = this.requireContext();
                int ordinal = item.ordinal();
                String label;
                if (ordinal != 0) {
                    switch (ordinal) {
                        case 37:
                        case 47:
                            label = context.getString(R.string.label_02c6);
                            break;
                        case 38:
                        case 48:
                            label = context.getString(R.string.label_0039);
                            break;
                        case 39:
                        case 49:
                            label = context.getString(R.string.label_0312);
                            break;
                        case 40:
                        case 50:
                            label = context.getString(R.string.label_025c);
                            break;
                        case 41:
                        case 51:
                            label = context.getString(R.string.label_004a);
                            break;
                        case 42:
                        case 52:
                            label = context.getString(R.string.label_01a1);
                            break;
                        case 56:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_01a1));
                            break;
                        case 57:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_02c6));
                            break;
                        case 58:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_0039));
                            break;
                        case 59:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_0312));
                            break;
                        case 60:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_025c));
                            break;
                        case 61:
                            label = StringUtils2.concat(context.getString(R.string.label_03ad), " ",
                                    context.getString(R.string.label_004a));
                            break;
                        default:
                            label = item.toString();
                            break;
                    }
                } else {
                    label = "-";
                }
                Integer iconId = item.getIconResource();
                items.add(new SelectItemDialogItem(label, false, iconId, false, false, false, false, false, "", false));
            }
            int i = modes.indexOf(data.type);
            if (modes.size() > 0 && items.size() > 0) {
                SelectItemDialogPresenter current = this.touchFunctionDialog;
                if (current == null) {
                    this.capabilityItems = modes;
                    ItemSelectedHandler callback = new ItemSelectedHandler(0);
                    callback.target = this;
                    AdvancedFocusItem overlay = new AdvancedFocusItem(18);
                    overlay.secondary = this;
                    overlay.primary = data;
                    SelectItemDialogPresenter dlg = this.createContextMenu().createRecyclerPanel(false);
                    dlg.liveData.setValue(items);
                    dlg.callback = callback;
                    dlg.selectOnly(i);
                    dlg.presenter = overlay;
                    dlg.setSelectedIndex(i);
                    dlg.maxLines = 1;
                    dlg.debugName = "Exposure Program Dialog";
                    dlg.resetEllipsize();
                    dlg.updateWidth(this.getResources().getDimensionPixelSize(R.dimen.dlg),
                            this.getResources().getDimensionPixelSize(R.dimen.dd));
                    dlg.show();
                    this.touchFunctionDialog = dlg;
                } else {
                    if (current.isRecyclerReady()) {
                        return;
                    }

                    this.capabilityItems = modes;
                    SelectItemDialogPresenter dd = this.touchFunctionDialog;
                    dd.liveData.setValue(items);
                    dd.selectOnly(i);
                }

                OverlayPopup dd = this.touchFunctionDialog;
                if (dd != null) {
                    dd.setEndOffset(this.getResources().getDimensionPixelSize(R.dimen.dd),
                            this.getResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
                }
            }
        }
    }

    /**
     * Opens the framing operation mode list, one row per preset from FramingDialogItemMapper, with
     * the current one preselected; a null state falls back to the updater's framing data. The
     * first opening marks FramingOperationMode as open on both layouts. Later calls only refresh
     * the rows, and not even that while isRecyclerReady is true.
     */
    public final void showFramingModeDialog(BaseState state) {
        FramingData framing;
        if (state != null) {
            framing = (FramingData) state;
        } else {
            framing = this.exposureController2.framing;
        }

        Stream stream = framing.presets.stream();
        FramingDialogItemMapper mapper = new FramingDialogItemMapper(0);
        mapper.owner = this;
        List labels = (List) stream.map(mapper).collect(Collectors.toList());
        int itemIdx = framing.presets.indexOf(framing.current);

        SelectItemDialogPresenter current = this.touchFunctionDialog;
        if (current == null) {
            MonitorController controller = this.monitorLayoutController;
            MonitorLayout primaryLayout = controller.primaryLayout;
            CameraSettingKey2 key = CameraSettingKey2.FramingOperationMode;
            primaryLayout.setSettingState(key, true);
            controller.secondaryLayout.setSettingState(key, true);

            // The selection handler reads the chosen mode back from capabilityItems by row.
            this.capabilityItems = framing.presets;
            SelectItemDialogPresenter dialog = this.createContextMenu().createRecyclerPanel(true);
            dialog.setItems(labels);
            dialog.selectOnly(itemIdx);
            ItemSelectedHandler callback = new ItemSelectedHandler(3);
            callback.target = this;
            dialog.callback = callback;
            MonitorCallback mcb = new MonitorCallback(2);
            mcb.owner = this;
            dialog.presenter = mcb;
            dialog.debugName = "Framing Operation Mode Dialog";
            dialog.show();
            this.touchFunctionDialog = dialog;
            return;
        }
        if (current.isRecyclerReady()) {
            return;
        }

        this.capabilityItems = framing.presets;
        SelectItemDialogPresenter desc = this.touchFunctionDialog;
        desc.setItems(labels);
        desc.selectOnly(itemIdx);
    }

    /**
     * Stores and sends a white balance shift; with neither axis enabled nothing happens. Both
     * values are written to the settings, and the biaxial control is redrawn and scheduled to
     * hide. setAdvancedPosition sends the axes whose flag is set, passing 0 for an axis that is
     * not sent. With both flags false nothing is sent.
     */
    public final void applyWhiteBalanceShift(ShootingSettings values,
            long currentA, long currentB,
            boolean primaryPair, boolean primalyGroup) {
        boolean capPair = isCapturePairEnabled(values);
        boolean secPair = isSecondaryPairEnabled(values);
        if (capPair || secPair) {
            values.horizontalValue = currentA;
            values.verticalValue = currentB;
            this.monitorLayoutController.onRemoteChanged(FocusType.WB_BIAXIAL, values);
            this.monitorLayoutController.scheduleHide(FocusType.WB_BIAXIAL);
            if (primaryPair && primalyGroup) {
                this.exposureController2.setAdvancedPosition(currentA, currentB, true, true);
            } else if (primaryPair) {
                this.exposureController2.setAdvancedPosition(currentA, 0L, true, false);
            } else if (primalyGroup) {
                this.exposureController2.setAdvancedPosition(0L, currentB, false, true);
            }
        }
    }

    /**
     * Common builder for list dialogs: rows, callback, selection and presenter are set before
     * show, and each row is limited to one line. The caller stores the returned dialog.
     */
    public final SelectItemDialogPresenter createOptionDialog(List items, int selected,
            OnItemActionListener cb, OverlayPresenter presenter) {
        SelectItemDialogPresenter dlg = this.createContextMenu().createRecyclerPanel(true);
        dlg.setItems(items);
        dlg.callback = cb;
        dlg.selectOnly(selected);
        dlg.presenter = presenter;
        dlg.setSelectedIndex(selected);
        dlg.maxLines = 1;
        dlg.show();
        return dlg;
    }

    /**
     * Lists the liveview quality choices the capabilities offer. Ordinals 0 to 4 get fixed labels,
     * and any other ordinal aborts before the dialog is touched. The preselected value is Off when
     * live view is off. Otherwise it is the capability's focusSwitch when switching on is
     * supported, and On when it is not.
     */
    public final void showLiveviewQualityDialog(CameraCapabilities caps) {
        ArrayList dialogItems = new ArrayList<>();
        List switchValues = caps.getSwitchValues();
        for (SwitchValue value : (List<SwitchValue>) switchValues) {
            Context context = this.requireContext();
            int ordinal = value.ordinal();
            String text;
            switch (ordinal) {
                case 0:
                    text = context.getString(R.string.lv2);
                    break;
                case 1:
                    text = context.getString(R.string.liveview_quality_dialog);
                    break;
                case 2:
                    text = context.getString(R.string.liveview_quality_dialog_024e);
                    break;
                case 3:
                    text = context.getString(R.string.liveview_quality_dialog_0250);
                    break;
                case 4:
                    text = context.getString(R.string.liveview_quality_dialog_024f);
                    break;
                default:
                    ErrorHandler.fail();
                    return;
            }
            Integer icon = value.getIconResource();
            dialogItems.add(new SelectItemDialogItem(text, false, icon, false, false, false, false, false, "", false));
        }

        SwitchValue selectedValue = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LIVEVIEW_ON, true)
                ? (caps.supportsSwitchOn ? caps.focusSwitch : SwitchValue.On) : SwitchValue.Off;
        int selectedIdx = caps.getSwitchValues().indexOf(selectedValue);

        SelectItemDialogPresenter current = this.touchFunctionDialog;
        if (current == null) {
            this.capabilityItems = switchValues;
            SelectItemDialogPresenter dialog = this.createContextMenu().createRecyclerPanel(false);
            dialog.liveData.setValue(dialogItems);
            ItemSelectedHandler callback = new ItemSelectedHandler(1);
            callback.target = this;
            dialog.callback = callback;
            dialog.selectOnly(selectedIdx);
            MonitorCallback mcb = new MonitorCallback(3);
            mcb.owner = this;
            dialog.presenter = mcb;
            dialog.maxLines = 1;
            dialog.debugName = "Liveview Image Quality Dialog";
            dialog.updateWidth(this.getResources().getDimensionPixelSize(R.dimen.presenter), 0);
            dialog.show();
            this.touchFunctionDialog = dialog;
        } else {
            if (current.isRecyclerReady()) {
                return;
            }

            this.capabilityItems = switchValues;
            SelectItemDialogPresenter playbackDialog = this.touchFunctionDialog;
            playbackDialog.liveData.setValue(dialogItems);
            playbackDialog.selectOnly(selectedIdx);
        }

        this.touchFunctionDialog.setEndOffset(this.getResources().getDimensionPixelSize(R.dimen.dd),
                this.getResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
    }

    /**
     * Builds one row per supported assist type. Group headers (AssistListItemType.Parent) are added before
     * their Child rows, so the order of the blocks below is the order of the list.
     */
    public final ArrayList buildAssistItems() {
        ArrayList assistItems = new ArrayList();
        AssistSettings bindEvent = this.cameraState.assistSettings;
        // Fewer than six shown types leaves room to select another one
        boolean canSelectMore = bindEvent.getFavoriteTypes().size() < 6;

        // --- FOCUS_MAP ---
        if (bindEvent.isSupported(AssistType.FOCUS_MAP)) {
            FocusMapData focusMapSetting = bindEvent.focusMap;
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.FOCUS_MAP.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.FOCUS_MAP).enabled;
            boolean selected = bindEvent.get(AssistType.FOCUS_MAP).selected;
            // The detail reads "<label> : <focus map position>". The last flag set here is true
            // only when the state is enabled and the focus map reports its warning.
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.FOCUS_MAP).selected || canSelectMore, requireContext().getString(R.string.DISAVE_008_14_2) + " : " + ((FocusMapPinP) focusMapSetting.option).getString(requireContext()), true, AssistType.FOCUS_MAP.getImageResourceId(), null, true, true, bindEvent.get(AssistType.FOCUS_MAP).enabled && focusMapSetting.warning, false, false, false, false, itemType, false));
        }

        // --- EL_ZONE ---
        if (bindEvent.isSupported(AssistType.EL_ZONE)) {
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.EL_ZONE.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.EL_ZONE).enabled && bindEvent.get(AssistType.EL_ZONE).available && SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE);
            // The EL zone row is enabled only with its switch on, the assist available and the EL
            // zone feature owned. One of its flags is set from the missing feature.
            boolean available = bindEvent.get(AssistType.EL_ZONE).available && SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE);
            boolean selected = bindEvent.get(AssistType.EL_ZONE).selected;
            boolean selectable = bindEvent.get(AssistType.EL_ZONE).selected || canSelectMore;
            assistItems.add(new AssistListItem(title, enabled, available, selected, selectable, null, false, AssistType.EL_ZONE.getImageResourceId(), null, true, false, false, true, !SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE), true, false, itemType, false));
        }

        // --- FALSE_COLOR ---
        if (bindEvent.isSupported(AssistType.FALSE_COLOR)) {
            FalseColorSetting falseColorSetting = bindEvent.falseColor;
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.FALSE_COLOR.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.FALSE_COLOR).enabled;
            boolean selected = bindEvent.get(AssistType.FALSE_COLOR).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.FALSE_COLOR).selected || canSelectMore, falseColorSetting.falseColorType.getString(requireContext()), true, AssistType.FALSE_COLOR.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
        }

        // --- ZEBRA ---
        if (bindEvent.isSupported(AssistType.ZEBRA)) {
            ZebraSettings zebraSetting = bindEvent.zebra;
            // The detail is built from the zebra label, " (", the level and "%±", then the range
            // and ")" through appendAndBuild. ZEBRA2 uses only its level followed by "%)".
            if (zebraSetting.zebraType == ZebraType.ZEBRA1) {
                AssistListItemType itemType = AssistListItemType.None;
                String title = AssistType.ZEBRA.getString(requireContext());
                Boolean enabled = bindEvent.get(AssistType.ZEBRA).enabled;
                boolean selected = bindEvent.get(AssistType.ZEBRA).selected;
                boolean selectable = bindEvent.get(AssistType.ZEBRA).selected || canSelectMore;
                StringBuilder sb = new StringBuilder();
                sb.append(ZebraType.ZEBRA1.getString(requireContext()));
                sb.append(" (");
                sb.append(zebraSetting.zebra1Level);
                sb.append("%±");
                assistItems.add(new AssistListItem(title, enabled, true, selected, selectable, StringUtils2.appendAndBuild(sb, zebraSetting.zebra1Range, ")"), true, AssistType.ZEBRA.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
            } else {
                AssistListItemType itemType = AssistListItemType.None;
                String title = AssistType.ZEBRA.getString(requireContext());
                Boolean enabled = bindEvent.get(AssistType.ZEBRA).enabled;
                boolean selected = bindEvent.get(AssistType.ZEBRA).selected;
                boolean selectable = bindEvent.get(AssistType.ZEBRA).selected || canSelectMore;
                StringBuilder sb = new StringBuilder();
                sb.append(ZebraType.ZEBRA2.getString(requireContext()));
                sb.append(" (");
                assistItems.add(new AssistListItem(title, enabled, true, selected, selectable, StringUtils2.appendAndBuild(sb, zebraSetting.zebra2Level, "%)"), true, AssistType.ZEBRA.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
            }
        }

        // --- GAMMA_DISPLAY_ASSIST ---
        if (bindEvent.isSupported(AssistType.GAMMA_DISPLAY_ASSIST)) {
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.GAMMA_DISPLAY_ASSIST.getString(requireContext());
            boolean enabled = bindEvent.get(AssistType.GAMMA_DISPLAY_ASSIST).enabled && bindEvent.get(AssistType.GAMMA_DISPLAY_ASSIST).available;
            boolean available = bindEvent.get(AssistType.GAMMA_DISPLAY_ASSIST).available;
            boolean selected = bindEvent.get(AssistType.GAMMA_DISPLAY_ASSIST).selected;
            assistItems.add(new AssistListItem(title, enabled, available, selected, bindEvent.get(AssistType.GAMMA_DISPLAY_ASSIST).selected || canSelectMore, getString(R.string.DISPMENU_000_15), true, AssistType.GAMMA_DISPLAY_ASSIST.getImageResourceId(), null, true, false, false, true, false, false, false, itemType, false));
        }

        // --- SNAPSHOT ---
        if (bindEvent.isSupported(AssistType.SNAPSHOT)) {
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.SNAPSHOT.getString(requireContext());
            // The snapshot row has no on/off value (enabled is null) and uses the same icon in
            // both icon slots. Its availability comes from the stored available flag.
            assistItems.add(new AssistListItem(title, null, true, bindEvent.get(AssistType.SNAPSHOT).selected, bindEvent.get(AssistType.SNAPSHOT).selected || canSelectMore, null, false, AssistType.SNAPSHOT.getImageResourceId(), AssistType.SNAPSHOT.getImageResourceId(), bindEvent.get(AssistType.SNAPSHOT).available, true, false, false, !SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT), false, false, itemType, false));
        }

        // --- OVERLAY ---
        if (bindEvent.isSupported(AssistType.OVERLAY)) {
            AssistListItemType itemType = AssistListItemType.None;
            String title = AssistType.OVERLAY.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.OVERLAY).enabled;
            boolean hasFeature = SubscriptionUtil.hasFeature(CameraFeature.OVERLAY);
            boolean selected = bindEvent.get(AssistType.OVERLAY).selected;
            assistItems.add(new AssistListItem(title, enabled, hasFeature, selected, bindEvent.get(AssistType.OVERLAY).selected || canSelectMore, null, false, AssistType.OVERLAY.getImageResourceId(), null, true, true, false, false, !SubscriptionUtil.hasFeature(CameraFeature.OVERLAY), true, false, itemType, false));
        }

        // --- WAVEFORM / HISTOGRAM / VECTOR_SCOPE ---
        if (bindEvent.isSupported(AssistType.WAVEFORM) || bindEvent.isSupported(AssistType.HISTOGRAM) || bindEvent.isSupported(AssistType.VECTOR_SCOPE)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = requireResources().getString(R.string.DISAVE_008_13_2);
            assistItems.add(new AssistListItem(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, itemType, false));
        }
        // This row depends on the visible state (the stored display list) rather than isSupported, unlike its siblings.
        if (bindEvent.get(AssistType.WAVEFORM).visible) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.WAVEFORM.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.WAVEFORM).enabled;
            boolean selected = bindEvent.get(AssistType.WAVEFORM).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.WAVEFORM).selected || canSelectMore, null, false, AssistType.WAVEFORM.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.VECTOR_SCOPE)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.VECTOR_SCOPE.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.VECTOR_SCOPE).enabled;
            boolean selected = bindEvent.get(AssistType.VECTOR_SCOPE).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.VECTOR_SCOPE).selected || canSelectMore, null, false, AssistType.VECTOR_SCOPE.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.HISTOGRAM)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.HISTOGRAM.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.HISTOGRAM).enabled;
            boolean selected = bindEvent.get(AssistType.HISTOGRAM).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.HISTOGRAM).selected || canSelectMore, null, false, AssistType.HISTOGRAM.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }

        // --- CENTER_MARKER / ASPECT_MARKER / ASPECT_SAFETY_ZONE / GUIDE_FRAME ---
        if (bindEvent.isSupported(AssistType.CENTER_MARKER) || bindEvent.isSupported(AssistType.ASPECT_MARKER) || bindEvent.isSupported(AssistType.ASPECT_SAFETY_ZONE) || bindEvent.isSupported(AssistType.GUIDE_FRAME)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = requireResources().getString(R.string.DISAVE_001_9);
            AssistListItemType parentType = AssistListItemType.Parent;
            assistItems.add(new AssistListItem(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, parentType, false));
        }
        // Center marker and de-squeeze depend on the visible state, like the waveform.
        if (bindEvent.get(AssistType.CENTER_MARKER).visible) {
            CenterMarkerSettings centerMarkerSetting = bindEvent.centerMarker;
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.CENTER_MARKER.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.CENTER_MARKER).enabled;
            boolean selected = bindEvent.get(AssistType.CENTER_MARKER).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.CENTER_MARKER).selected || canSelectMore, centerMarkerSetting.centerMarkerType.getString(requireContext()), true, AssistType.CENTER_MARKER.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ASPECT_MARKER)) {
            AssistLineSettings assistLineSettings2 = bindEvent.aspectMarker;
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.ASPECT_MARKER.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.ASPECT_MARKER).enabled;
            boolean selected = bindEvent.get(AssistType.ASPECT_MARKER).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.ASPECT_MARKER).selected || canSelectMore, assistLineSettings2.ratio.getString(), true, AssistType.ASPECT_MARKER.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ASPECT_SAFETY_ZONE)) {
            SafetyZoneInfo safetyZoneSetting = bindEvent.aspectSafetyZone;
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.ASPECT_SAFETY_ZONE.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.ASPECT_SAFETY_ZONE).enabled;
            boolean selected = bindEvent.get(AssistType.ASPECT_SAFETY_ZONE).selected;
            // The safety zone detail is the area followed by "%", built through appendAndBuild.
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.ASPECT_SAFETY_ZONE).selected || canSelectMore, StringUtils2.appendAndBuild(new StringBuilder(), safetyZoneSetting.area, "%"), true, AssistType.ASPECT_SAFETY_ZONE.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.GUIDE_FRAME)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.GUIDE_FRAME.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.GUIDE_FRAME).enabled;
            boolean selected = bindEvent.get(AssistType.GUIDE_FRAME).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.GUIDE_FRAME).selected || canSelectMore, null, false, AssistType.GUIDE_FRAME.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }

        // --- DE_SQUEEZE / HORIZONTAL_FLIP / ROTATION ---
        if (bindEvent.isSupported(AssistType.DE_SQUEEZE) || bindEvent.isSupported(AssistType.HORIZONTAL_FLIP) || bindEvent.isSupported(AssistType.ROTATION)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            // The group header title joins three resource strings with "/".
            String title = requireResources().getString(R.string.DISPMENU_000_5) + "/" + requireResources().getString(R.string.DISPMENU_000_3) + "/" + requireResources().getString(R.string.ROTATION);
            AssistListItemType parentType = AssistListItemType.Parent;
            assistItems.add(new AssistListItem(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, parentType, false));
        }
        if (bindEvent.get(AssistType.DE_SQUEEZE).visible) {
            ScaleSetting deSqueezeSetting = bindEvent.deSqueeze;
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.DE_SQUEEZE.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.DE_SQUEEZE).enabled;
            boolean selected = bindEvent.get(AssistType.DE_SQUEEZE).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.DE_SQUEEZE).selected || canSelectMore, ((DeSqueezeType) deSqueezeSetting.value).getString(requireContext()), true, AssistType.DE_SQUEEZE.getImageResourceId(), null, true, true, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.HORIZONTAL_FLIP)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.HORIZONTAL_FLIP.getString(requireContext());
            Boolean enabled = bindEvent.get(AssistType.HORIZONTAL_FLIP).enabled;
            boolean selected = bindEvent.get(AssistType.HORIZONTAL_FLIP).selected;
            assistItems.add(new AssistListItem(title, enabled, true, selected, bindEvent.get(AssistType.HORIZONTAL_FLIP).selected || canSelectMore, null, false, AssistType.HORIZONTAL_FLIP.getImageResourceId(), null, true, false, false, false, false, false, false, AssistListItemType.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ROTATION)) {
            AssistListItemType itemType = AssistListItemType.Parent;
            String title = AssistType.ROTATION.getString(requireContext());
            boolean selected = bindEvent.get(AssistType.ROTATION).selected;
            boolean selectable = bindEvent.get(AssistType.ROTATION).selected || canSelectMore;
            Integer rotationDefaultIconResId = AssistType.ROTATION.getImageResourceId();
            Integer rotationIconResId = AssistType.ROTATION.getImageResourceId();
            assistItems.add(new AssistListItem(title, null, true, selected, selectable, null, false, rotationDefaultIconResId, rotationIconResId, true, false, false, false, false, false, false, AssistListItemType.Child, false));
        }

        return assistItems;
    }

    /**
     * Lists the base looks in the map's value order and selects the current one through
     * BaseLookData.indexOf. The first call builds the dialog with a message and with callbacks
     * that hold the same map. Later calls only refresh the rows, and not even that while
     * isRecyclerReady is true.
     */
    public final void updateBaseLookDialog(final BaseLookData baseLookData) {
        Map map = baseLookData.baseLookMap;
        LinkedList linkedList = new LinkedList(map.values());
        int selectedIndex = BaseLookData.indexOf(map, baseLookData.currentBaseLook);
        SelectItemDialogPresenter currentDialog = this.touchFunctionDialog;
        if (currentDialog == null) {
            SelectItemDialogPresenter presenter = createContextMenu().createRecyclerPanel(true);
            presenter.setItems(linkedList);

            presenter.selectOnly(selectedIndex);
            presenter.setSelectedIndex(selectedIndex);
            presenter.maxLines = 1;
            presenter.resetEllipsize();
            presenter.showMessage(false, getString(R.string.PLAYVIEW_008));
            presenter.debugName = "PPLUT User BaseLook Dialog";
            BaseLookCallback baseLookCallback = new BaseLookCallback(6);
            baseLookCallback.fragment = this;
            baseLookCallback.baseLookMap = map;
            // The fence keeps the writes to the callback's fields ahead of the store that
            // publishes it through presenter.callback.
            VarHandle.storeStoreFence();
            presenter.callback = baseLookCallback;
            MonitorCallback monitorCallback = new MonitorCallback(15);
            monitorCallback.owner = this;
            // The same ordering applies to the second callback before it is published through
            // presenter.presenter.
            VarHandle.storeStoreFence();
            presenter.presenter = monitorCallback;
            presenter.show();
            this.touchFunctionDialog = presenter;
        } else {
            if (currentDialog.isRecyclerReady()) {
                return;
            }
            SelectItemDialogPresenter presenter2 = this.touchFunctionDialog;
            presenter2.setItems(linkedList);

            presenter2.selectOnly(selectedIndex);

        }
    }
}
