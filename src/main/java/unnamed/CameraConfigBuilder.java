/*
 * Builds a default ConnectorStatus snapshot, then creates the DeviceCommunicationModule that takes
 * it. The constructor fills settings section by section: wireless module, camera device (only when
 * the spec has one), connect status, a monitor status carrying the large CameraSettingsStatus
 * tree, system log and contents info. Monitor status and camera settings are built in locals and
 * attached only when complete. A last block fills the remaining nested parts of that tree and
 * depends on the blocks before it. Most unknown values start as Undefined, false, empty, zero or a
 * -1 to 1 range. The pipeline is made last, from the same spec and the finished settings.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Builds the initial camera information and the module that keeps it up to date.
 */
public final class CameraConfigBuilder
{
    /**
     * Shared by every instance and created once, when the class is initialised, by the static
     * block below, under this class's fully qualified name.
     */
    public static final Logger3 log;

    /**
     * This object retains camera information.
     */
    public final ConnectorStatus settings;

    /**
     * The constructor leaves this null. It is neither final nor set anywhere else here, so a
     * reader must handle null until something assigns it.
     */
    public DeviceCommunicationModule pendingPipeline;

    /**
     * Final, and created as the very last step of the constructor, so it is handed settings only
     * after every section of the snapshot has been attached.
     */
    public final DeviceCommunicationModule pipeline;

    /**
     * Runs once during class initialisation, before any constructor, so log is already set when an
     * instance first exists.
     */
    static
    {
        int level = LoggerFactory.logLevel;
        log = LoggerFactory.getLogger(CameraConfigBuilder.class.getName());
    }

    /**
     * Fills settings with a complete default snapshot, then hands it to the pipeline. Every nested
     * status object and list is created here, so nothing read through settings starts null except
     * cameraDeviceStatus (when there is no camera device), a few range fields and lensName.
     */
    public
    CameraConfigBuilder(CameraDevice2 spec)
    {
        // Created first because every block below attaches its section to it. The field is final,
        // so this one object remains the builder's snapshot for its whole life.
        this.settings = new ConnectorStatus();

        {
            // wirelessModuleStatus and connectStatus below each get their own
            // NetworkClientModeStatus, so updating one never changes the other.
            WirelessModuleStatus getAppInfoStatus = new WirelessModuleStatus();
            getAppInfoStatus.networkStatus = new NetworkClientModeStatus();
            // Starts neither connected nor connecting. Its drive, video and connection objects are
            // new here and are not the DriveStatus and VideoStatus that the camera device status
            // creates below.
            getAppInfoStatus.connected = false;
            getAppInfoStatus.connecting = false;
            getAppInfoStatus.driveStatus = new DriveStatus();
            getAppInfoStatus.videoStatus = new VideoStatus();
            getAppInfoStatus.connection = new ConnectionDetails();
            this.settings.wirelessModuleStatus = getAppInfoStatus;
        }

        // Device status exists only for specs with a camera device. Otherwise it is left null, so
        // every reader of cameraDeviceStatus needs a null check.
        if (spec.hasCameraDevice())
        {
            // Recording and RAW recording, and whether each is enabled, all start false, so a new
            // device status reports nothing as recording or allowed.
            CameraDeviceStatus cameraOperation = new CameraDeviceStatus();
            cameraOperation.recording = false;
            cameraOperation.extRawRecording = false;
            cameraOperation.recordingEnabled = false;
            cameraOperation.extRawRecordingEnabled = false;

            cameraOperation.driveStatus = new DriveStatus();

            cameraOperation.videoStatus = new VideoStatus();

            {
                // Every numeric battery field starts at -1 rather than 0, so a reader can tell a
                // value that was never reported from a real zero reading.
                BatteryStatus sonyCameraBatteryInfo = new BatteryStatus();
                sonyCameraBatteryInfo.present = false;
                sonyCameraBatteryInfo.charging = false;
                sonyCameraBatteryInfo.remainingTime = -1L;
                // levels and states each hold two entries, and each entry starts at the same
                // unknown value as the single level and state fields set below.
                sonyCameraBatteryInfo.levels = new double[] { -1.0, -1.0 };
                sonyCameraBatteryInfo.level = -1.0;
                sonyCameraBatteryInfo.voltage = -1.0;
                BatteryState[] states = new BatteryState[2];
                BatteryState undefinedState = BatteryState.Undefined;
                states[0] = undefinedState;
                states[1] = undefinedState;
                sonyCameraBatteryInfo.states = states;
                sonyCameraBatteryInfo.state = undefinedState;
                cameraOperation.batteryStatus = sonyCameraBatteryInfo;
            }
            // Attached only after the battery block has run, so settings never refers to a device
            // status without its battery part.
            this.settings.cameraDeviceStatus = cameraOperation;
        }
        else
        {
            // Set explicitly so both branches assign the field. Code reading cameraDeviceStatus
            // must treat null as "no camera device".
            this.settings.cameraDeviceStatus = null;
        }

        {
            // The connect status gets its own NetworkClientModeStatus. Both the Wi-Fi power-off
            // and the direct-mode-off availability flags start false.
            ConnectStatus getConnectStatusResponse = new ConnectStatus();
            getConnectStatusResponse.ncmStatus = new NetworkClientModeStatus();
            getConnectStatusResponse.wifiPowerOffAvailable = false;
            getConnectStatusResponse.wifiDirectModeOffAvailable = false;
            this.settings.connectStatus = getConnectStatusResponse;
        }

        // A local that gathers the monitoring sections. It reaches settings only near the end of
        // the constructor, after the camera settings tree and every other monitor section are set.
        MonitorStatus monitorStatus = new MonitorStatus();
        // monitorAvailability is a HashSet, so adding the same entry twice keeps one copy. The
        // three lists keep insertion order and allow duplicates.
        monitorStatus.monitorAvailability = new HashSet<>();
        monitorStatus.mediaSizeList = new ArrayList<>();
        monitorStatus.videoStatusList = new ArrayList<>();
        monitorStatus.recStatusList = new ArrayList<>();

        {
            // Clip naming starts with automatic naming and numbering on, no custom name, an empty
            // prefix and numbering from 1.
            ClipStatus observedSetting = new ClipStatus();
            observedSetting.autoNaming = true;
            observedSetting.autoNumbering = true;
            observedSetting.customName = false;
            observedSetting.prefix = "";
            observedSetting.startNumber = 1;
            monitorStatus.clip = observedSetting;
        }

        // Built in a local and attached to monitorStatus only after every block below, including
        // the final fill-in block, has run.
        CameraSettingsStatus cameraSettings = new CameraSettingsStatus();

        {
            // The shooting mode value starts Undefined, and its three movie lists (all movies,
            // variable frame rate and fixed frame rate) start empty.
            CameraStatusExposureProgramMode pexposureProgramMode = new CameraStatusExposureProgramMode();
            pexposureProgramMode.value = ShootingMode.Undefined;
            pexposureProgramMode.movieList = new ArrayList<>();
            pexposureProgramMode.variableFrameRateMovieList = new ArrayList<>();
            pexposureProgramMode.fixedFrameRateMovieList = new ArrayList<>();
            // This is the only flag here that starts true. The movie mode flags start false.
            pexposureProgramMode.enabled = true;
            pexposureProgramMode.isMovieMode = false;
            pexposureProgramMode.isVariableFrameRateMovieMode = false;
            cameraSettings.programMode = pexposureProgramMode;
        }

        {
            // Exposure compensation starts at value 0 with step 0, an empty list of choices and no
            // availability.
            Ev pexposureEv = new Ev();
            pexposureEv.value = 0L;
            pexposureEv.valueList = new ArrayList<>();
            pexposureEv.isAvailable = false;
            pexposureEv.stepValue = 0L;
            cameraSettings.ev = pexposureEv;
        }

        {
            NdStatus ndStatus = new NdStatus();

            // The ND mode primary starts at 1, the switching options start empty and the filter
            // starts not clear.
            NdModeStatus pndMode = new NdModeStatus();
            pndMode.primary = 1;
            ndStatus.mode = pndMode;

            NdSwitchingSetting pndSwitchingSetting = new NdSwitchingSetting();
            pndSwitchingSetting.options = new ArrayList<>();
            ndStatus.switchingSetting = pndSwitchingSetting;

            CameraNdFilterStatus pndFilter = new CameraNdFilterStatus();
            pndFilter.isNdClear = false;
            ndStatus.enable = pndFilter;

            CameraStatusNDValue pnd = new CameraStatusNDValue();
            pnd.value = 0L;
            pnd.valueList = new ArrayList<>();
            ndStatus.value = pnd;

            // The optical density is a double and starts at 0.0, while the ND value above is a
            // long and starts at 0L. Each has its own empty list.
            NdOpticalDensityValue opticalDensity = new NdOpticalDensityValue();
            opticalDensity.value = 0.0;
            opticalDensity.valueList = new ArrayList<>();
            ndStatus.opticalDensityValue = opticalDensity;

            // Both start at 2. The gain section's depthOfFieldAdjustmentMode below also starts at
            // 2, so the ND and gain sections agree at start.
            ndStatus.ndFilterUnitSetting = 2;
            ndStatus.depthOfFieldAdjustmentMode = 2;

            cameraSettings.nd = ndStatus;
        }

        {
            Iris iris = new Iris();

            // The manual and auto iris settings both start at 1. irisValueStatus and
            // absoluteValueStatus below are two separate IrisValueStatus objects, so setting one
            // does not change the other.
            IrisManualSetting piris = new IrisManualSetting();
            piris.value = 1;
            iris.manualSetting = piris;

            IrisAutoSetting piris2 = new IrisAutoSetting();
            piris2.value = 1;
            iris.autoSetting = piris2;

            iris.irisValueStatus = new IrisValueStatus();
            iris.absoluteValueStatus = new IrisValueStatus();

            cameraSettings.iris = iris;
        }

        {
            CameraStatusShutter pshutter = new CameraStatusShutter();

            // The speed-or-angle choice starts at Speed, with an empty mode list and not
            // available.
            ShutterModeSetting pstatus = new ShutterModeSetting();
            pstatus.mode = SpeedOrAngle.Speed;
            pstatus.modeList = new ArrayList<>();
            pstatus.available = false;
            pshutter.shutterMode = pstatus;

            // The shutter mode type starts at Auto, with both manual and step-continuous support
            // off.
            CameraStatusShutterMode pshutterMode = new CameraStatusShutterMode();
            pshutterMode.mode = ShutterModeType.Auto;
            pshutterMode.modeList = new ArrayList<>();
            pshutterMode.isManualSupported = false;
            pshutterMode.isStepContinuousSupported = false;
            pshutter.shutterModeStatus = pshutterMode;

            ShutterAutoStatus pshutterAuto = new ShutterAutoStatus();
            pshutterAuto.value = 0L;
            // Auto and off statuses start with a null extended value, unlike the ECS status below.
            // Readers must check extendedValue before using it.
            pshutterAuto.extendedValue = null;
            pshutter.auto = pshutterAuto;

            // Slow, speed and angle are three distinct ShutterValueStatus objects. Their valueList
            // and extendedValueList are set only in the fill-in block further down.
            pshutter.slow = new ShutterValueStatus();
            pshutter.speed = new ShutterValueStatus();
            pshutter.angle = new ShutterValueStatus();

            CameraStatusShutterRelative pshutterRelative = new CameraStatusShutterRelative();
            pshutterRelative.value = 0L;
            // The relative value starts at 0, the midpoint of the -1 to 1 placeholder range. Its
            // ECS enable status starts with enabled true and enabled3 false.
            pshutterRelative.valueMinMax = new Pair<>(-1L, 1L);
            ShutterEcsEnableStatus ecsEnableStatus = new ShutterEcsEnableStatus();
            ecsEnableStatus.enabled = true;
            ecsEnableStatus.enabled3 = false;
            pshutterRelative.ecsEnable = ecsEnableStatus;
            pshutter.ecs = pshutterRelative;

            ShutterOffStatus pshutterOff = new ShutterOffStatus();
            // Set the same way as the auto status: value 0 and a null extended value. isAngle
            // starts false, matching the Speed default chosen above.
            pshutterOff.value = 0L;
            pshutterOff.extendedValue = null;
            pshutterOff.isAngle = false;
            pshutter.off = pshutterOff;

            // Speed and angle are separate objects, so writing one never moves the other.
            pshutter.continuousSpeed = new ContinuousShutterStatus();
            pshutter.continuousAngle = new ContinuousShutterStatus();

            CameraStatusHighResSSSetting phighResSS = new CameraStatusHighResSSSetting();
            // High-resolution shutter speed starts off and unavailable, and so do the two
            // shutter-level lock and high-resolution flags below.
            phighResSS.isHighResSS = false;
            phighResSS.isAvailable = false;
            pshutter.highResSSSetting = phighResSS;

            pshutter.isLockChangeSpeedOrAngleMode = false;
            pshutter.isHighResolutionShutterSpeedSetting = false;

            cameraSettings.shutter = pshutter;
        }

        {
            CameraFocusStatus pfocus = new CameraFocusStatus();

            CameraStatusFocusMode pfocusMode = new CameraStatusFocusMode();
            // The focus mode starts at 2. The distance starts at 0.0 with unit 1.
            pfocusMode.mode = 2;
            pfocus.mode = pfocusMode;

            CameraStatusFocusDistance pfocusDistance = new CameraStatusFocusDistance();
            pfocusDistance.distance = 0.0;
            pfocusDistance.unit = 1;
            // The range the status copy reads, as the other range fields start.
            pfocusDistance.valueMinMax = new Pair<>(-1L, 1L);
            pfocus.distance = pfocusDistance;

            // Touch-spot and tracking statuses both start at 1.
            pfocus.touchSpotStatus = 1;
            pfocus.trackingStatus = 1;

            cameraSettings.focus = pfocus;
        }

        {
            // Every numeric zoom value starts at zero (0.0 for the double values, 0L for the
            // distance) inside its own -1 to 1 placeholder range. Each range is a separate Pair.
            Zoom pzoom = new Zoom();

            ZoomUnitStatus pzoomUnit = new ZoomUnitStatus();
            pzoomUnit.unit = 1;
            pzoom.unitStatus = pzoomUnit;

            ZoomValueStatus pzoomValue = new ZoomValueStatus();
            pzoomValue.value = 0.0;
            pzoomValue.valueMinMax = new Pair<>(-1L, 1L);
            pzoom.valueStatus = pzoomValue;

            ZoomDistanceStatus pzoomDistance = new ZoomDistanceStatus();
            pzoomDistance.distance = 0L;
            pzoomDistance.valueMinMax = new Pair<>(-1L, 1L);
            pzoom.distanceStatus = pzoomDistance;

            CameraStatusZoomClearImage pzoomClearImage = new CameraStatusZoomClearImage();
            pzoomClearImage.value = 0.0;
            pzoomClearImage.valueMinMax = new Pair<>(-1L, 1L);
            pzoomClearImage.available = false;
            pzoom.clearImageStatus = pzoomClearImage;

            CameraStatusZoomSetting pzoomSetting = new CameraStatusZoomSetting();
            // The zoom type starts Undefined and the digital extender option starts at 0. Both
            // have empty lists, and neither is available.
            pzoomSetting.value = ZoomType.Undefined;
            pzoomSetting.valueList = new ArrayList<>();
            pzoomSetting.isAvailable = false;
            pzoom.settingStatus = pzoomSetting;

            ZoomOptionStatus pdigitalExtenderMagnificationSetting = new ZoomOptionStatus();
            pdigitalExtenderMagnificationSetting.value = 0L;
            pdigitalExtenderMagnificationSetting.valueList = new ArrayList<>();
            pdigitalExtenderMagnificationSetting.isAvailable = false;
            pzoom.optionStatus = pdigitalExtenderMagnificationSetting;

            cameraSettings.zoom = pzoom;
        }

        {
            WhiteBalance pwhiteBalance = new WhiteBalance();

            // The mode starts at Auto while the preset starts at AWB. They are separate fields of
            // different objects, so changing one leaves the other unchanged.
            pwhiteBalance.mode = WhiteBalanceMode.Auto;

            WhiteBalancePresetStatus pwhiteBalancePresetStatus = new WhiteBalancePresetStatus();
            pwhiteBalancePresetStatus.whiteBalance = WhiteBalanceMode.AWB;
            pwhiteBalancePresetStatus.whiteBalanceList = new ArrayList<>();
            pwhiteBalance.preset = pwhiteBalancePresetStatus;

            WhiteBalanceColorSettings status = new WhiteBalanceColorSettings();
            // With step 1, the placeholder range -1 to 1 holds three whole steps, -1, 0 and 1. The
            // starting value 0 is one of them. Tint below uses the same numbers.
            ColorTemperatureRange pcolorTemperatureRange = new ColorTemperatureRange();
            pcolorTemperatureRange.value = 0L;
            pcolorTemperatureRange.valueMinMax = new Pair<>(-1L, 1L);
            pcolorTemperatureRange.step = 1L;
            status.colorTemperature = pcolorTemperatureRange;
            WhiteBalanceTintRange pwhiteBalanceTintRange = new WhiteBalanceTintRange();
            pwhiteBalanceTintRange.value = 0L;
            pwhiteBalanceTintRange.valueMinMax = new Pair<>(-1L, 1L);
            pwhiteBalanceTintRange.step = 1L;
            status.tintRange = pwhiteBalanceTintRange;
            status.isAwb = false;
            pwhiteBalance.atw = status;

            WhiteBalanceSwitchSettings pwhiteBalanceSwitchSettings = new WhiteBalanceSwitchSettings();
            // The white balance switch starts at MemoryA, with an empty list and not available.
            pwhiteBalanceSwitchSettings.value = MemoryMode.MemoryA;
            pwhiteBalanceSwitchSettings.valueList = new ArrayList<>();
            pwhiteBalanceSwitchSettings.available = false;
            pwhiteBalance.wbSwitch = pwhiteBalanceSwitchSettings;

            // The GM and AB fine-tuning directions are two separate GmFineTuningSettings objects,
            // so adjusting one axis leaves the other unchanged.
            pwhiteBalance.biaxialFineTuningGMDirection = new GmFineTuningSettings();
            pwhiteBalance.biaxialFineTuningABDirection = new GmFineTuningSettings();

            // Push AWB, preset, tint and absolute control all start disabled.
            pwhiteBalance.isPushAwbEnabled = false;
            pwhiteBalance.isPresetEnabled = false;
            pwhiteBalance.isTintEnabled = false;
            pwhiteBalance.isAbsoluteControl = false;

            cameraSettings.wb = pwhiteBalance;
        }

        {
            CameraGainStatus pgain = new CameraGainStatus();

            // The gain mode starts at 1 and the gain type at 2.
            GainModeStatus pgainModeStatus = new GainModeStatus();
            pgainModeStatus.mode = 1;
            pgain.mode = pgainModeStatus;

            CameraGainTypeStatus pcameraGainTypeStatus = new CameraGainTypeStatus();
            pcameraGainTypeStatus.gainType = 2;
            pgain.type = pcameraGainTypeStatus;

            CameraGainIsoStatus pcameraGainIsoStatus = new CameraGainIsoStatus();
            // The ISO values, and the minimum and maximum below, are four independent NumValue
            // objects.
            pcameraGainIsoStatus.isoValue = new NumValue();
            pcameraGainIsoStatus.currentIsoValue = new NumValue();
            pgain.isoValue = pcameraGainIsoStatus;

            DbValueStatus pgainDualSetting = new DbValueStatus();
            // The minimum and maximum are separate NumValue objects, so a bound is changed by
            // writing to that bound's own object.
            pgainDualSetting.minValue = new NumValue();
            pgainDualSetting.maxValue = new NumValue();
            pgain.dbValue = pgainDualSetting;

            GainBaseSensitivityStatus pgainBaseSensitivityStatus = new GainBaseSensitivityStatus();
            // The base sensitivity starts at High, with an empty list of choices.
            GainSensitivity highSensitivity = pgainBaseSensitivityStatus.gainBase = GainSensitivity.High;
            pgainBaseSensitivityStatus.valueList = new ArrayList<>();
            pgain.baseSensitivity = pgainBaseSensitivityStatus;

            EiGainStatus pgainDetailStatus = new EiGainStatus();
            // The EI gain starts at 0 with an empty label, an empty list and an empty display map,
            // so a reader can look values up without a null check.
            pgainDetailStatus.value = 0L;
            pgainDetailStatus.label = "";
            pgainDetailStatus.valueList = new ArrayList<>();
            pgainDetailStatus.displayValueMap = new HashMap<>();
            pgain.eiGain = pgainDetailStatus;

            ISOSwitchStatus psiso = new ISOSwitchStatus();
            psiso.value = 0L;
            psiso.valueList = new ArrayList<>();
            pgain.baseIsoSwitchEi = psiso;

            // Depth-of-field interlocking starts off. The adjustment mode matches the ND section's
            // starting value of 2.
            pgain.depthOfFieldAdjustmentMode = 2;
            pgain.depthOfFieldInterlocking = false;

            cameraSettings.gain = pgain;
        }

        {
            // Only the MLUT category and the scene file are created here. Every other gamma part,
            // and the scene file's displayValueMap, is added by the fill-in block below, which
            // needs sceneFile to exist already.
            ExposureBarRecord pexposureBarRecord = new ExposureBarRecord();

            MlutCategoryStatus pmlutCategoryStatus = new MlutCategoryStatus();
            pmlutCategoryStatus.valueList = new ArrayList<>();
            pexposureBarRecord.mlutCategory = pmlutCategoryStatus;

            SceneFileStatus psceneFileStatus = new SceneFileStatus();
            psceneFileStatus.value = 0L;
            psceneFileStatus.valueList = new ArrayList<>();
            pexposureBarRecord.sceneFile = psceneFileStatus;

            cameraSettings.gamma = pexposureBarRecord;
        }

        {
            OtherSettings pOtherSettings = new OtherSettings();

            CameraStatusLiveviewImageQuality pLiveviewImageQuality = new CameraStatusLiveviewImageQuality();
            // Live view quality and VERIC detail both start at High, with empty choice lists, and
            // the setting starts unavailable.
            pLiveviewImageQuality.value = LiveviewImageQualityType.High;
            pLiveviewImageQuality.valueList = new ArrayList<>();
            pLiveviewImageQuality.vericDetailValue = VericLevel.VericHigh;
            // Starts as an empty list. A LinkedList makes adding at either end cheap.
            pLiveviewImageQuality.vericDetailValueList = new LinkedList<>();
            pLiveviewImageQuality.isAvailable = false;
            pOtherSettings.liveImageQuality = pLiveviewImageQuality;

            PositionKeySettingStatus pPositionKeySettingStatus = new PositionKeySettingStatus();
            // The priority mode starts Undefined, with an empty list and not available.
            pPositionKeySettingStatus.value = PriorityMode.Undefined;
            pPositionKeySettingStatus.valueList = new ArrayList<>();
            pPositionKeySettingStatus.isAvailable = false;
            pOtherSettings.positionKeySetting = pPositionKeySettingStatus;

            AeLockStatus pAeLockStatus = new AeLockStatus();
            // AE lock starts at value 1 and unavailable.
            pAeLockStatus.value = 1;
            pAeLockStatus.available = false;
            pOtherSettings.aeLock = pAeLockStatus;

            CameraStatusGammaColorGamut pCameraStatusGammaColorGamut = new CameraStatusGammaColorGamut();
            pCameraStatusGammaColorGamut.colorGamut = 1;
            pCameraStatusGammaColorGamut.entries = pCameraStatusGammaColorGamut.entries;
            pOtherSettings.colorGamut = pCameraStatusGammaColorGamut;
            // Set after the object is attached to pOtherSettings. Because both hold the same
            // reference, the true value is still seen through cameraSettings.others.colorGamut.
            pCameraStatusGammaColorGamut.isAvailable = true;

            cameraSettings.others = pOtherSettings;
        }

        {
            ImageStabilization pimageStabilization = new ImageStabilization();

            // SteadyShot and the level mode both start Off, and the focal length starts at 0, each
            // with an empty list. steadyType is added only in the fill-in block.
            SteadyShotStatus psteadyShot = new SteadyShotStatus();
            psteadyShot.value = StabilizationMode.Off;
            psteadyShot.valueList = new ArrayList<>();
            pimageStabilization.steadyShot = psteadyShot;

            CameraStatusISFocalLength pimageStabilizationValue = new CameraStatusISFocalLength();
            pimageStabilizationValue.value = 0;
            pimageStabilizationValue.valueList = new ArrayList<>();
            pimageStabilization.focalLength = pimageStabilizationValue;

            CameraStatusISLevelMode pImageStabilizationLevelMode = new CameraStatusISLevelMode();
            pImageStabilizationLevelMode.value = LevelMode.Off;
            pImageStabilizationLevelMode.valueList = new ArrayList<>();
            pimageStabilization.levelMode = pImageStabilizationLevelMode;

            cameraSettings.imageStabilization = pimageStabilization;
        }

        {
            CameraStatusFps pcameraStatusFps = new CameraStatusFps();

            SAndQMode psAndQMode = new SAndQMode();
            // S&Q mode starts at None and the S&Q frame rate at 0, each with an empty list. The
            // availability and control flags below all start false.
            psAndQMode.value = OnOffState.None;
            psAndQMode.valueList = new ArrayList<>();
            pcameraStatusFps.sAndQMode = psAndQMode;

            RecordingCropState precordingCropState = new RecordingCropState();
            precordingCropState.value = 0L;
            precordingCropState.valueList = new ArrayList<>();
            pcameraStatusFps.sAndQFrameRate = precordingCropState;

            pcameraStatusFps.isAvailableSAndQMode = false;
            pcameraStatusFps.isControlExposureProgramMode = false;
            pcameraStatusFps.isAvailableSAndQFrameRate = false;

            cameraSettings.fps = pcameraStatusFps;
        }

        {
            AdvFocus set = new AdvFocus();

            // The remaining advanced focus parts (focus area, both lens information objects,
            // transition and subject shift) and the AF assist value list are added in the fill-in
            // block, which relies on afAssist being created here.
            CameraStatusAdvancedFocusValue advFocus = new CameraStatusAdvancedFocusValue();
            advFocus.focusValue = 0L;
            advFocus.valueMinMax = new Pair<>(-1L, 1L);
            // Unlike most settings here, the focus value starts enabled, inside the usual -1 to 1
            // placeholder range.
            advFocus.valueEnable = true;
            set.focusValue = advFocus;

            CameraStatusAdvancedTouchFunction touchFunction = new CameraStatusAdvancedTouchFunction();
            // Touch operation starts OFF while the touch function starts at TrackingAF.
            // isTouchOperation starts false, matching the OFF operation.
            touchFunction.valueOperation = TouchAfMode.OFF;
            touchFunction.valueListOperation = new ArrayList<>();
            touchFunction.valueFunction = RemoteTouchFunction.TrackingAF;
            touchFunction.valueListFunction = new ArrayList<>();
            touchFunction.isTouchOperation = false;
            set.touchFunction = touchFunction;

            SubjectRecognitionState subjectRecognitionState = new SubjectRecognitionState();
            // Subject recognition starts Off and unsupported, with an empty list and an empty
            // display map.
            subjectRecognitionState.value = SubjectRecognitionMode.Off;
            subjectRecognitionState.valueList = new ArrayList<>();
            subjectRecognitionState.displayValueMap = new HashMap<>();
            subjectRecognitionState.isSupported = false;
            set.subjectRecognition = subjectRecognitionState;

            CinematicVlogAfTransitionSpeedStatus cinematicVlogAfTransitionSpeedStatus = new CinematicVlogAfTransitionSpeedStatus();
            // The transition speed starts Undefined with an empty list.
            cinematicVlogAfTransitionSpeedStatus.tTransitionSpeed = Priority.Undefined;
            cinematicVlogAfTransitionSpeedStatus.lTransitionSpeedList = new ArrayList<>();
            set.transitionSpeed = cinematicVlogAfTransitionSpeedStatus;

            AFAssistState aFAssistState = new AFAssistState();
            // AF assist starts at 2 and unavailable. Its valueList is assigned only in the fill-in
            // block.
            aFAssistState.value = 2;
            aFAssistState.isAvailable = false;
            set.afAssist = aFAssistState;

            cameraSettings.advFocus = set;
        }

        {
            AdvancedIrisStatus advancedIrisStatus = new AdvancedIrisStatus();

            // The iris value starts at 0 inside -1 to 1. The available range also spans -1 to 1
            // but starts turned off through isEnabledAvailableRange. Each range is its own Pair.
            CameraAdvancedIrisStatus cameraAdvancedIrisStatus = new CameraAdvancedIrisStatus();
            cameraAdvancedIrisStatus.value = 0L;
            cameraAdvancedIrisStatus.valueMinMax = new Pair<>(-1L, 1L);
            cameraAdvancedIrisStatus.isEnabledAvailableRange = false;
            cameraAdvancedIrisStatus.availableValueMinMax = new Pair<>(-1L, 1L);
            advancedIrisStatus.irisValue = cameraAdvancedIrisStatus;

            advancedIrisStatus.isRelativeLocked = false;
            // Starts as a pro camera's iris but not relatively locked, with the value and
            // available ranges both spanning -1 to 1.
            advancedIrisStatus.isProCamera = true;
            // The exposure step starts at 2.
            advancedIrisStatus.exposureStep = 2;

            cameraSettings.advIris = advancedIrisStatus;
        }

        {
            CameraStatusAdvancedND advancedND = new CameraStatusAdvancedND();
            // Unlike the white balance ranges, the advanced ND range starts with step 0 rather
            // than 1, around the same value 0 inside -1 to 1.
            advancedND.value = 0L;
            advancedND.valueMinMax = new Pair<>(-1L, 1L);
            advancedND.step = 0L;
            cameraSettings.advNd = advancedND;
        }

        {
            CameraStatusStream stream = new CameraStatusStream();

            StreamTargetDestinationSelectStatus target = new StreamTargetDestinationSelectStatus();
            // The target and display selections both start at 0 with empty lists.
            target.value = 0;
            target.valueList = new ArrayList<>();
            stream.infoTarget = target;

            StreamDisplayStatus display = new StreamDisplayStatus();
            display.value = 0;
            display.candidates = new ArrayList<>();
            stream.display = display;

            // displayNames is a list separate from displayName, whose single value starts as an
            // empty string.
            stream.displayNames = new LinkedList<>();

            CameraStatusStreamDisplayName displayName = new CameraStatusStreamDisplayName();
            displayName.value = "";
            stream.displayName = displayName;

            StreamResolution resolution = new StreamResolution();
            // A 0 by 0 Size is the unset resolution. The format resolution further down starts the
            // same way.
            resolution.value = new Size(0, 0);
            resolution.candidates = new ArrayList<>();
            stream.resolution = resolution;

            // The bit rate keeps separate min and max fields instead of a Pair, but uses the same
            // -1 to 1 placeholder, with value 0 and step 1.
            CameraStreamBitRate bitRate = new CameraStreamBitRate();
            bitRate.value = 0L;
            bitRate.min = -1L;
            bitRate.max = 1L;
            bitRate.step = 1L;
            stream.bitRate = bitRate;

            StreamEnableStatus status = new StreamEnableStatus();
            // Streaming starts disabled and the codec Undefined, with an empty list of candidate
            // codecs.
            status.value = false;
            stream.enableStatus = status;

            StreamCodecStatus streamCodecStatus = new StreamCodecStatus();
            streamCodecStatus.value = StreamCodec.Undefined;
            streamCodecStatus.candidates = new ArrayList<>();
            stream.codec = streamCodecStatus;

            cameraSettings.stream = stream;
        }

        {
            ExposureItem framing = new ExposureItem();

            // Framing starts off and auto framing starts off. Every auto framing choice below
            // starts Undefined.
            FramingStatusBase statusBase = new FramingStatusBase();
            statusBase.value = false;
            framing.status = statusBase;

            FramingAutoStatus autoModeInformation = new FramingAutoStatus();

            AutoFramingSetting autoFramingSetting = new AutoFramingSetting();
            autoFramingSetting.value = false;
            autoModeInformation.autoFraming = autoFramingSetting;

            autoModeInformation.scale = FramingScale.Undefined;
            autoModeInformation.trackingStartMode = TrackingStartMode.Undefined;
            autoModeInformation.productionEffect = ZoomMode.Undefined;
            autoModeInformation.mode = FramingMode.Undefined;

            // Auto and manual modes each hold their own FramingSpeed, so editing one mode's
            // speed leaves the other untouched.
            autoModeInformation.speed = new FramingSpeed();
            autoModeInformation.isSupported = false;

            framing.autoInformation = autoModeInformation;

            FramingManualStatus manualModeInformation = new FramingManualStatus();
            manualModeInformation.speed = new FramingSpeed();
            // Manual framing starts unsupported, like auto framing. The framing mode starts at 1
            // and is not editable.
            manualModeInformation.supported = false;
            framing.manualInformation = manualModeInformation;

            framing.mode = 1;
            framing.editable = false;

            cameraSettings.framing = framing;
        }

        {
            // The parts the status copy (CameraSettingsStatus's copy constructor, which each listener's
            // status goes through) reads and the blocks above leave unset: each starts empty.
            cameraSettings.shutter.slow.valueList = new ArrayList<>();
            // Each line here writes into an object made by an earlier block (for example
            // shutter.slow, gamma.sceneFile and advFocus.afAssist). Moving this block above those
            // blocks would throw a NullPointerException.
            cameraSettings.shutter.slow.extendedValueList = new ArrayList<>();
            cameraSettings.shutter.speed.valueList = new ArrayList<>();
            cameraSettings.shutter.speed.extendedValueList = new ArrayList<>();
            cameraSettings.shutter.angle.valueList = new ArrayList<>();
            cameraSettings.shutter.angle.extendedValueList = new ArrayList<>();
            // The base ISO gets an empty list and an empty display map. The dual gain is a bare
            // new object with nothing set.
            cameraSettings.gain.baseIso = new BaseIsoStatus();
            cameraSettings.gain.baseIso.valueList = new ArrayList<>();
            cameraSettings.gain.baseIso.displayValueMap = new HashMap<>();
            cameraSettings.gain.dualGain = new DualGainStatus();
            cameraSettings.gamma.settingStatus = new ExposureBarSettingStatus();
            cameraSettings.gamma.settingStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.settingStatus.displayValues = new ArrayList<>();
            // The gamma values A to D, G and H are six distinct CameraStatusGammaValue objects, so
            // writing one gamma value leaves the others as they are.
            cameraSettings.gamma.gammaValueA = new CameraStatusGammaValue();
            cameraSettings.gamma.gammaValueB = new CameraStatusGammaValue();
            cameraSettings.gamma.gammaValueC = new CameraStatusGammaValue();
            cameraSettings.gamma.gammaValueD = new CameraStatusGammaValue();
            cameraSettings.gamma.gammaBarList = new ArrayList<>();
            cameraSettings.gamma.gammaValueG = new CameraStatusGammaValue();
            cameraSettings.gamma.gammaValueH = new CameraStatusGammaValue();
            cameraSettings.gamma.categoryStatus = new ExposureBarCategoryStatus();
            cameraSettings.gamma.categoryStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.userValue = new Mlut3dUserValue();
            cameraSettings.gamma.userValue.valueList = new ArrayList<>();
            cameraSettings.gamma.userValue.displayValueMap = new HashMap<>();
            // The scene file object already exists, so it keeps its value 0 and its list. Only its
            // display map is added here.
            cameraSettings.gamma.sceneFile.displayValueMap = new HashMap<>();
            cameraSettings.gamma.detailSetting = new GammaDetailSetting();
            cameraSettings.gamma.detailSetting.valueList = new ArrayList<>();
            cameraSettings.gamma.selectStatus = new GammaSelectStatus();
            cameraSettings.gamma.selectStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.lookupStatus = new GammaLookupStatus();
            cameraSettings.gamma.lookupStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.lookupStatus.displayValueMap = new HashMap<>();
            cameraSettings.gamma.lookupStatus.labelMap = new HashMap<>();
            // The lookup table status gets four separate empty maps (display values, labels,
            // minimums and maximums) plus its value list.
            cameraSettings.gamma.lookupTableStatus = new GammaLookupTableStatus();
            cameraSettings.gamma.lookupTableStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.lookupTableStatus.displayValueMap = new HashMap<>();
            cameraSettings.gamma.lookupTableStatus.labelMap = new HashMap<>();
            cameraSettings.gamma.lookupTableStatus.minValueMap = new HashMap<>();
            cameraSettings.gamma.lookupTableStatus.maxValueMap = new HashMap<>();
            cameraSettings.gamma.toggleStatus = new GammaToggleStatus();
            cameraSettings.gamma.optionStatus = new GammaOptionStatus();
            cameraSettings.gamma.optionStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.rangeOptionStatus = new GammaRangeOptionStatus();
            cameraSettings.gamma.rangeOptionStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.choiceStatus = new GammaChoiceStatus();
            cameraSettings.gamma.choiceStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.gammaItemList = new ArrayList<>();
            cameraSettings.gamma.presetStatus = new GammaPresetStatus();
            cameraSettings.gamma.presetStatus.valueList = new ArrayList<>();
            cameraSettings.gamma.curveStatus = new GammaCurveStatus();
            cameraSettings.gamma.curveStatus.valueList = new ArrayList<>();
            // Five other-settings sections each start with an empty list. The cinematic vlog
            // setting is a bare new object with nothing set.
            cameraSettings.others.autoPowerOffTemperature = new AutoPowerOffTemperatureStatus();
            cameraSettings.others.autoPowerOffTemperature.valueList = new ArrayList<>();
            cameraSettings.others.expCtrlType = new ExposureControlType();
            cameraSettings.others.expCtrlType.valueList = new ArrayList<>();
            cameraSettings.others.dRangeOptimizer = new DRangeOptimizerStatus();
            cameraSettings.others.dRangeOptimizer.valueList = new ArrayList<>();
            cameraSettings.others.expMeterMode = new ExposureMeterModeStatus();
            cameraSettings.others.expMeterMode.valueList = new ArrayList<>();
            cameraSettings.others.shootingMode = new ShootingModeStatus();
            cameraSettings.others.shootingMode.valueList = new ArrayList<>();
            cameraSettings.others.cinematicVlogSetting = new CinematicVlogStatus();
            cameraSettings.imageStabilization.steadyType = new SteadyShotTypeStatus();
            cameraSettings.imageStabilization.steadyType.valueList = new ArrayList<>();
            cameraSettings.advFocus.focusArea = new FocusAreaState();
            cameraSettings.advFocus.focusArea.valueList = new ArrayList<>();
            // Lens information A and B are separate objects, so updating one does not change the
            // other.
            cameraSettings.advFocus.lensInfoA = new CameraStatusAdvancedLensInformation();
            cameraSettings.advFocus.lensInfoB = new CameraStatusAdvancedLensInformation();
            cameraSettings.advFocus.transition = new AFTransitionState();
            cameraSettings.advFocus.transition.valueList = new ArrayList<>();
            cameraSettings.advFocus.subjShift = new AFSubjShiftState();
            cameraSettings.advFocus.subjShift.valueList = new ArrayList<>();
            // Only the list is added to the existing AF assist object, so its value 2 and its
            // false availability from the advanced focus block stay as they were.
            cameraSettings.advFocus.afAssist.valueList = new ArrayList<>();
        }

        // Attached only after the fill-in block, so monitorStatus never refers to a partly built
        // settings tree during construction.
        monitorStatus.cameraStatus = cameraSettings;

        {
            AssignStatus remoteConfig = new AssignStatus(4);
            new ArrayList<>();
            new HashMap<>();
            new HashMap<>();
            new ArrayList<>();
            new HashMap<>();
            new HashMap<>();
            // Replaced with a fresh empty map, so assignments never starts null.
            remoteConfig.assignments = new HashMap<>();
            monitorStatus.assignStatus = remoteConfig;
        }

        {
            FormatStatus resolutionList = new FormatStatus();

            ImagerMode imagerModeSetting = new ImagerMode();
            MovieQuality fileFormat = new MovieQuality();
            // Container, codec and bitrate all start at 1.
            fileFormat.container = 1;
            fileFormat.codec = 1;
            fileFormat.bitrate = 1;
            // Make the initialised format visible before it is published.
            VarHandle.storeStoreFence();
            imagerModeSetting.value = fileFormat;
            // The imager mode candidate list starts empty.
            imagerModeSetting.candidates = new ArrayList<>();
            resolutionList.imagerMode = imagerModeSetting;

            CodecCategory movieMode = new CodecCategory();
            // The codec category's value is itself a list and starts empty, unlike the single
            // values of the other format entries.
            movieMode.value = new ArrayList<>();
            movieMode.candidates = new ArrayList<>();
            resolutionList.codecCategory = movieMode;

            VideoFormat videoFormatSetting = new VideoFormat();
            videoFormatSetting.value = MovieFileFormat.Undefined;
            videoFormatSetting.candidates = new ArrayList<>();
            resolutionList.videoFormat = videoFormatSetting;

            FrameRate holder = new FrameRate();
            holder.value = FrameRateMode.Undefined;
            holder.candidates = new ArrayList<>();
            // The frame rate starts Undefined but editable. It is the only format entry here with
            // an editable flag.
            holder.editable = true;
            resolutionList.frameRate = holder;

            Resolution resolutionSetting = new Resolution();
            // The format resolution starts at a 0 by 0 Size, the same unset value as the stream
            // resolution.
            resolutionSetting.value = new Size(0, 0);
            resolutionSetting.candidates = new ArrayList<>();
            resolutionList.resolution = resolutionSetting;

            RecordSetting recordSettingHolder = new RecordSetting();
            // The record setting starts Undefined, with an empty list of candidates.
            recordSettingHolder.value = MovieFormat.Undefined;
            recordSettingHolder.candidates = new ArrayList<>();
            resolutionList.recordSetting = recordSettingHolder;

            monitorStatus.formatStatus = resolutionList;
        }

        {
            RecTimeStatus recTimeStatus = new RecTimeStatus();
            // Recording time starts unavailable at 0.
            recTimeStatus.recTimeAvailable = false;
            recTimeStatus.recTime = 0L;
            monitorStatus.recTime = recTimeStatus;
        }

        {
            LensModelInfo lensModelName = new LensModelInfo();
            // The lens model name starts as an empty string.
            lensModelName.value = "";
            monitorStatus.lensModelName = lensModelName;
        }

        // All seven monitor flags start false: overheating, remote control, the four VERIC flags
        // and live view.
        monitorStatus.isDeviceOverHeating = false;
        monitorStatus.isRemoteControlAvailable = false;
        monitorStatus.isSupportedVericMonitoring = false;
        monitorStatus.isEnableVericMonitoring = false;
        monitorStatus.isChangedVericMonitoringCondition = false;
        monitorStatus.isEnableLiveView = false;
        monitorStatus.isEnableVericPlayback = false;

        // Attached only after every monitor section, including recTime and lensModelName, has been
        // set.
        this.settings.monitorStatus = monitorStatus;

        {
            SystemLogStatus getInformationStatus = new SystemLogStatus();
            // Starts unpaired, with an empty model name, serial number and firmware version.
            getInformationStatus.paired = false;
            getInformationStatus.modelName = "";
            getInformationStatus.serialNumber = "";
            getInformationStatus.firmwareVersion = "";
            this.settings.systemLogStatus = getInformationStatus;
        }

        {
            ContentsInfoStatus contentsInfoStatus = new ContentsInfoStatus();
            // Starts with an empty contents list.
            contentsInfoStatus.contentsInfos = new ArrayList<>();
            this.settings.contentsInfoStatus = contentsInfoStatus;
        }

        // Written explicitly as null, which is also the default for an object field.
        pendingPipeline = null;
        // Created last, so it gets the spec and a settings object whose sections are all already
        // attached.
        this.pipeline = new DeviceCommunicationModule(spec, this.settings, true);
    }

}
