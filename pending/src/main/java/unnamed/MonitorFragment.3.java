package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

public class MonitorFragment extends BaseDeviceFragment
{
    public FramingDialogPanel framingDialog;
    public MonitorAssistController cameraState;
    public MonitorSettingsHub exposureController2;
    public PeakingController assignableState;
    public FocusBarSettingsLoader advancedModeState;
    public TimeCodeController playbackState;
    public AssistSettingsHolder assistSettingsHolder;
    public SceneController framingFramePresenter;
    public LiveviewData hdmiData;
    public StreamRecordingController recordingState;
    public OverlayImageLoader backgroundWorker;
    public MonitorController monitorLayoutController;
    public final ItemListener itemListener;

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        // Shared default of 35 for the focus map alpha and the framing background transparency.
        Integer defaultTransparency = 35;
        super.onViewCreated(view, bundle);
        // The remaining setup creates main-looper handlers and touches views, so it must run on
        // the main thread.
        Assertions.assertMainThread();

        long now = new Date().getTime();
        PreferenceKey dateKey = PreferenceKey.MOVE_MONITOR_DATE;
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        // The stored value is cast to Long below, so this key must only ever hold a Long.
        Serializable prev = preferences.get(dateKey, 0L);

        // Counts at most one monitor visit per 24 hours (86,400,000 ms). With a stored time of
        // 10:00 and a visit at 09:00 next day (23 h later), nothing is counted. On the first run
        // the stored time is 0, so the visit always counts.
        if (now - (Long) prev >= 86_400_000L) // 24 * 60 * 60 * 1000
        {
            PreferenceKey countKey = PreferenceKey.MOVE_MONITOR_COUNT;
            Serializable count = preferences.get(countKey, 0);
            PreferenceStore.put(countKey, ((Integer) count).intValue() + 1);
            PreferenceStore.put(dateKey, now);
        }

        ScreenOwner owner = getScreenOwner();
        Context context = getContext();
        MonitorAssistController assistSettings = new MonitorAssistController(owner, context);
        assistSettings.listener = this;
        boolean mediaServerSide = AppSettings.isHdmiUvcMode();
        assistSettings.hdmiUvcMode = mediaServerSide;
        ScreenOwner assistOwner = assistSettings.screenOwner;
        DeviceQuery statusQuery = new HdmiUvcStatusQuery(assistOwner.activity, assistOwner.fragment);
        statusQuery.callback = assistSettings;
        QueryResult statusResult = statusQuery.execute();
        // Monitor-only needs all three: the status query succeeded, its result carries no error,
        // and the app is in HDMI/UVC mode.
        boolean forMonitorOnly = statusResult.success && ((HdmiUvcStatus) statusResult.data).error == null && mediaServerSide;
        assistSettings.forMonitorOnly = forMonitorOnly;

        FormatLogger logger = MonitorAssistController.LOGGER;
        logger.debug("[HDMI_UVC] HDMI/UVC[{}], forMonitorOnly[{}]", mediaServerSide, forMonitorOnly);

        // HDMI/UVC without monitor-only forces "Low". In every other case the value is null here,
        // and the stored preference is used, defaulting to "Low".
        String liveViewImageQuality = mediaServerSide && !forMonitorOnly ? "Low" : null;
        if (StringUtils.isEmpty(liveViewImageQuality))
        {
            liveViewImageQuality = (String) preferences.get(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, "Low");
        }

        PreferenceKey logIndex = PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL;
        String prevQuality = (String) preferences.get(logIndex, "Low");
        // The actual quality is written only when it differs from the stored one, so an unchanged
        // value causes no write and no log.
        if (!prevQuality.equals(liveViewImageQuality))
        {
            logger.debug("[HDMI_UVC] updateLiveViewImageQualityByHdmiUvcStatus GlobalData.update [{}]->[{}]",
                prevQuality, liveViewImageQuality);
            PreferenceStore.put(logIndex, liveViewImageQuality);
        }

        // These two flags are forced off before the enabled flags are read back below. Moving this
        // after those reads would let a stored true enable a feature the session lacks.
        if (!SessionManager.isFeatureEnabled(Feature.OVERLAY))
        {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY, Boolean.FALSE);
        }
        if (!SessionManager.isFeatureEnabled(Feature.EL_ZONE))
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

        ColorInfo falseColor = new ColorInfo(AssistType.FALSE_COLOR);
        FalseColorType defaultFalseColorType = FalseColorType.PATTERN1;
        falseColor.type = defaultFalseColorType;
        assistSettings2.falseColor = falseColor;

        ZebraSetting zebra = new ZebraSetting(AssistType.ZEBRA);
        ZebraType defaultZebraType = ZebraType.ZEBRA1;
        zebra.type = defaultZebraType;
        assistSettings2.zebra = zebra;

        AssistSetting elZone = new AssistSetting(AssistType.EL_ZONE);
        assistSettings2.elZone = elZone;
        // The gamma display assist item has no named field in AssistSettings. It is held only in
        // the items list below, as is rotation.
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

        GraphSetting waveform = new GraphSetting(AssistType.WAVEFORM);
        assistSettings2.waveform = waveform;
        GraphSetting vectorScope = new GraphSetting(AssistType.VECTOR_SCOPE);
        assistSettings2.vectorScope = vectorScope;
        GraphSetting histogram = new GraphSetting(AssistType.HISTOGRAM);
        assistSettings2.histogram = histogram;

        CenterMarkerSetting centerMarker = new CenterMarkerSetting(AssistType.CENTER_MARKER);
        CenterMarkerType defaultCenterMarkerType = CenterMarkerType.OPEN_CROSS;
        centerMarker.type = defaultCenterMarkerType;
        LineColor white = LineColor.WHITE;
        centerMarker.color = white;
        assistSettings2.centerMarker = centerMarker;

        AssistLineSettings aspectMarker = new AssistLineSettings(AssistType.ASPECT_MARKER);
        AspectMarkerRatio defaultRatio = AspectMarkerRatio.X2_39_1;
        aspectMarker.ratio = defaultRatio;
        aspectMarker.lineColor = white;
        assistSettings2.aspectMarker = aspectMarker;

        // This area is replaced further down by the stored value, whose default is 90.
        SafetyZoneInfo safetyZone = new SafetyZoneInfo(AssistType.ASPECT_SAFETY_ZONE);
        safetyZone.area = 80;
        safetyZone.lineColor = white;
        assistSettings2.aspectSafetyZone = safetyZone;

        AssistDeSqueezeSetting guideFrame = new AssistDeSqueezeSetting(AssistType.GUIDE_FRAME);
        guideFrame.value = white;
        assistSettings2.guideFrame = guideFrame;

        AssistDeSqueezeSetting deSqueeze = new AssistDeSqueezeSetting(AssistType.DE_SQUEEZE);
        DeSqueezeType defaultDeSqueezeType = DeSqueezeType.X1_25;
        deSqueeze.value = defaultDeSqueezeType;
        assistSettings2.deSqueeze = deSqueeze;

        AssistSetting horizontalFlip = new AssistSetting(AssistType.HORIZONTAL_FLIP);
        assistSettings2.horizontalFlip = horizontalFlip;
        AssistSetting rotation = new AssistSetting(AssistType.ROTATION);

        // Every item built above must be in this list, including the two without named fields.
        AssistItem[] items = new AssistItem[] {
            focusMap, elZone, falseColor, zebra, gammaDisplayAssist, snapshot, overlay, waveform, vectorScope,
            histogram, centerMarker, aspectMarker, safetyZone, guideFrame, deSqueeze, horizontalFlip, rotation
        };
        assistSettings2.items = ArrayUtils.toList(items);
        assistSettings.settings = assistSettings2;

        AssistSettings b = assistSettings2;
        // All enabled flags default to false when nothing is stored.
        boolean value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_OVERLAY, false);
        b.get(AssistType.OVERLAY).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_EL_ZONE, false);
        b.get(AssistType.EL_ZONE).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_GAMMA_DISPLAY_ASSIST, false);
        b.get(AssistType.GAMMA_DISPLAY_ASSIST).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_WAVEFORM, false);
        b.get(AssistType.WAVEFORM).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_VECTOR_SCOPE, false);
        b.get(AssistType.VECTOR_SCOPE).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_HISTOGRAM, false);
        b.get(AssistType.HISTOGRAM).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR, false);
        b.get(AssistType.FALSE_COLOR).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ZEBRA, false);
        b.get(AssistType.ZEBRA).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP, false);
        b.get(AssistType.FOCUS_MAP).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE, false);
        b.get(AssistType.DE_SQUEEZE).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_GUIDE_FRAME, false);
        b.get(AssistType.GUIDE_FRAME).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER, false);
        b.get(AssistType.CENTER_MARKER).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER, false);
        b.get(AssistType.ASPECT_MARKER).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_ZONE, false);
        b.get(AssistType.ASPECT_SAFETY_ZONE).enabled = value;
        b = assistSettings.settings;
        value = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_HORIZONTAL_FLIP, false);
        b.get(AssistType.HORIZONTAL_FLIP).enabled = value;

        // Each stored value is cast to the type of its default. A key holding another type throws
        // ClassCastException here.
        assistSettings.settings.falseColor.type = (FalseColorType) preferences.get(PreferenceKey.MONITOR_ASSIST_FALSE_COLOR_TYPE, defaultFalseColorType);
        assistSettings.settings.zebra.type = (ZebraType) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA_TYPE, defaultZebraType);
        // Zebra defaults: level 1 threshold 70 with range 5, level 2 threshold 100.
        assistSettings.settings.zebra.zebra1Threshold = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA1_THRESHOLD, 70);
        assistSettings.settings.zebra.zebra1Range = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA1_RANGE, 5);
        assistSettings.settings.zebra.zebra2Threshold = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ZEBRA2_THRESHOLD, 100);
        // Focus map alpha defaults to 35. The extent on the next line defaults to 50.
        assistSettings.settings.focusMap.alpha = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_ALPHA, defaultTransparency);
        PreferenceKey opacityKey = PreferenceKey.MONITOR_ASSIST_GRAPH_BACKGROUND_OPACITY;
        Integer defaultOpacity = 50;
        // The focus map extent and the three graph background opacities all read the same key, so
        // one stored value drives all four.
        assistSettings.settings.focusMap.extent = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.settings.focusMap.mode = (FocusMapType) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_TYPE, defaultFocusMapType);
        assistSettings.settings.focusMap.option = (FocusMapPinP) preferences.get(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_P_IN_P, defaultPinP);
        assistSettings.settings.waveform.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.settings.vectorScope.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);
        assistSettings.settings.histogram.backgroundOpacity = (Integer) preferences.get(opacityKey, defaultOpacity);

        assistSettings.settings.deSqueeze.value = (DeSqueezeType) preferences.get(PreferenceKey.MONITOR_ASSIST_DE_SQUEEZE_TYPE, defaultDeSqueezeType);
        assistSettings.settings.guideFrame.value = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_GUIDE_FRAME_COLOR, white);

        assistSettings.settings.centerMarker.type = (CenterMarkerType) preferences.get(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_TYPE, defaultCenterMarkerType);
        assistSettings.settings.centerMarker.color = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_COLOR, white);

        assistSettings.settings.aspectMarker.ratio = (AspectMarkerRatio) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_RATIO, defaultRatio);
        assistSettings.settings.aspectMarker.transparency = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_TRANSPARENCY, 80);
        assistSettings.settings.aspectMarker.lineColor = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_LINE_COLOR, white);

        assistSettings.settings.aspectSafetyZone.area = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA, 90);
        assistSettings.settings.aspectSafetyZone.lineColor = (LineColor) preferences.get(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA_LINE_COLOR, white);

        assistSettings.settings.elZone.available = SessionManager.isAssistAvailable();

        assistSettings.settings.snapshot.metadataBelowImages = (Boolean) preferences.get(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_METADATA_BELOW_IMAGES, Boolean.TRUE);
        assistSettings.settings.snapshot.title = (String) preferences.get(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_TITLE, "Monitor & Control");
        assistSettings.settings.snapshot.autoMode = (AutoSnapshotMode) preferences.get(PreferenceKey.MONITOR_ASSIST_AUTO_SNAPSHOT_MODE, defaultSnapshotMode);

        // The snapshot item always starts unselected, whatever its state was before.
        AssistItem snapshotItem = assistSettings.settings.snapshot;
        snapshotItem.selected = false;
        snapshotItem.available = SessionManager.isAssistAvailable();

        AssistSettings current = assistSettings.settings;
        current.snapshot.forMonitorOnly = forMonitorOnly;
        // The default overlay file name comes from a string resource.
        current.overlay.mode = (String) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_IMAGE_FILE_NAME, assistSettings.context.getString(2131690246));
        assistSettings.settings.overlay.available = SessionManager.isAssistAvailable();
        assistSettings.settings.overlay.alpha = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_OPACITY, defaultOpacity);
        assistSettings.settings.overlay.option = (OverlayDisplayDirection) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_DISPLAY_DIRECTION,
            MonitorAssistController.DEFAULT_OVERLAY_DIRECTION);
        // The overlay display area defaults to 50, the same default as the opacity.
        assistSettings.settings.overlay.extent = (Integer) preferences.get(PreferenceKey.MONITOR_ASSIST_OVERLAY_DISPLAY_AREA, defaultOpacity);

        PreferenceKey logIndex2 = PreferenceKey.MONITOR_ASSIST_DISPLAY_LIST;
        List<AssistType> list = Arrays.asList(MonitorConstants.DEFAULT_ASSIST_ORDER);
        // Each type in the stored display list, or the default order if none is stored, is shown
        // only when available. Unavailable ones are hidden and their display is switched off as
        // well. Types not in the list keep their current visibility.
        for (AssistType key : (List<AssistType>) preferences.get(logIndex2, new ArrayList<>(list)))
        {
            AssistItem g = assistSettings.settings.get(key);

            if (g.available) { g.visible = true; }
            else { g.visible = false; assistSettings.updateAssistDisplay(g.type, false); }
        }

        // Published only after every assist setting has been loaded.
        this.cameraState = assistSettings;

        MonitorSettingsHub hubController = new MonitorSettingsHub(getScreenOwner(), getContext());
        hubController.liveviewState = 1;
        hubController.lock = new Object();
        hubController.handler = new Handler(Looper.getMainLooper());
        hubController.requestState = 1;
        hubController.imageQuality = LiveviewImageQualityType.Undefined;
        hubController.listener = this;

        this.exposureController2 = hubController;
        PeakingController peakingController = new PeakingController(getScreenOwner(), getContext());
        peakingController.listener = this;

        this.assignableState = peakingController;
        this.advancedModeState = new FocusBarSettingsLoader(getScreenOwner(), getContext());
        this.playbackState = new TimeCodeController(getScreenOwner(), getContext());

        AssistSettingsHolder settingsHolder = new AssistSettingsHolder(getScreenOwner(), getContext());
        settingsHolder.listener = this;
        PresetSelection presetSelection = settingsHolder.presetSelection = new PresetSelection();
        FramingTask framingTask = new FramingTask(19);
        framingTask.target = settingsHolder;
        settingsHolder.framingTask = framingTask;
        settingsHolder.handler = new Handler(Looper.getMainLooper());

        ConnectionManager connectionManager = ConnectionManager.INSTANCE;
        CameraDevice selectedCameraDevice = connectionManager.getSelectedDevice();
        // With no selected camera or no connector info, this only logs, and
        // presetSelection.devicePreset is left unset.
        if (selectedCameraDevice == null)
        {
            ClassLogger.of(settingsHolder).warn("connectorInfo is null");
        }
        else
        {
            CachedInfo connectorInfo = connectionManager.getConnection(selectedCameraDevice).state.connectorInfo;
            if (connectorInfo == null)
            {
                ClassLogger.of(settingsHolder).warn("connectorInfo is null");
            }
            else
            {
                String modelName = connectorInfo.modelName;
                String serialNumber = connectorInfo.serialNumber;
                Feature expansionFeature = Feature.FRAMING_PRESET_EXPANSION;

                // Find the stored presets of the connected camera
                Iterator iterator = FramingPresetStore.getDevicePresets().iterator();
                int index = 0;
                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        index = -1;
                        break;
                    }
                    FramingDevicePreset candidate = (FramingDevicePreset) iterator.next();
                    if (ObjectUtils.areEqual(candidate.getModelName(), modelName)
                        && ObjectUtils.areEqual(candidate.getSerialNumber(), serialNumber))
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
                    // The most recently used camera sits at the end of the list. Remove and add
                    // run only when it is not already last, and index is taken before the removal,
                    // so it still points at the right entry.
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
                    // updateLicense runs in its own statement before the test below, so the
                    // license is refreshed even when the preset was already moved; folding it into
                    // the condition after moved would skip it.
                    boolean licenseChanged = devicePreset.updateLicense(SessionManager.isFeatureEnabled(expansionFeature));
                    // Presets are written back only when the order or the license state changed,
                    // which avoids a write on every open.
                    if (licenseChanged || moved)
                    {
                        PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_PRESET,
                            FramingPresetStore.toJson(FramingPresetStore.getDevicePresets()).toString());
                    }

                    AppStorage storage = AppStorage.INSTANCE;
                    // With no app storage, thumbnails are not loaded, but the preset is still
                    // used.
                    if (storage != null)
                    {
                        ArrayList availablePresets = new ArrayList<>();
                        for (FramingPresetGroup cameraPreset : (Iterable<FramingPresetGroup>) devicePreset.getPresetGroups())
                        {
                            CollectionUtils.addAll(availablePresets, cameraPreset.getAvailablePresets());
                        }
                        for (FramingPreset cameraDevicePreset : (ArrayList<FramingPreset>) availablePresets)
                        {
                            // Only presets without a thumbnail are read from file.
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded, so a missing file leaves the thumbnail null.
                            if (cameraDevicePreset.getThumbnail() == null)
                            {
                                cameraDevicePreset.setThumbnail(BitmapFactory.decodeFile(
                                    storage.getFile(FramingPresetStore.thumbnailFileName(cameraDevicePreset.getId())).getPath()));
                            }
                        }
                    }
                }
                else
                {
                    // A camera seen for the first time gets a fresh preset entry. It is neither
                    // added to the store nor persisted here.
                    devicePreset = new FramingDevicePreset(modelName, serialNumber);
                    devicePreset.updateLicense(SessionManager.isFeatureEnabled(expansionFeature));
                }
                presetSelection.devicePreset = devicePreset.copy();
            }
        }

        PresetSelection selection = settingsHolder.presetSelection;
        PresetPlaybackSettings playbackSettings = selection.playbackSettings;
        // Same singleton as before, fetched again.
        preferences = PreferenceStore.INSTANCE;
        // Defaults: interval 10, smooth transition on, random off.
        Serializable interval = preferences.get(PreferenceKey.MONITOR_FRAMING_PRESET_INTERVAL, 10);
        playbackSettings.interval = (Integer) interval;
        selection.playbackSettings.smoothTransition = PreferenceStore.getBoolean(PreferenceKey.MONITOR_FRAMING_PRESET_TRANSITION_SMOOTH, true);
        selection.playbackSettings.random = PreferenceStore.getBoolean(PreferenceKey.MONITOR_FRAMING_PRESET_RANDOM, false);

        this.assistSettingsHolder = settingsHolder;

        SceneController framingController = new SceneController(getScreenOwner(), getContext());
        FramingState state = new FramingState();
        LineColor defaultFrameColor = state.frameColor = FramingState.DEFAULT_FRAME_COLOR;
        // Overwritten a few lines below by the stored transparency, whose default is also 35.
        state.backgroundTransparency = 35;
        framingController.framingState = state;

        state.frameColor = (LineColor) preferences.get(PreferenceKey.MONITOR_FRAMING_FRAME_COLOR, defaultFrameColor);
        state.backgroundTransparency = (Integer) preferences.get(PreferenceKey.MONITOR_FRAMING_FRAME_BACKGROUND_TRANSPARENCY, defaultTransparency);

        this.framingFramePresenter = framingController;
        LiveviewData liveviewData = new LiveviewData(getScreenOwner(), getContext());
        liveviewData.listener = this;
        ListState listState = new ListState();
        listState.state = SelectionState.None;
        listState.items = new ArrayList<>();

        liveviewData.listState = listState;
        this.hdmiData = liveviewData;

        ScreenOwner recordingOwner = getScreenOwner();
        Context recordingContext = getContext();
        boolean hdmiUvcMode = this.cameraState.hdmiUvcMode;
        StreamRecordingController recordingController = new StreamRecordingController(recordingOwner, recordingContext);
        recordingController.hdmiUvcMode = hdmiUvcMode;
        recordingController.listener = this;
        recordingController.state = 1;
        // "audio" is the AUDIO_SERVICE name, so the cast to AudioManager holds.
        recordingController.audioManager = (AudioManager) recordingContext.getSystemService("audio");
        MultiRoleHandler handler = new MultiRoleHandler(2);
        handler.target = recordingController;
        recordingController.audioHandler = handler;

        this.recordingState = recordingController;

        ScreenOwner loaderOwner = getScreenOwner();
        Context loaderContext = getContext();
        OverlayImageLoader overlayLoader = new OverlayImageLoader(loaderOwner, loaderContext);
        overlayLoader.context = loaderContext;
        overlayLoader.listener = this;
        // A single-thread executor runs overlay loads one at a time, in submission order.
        ExecutorService service = Executors.newSingleThreadExecutor();
        overlayLoader.executor = service;
        this.backgroundWorker = overlayLoader;

        // Controllers are registered only after each one is fully built. The liveview data object
        // is not registered here.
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
        // The time code controller is registered as a controller and also added to the listeners.
        this.listeners.add(timeCodeController);

        Context layoutContext = getContext();
        FrameLayout rootLayout = this.rootLayout;
        MonitorController layoutController = new MonitorController(layoutContext, rootLayout, 2131493022, this);
        layoutController.locked = false;
        layoutController.handler = new Handler(Looper.getMainLooper());
        AdvancedFocusBarType focusBarOff = AdvancedFocusBarType.Off;
        layoutController.focusBarType = focusBarOff;
        layoutController.pendingFocusBarType = focusBarOff;
        layoutController.focusBarShown = false;
        layoutController.assignShown = false;
        layoutController.framingAvailable = true;
        layoutController.recording = false;
        layoutController.zoomed = false;
        layoutController.panelVisibility = new HashMap<>();
        layoutController.panelViews = new HashMap<>();
        layoutController.panelStates = new HashMap<>();
        MonitorScreenLayout screenLayout = layoutController.screenLayout = (MonitorScreenLayout) rootLayout.findViewById(2131297721);
        MonitorHeaderLayout headerLayout = layoutController.headerLayout = (MonitorHeaderLayout) rootLayout.findViewById(2131297705);
        MonitorLayout mainLayout = layoutController.mainLayout = (MonitorLayout) rootLayout.findViewById(2131297706);
        MonitorLayout subLayout = layoutController.subLayout = (MonitorLayout) rootLayout.findViewById(2131297713);
        layoutController.assistViewLayout = (MonitorAssistViewLayout) rootLayout.findViewById(2131297694);
        View touchArea = rootLayout.findViewById(2131297711);
        layoutController.rootLayout = (MonitorRootLayout) rootLayout.findViewById(2131297707);
        layoutController.contentLayout = (ConstraintLayout) rootLayout.findViewById(2131297723);
        layoutController.recTimeCodeLayout = (MonitorRecTimeCodeLayout) rootLayout.findViewById(2131297715);
        layoutController.indicatorLayout = (LinearLayout) rootLayout.findViewById(2131297745);
        layoutController.statusText = (TextView) rootLayout.findViewById(2131297697);
        layoutController.statusLayout = (RelativeLayout) rootLayout.findViewById(2131297695);
        layoutController.upArrowImage = (ImageView) rootLayout.findViewById(2131297724);
        layoutController.infoText = (TextView) rootLayout.findViewById(2131297700);
        layoutController.downArrowImage = (ImageView) rootLayout.findViewById(2131297725);
        layoutController.infoDivider = rootLayout.findViewById(2131297701);
        layoutController.topGuideline = (Guideline) rootLayout.findViewById(2131297699);
        layoutController.bottomGuideline = (Guideline) rootLayout.findViewById(2131297698);
        layoutController.centerGuideline = (Guideline) rootLayout.findViewById(2131297712);
        MonitorWhiteBalanceBiaxialLayout whiteBalanceLayout = (MonitorWhiteBalanceBiaxialLayout) rootLayout.findViewById(2131297176);
        layoutController.whiteBalanceLayout = whiteBalanceLayout;
        TouchHandler touchHandler = new TouchHandler(7);
        touchArea.setOnTouchListener(touchHandler);
        layoutController.touchMode = TouchMode.NONE;
        layoutController.controlMode = ControlMode.NONE;
        layoutController.operationMode = OperationMode.NONE;
        layoutController.shownFocusBarType = focusBarOff;
        layoutController.focusState = FocusState.None;
        layoutController.listener = this;
        layoutController.callback = this;
        headerLayout.controller = layoutController;
        mainLayout.controller = layoutController;
        subLayout.controller = layoutController;
        screenLayout.controller = layoutController;
        whiteBalanceLayout.controller = layoutController;

        AdvancedFocusAssignType assignType = AdvancedFocusAssignType.BOTH_VISIBLE;
        // The stored scale is adjusted before it drives both the scale and the layout. The default
        // is MAXIMUM_SCREEN.
        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
            ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        // Scale is applied before layout, and both use the same adjusted status.
        layoutController.applyScreenScale(adjustedStatus, false, false, false);
        layoutController.applyLayout(layoutController.host.getDisplayMode(), layoutController.controlMode, assignType, adjustedStatus,
            false, false, false);
        // Every panel gets an entry (hidden, no view, no state), so later lookups always find a
        // key. The three maps must exist before this loop.
        for (MonitorPanel panel : MonitorPanel.values())
        {
            layoutController.panelVisibility.put(panel, Boolean.FALSE);
            layoutController.panelViews.put(panel, null);
            layoutController.panelStates.put(panel, null);
        }
        layoutController.upArrowImage.setRotation(-180.0F);
        layoutController.downArrowImage.setRotation(-180.0F);
        layoutController.screenLayout.initialized = true;
        // The layout-change listener is added only on large screens, and only if the anchor view
        // exists in this layout.
        if (DisplayUtils.isLargeScreen(layoutContext))
        {
            View scaleAnchor = layoutController.rootView.findViewById(2131297838);
            if (scaleAnchor != null)
            {
                LayoutChangeHandler layoutChangeHandler = new LayoutChangeHandler();
                layoutChangeHandler.controller = layoutController;
                layoutChangeHandler.status = adjustedStatus;
                scaleAnchor.addOnLayoutChangeListener(layoutChangeHandler);
            }
        }
        layoutController.updateScaleViews(adjustedStatus);
        layoutController.updateScaleGuidelines(adjustedStatus);
        MonitorRecTimeCodeLayout recTimeCode = layoutController.recTimeCodeLayout;
        // The recording indicator starts hidden and both time codes start at zero.
        recTimeCode.recordingIndicator.setVisibility(View.INVISIBLE);
        recTimeCode.timeCodeText.setText("00:00:00:00");
        recTimeCode.durationText.setText("00:00:00:00");
        this.monitorLayoutController = layoutController;

        MonitorRootLayout monitorRoot = layoutController.rootLayout;
        InsetsHandler insetsHandler = new InsetsHandler(1);
        insetsHandler.controller = layoutController;
        ViewInsetsHelper.setOnApplyWindowInsetsListener(monitorRoot, insetsHandler);
        this.monitorLayoutController.setRecording(false);

        // The overlay image is loaded in the background only when the overlay assist is enabled.
        if (this.cameraState.settings.isEnabled(AssistType.OVERLAY))
        {
            OverlayImageLoader loader = this.backgroundWorker;
            ExecutorService executor = loader.executor;
            LoaderTask loadTask = new LoaderTask(22);
            loadTask.loader = loader;
            executor.submit(loadTask);
        }
        // The progress view is hidden once setup is done, including when the overlay load is still
        // running.
        this.binding.progressView.setVisibility(View.GONE);

        PreferenceKey linkedAppKey = PreferenceKey.LINKED_CREATORS_APP;
        LinkedAppState notLinked = LinkedAppState.NOT_LINK;
        // The guide appears only when a linked app is recorded and both display flags are true.
        // Both flags default to true.
        if (((LinkedAppState) PreferenceStore.INSTANCE.get(linkedAppKey, notLinked)).isLinkedCreatorsApp()
            && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG, true)
            && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, true))
        {
            HostActivity activity = getHostActivity();
            // Throws NullPointerException when the fragment has no host activity.
            Objects.requireNonNull(activity);
            ReturnGuideView guide = activity.getReturnGuide();
            guide.show();
            int globalPrevAppCenterOffsetFromLeft = this.monitorLayoutController.headerLayout.getGlobalPrevAppCenterOffsetFromLeft();
            View anchor = guide.anchorView;
            // x = header centre offset - (half of the first dimension + the second dimension),
            // with integer halving. For an offset of 200 and dimensions of 48 and 8, x = 200 - (24
            // + 8) = 168.
            int dimensionPixelSize = anchor.getContext().getResources().getDimensionPixelSize(2131166354);
            guide.setPosition(globalPrevAppCenterOffsetFromLeft
                    - (anchor.getContext().getResources().getDimensionPixelSize(2131166356) / 2 + dimensionPixelSize),
                getResources().getDimensionPixelSize(2131165599));
        }

        boolean monitorLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        MonitorController lockController = this.monitorLayoutController;
        MonitorAssistController assistController = this.cameraState;
        LiveviewStatus liveviewStatus = assistController.liveviewStatus;
        // A missing liveview status is treated as controllable, so the controls are not locked
        // before the first status arrives.
        lockController.updateControlState(monitorLocked, liveviewStatus == null || liveviewStatus.detail.controllable,
            assistController.forMonitorOnly, assistController.hdmiUvcMode,
            this.recordingState.isAudioEnabled() && isStreamingEnabled());
        this.monitorLayoutController.setHdmiUvcMode(this.cameraState.hdmiUvcMode);

        MonitorController visibilityController = this.monitorLayoutController;
        boolean hdmiUvc = this.cameraState.hdmiUvcMode;
        visibilityController.subLayout.setHdmiUvcRecordSettingsViewVisibility(hdmiUvc);
        visibilityController.mainLayout.setHdmiUvcRecordSettingsViewVisibility(hdmiUvc);

        MonitorController alphaController = this.monitorLayoutController;
        boolean monitorOnly = this.cameraState.forMonitorOnly;
        alphaController.subLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);
        alphaController.mainLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);

        MonitorController presetController = this.monitorLayoutController;
        PresetSelection presets = this.assistSettingsHolder.presetSelection;
        // Framing presets are shown only when the screen is not zoomed and framing is available.
        boolean showPresets = !presetController.screenLayout.isZoomed() && presetController.framingAvailable;
        presetController.mainLayout.updateFramingPresets(presets, null, showPresets);
        presetController.subLayout.updateFramingPresets(presets, null, showPresets);

        this.monitorLayoutController.setFramingEnabled(isFramingEnabled());
    }
}
