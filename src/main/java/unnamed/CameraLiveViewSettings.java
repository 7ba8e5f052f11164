/*
 * Adapts a camera property store to the app's status and control calls for one connection type,
 * extending CameraFocusStateReader. Public setters parse an incoming name and write the matching
 * property under `lock`. They also keep the name in a field so refreshConnectionState can apply
 * the live-view quality and position key again after the base class refreshes. buildSettingsList
 * fills the store's pending key list once, and isSettingAvailable checks are made against setting
 * keys of that kind. readStatus copies the store into the shutter, focus, white balance, focus
 * position and zoom sections of a ConnectorStatus. The cameraSettings store is read under `lock`,
 * and the tunnel details are read under `tunnelLock` while `lock` is held.
 */
package unnamed;

import android.util.Pair;

import com.draratro.promobile.external.ssh.SshClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class CameraLiveViewSettings extends CameraFocusStateReader {

    /**
     * Logger used in this class only for the four error paths: an unparsable quality name, an
     * unknown position key, an unknown S&Q state, and an S&Q change with no settable target.
     */
    public static final Logger2 LOG3 = LoggerFactory.getLogger(CameraLiveViewSettings.class.getName());
    /**
     * Starts empty, so getLiveViewUrl falls back to defaultLiveViewUrl until
     * refreshConnectionState reads a URL from the camera; once set, it holds the tunnel-rewritten
     * form.
     */
    public String liveViewUrl2 = "";
    /**
     * Quality name applied again on every refresh; setProjectName replaces it only after a
     * successful write to a present store.
     */
    public String liveViewImageQualityName;
    /**
     * PriorityMode name, matched by toString, that refreshConnectionState applies again;
     * setProjectPath replaces it under the same rule as the quality name.
     */
    public String positionKeySettingName;


    /**
     * liveviewUrl goes to the base class; the two names are only stored here and reach the camera
     * on the next refreshConnectionState.
     */
    public CameraLiveViewSettings(CommunicationSettingData settingData, ConnectorStatus connectorStatus, String uid, String liveviewUrl, String liviewViewImageQualityName, String positionKeySettingName) {
        super(settingData, connectorStatus, uid, liveviewUrl);
        this.liveViewImageQualityName = liviewViewImageQualityName;
        this.positionKeySettingName = positionKeySettingName;
    }

    // 撮影モードの序数から S&Q 切り替え先の候補を返す
    public static List<ShootingMode> getSAndQModeTargets(ShootingMode sAndQShootingMode) {
        // Works on the enum's declaration order, so reordering or inserting ShootingMode constants
        // silently changes this mapping. Each pair of ordinals, such as 37 and 57, maps to one
        // target. Ordinals 47 to 52 give two targets in preference order, and setStatus takes the
        // first that the camera lists as settable. Any other ordinal gives an empty list, which
        // leads to the "No switch target" error.
        switch (sAndQShootingMode.ordinal()) {
            case 37:
            case 57:
                return List.of(ShootingMode.MovieRecordingSlowAndQuickMotionP);
            case 38:
            case 58:
                return List.of(ShootingMode.MovieRecordingSlowAndQuickMotionA);
            case 39:
            case 59:
                return List.of(ShootingMode.MovieRecordingSlowAndQuickMotionS);
            case 40:
            case 60:
                return List.of(ShootingMode.MovieRecordingSlowAndQuickMotionM);
            case 41:
            case 61:
                return List.of(ShootingMode.MovieRecordingSlowAndQuickMotionAUTO);
            case 42:
            case 56:
                return List.of(ShootingMode.SlowAndQuickFMode);
            case 47:
                return List.of(ShootingMode.MovieRecordingP, ShootingMode.IntervalRECMovieP);
            case 48:
                return List.of(ShootingMode.MovieRecordingA, ShootingMode.IntervalRECMovieA);
            case 49:
                return List.of(ShootingMode.MovieRecordingS, ShootingMode.IntervalRECMovieS);
            case 50:
                return List.of(ShootingMode.MovieRecordingM, ShootingMode.IntervalRECMovieM);
            case 51:
                return List.of(ShootingMode.MovieRecordingAUTO, ShootingMode.IntervalRECMovieAUTO);
            case 52:
                return List.of(ShootingMode.MovieFMode, ShootingMode.IntervalRECMovieFMode);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Reports whether movie recording can be operated by asking the store's setFocusControl for
     * MovieRec with true. With no store it returns false without waiting on anything else.
     */
    @Override
    public final boolean isMovieRecOperable() {
        synchronized (lock) {
            CameraPropertyStore settings = cameraSettings;
            return settings != null ? settings.setFocusControl(CameraOperation.MovieRec, true) : false;
        }
    }

    public final boolean isBaseLookImportUnsupported() {
        // This is true only when the Veric playback key is listed and the connection is not USB
        // (protocol 0x02). isVericPlaybackSupported returns the same value.
        return isSettingAvailable("Veric PlaybackMode", this.cameraSettings) && (settingData.connectionProtocol != 0x02);
    }

    /**
     * Maps the low byte of MovieRecordingState through the switch: 255→1, 0→2, 1→3, 2→4, 3→5. It
     * then counts states 3 and 5 as recording. For example, 0x0101 has low byte 1, which gives
     * candidate 3 and true; low byte 2 gives candidate 4 and false. A null value, or a byte
     * matching no code, leaves state at 1 and returns false; the unmatched case is also logged.
     */
    @Override
    public final boolean isRecording(CameraPropertyStore ptpWrapper) {
        Long movieRecordingState = ptpWrapper.getCurrentValue(CameraPropertyCode.MovieRecordingState);
        int state = 1;
        if (movieRecordingState != null) {
            int stateCode = movieRecordingState.intValue();
            boolean matched = false;
            for (int candidate : StringUtils2.values(5)) {
                int candidateCode;
                switch (candidate) {
                    case 1:
                        candidateCode = 255;
                        break;
                    case 2:
                        candidateCode = 0;
                        break;
                    case 3:
                        candidateCode = 1;
                        break;
                    case 4:
                        candidateCode = 2;
                        break;
                    case 5:
                        candidateCode = 3;
                        break;
                    default:
                        throw null;
                }
                // Only the low 8 bits are compared, so higher bits in the property value are
                // ignored.
                if (candidateCode == (stateCode & 0xff)) {
                    state = candidate;
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                LogUtils.logWithPrefix(stateCode, "]", new StringBuilder("unknown value ["));
            }
        }
        return state == 3 || state == 5;
    }

    /**
     * Writes the focus mode back: 0x02 is kept as 0x02, and any other current value, e.g. 0x03, is
     * replaced by 0x05 before encoding. With no store it does nothing.
     */
    @Override
    public final void reset() {
        synchronized (lock) {
            CameraPropertyStore settings = cameraSettings;
            if (settings == null) {
                return;
            }
            var focusMode = settings.getFocusModeNow() != 0x02 ? 0x05 : 0x02;
            settings.setLongProperty(CameraPropertyCode.FocusMode, EnableStatusCodec.encodeFocusMode(focusMode));
        }
    }

    @Override
    public final void refreshConnectionState() {
        // The base refresh runs first and outside `lock`, so the store and tunnel info it sets are
        // what the steps below read.
        super.refreshConnectionState();

        synchronized (lock) {
            if (cameraSettings != null) {
                // The URL and quality steps run only when isMonitoringDeliverySupported is false
                // for this store; the position key block below runs in either case.
                if (!isMonitoringDeliverySupported(cameraSettings)) {
                    // ライブビューURL以外に固有の通信設定を行う
                    var isEnabled = cameraSettings.isEnabled(CameraPropertyCode.LiveViewUrl);
                    if (isEnabled) {
                        liveViewUrl2 = cameraSettings.getStringValue(CameraPropertyCode.LiveViewUrl);
                        // tunnelLock is taken while lock is held; any other path that needs both
                        // should take them in this same order to avoid a deadlock.
                        synchronized (tunnelLock) {
                            // 利用するライブビューURLで tunnelInfoから変換を行う
                            String liveViewUrlX = liveViewUrl2;
                            SshClient.TunnelInfo info = tunnelInfo;
                            // With no tunnel the camera's URL is kept as read; otherwise host and
                            // port are replaced with the tunnel's destination.
                            liveViewUrl2 = info != null
                                    ? CameraFocusStateReader.replaceTunnelHost(liveViewUrlX, info.dstHost, info.dstPort, info)
                                    : liveViewUrlX;
                        }
                    }
                    // An unparsable stored name leaves the camera's quality untouched; there is no
                    // log here, unlike setProjectName.
                    var qualityType = LiveviewImageQualityType.parse(liveViewImageQualityName);
                    if (qualityType != null) {
                        // Ordinal 1 of the quality type is written as code 3, and every other
                        // ordinal as code 2, before encoding; setProjectName uses the same
                        // mapping.
                        var code = qualityType.ordinal() != 1 ? 2 : 3;
                        cameraSettings.setLongProperty(CameraPropertyCode.LiveviewImageQuality, EnableStatusCodec.encodeLiveviewQuality(code));
                    }
                }
            }
        }

        // This is a second lock section, so cameraSettings is checked again; it may have changed
        // since the block above released the lock.
        synchronized (lock) {
            if (cameraSettings != null) {
                var current = positionKeySettingName;
                // A name matching no PriorityMode (including the initial null) passes null to
                // setPositionKeySetting rather than skipping the call.
                var positionKeySetting = Arrays.stream(PriorityMode.values()).filter(p -> p.toString().equals(current)).findFirst().orElse(null);
                cameraSettings.setPositionKeySetting(positionKeySetting);
            }
        }
    }

    @Override
    public final String getLiveViewUrl() {
        // An external live view keeps liveViewUrl2 even when it is empty; only the non-external
        // case falls back to the default.
        if (!externalLiveView && liveViewUrl2.isEmpty()) {
            return defaultLiveViewUrl;
        }
        return liveViewUrl2;
    }

    @Override
    public final LinkedList<DriveInfo> getMediaSlotInfos(CameraPropertyStore driverWrapper) {
        // Slots appear in the order A, B, internal; an unsupported slot is left out, so the list
        // can be empty.
        var driveInfoList = new LinkedList<DriveInfo>();

        if (driverWrapper.isOperationSupported(CameraPropertyCode.MediaSLOT1Status)) {
            DriveInfo driveInfo = new DriveInfo();
            int afCodeSetting = driverWrapper.getAfCodeSetting(CameraPropertyCode.MediaSLOT1Status);
            driveInfo.driveId = "extslota";
            // A disabled slot reports "Unknown". An enabled slot reports "Mounted" only for
            // setting code 2 and "none" for any other code. The code is read before the enabled
            // check, even when it will not be used.
            driveInfo.status = driverWrapper.isEnabled(CameraPropertyCode.MediaSLOT1Status) ?
                    (afCodeSetting == 2 ? "Mounted" : "none")
                    : "Unknown";
            driveInfo.availableTime = driverWrapper.getLongValue(CameraPropertyCode.MediaSLOT1RemainingShootingTime);
            driveInfo.clipTypes = Arrays.asList("main", "proxy");
            driveInfo.playActive = driverWrapper.isTimingFlag(CameraPropertyCode.MediaSLOT1Player);
            driveInfo.recActive = driverWrapper.isProxyIncluded(CameraPropertyCode.MediaSLOT1Player);
            driveInfoList.add(driveInfo);
        }

        // Same rules as slot 1, using the SLOT2 property codes.
        if (driverWrapper.isOperationSupported(CameraPropertyCode.MediaSLOT2Status)) {
            DriveInfo driveInfo = new DriveInfo();
            int afCodeSetting = driverWrapper.getAfCodeSetting(CameraPropertyCode.MediaSLOT2Status);
            driveInfo.driveId = "extslotb";
            driveInfo.status = driverWrapper.isEnabled(CameraPropertyCode.MediaSLOT2Status) ?
                    (afCodeSetting == 2 ? "Mounted" : "none")
                    : "Unknown";
            driveInfo.availableTime = driverWrapper.getLongValue(CameraPropertyCode.MediaSLOT2RemainingShootingTime);
            driveInfo.clipTypes = Arrays.asList("main", "proxy");
            driveInfo.playActive = driverWrapper.isTimingFlag(CameraPropertyCode.MediaSLOT2Player);
            driveInfo.recActive = driverWrapper.isProxyIncluded(CameraPropertyCode.MediaSLOT2Player);
            driveInfoList.add(driveInfo);
        }

        // The internal slot reads status and remaining time like the others but never sets
        // playActive or recActive, so those keep DriveInfo's defaults.
        if (driverWrapper.isOperationSupported(CameraPropertyCode.MediaSLOT3Status)) {
            DriveInfo driveInfo = new DriveInfo();
            int afCodeSetting = driverWrapper.getAfCodeSetting(CameraPropertyCode.MediaSLOT3Status);
            driveInfo.driveId = "intsd";
            driveInfo.status = driverWrapper.isEnabled(CameraPropertyCode.MediaSLOT3Status) ?
                    (afCodeSetting == 2 ? "Mounted" : "none")
                    : "Unknown";
            driveInfo.availableTime = driverWrapper.getLongValue(CameraPropertyCode.MediaSLOT3RemainingShootingTime);
            driveInfo.clipTypes = Arrays.asList("main", "proxy");
            driveInfoList.add(driveInfo);
        }

        return driveInfoList;

    }

    /**
     * Clip playback is never offered through this class, whatever the store reports.
     */
    @Override
    public final boolean isClipPlaybackSupported() {
        return false;
    }

    @Override
    public final boolean isVericPlaybackSupported() {
        return isBaseLookImportUnsupported();
    }

    /**
     * Parses projectName as a live-view image quality name. An unknown name is logged and changes
     * nothing. With no store, nothing is written and the stored name is not updated either, so the
     * next refresh still applies the old name.
     */
    @Override
    public final void setProjectName(String projectName) {
        var qualityType = LiveviewImageQualityType.parse(projectName);
        if (qualityType == null) {
            LOG3.error("<liveviewImageQuality> FAILED[LiveviewImageQuality.parse.({})]", projectName);
            return;
        }
        synchronized (lock) {
            if (cameraSettings != null) {
                // Same ordinal mapping as in refreshConnectionState: ordinal 1 → 3, others → 2.
                var code = qualityType.ordinal() != 1 ? 2 : 3;
                cameraSettings.setLongProperty(CameraPropertyCode.LiveviewImageQuality, EnableStatusCodec.encodeLiveviewQuality(code));
                liveViewImageQualityName = projectName;
            }
        }

    }

    /**
     * Matches sourcePath against PriorityMode names by toString and applies it as the position
     * key. An unknown name is logged; a missing store means neither the camera nor
     * positionKeySettingName changes.
     */
    @Override
    public final void setProjectPath(String sourcePath) {
        var positionKey = Arrays.stream(PriorityMode.values()).filter(p -> p.toString().equals(sourcePath)).findFirst().orElse(null);
        if (positionKey == null) {
            LOG3.error("<positionKeySetting> FAILED[PositionKeySetting.parse.({})]", sourcePath);
            return;
        }
        synchronized (lock) {
            if (cameraSettings != null) {
                cameraSettings.setPositionKeySetting(positionKey);
                positionKeySettingName = sourcePath;
            }
        }
    }

    /**
     * Validates sourcePath as an OnOffState name and logs and returns on no match. The switch
     * target itself comes from the current exposure program.
     */
    @Override
    public final void setStatus(String sourcePath) {
        var sAndQMode = Arrays.stream(OnOffState.values())
                .filter(p -> p.toString().equals(sourcePath)).findFirst().orElse(null);
        if (sAndQMode == null) {
            LOG3.error("<sAndQMode> FAILED[SAndQMode.parse.({})]", sourcePath);
            return;
        }
        ShootingMode exposureProgramMode;
        LinkedList<ShootingMode> exposureList;
        CameraPropertyStore settings;
        synchronized (lock) {
            // The store reference is captured under the lock and used after it is released, so the
            // final write goes to this snapshot even if cameraSettings is replaced meanwhile.
            settings = cameraSettings;
            if (settings == null) {
                return;
            }
            // A missing ExposureProgramMode value stays Undefined; that mode's ordinal then
            // selects the candidates like any other.
            exposureProgramMode = ShootingMode.Undefined;
            Long exposureProgramValue = settings.getCurrentValue(CameraPropertyCode.ExposureProgramMode);
            if (exposureProgramValue != null) {
                exposureProgramMode = CameraPropertyStore.parseExposureProgram(exposureProgramValue);
            }
            exposureList = settings.getSettableExposureModes();
        }
        // 次の動画モードを決める
        ShootingMode nextMode = null;
        // Picks the first candidate the camera lists as settable. For example, for ordinal 47,
        // MovieRecordingP wins if listed, and otherwise IntervalRECMovieP is tried.
        for (var candidate : getSAndQModeTargets(exposureProgramMode)) {
            if (exposureList.contains(candidate)) {
                nextMode = candidate;
                break;
            }
        }
        if (nextMode == null) {
            LOG3.error("<sAndQMode> FAILED[No switch target.({})]", sourcePath);
            return;
        }
        // Runs outside the lock, after the target has been chosen from values read inside it.
        settings.setExposureProgramMode(nextMode);
    }

    /**
     * Builds the setting keys the UI may offer, from which property codes the store supports.
     */
    @Override
    public final List<String> buildSettingsList(CameraPropertyStore ptpWrapper) {
        // A null store gets an immutable empty list; callers must not add to it.
        if (ptpWrapper == null) {
            return Collections.emptyList();
        }
        // The list belongs to the store and is filled in place. It is filled only while empty, so
        // later calls return the same cached entries even if support has changed; nothing here
        // clears it.
        var presetList = ptpWrapper.pendingItems;
        // BasicMode is always first, and FPS and AdvancedFocus are always present, whatever the
        // camera supports.
        if (presetList.isEmpty()) {
            presetList.add("BasicMode");
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureProgramMode)) {
                presetList.add(CameraSettingKey.EXPOSURE_PROGRAM_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureBiasCompensation)) {
                presetList.add(CameraSettingKey.EV.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureMeteredManualLevel)) {
                presetList.add(CameraSettingKey.METERED_MANUAL.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.WhiteBalance)) {
                presetList.add(CameraSettingKey.WB.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.BiaxialFineTuningGMDirection)) {
                presetList.add(CameraSettingKey.BIAXIAL_FINE_TUNING_GM_DIRECTION.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.BiaxialFineTuningABDirection)) {
                presetList.add(CameraSettingKey.BIAXIAL_FINE_TUNING_AB_DIRECTION.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.GainControlSetting)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.ISOSensitivity)) {
                presetList.add(CameraSettingKey.GAIN.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ShutterModeSetting)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.ShutterSpeed)) {
                presetList.add(CameraSettingKey.SHUTTER.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.IrisModeSetting)) {
                presetList.add(CameraSettingKey.IRIS.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.FocusMode)) {
                presetList.add(CameraSettingKey.FOCUS.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ZoomBarInformation)) {
                presetList.add(CameraSettingKey.ZOOM.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.DigitalZoomScale)) {
                presetList.add(CameraSettingKey.CLEAR_IMAGE_ZOOM.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.NDFilterModeSetting)) {
                presetList.add(CameraSettingKey.ND.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.PictureProfile)) {
                presetList.add(CameraSettingKey.PICTURE_PROFILE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.BaseLookValue)) {
                presetList.add(CameraSettingKey.BASELOOK.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.BaseLookImportOperationEnableStatus)
                    && ptpWrapper.isOperationSupported(CameraPropertyCode.SelectUserBaseLooktoEdit)) {
                presetList.add(CameraSettingKey.BASELOOK_IMPORT.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.DeleteUserBaseLook)) {
                presetList.add(CameraSettingKey.BASELOOK_DELETE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ImagerMode)) {
                presetList.add(CameraSettingKey.IMAGER_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.FileFormatMovie)) {
                presetList.add(CameraSettingKey.REC_FORMAT.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.RecordingFrameRateSetting)) {
                presetList.add(CameraSettingKey.FRAME_RATE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.RecordingResolutionForMainMovie)) {
                presetList.add(CameraSettingKey.RESOLUTION.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.RecordingSettingMovie)) {
                presetList.add(CameraSettingKey.RECORD_SETTING.getKey());
            }
            // OTHER_SETTINGS groups several settings, so it is added when any one of these eight
            // codes is supported. The individual keys further down still need their own code.
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.PositionKeySetting)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureCtrlType)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.DynamicRangeOptimizer)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureMeteringMode)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.AELockIndication)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.MovieShootingMode)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.MovieShootingModeColorGamut)
                    || ptpWrapper.isOperationSupported(CameraPropertyCode.CinematicVlogSetting)) {
                presetList.add(CameraSettingKey.OTHER_SETTINGS.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureCtrlType)) {
                presetList.add(CameraSettingKey.EXPOSURE_CONTROL_TYPE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.LiveviewImageQuality)) {
                presetList.add(CameraSettingKey.LIVEVIEW_IMAGE_QUALITY.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.PositionKeySetting)) {
                presetList.add(CameraSettingKey.POSITION_KEY_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.AutoPowerOFFTemperature)) {
                presetList.add(CameraSettingKey.AUTO_POWER_OFF_TEMP.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.DigitalExtenderMagnificationSetting)) {
                presetList.add(CameraSettingKey.DIGITAL_EXTENDER_MAGNIFICATION_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.DynamicRangeOptimizer)) {
                presetList.add(CameraSettingKey.D_RANGE_OPTIMIZER.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ExposureMeteringMode)) {
                presetList.add(CameraSettingKey.EXPOSURE_METERING_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.AELockIndication)) {
                presetList.add(CameraSettingKey.AE_LOCK.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ZoomSetting)) {
                presetList.add(CameraSettingKey.ZOOM_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.CinematicVlogSetting)) {
                presetList.add(CameraSettingKey.CINEMATIC_VLOG_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ShutterMode)) {
                presetList.add(CameraSettingKey.SHUTTER_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.HighResolutionSSSetting)) {
                presetList.add(CameraSettingKey.HIGH_RES_SS_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ImageStabilizationSteadyShotMovie)) {
                presetList.add(CameraSettingKey.IMAGE_STABILIZATION.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.FollowFocusPositionSetting)) {
                presetList.add(CameraSettingKey.FOLLOW_FOCUS_POSITION_SETTING.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.IrisPositionSetting)) {
                presetList.add(CameraSettingKey.IRIS_POSITION_SETTING.getKey());
            }
            presetList.add(CameraSettingKey.FPS.getKey());
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.SANDQModeSetting)) {
                presetList.add(CameraSettingKey.S_AND_Q_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.MovieShootingMode)) {
                presetList.add(CameraSettingKey.SHOOTING_MODE.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.MovieShootingModeColorGamut)) {
                presetList.add(CameraSettingKey.COLOR_GAMUT.getKey());
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.SANDQFrameRate)) {
                presetList.add(CameraSettingKey.S_AND_Q_FRAME_RATE.getKey());
            }
            // マニュアルフォーカス用の表示状態を点灯
            presetList.add("AdvancedFocus");
            // マニュアルアイリス用の表示状態を点灯
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.IrisPositionSetting)) {
                presetList.add("AdvancedIris");
            }

            if (ptpWrapper.isOperationSupported(CameraPropertyCode.ButtonAssignmentAssignable1)
            ) {
                presetList.add("AssignableMode");
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.MoviePlayButton)
            ) {
                presetList.add("PlaybackMode");
            }
            // This is the key isBaseLookImportUnsupported and isVericPlaybackSupported look up
            // through isSettingAvailable.
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.PlaybackAvailableVericFormat)
            ) {
                presetList.add("Veric PlaybackMode");
            }
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.StreamSettingListOperationEnableStatus)) {
                presetList.add(CameraSettingKey.STREAM.getKey());
            }
            // E-Framing 設定
            if (ptpWrapper.isOperationSupported(CameraPropertyCode.CameraEframing) &&
                    ptpWrapper.isOperationSupported(CameraPropertyCode.EframingType)) {
                presetList.add(CameraSettingKey.FRAMING.getKey());
            }
            // Without EframingType only FRAMING_AUTO is added. With it, MANUAL is always added,
            // and AUTO too when EframingAutoFraming is supported. So at least one framing key is
            // always present.
            if (!ptpWrapper.isOperationSupported(CameraPropertyCode.EframingType)) {
                presetList.add(CameraSettingKey.FRAMING_AUTO.getKey());
            } else {
                if (ptpWrapper.isOperationSupported(CameraPropertyCode.EframingAutoFraming)) {
                    presetList.add(CameraSettingKey.FRAMING_AUTO.getKey());
                    presetList.add(CameraSettingKey.FRAMING_MANUAL.getKey());
                } else {
                    presetList.add(CameraSettingKey.FRAMING_MANUAL.getKey());
                }
            }
            // Clip flag support is checked as an event code, unlike every other entry, which is
            // checked as an operation.
            if (ptpWrapper.isEventSupported(SdiControlCode.SetClipFlag)) {
                presetList.add(CameraSettingKey.CLIP_FLAG.getKey());
            }
        }
        return presetList;
    }

    /**
     * Sends the temperature only while the white balance mode parses as CTemp. In any other mode,
     * or with no store, the value is dropped silently. The cast truncates, e.g. 5600.9 is sent as
     * 5600.
     */
    @Override
    public final void setColorTemperature(double colorTemperature) {
        synchronized (lock) {
            CameraPropertyStore settings = cameraSettings;
            if (settings != null) {
                Long whiteBalance = settings.getCurrentValue(CameraPropertyCode.WhiteBalance);
                if ((whiteBalance != null ? CameraPropertyStore.parseWhiteBalance(whiteBalance) : WhiteBalanceMode.Undefined) == WhiteBalanceMode.CTemp) {
                    send(FocalLengthProperty.ColorTemp, new CameraParamValue((long) colorTemperature));
                }
            }
        }
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null. Here that happens only when a store is present, since the parse sits inside the
     * null check.
     */
    @Override
    public final void setTitle(String shutterMode) {
        synchronized (lock) {
            if (cameraSettings != null) {

                var intShutterModeType = ShutterModeType.valueOf(shutterMode);
                var isAuto = intShutterModeType == ShutterModeType.Auto;
                // Auto is written as code 2. Every other ShutterModeType (Manual, SpeedStep,
                // AngleStep) is written as code 3.
                cameraSettings.setLongProperty(CameraPropertyCode.ShutterModeSetting, ShutterModeSettingCodec.toCode(isAuto ? 2 : 3));

            }
        }
    }

    /**
     * Passes the value through unchanged inside an ObjectValue, without taking lock and without
     * checking for a store.
     */
    @Override
    public final void setTag(Object shutterSpeed) {
        send(FocalLengthProperty.ShutterSpeed, new ObjectValue(shutterSpeed));
    }

    /**
     * Same store call as isMovieRecOperable but with false as the second argument; with no store
     * it returns false.
     */
    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            if (cameraSettings != null) {
                return cameraSettings.setFocusControl(CameraOperation.MovieRec, false);
            }
        }
        return false;
    }

    /**
     * Always reports unit 0x01, without reading the store.
     */
    @Override
    public final int getGainUnit(CameraPropertyStore ptpWrapper) {
        return 0x01;
    }

    /**
     * Prefers ISOCurrentSensitivity when GainControlSetting is enabled and reads 1. It falls back
     * to ISOSensitivity when that condition fails or the current value gives null.
     */
    @Override
    public final CameraGainIso getIsoSensitivity(CameraPropertyStore ptpWrapper) {
        CameraGainIso gainIso;
        if (ptpWrapper.isEnabled(CameraPropertyCode.GainControlSetting) && ptpWrapper.getGainControlSetting() == 1) {
            gainIso = ptpWrapper.getIsoInfo(CameraPropertyCode.ISOCurrentSensitivity);
        } else {
            gainIso = null;
        }
        return gainIso == null ? ptpWrapper.getIsoInfo(CameraPropertyCode.ISOSensitivity) : gainIso;
    }

    /** The base's status, then the shutter and focus mode parts this camera reports. */
    @Override
    public void readStatus(ConnectorStatus status, CameraPropertyStore store) {
        // Each call below dereferences status.monitorStatus.cameraStatus and its parts, so all of
        // them must already exist; the base class fills its sections first.
        super.readStatus(status, store);
        readShutterSettings(status.monitorStatus.cameraStatus.shutter, store);
        applyFocusSettings(status.monitorStatus.cameraStatus.focus, store);
        applyWhiteBalanceSettings(status.monitorStatus.cameraStatus.wb, store);
        applyFocusPosition(status.monitorStatus.cameraStatus.advFocus.focusValue, store);
        applyZoomSettings(status.monitorStatus.cameraStatus.zoom, store);
    }

    public final void applyWhiteBalanceSettings(WhiteBalance status, CameraPropertyStore ptpWrapper) {
        // Push AWB is always reported off, and the absolute/preset/tint flags at the end are
        // likewise fixed rather than read from the camera.
        status.isPushAwbEnabled = false;

        var presetStatus = status.preset;
        Long whiteBalance = ptpWrapper.getCurrentValue(CameraPropertyCode.WhiteBalance);
        presetStatus.whiteBalance = whiteBalance != null
                ? CameraPropertyStore.parseWhiteBalance(whiteBalance)
                : WhiteBalanceMode.Undefined;
        var whiteBalanceList = new LinkedList<WhiteBalanceMode>();
        // The cast assumes getAvailableValues returns a LinkedList of Long; another list type
        // would throw ClassCastException here.
        for (Long value : (LinkedList<Long>) ptpWrapper.getAvailableValues(CameraPropertyCode.WhiteBalance)) {
            whiteBalanceList.add(CameraPropertyStore.parseWhiteBalance(value));
        }
        presetStatus.whiteBalanceList = whiteBalanceList;
        presetStatus.enabled2 = ptpWrapper.isEnabled(CameraPropertyCode.WhiteBalance);

        var gmFineTuning = status.biaxialFineTuningGMDirection;
        Long gmValue = ptpWrapper.getCurrentValue(CameraPropertyCode.BiaxialFineTuningGMDirection);
        gmFineTuning.value = gmValue != null ? gmValue.longValue() : 0L;
        gmFineTuning.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.BiaxialFineTuningGMDirection);
        var gmMinimum = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningGMDirection);
        // Without a range, the GM limits default to -1..1 with step 1 and the value to 0. The
        // range is fetched three times, once per field.
        gmFineTuning.minimum = gmMinimum != null ? gmMinimum.minimum : -1L;
        var gmMaximum = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningGMDirection);
        gmFineTuning.maximum = gmMaximum != null ? gmMaximum.maximum : 1L;
        var gmStep = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningGMDirection);
        gmFineTuning.step = gmStep != null ? gmStep.step : 1L;
        gmFineTuning.enabled = ptpWrapper.isEnabled(CameraPropertyCode.BiaxialFineTuningGMDirection);
        gmFineTuning.available = isSettingAvailable(CameraSettingKey.BIAXIAL_FINE_TUNING_GM_DIRECTION.getKey(), ptpWrapper);

        var abFineTuning = status.biaxialFineTuningABDirection;
        Long abValue = ptpWrapper.getCurrentValue(CameraPropertyCode.BiaxialFineTuningABDirection);
        abFineTuning.value = abValue != null ? abValue.longValue() : 0L;
        abFineTuning.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.BiaxialFineTuningABDirection);
        var abMinimum = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningABDirection);
        // Same defaults as the GM direction: -1..1, step 1, value 0 when the camera reports
        // nothing.
        abFineTuning.minimum = abMinimum != null ? abMinimum.minimum : -1L;
        var abMaximum = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningABDirection);
        abFineTuning.maximum = abMaximum != null ? abMaximum.maximum : 1L;
        var abStep = ptpWrapper.getRangeValue(CameraPropertyCode.BiaxialFineTuningABDirection);
        abFineTuning.step = abStep != null ? abStep.step : 1L;
        abFineTuning.enabled = ptpWrapper.isEnabled(CameraPropertyCode.BiaxialFineTuningABDirection);
        abFineTuning.available = isSettingAvailable(CameraSettingKey.BIAXIAL_FINE_TUNING_AB_DIRECTION.getKey(), ptpWrapper);

        var wbSwitch = status.wbSwitch;
        wbSwitch.valueList = ptpWrapper.getWhiteBalanceSwitchList();
        Long switchValue = ptpWrapper.getCurrentValue(CameraPropertyCode.WhiteBalanceSwitch);
        // A missing switch value becomes MemoryMode.Undefined rather than null.
        wbSwitch.value = switchValue != null ? CameraPropertyStore.parseMemorySlot(switchValue) : MemoryMode.Undefined;
        wbSwitch.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.WhiteBalanceSwitch);
        wbSwitch.enabled = ptpWrapper.isEnabled(CameraPropertyCode.WhiteBalanceSwitch);
        wbSwitch.available = isSettingAvailable(CameraSettingKey.WB_SWITCH.getKey(), ptpWrapper);

        var colorTemperature = status.atw;
        Long currentWhiteBalance = ptpWrapper.getCurrentValue(CameraPropertyCode.WhiteBalance);
        // isAwb is true only when the parsed mode is exactly AWB; a missing value parses as
        // Undefined and gives false.
        colorTemperature.isAwb = (currentWhiteBalance != null
                ? CameraPropertyStore.parseWhiteBalance(currentWhiteBalance)
                : WhiteBalanceMode.Undefined) == WhiteBalanceMode.AWB;
        colorTemperature.enabled2 = ptpWrapper.isEnabled(CameraPropertyCode.WhiteBalance);

        var colorTemperatureRange = colorTemperature.colorTemperature;
        colorTemperatureRange.value = ptpWrapper.getColorTemperature();
        // Without a range the builder's pair stays (the status copy reads it).
        colorTemperatureRange.valueMinMax = ptpWrapper.getRangeValue(CameraPropertyCode.ColorTemperature) != null
                ? CameraFocusStateReader.toLongPair(ptpWrapper.getRangeValue(CameraPropertyCode.ColorTemperature)) : colorTemperatureRange.valueMinMax;
        var colorTemperatureStep = ptpWrapper.getRangeValue(CameraPropertyCode.ColorTemperature);
        // A step of -1 marks "no range reported", unlike the fine-tuning steps, which default to
        // 1.
        colorTemperatureRange.step = colorTemperatureStep != null ? colorTemperatureStep.step : -1L;
        colorTemperatureRange.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ColorTemperature);

        var wbTint = colorTemperature.tintRange;
        // Tint is marked enabled and writable even though isTintEnabled is set to false below.
        wbTint.enabled = true;
        wbTint.enabled2 = true;

        status.isAbsoluteControl = true;
        status.isPresetEnabled = true;
        status.isTintEnabled = false;
        // The preset's enabled2 ends up as the ATW flag, which comes from the same WhiteBalance
        // enabled check as earlier, read again.
        presetStatus.enabled2 = colorTemperature.enabled2;
    }

    public final void readShutterSettings(CameraStatusShutter status, CameraPropertyStore ptpWrapper) {
        // The speed/angle mode is locked whenever ShutterModeSetting cannot be set, regardless of
        // its current value.
        status.isLockChangeSpeedOrAngleMode = !ptpWrapper.isSettable(CameraPropertyCode.ShutterModeSetting);
        var shutterModeStatus = status.shutterMode;
        shutterModeStatus.mode = ptpWrapper.getShutterMode();
        shutterModeStatus.modeList = ptpWrapper.getShutterModes();
        shutterModeStatus.available = isSettingAvailable(CameraSettingKey.SHUTTER_MODE.getKey(), ptpWrapper);
        shutterModeStatus.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterMode);
        shutterModeStatus.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ShutterMode);

        var highResSS = status.highResSSSetting;
        highResSS.isAvailable = isSettingAvailable(CameraSettingKey.HIGH_RES_SS_SETTING.getKey(), ptpWrapper);
        highResSS.isHighResSS = ptpWrapper.isHighResolutionShutterOn();
        highResSS.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.HighResolutionSSSetting);
        highResSS.enabled = ptpWrapper.isEnabled(CameraPropertyCode.HighResolutionSSSetting);

        // シャッターモード設定情報の取得
        Long controlledShutterModeSetting = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterModeSetting);
        ShutterModeType shutterType;
        if (controlledShutterModeSetting != null) {
            int settingCode = controlledShutterModeSetting.intValue();
            int setting = 1;
            boolean matched = false;
            // The low byte of the setting is compared with each candidate's codec code; if none
            // match, setting stays 1 and the value is logged.
            for (int candidate : StringUtils2.values(3)) {
                if (ShutterModeSettingCodec.toCode(candidate) == (settingCode & 0xff)) {
                    setting = candidate;
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                LogUtils.logWithPrefix(settingCode, "]", new StringBuilder("unknown value ["));
            }
            // A candidate whose StringUtils2.ordinal is 2 becomes Manual; everything else,
            // including the unmatched default 1, becomes Auto.
            shutterType = StringUtils2.ordinal(setting) == 2 ? ShutterModeType.Manual : ShutterModeType.Auto;
        } else {
            shutterType = null;
        }
        // The result stays Auto only when ShutterModeSetting is enabled and decodes as Auto.
        // Manual, null or a disabled setting is replaced by a step mode. So the reported mode is
        // never Manual or null.
        if (!(ptpWrapper.isEnabled(CameraPropertyCode.ShutterModeSetting) && shutterType == ShutterModeType.Auto)) {
            if (ptpWrapper.isEnabled(CameraPropertyCode.ShutterMode) && ptpWrapper.getShutterMode().equals(SpeedOrAngle.Angle)
                    && ptpWrapper.isEnabled(CameraPropertyCode.ShutterAngle)) {
                shutterType = ShutterModeType.AngleStep;
            } else {
                shutterType = ShutterModeType.SpeedStep;
            }
        }
        var shutterModeSetting = status.shutterModeStatus;
        shutterModeSetting.mode = shutterType;
        var modeList = new ArrayList<ShutterModeType>();
        // A non-settable ShutterModeSetting leaves the list empty. Otherwise Auto comes first,
        // followed by the step mode that matches the current shutter mode. A shutter mode other
        // than Angle or Speed adds nothing after Auto.
        if (ptpWrapper.isSettable(CameraPropertyCode.ShutterModeSetting)) {
            modeList.add(ShutterModeType.Auto);
            if (ptpWrapper.isEnabled(CameraPropertyCode.ShutterMode)) {
                switch (ptpWrapper.getShutterMode()) {
                    case Angle:
                        modeList.add(ShutterModeType.AngleStep);
                        break;
                    case Speed:
                        modeList.add(ShutterModeType.SpeedStep);
                        break;
                }
            } else {
                modeList.add(ShutterModeType.SpeedStep);
            }
        }
        shutterModeSetting.modeList = modeList;
        shutterModeSetting.isManualSupported = true;
        shutterModeSetting.isStepContinuousSupported = false;
        shutterModeSetting.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ShutterModeSetting);

        var shutterSpeedDenominator = status.off;
        Long offShutterSpeed = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterSpeed);
        // The current speed is converted to a rational; a missing value gives null. Editability
        // follows ShutterSetting, a different code from the one read.
        shutterSpeedDenominator.extendedValue = offShutterSpeed != null ? CameraPropertyStore.toRational(offShutterSpeed) : null;
        shutterSpeedDenominator.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterSetting);

        var shutterAngle = status.angle;
        Long angleValue = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterAngle);
        shutterAngle.value = angleValue != null ? angleValue.longValue() : 0L;
        shutterAngle.valueList = ptpWrapper.getShutterAngles();
        shutterAngle.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterAngle);
        shutterAngle.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ShutterAngle);

        // When high-resolution shutter speed is enabled, the branch below fills `value` in
        // milliseconds; otherwise it fills extendedValue and extendedValueList as rationals. Only
        // one of the two sets is refreshed on each call.
        status.isHighResolutionShutterSpeedSetting = ptpWrapper.isEnabled(CameraPropertyCode.HighResolutionShutterSpeed);
        // ハイレゾのみ定義されており、ミリ秒で
        var shutterSpeedNumerator = status.speed;
        var isEnabled = ptpWrapper.isEnabled(CameraPropertyCode.HighResolutionShutterSpeed);
        if (isEnabled) {
            Long highResolutionShutterSpeed = ptpWrapper.getCurrentValue(CameraPropertyCode.HighResolutionShutterSpeed);
            long speedValue;
            if (highResolutionShutterSpeed != null) {
                long raw = highResolutionShutterSpeed;
                // 上位32bitが分母、下位32bitが分子
                int denominator = (int) ((raw & 0xffffffff00000000L) >> 32);
                // For example, raw = (60L << 32) | 1 gives 1/60 ≈ 0.016667. A denominator of 0 or
                // less (a high word with its top bit set counts as negative) yields 0.0. The
                // numerator is read as a signed int.
                double ratio = denominator > 0 ? (double) (int) (raw & 0xffffffffL) / denominator : 0.0;
                // Multiplying by 1000 and taking longValue truncates: 1/60 s becomes 16, not 17.
                speedValue = BigDecimal.valueOf(ratio).multiply(BigDecimal.valueOf(1000L)).longValue();
            } else {
                speedValue = 0L;
            }
            shutterSpeedNumerator.value = speedValue;
            shutterSpeedNumerator.enabled2 = ptpWrapper.isEnabled(CameraPropertyCode.HighResolutionShutterSpeed);
            shutterSpeedNumerator.enabled = ptpWrapper.isEnabled(CameraPropertyCode.HighResolutionShutterSpeed);
        } else {
            Long shutterSpeed = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterSpeed);
            shutterSpeedNumerator.extendedValue = shutterSpeed != null ? CameraPropertyStore.toRational(shutterSpeed) : null;
            // Null entries and values that toRational cannot convert are skipped, so this list can
            // be shorter than the camera's list.
            ArrayList rationalList = new ArrayList<>();
            for (Long speed : (LinkedList<Long>) ptpWrapper.getAvailableValues(CameraPropertyCode.ShutterSpeed)) {
                if (speed != null) {
                    var rational = CameraPropertyStore.toRational(speed);
                    if (rational != null) {
                        rationalList.add(rational);
                    }
                }
            }
            shutterSpeedNumerator.extendedValueList = rationalList;
            shutterSpeedNumerator.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterSpeed);
            shutterSpeedNumerator.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ShutterSpeed);
        }

        var shutterSlow = status.slow;
        Long slowFrames = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterSlowFrames);
        shutterSlow.value = slowFrames != null ? slowFrames.longValue() : 0L;
        // The available slow-shutter values are passed on as the store returns them, without
        // conversion.
        shutterSlow.valueList = ptpWrapper.getAvailableValues(CameraPropertyCode.ShutterSlowFrames);
        shutterSlow.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterSlowFrames);
        // Enabled follows the store's slow-shutter on/off state rather than the property's enabled
        // flag used by the other sections.
        shutterSlow.enabled = ptpWrapper.isShutterSlowOn();

        var shutterAuto = status.auto;
        Long autoShutterSpeed = ptpWrapper.getCurrentValue(CameraPropertyCode.ShutterSpeed);
        // The same ShutterSpeed value as in the off section is read again and converted; Auto's
        // editability depends on ShutterModeSetting rather than ShutterSpeed.
        shutterAuto.extendedValue = autoShutterSpeed != null ? CameraPropertyStore.toRational(autoShutterSpeed) : null;
        shutterAuto.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterModeSetting);

        // This uses the same check as shutterAuto.enabled2, so both switch together.
        shutterModeSetting.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ShutterModeSetting);
    }

    /**
     * Only the mode and whether it can be set are filled in; the mode comes from the same
     * getFocusModeNow that reset reads.
     */
    public final void applyFocusSettings(CameraFocusStatus focusStatus, CameraPropertyStore ptpWrapper) {
        var modeStatus = focusStatus.mode;
        modeStatus.mode = ptpWrapper.getFocusModeNow();
        modeStatus.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.FocusMode);
    }

    /**
     * The focus position that the focus bar shows and sets (the follow focus position): whether
     * the camera has one (valueEnable) and lets it be set (enabled2), its range, and where the
     * focus is now (FocusPositionCurrentValue, else the position last set).
     */
    public final void applyFocusPosition(CameraStatusAdvancedFocusValue focus, CameraPropertyStore ptpWrapper) {
        // valueEnable follows operation support and enabled2 follows settability, so a supported
        // but read-only position shows without being editable.
        focus.valueEnable = ptpWrapper.isOperationSupported(CameraPropertyCode.FollowFocusPositionSetting);
        focus.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.FollowFocusPositionSetting);
        focus.enabled = ptpWrapper.isEnabled(CameraPropertyCode.FollowFocusPositionSetting);
        RangeValue range = ptpWrapper.getRangeValue(CameraPropertyCode.FollowFocusPositionSetting);
        if (range != null) {
            // Without a range reported, the existing valueMinMax is kept unchanged.
            focus.valueMinMax = new Pair(range.minimum, range.maximum);
        }
        Long position = ptpWrapper.getCurrentValue(CameraPropertyCode.FocusPositionCurrentValue);
        Long set = ptpWrapper.getCurrentValue(CameraPropertyCode.FollowFocusPositionSetting);
        // For example, with no current position and a last set value of 500, the bar shows 500.
        // With neither present, it shows 0.
        focus.focusValue = position != null ? position : set != null ? set : 0L;
    }

    /**
     * The zoom the monitor shows: its magnification (a choice: the camera's ZoomScale counts in
     * tenths, 10 being x1.0), usable while the camera's zoom operation is enabled; and the zoom
     * setting (optical only ... digital zoom) with the settings the camera offers.
     */
    public final void applyZoomSettings(Zoom zoom, CameraPropertyStore ptpWrapper) {
        Long scale = ptpWrapper.getCurrentValue(CameraPropertyCode.ZoomScale);
        // For example, a ZoomScale of 25 is shown as 2.5; a missing value shows 0.0.
        zoom.valueStatus.value = scale != null ? scale / 10.0 : 0.0;
        zoom.valueStatus.enabled = ptpWrapper.isZoomOperationEnabled();
        CameraStatusZoomSetting setting = zoom.settingStatus;
        Long current = ptpWrapper.getCurrentValue(CameraPropertyCode.ZoomSetting);
        setting.value = current != null ? CameraPropertyStore.parseZoomMode(current) : ZoomType.Undefined;
        var settings = new ArrayList<ZoomType>();
        // Each available value goes through parseZoomMode; the cast requires a LinkedList of Long,
        // as in the white balance list.
        for (Long value : (LinkedList<Long>) ptpWrapper.getAvailableValues(CameraPropertyCode.ZoomSetting)) {
            settings.add(CameraPropertyStore.parseZoomMode(value));
        }
        setting.valueList = settings;
        // isAvailable uses operation support on the store directly, not the cached key list that
        // isSettingAvailable checks elsewhere.
        setting.isAvailable = ptpWrapper.isOperationSupported(CameraPropertyCode.ZoomSetting);
        setting.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ZoomSetting);
        setting.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ZoomSetting);
    }
}
