/*
 * Applies one camera setting or operation, chosen by controlType, using whichever public value
 * fields the caller filled in before the task runs. doInBackground resolves the device handle,
 * gets that device's CameraFocusStateReader from the inherited state, maps controlType through
 * StringUtils2.ordinal and dispatches on the result. Most cases pass one field to a reader setter.
 * Others parse stringValue against an enum, turn it into a numeric code and write it through
 * cameraSettings, press a button property, or send a parameter. The returned flag is true for
 * every case except SET_CLIP_FLAG, which waits up to ten seconds for a callback and returns
 * whether it succeeded.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * カメラ制御処理.
 */
public final class CameraControlTask extends BaseCameraTask {

    /**
     * Used only by the default branch, to warn about a control type that no case handles. The
     * other cases log through CameraFocusStateReader.LOG or CameraPropertyStore.LOG.
     */
    public static final Logger3 LOG = LoggerFactory.getLogger(CameraControlTask.class.getName());

    /** デバイスハンドル. */
    public CameraDevice2 deviceHandle;

    /** 制御対象. */
    public int controlType;

    /** 有効/無効フラグ. */
    public boolean shouldApply;
    /** 有効/無効フラグ. */
    public boolean toggleState;
    /** 切り替えフラグ. */
    public boolean flagValue;

    /** 数値. */
    public long longValue;
    /**
     * Read only by BIAXIAL_FINE_TUNING_DIRECTION, together with secondLongValue. Every other
     * numeric case reads longValue instead.
     */
    public long firstLongValue;
    /**
     * Passed as the second argument after firstLongValue, in that order, by the single case that
     * reads it.
     */
    public long secondLongValue;
    /**
     * Read by the iris F and T values, ND optical density, shutter ECS value, focus and zoom
     * velocity, colour temperature and tint. Each of these passes the value on unchanged.
     */
    public double doubleValue; // 浮動小数点の数値.

    /** 文字列. */
    public String stringValue;

    /** オブジェクト. */
    public Object objectValue;

    /** モニターLUT設定用の番号. */
    public int slot;
    /** ゲインISO値. */
    public CameraGainIso gainIso;
    /** ユーザーベースルックのAEレベルオフセット値. */
    public ExposureValue lookValue;

    /** イメージャーモード. */
    public MovieQuality fileFormat;
    /** コーデックカテゴリ一覧. */
    public List codecCategories;
    /**
     * Read by the step and on/off cases: ECS step, high-resolution shutter, zoom operation, white
     * balance mode and steps, gain mode, dual gain, stream adaptive rate control and the framing
     * switches. Most of these pass it through unchanged; STREAM_ARC and the framing switches first
     * turn it into a code.
     */
    public boolean booleanValue;

    /**
     * Only forwards to BaseCameraTask. Every value field keeps its Java default (null, 0 or false)
     * until the caller assigns it, so a caller must set the fields the chosen control type reads
     * before the task runs.
     */
    public CameraControlTask(MainActivity activity, BaseDeviceFragment panelContext) {
        super(activity, panelContext);
    }

    /**
     * 制御種別に応じてカメラを制御する. <br>
     */
    @Override
    public final Object doInBackground() {

        // A missing handle is looked up once (the connected device) and stored in the field, so
        // later runs of the same instance reuse it.
        if (deviceHandle == null) {
            deviceHandle = state.findConnectedSettings();
        }
        // Every case below issues its command through this reader or through its cameraSettings
        // store, so the reader must belong to the device resolved just above.
        CameraFocusStateReader module = state.getWirelessPtpManager(deviceHandle);

        // Only SET_CLIP_FLAG ever changes this. When a case skips its command because parsing
        // failed or a mapped value is undefined, the task still returns true.
        boolean result = true;
        // Labels are the values StringUtils2.ordinal returns. They run one below the raw
        // controlType numbers named in the default branch: RECORDING_START is case 1 here and 2
        // there.
        switch (StringUtils2.ordinal(controlType)) {

        // Start and stop need no value field. Each makes one argument-less call on the reader.
        case 1: // RECORDING_START
            module.startRecording();
            break;

        case 2: // RECORDING_STOP
            module.stopRecording();
            break;

        // IRIS_F_MODE and IRIS_T_MODE both call the same argument-less setIrisMode. When
        // shouldApply is false, the case does nothing and still returns true.
        case 3: // IRIS_F_MODE
            if (shouldApply) {
                module.setIrisMode();
            }
            break;

        case 4: // IRIS_T_MODE
            if (shouldApply) {
                module.setIrisMode();
            }
            break;

        // The F and T iris values each go unchanged from doubleValue to their own setter.
        case 5: // IRIS_F_VALUE
            module.setIrisF(doubleValue);
            break;

        case 6: // IRIS_T_VALUE
            module.setIrisT(doubleValue);
            break;

        // ND_MODE reads flagValue while ND_CLEAR reads toggleState. The two are separate fields,
        // so setting the wrong one leaves the default false in effect.
        case 7: // ND_MODE
            module.setNdFilterMode(flagValue);
            break;

        case 8: // ND_CLEAR
            module.setNdFilter(toggleState);
            break;

        // longValue is passed unchanged for the ND step value.
        case 9: // ND_VALUE
            module.setNdValue(longValue);
            break;

        case 10: // ND_OPTICAL_DENSITY_VALUE
            module.setNdOpticalDensity(doubleValue);
            break;

        // SHUTTER_MODE_STATUS passes stringValue unchanged to setTitle, and SHUTTER_MODE passes it
        // to setShutterMode.
        case 11: // SHUTTER_MODE_STATUS
            module.setTitle(stringValue);
            break;

        case 12: // SHUTTER_MODE
            module.setShutterMode(stringValue);
            break;

        // objectValue goes to setTag with no type check here; whatever object the caller stored is
        // passed on as it is.
        case 13: // SHUTTER_SPEED_VALUE
            module.setTag(objectValue);
            break;

        case 14: // SHUTTER_ANGLE_VALUE
            module.setShutterAngle(longValue);
            break;

        case 15: // SHUTTER_SLOW_VALUE
            module.setShutterSlow(longValue);
            break;

        // ECS takes its number from doubleValue but its step direction from booleanValue.
        case 16: // SHUTTER_ECS_VALUE
            module.setShutterEcsNumber(doubleValue);
            break;

        case 17: // SHUTTER_ECS_STEP
            module.setShutterEcsNumberStep(booleanValue);
            break;

        case 18: // SHUTTER_CONTINUOUS_SPEED_VALUE
            module.setShutterContinuousSpeedNumber(longValue);
            break;

        case 19: // SHUTTER_CONTINUOUS_ANGLE_VALUE
            module.setShutterContinuousAngleNumber(longValue);
            break;

        case 20: // HIGH_RES_SHUTTER_SPEED_ADJUST
            module.setHighResolutionSSAdjust(booleanValue);
            break;

        case 21: // HIGH_RES_SHUTTER_SPEED_SETTING
            module.setHighResolutionSSSetting(booleanValue);
            break;

        // Like the iris modes, FOCUS_MODE only acts when shouldApply is true, and then makes an
        // argument-less reset() call.
        case 22: // FOCUS_MODE
            if (shouldApply) {
                module.reset();
            }
            break;

        // Focus and zoom are driven by velocities taken from doubleValue, while ZOOM_STEP reads
        // booleanValue.
        case 23: // FOCUS_VALUE
            module.setFocusVelocity(doubleValue);
            break;

        case 24: // ZOOM_VALUE
            module.setZoomVelocity(doubleValue);
            break;

        case 25: // ZOOM_STEP
            module.setZoomOperation(booleanValue);
            break;

        case 26: // EV
            module.setExposureBiasCompensation(longValue);
            break;

        case 27: // WB
            module.setWhiteBalance(stringValue);
            break;

        case 28: // WB_MODE
            module.setWhiteBalanceModeSetting(booleanValue);
            break;

        case 29: // WB_TEMP_VALUE
            module.setColorTemperature(doubleValue);
            break;

        case 30: // WB_TEMP_STEP
            module.setColorTemperatureStep(booleanValue);
            break;

        case 31: // WB_TINT_VALUE
            module.setTint(doubleValue);
            break;

        case 32: // WB_TINT_STEP
            module.setWhiteBalanceTintStep(booleanValue);
            break;

        case 33: // WB_AWB
            module.resetAwb();
            break;

        case 34: // WB_SWITCH
            module.setWhiteBalanceSwitch(stringValue);
            break;

        // This is the only case that reads both firstLongValue and secondLongValue. The GM and AB
        // variants below each take the single longValue.
        case 35: // BIAXIAL_FINE_TUNING_DIRECTION
            module.setBiaxialFineTuningDirection(firstLongValue, secondLongValue);
            break;

        case 36: // BIAXIAL_FINE_TUNING_GM_DIRECTION
            module.setBiaxialFineTuningGmDirection(longValue);
            break;

        case 37: // BIAXIAL_FINE_TUNING_AB_DIRECTION
            module.setBiaxialFineTuningAbDirection(longValue);
            break;

        case 38: // GAIN_MODE
            module.setGainControlSetting(booleanValue);
            break;

        case 39: // GAIN_DB
            module.setGainDb(longValue);
            break;

        // gainIso and lookValue (further below) are typed fields, each read only by its own case.
        case 40: // GAIN_ISO
            module.setGainIso(gainIso);
            break;

        case 41: // EI_GAIN
            module.setEiGain(longValue);
            break;

        case 42: // BASE_SENSITIVITY
            module.sendBaseSensitivity(stringValue);
            break;

        case 43: // BASE_ISO
            module.sendBaseIso(stringValue);
            break;

        case 44: // BASE_ISO_SWITCH_EI
            module.sendBaseIsoSwitch(longValue);
            break;

        case 45: // DUAL_GAIN
            module.setDualGain(booleanValue);
            break;

        case 46: // SHOOTING_MODE
            module.setShootingMode(stringValue);
            break;

        case 47: // SHOOTING_MODE_COLOR_GAMUT
            module.setColorGamut(stringValue);
            break;

        case 48: // DIGITAL_EXTENDER_MAGNIFICATION_SETTING
            module.setDigitalExtenderMagnification(longValue);
            break;

        // The gamma cases are recognised but send nothing, and they return true.
        case 49: // GAMMA_TYPE
        case 50: // GAMMA_STD
        case 51: // GAMMA_HG
            // 何もしない.
            break;

        // MONITOR_LUT is the only case that reads slot; it is passed together with stringValue. No
        // label 53 exists, so that switch value falls to the default branch and is only logged.
        case 52: // MONITOR_LUT
            module.setMonitorLutSetting(slot, stringValue);
            break;

        // Like the gamma cases, these two send nothing.
        case 54: // PRESET_LUT
        case 55: // USER_3D_LUT
            // 何もしない.
            break;

        case 56: // SCENE_FILE
            module.setSceneFileIndex(longValue);
            break;

        case 57: // PICTURE_PROFILE
            module.setPictureProfile(stringValue);
            break;

        // These base-look selections skip the reader's setters and write longValue straight into
        // cameraSettings under their property codes.
        case 58: // SELECT_BASELOOK_TO_SET_IN_PPLUT
            module.cameraSettings.setLongProperty(CameraPropertyCode.SelectBaseLooktoSetinPPLUT, longValue);
            break;

        case 59: // PRESET_BASELOOK
            module.cameraSettings.setLongProperty(CameraPropertyCode.BaseLookValue, longValue);
            break;

        case 60: // USER_BASELOOK
            module.setUserBaseLook(longValue);
            break;

        case 61: // SELECT_USER_BASELOOK_TO_EDIT
            module.cameraSettings.setLongProperty(CameraPropertyCode.SelectUserBaseLooktoEdit, longValue);
            break;

        case 62: // CINEMATIC_VLOG_LOOK
            module.setCinematicVlogLook(stringValue);
            break;

        case 63: // CINEMATIC_VLOG_MOOD
            module.setCinematicVlogMood(stringValue);
            break;

        case 64: // USER_BASELOOK_INPUT
            module.setUserBaseLookInput(stringValue);
            break;

        case 65: // USER_BASELOOK_OUTPUT
            module.setUserBaseLookOutput(stringValue);
            break;

        case 66: // USER_BASELOOK_AE_LEVEL_OFFSET
            module.setUserBaseLookAeLevelOffset(lookValue);
            break;

        case 67: // DELETE_USER_BASELOOK
            module.cameraSettings.setLongProperty(CameraPropertyCode.DeleteUserBaseLook, longValue);
            break;

        case 68: // DYNAMIC_RANGE_OPTIMIZER
            module.setDynamicRangeOptimizer(stringValue);
            break;

        // AE lock on and off read no field; each passes a fixed boolean to operateAeLock.
        case 69: // AE_LOCK_ON
            module.cameraSettings.operateAeLock(true);
            break;

        case 70: // AE_LOCK_OFF
            module.cameraSettings.operateAeLock(false);
            break;

        case 71: // ZOOM_SETTING
            module.setZoomSetting(stringValue);
            break;

        case 72: // CINEMATIC_VLOG_SETTING
            module.setCinematicVlogSetting(stringValue);
            break;

        // LIVEVIEW_IMAGE_QUALITY passes stringValue to setProjectName, and POSITION_KEY_SETTING
        // passes it to setProjectPath, unchanged.
        case 73: // LIVEVIEW_IMAGE_QUALITY
            module.setProjectName(stringValue);
            break;

        case 74: // POSITION_KEY_SETTING
            module.setProjectPath(stringValue);
            break;

        case 75: // AUTO_POWER_OFF_TEMP
            module.setAutoPowerOffTemperature(stringValue);
            break;

        case 76: // EXPOSURE_METERING_MODE
            module.setExposureMeteringMode(stringValue);
            break;

        case 77: // EXPOSURE_CONTROL_TYPE
            module.setExposureControlType(stringValue);
            break;

        case 78: // EXPOSURE_PROGRAM_MODE
            module.setExposureProgramMode(stringValue);
            break;

        case 79: // IMAGER_MODE
            {
                // IMAGER_MODE reads fileFormat. When it is null, the case logs an error and writes
                // nothing, and the task still returns true.
                MovieQuality imagerMode = fileFormat;
                if (imagerMode == null) {
                    CameraFocusStateReader.LOG.error("<ImagerMode> FAILED[FileFormat.parse.({})]", imagerMode);
                    break;
                }
                // 下位8bit, 中位16bit, 上位の順に詰める.
                long value = StringUtils2.ordinal(imagerMode.bitrate)
                        | (long) CodeTables.toDelayMillis(imagerMode.container) << 8
                        | (long) StringUtils2.ordinal(imagerMode.codec) << 24;
                // The bitrate's ordinal, the container's code and the codec's ordinal, as
                // CameraPropertyStore.parseMovieQuality reads them back. Example: bitrate ordinal 2,
                // container 2 (code 190) and codec ordinal 1 give 2 | 190 << 8 | 1 << 24 = 16825858.
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setImagerMode({})", value);
                // The packed long replaces the ImagerMode property as a whole.
                module.cameraSettings.setLongProperty(CameraPropertyCode.ImagerMode, value);
            }
            break;

        case 80: // FILE_FORMAT_CODEC_CATEGORY
            {
                // codecCategories is read only here. A null list is logged and nothing is written.
                List codecCategory = codecCategories;
                if (codecCategory == null) {
                    CameraFocusStateReader.LOG.error("<fileFormatCodecCategory> FAILED[FileFormat.parse.({})]", codecCategory);
                    break;
                }
                // Builds a bitmask with bit 0 for MPEGHD, bit 1 for XAVC and bit 2 for XAVCS. Bit
                // 0 starts set and is cleared when MPEGHD is absent. Examples: a list of MPEGHD
                // and XAVC gives 1 | 2 = 3; XAVC and XAVCS give 2 | 4 = 6; an empty list gives 0,
                // and 0 is still written.
                long flags = 1L;
                if (!codecCategory.contains(VideoCodec.MPEGHD)) {
                    flags = 0L;
                }
                if (codecCategory.contains(VideoCodec.XAVC)) {
                    flags |= 2L;
                }
                if (codecCategory.contains(VideoCodec.XAVCS)) {
                    flags |= 4L;
                }
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setFileFormatCodecCategory({})", flags);
                module.cameraSettings.setLongProperty(CameraPropertyCode.FileFormatCodecCategory, flags);
            }
            break;

        case 81: // FILE_FORMAT_MOVIE
            {
                MovieFileFormat movieFormat = null;
                // Finds the constant whose toString() equals stringValue exactly, taking the first
                // match. A null or unmatched string finds nothing, because equals(null) is false.
                // The error is then logged and nothing is written.
                for (MovieFileFormat candidate : MovieFileFormat.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        movieFormat = candidate;
                        break;
                    }
                }
                if (movieFormat == null) {
                    CameraFocusStateReader.LOG.error("<fileFormatMovie> FAILED[FileFormat.parse.({})]", stringValue);
                    break;
                }
                long value;
                // Ordinals 1 and 2 map to 3 and 4, and ordinals 3 to 29 map to ordinal + 5 (for
                // example, ordinal 10 gives 15), so no ordinal yields 5, 6 or 7. Ordinal 0, or any
                // ordinal above 29, gives 0, which is still written to the property.
                switch (movieFormat.ordinal()) {
                    case 1: value = 3L; break;
                    case 2: value = 4L; break;
                    case 3: value = 8L; break;
                    case 4: value = 9L; break;
                    case 5: value = 10L; break;
                    case 6: value = 11L; break;
                    case 7: value = 12L; break;
                    case 8: value = 13L; break;
                    case 9: value = 14L; break;
                    case 10: value = 15L; break;
                    case 11: value = 16L; break;
                    case 12: value = 17L; break;
                    case 13: value = 18L; break;
                    case 14: value = 19L; break;
                    case 15: value = 20L; break;
                    case 16: value = 21L; break;
                    case 17: value = 22L; break;
                    case 18: value = 23L; break;
                    case 19: value = 24L; break;
                    case 20: value = 25L; break;
                    case 21: value = 26L; break;
                    case 22: value = 27L; break;
                    case 23: value = 28L; break;
                    case 24: value = 29L; break;
                    case 25: value = 30L; break;
                    case 26: value = 31L; break;
                    case 27: value = 32L; break;
                    case 28: value = 33L; break;
                    case 29: value = 34L; break;
                    default: value = 0L; break;
                }
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setFileFormatMovie({})", value);
                module.cameraSettings.setLongProperty(CameraPropertyCode.FileFormatMovie, value);
            }
            break;

        case 82: // RECORDING_FRAME_RATE_SETTING
            {
                // The same exact toString() lookup as the movie file format, here against
                // FrameRateMode.
                FrameRateMode frameRateSetting = null;
                for (FrameRateMode candidate : FrameRateMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        frameRateSetting = candidate;
                        break;
                    }
                }
                if (frameRateSetting == null) {
                    CameraFocusStateReader.LOG.error("<recordingFrameRateSetting> FAILED[FrameRateMode.parse.({})]", stringValue);
                    break;
                }
                long value;
                // Ordinals 1 to 23 map to themselves, and ordinals 24 to 46 map to ordinal + 41,
                // so 24 gives 65 and 46 gives 87. Codes 24 to 64 are never produced. Ordinal 0, or
                // anything above 46, gives 0, which is still sent.
                switch (frameRateSetting.ordinal()) {
                    case 1: value = 1L; break;
                    case 2: value = 2L; break;
                    case 3: value = 3L; break;
                    case 4: value = 4L; break;
                    case 5: value = 5L; break;
                    case 6: value = 6L; break;
                    case 7: value = 7L; break;
                    case 8: value = 8L; break;
                    case 9: value = 9L; break;
                    case 10: value = 10L; break;
                    case 11: value = 11L; break;
                    case 12: value = 12L; break;
                    case 13: value = 13L; break;
                    case 14: value = 14L; break;
                    case 15: value = 15L; break;
                    case 16: value = 16L; break;
                    case 17: value = 17L; break;
                    case 18: value = 18L; break;
                    case 19: value = 19L; break;
                    case 20: value = 20L; break;
                    case 21: value = 21L; break;
                    case 22: value = 22L; break;
                    case 23: value = 23L; break;
                    case 24: value = 65L; break;
                    case 25: value = 66L; break;
                    case 26: value = 67L; break;
                    case 27: value = 68L; break;
                    case 28: value = 69L; break;
                    case 29: value = 70L; break;
                    case 30: value = 71L; break;
                    case 31: value = 72L; break;
                    case 32: value = 73L; break;
                    case 33: value = 74L; break;
                    case 34: value = 75L; break;
                    case 35: value = 76L; break;
                    case 36: value = 77L; break;
                    case 37: value = 78L; break;
                    case 38: value = 79L; break;
                    case 39: value = 80L; break;
                    case 40: value = 81L; break;
                    case 41: value = 82L; break;
                    case 42: value = 83L; break;
                    case 43: value = 84L; break;
                    case 44: value = 85L; break;
                    case 45: value = 86L; break;
                    case 46: value = 87L; break;
                    default: value = 0L; break;
                }
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setRecordingFrameRateSetting({})", value);
                module.cameraSettings.setLongProperty(CameraPropertyCode.RecordingFrameRateSetting, value);
            }
            break;

        case 83: // RECORDING_SETTING_MOVIE
            {
                // The same exact toString() lookup, against MovieFormat.
                MovieFormat recordingSetting = null;
                for (MovieFormat candidate : MovieFormat.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        recordingSetting = candidate;
                        break;
                    }
                }
                if (recordingSetting == null) {
                    CameraFocusStateReader.LOG.error("<recordingSettingMovie> FAILED[MovieFormat.parse.({})]", stringValue);
                    break;
                }
                long value;
                // Ordinals 1 to 69 map to themselves, and ordinal 0 or anything above 69 gives 0.
                // Unlike the stabilisation and framing cases, 0 is not treated as "skip" and is
                // written.
                switch (recordingSetting.ordinal()) {
                    case 1: value = 1L; break;
                    case 2: value = 2L; break;
                    case 3: value = 3L; break;
                    case 4: value = 4L; break;
                    case 5: value = 5L; break;
                    case 6: value = 6L; break;
                    case 7: value = 7L; break;
                    case 8: value = 8L; break;
                    case 9: value = 9L; break;
                    case 10: value = 10L; break;
                    case 11: value = 11L; break;
                    case 12: value = 12L; break;
                    case 13: value = 13L; break;
                    case 14: value = 14L; break;
                    case 15: value = 15L; break;
                    case 16: value = 16L; break;
                    case 17: value = 17L; break;
                    case 18: value = 18L; break;
                    case 19: value = 19L; break;
                    case 20: value = 20L; break;
                    case 21: value = 21L; break;
                    case 22: value = 22L; break;
                    case 23: value = 23L; break;
                    case 24: value = 24L; break;
                    case 25: value = 25L; break;
                    case 26: value = 26L; break;
                    case 27: value = 27L; break;
                    case 28: value = 28L; break;
                    case 29: value = 29L; break;
                    case 30: value = 30L; break;
                    case 31: value = 31L; break;
                    case 32: value = 32L; break;
                    case 33: value = 33L; break;
                    case 34: value = 34L; break;
                    case 35: value = 35L; break;
                    case 36: value = 36L; break;
                    case 37: value = 37L; break;
                    case 38: value = 38L; break;
                    case 39: value = 39L; break;
                    case 40: value = 40L; break;
                    case 41: value = 41L; break;
                    case 42: value = 42L; break;
                    case 43: value = 43L; break;
                    case 44: value = 44L; break;
                    case 45: value = 45L; break;
                    case 46: value = 46L; break;
                    case 47: value = 47L; break;
                    case 48: value = 48L; break;
                    case 49: value = 49L; break;
                    case 50: value = 50L; break;
                    case 51: value = 51L; break;
                    case 52: value = 52L; break;
                    case 53: value = 53L; break;
                    case 54: value = 54L; break;
                    case 55: value = 55L; break;
                    case 56: value = 56L; break;
                    case 57: value = 57L; break;
                    case 58: value = 58L; break;
                    case 59: value = 59L; break;
                    case 60: value = 60L; break;
                    case 61: value = 61L; break;
                    case 62: value = 62L; break;
                    case 63: value = 63L; break;
                    case 64: value = 64L; break;
                    case 65: value = 65L; break;
                    case 66: value = 66L; break;
                    case 67: value = 67L; break;
                    case 68: value = 68L; break;
                    case 69: value = 69L; break;
                    default: value = 0L; break;
                }
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setRecordingSettingMovie({})", value);
                module.cameraSettings.setLongProperty(CameraPropertyCode.RecordingSettingMovie, value);
            }
            break;

        case 84: // RECORDING_RESOLUTION_FOR_MAIN_MOVIE
            {
                // objectValue must hold an android.util.Size here. Any other type makes the cast
                // throw ClassCastException, and null makes getWidth throw NullPointerException.
                Size size = (Size) objectValue;
                // 上位16bitに幅, 下位16bitに高さを詰める.
                Long resolution = (long) (size.getWidth() << 16) | size.getHeight();
                // The shift happens in int arithmetic before widening to long, so the packed value
                // is positive only while the width stays below 32768. For 3840 x 2160: 3840 << 16
                // = 251658240, and OR 2160 gives 251660400.
                CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setRecordingResolutionForMainMovieBySize({})", resolution);
                // Passes a null string together with the long value, the reverse of
                // STREAM_DISPLAY_NAME below.
                module.cameraSettings.setProperty(CameraPropertyCode.RecordingResolutionForMainMovie, null, resolution);
            }
            break;

        case 85: // IS_STEADY_SHOT_MODE
            {
                // An exact toString() match of stringValue selects the StabilizationMode; no match
                // logs an error and writes nothing.
                StabilizationMode isSteadyShotMode = null;
                for (StabilizationMode candidate : StabilizationMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        isSteadyShotMode = candidate;
                        break;
                    }
                }
                if (isSteadyShotMode == null) {
                    CameraFocusStateReader.LOG.error("<imageStabilizationSteadyShotMode> FAILED[ISSteadyShotMode.parse.({})]", stringValue);
                    break;
                }
                int mode;
                // Ordinals 0 to 3 map to 2 to 5 (for example, ordinal 2 gives 4). Any other
                // ordinal gives 1, and 1 means "no value": the case ends without writing. The
                // chosen number is then converted by EnableStatusCodec.stabilizationCode before it
                // is written.
                switch (isSteadyShotMode.ordinal()) {
                    case 0: mode = 2; break;
                    case 1: mode = 3; break;
                    case 2: mode = 4; break;
                    case 3: mode = 5; break;
                    default: mode = 1; break;
                }
                if (mode == 1) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.ImageStabilizationSteadyShotMovie, EnableStatusCodec.stabilizationCode(mode));
            }
            break;

        case 86: // IS_STEADY_SHOT_ADJUST
            {
                SteadyShotAdjust steadyShotAdjust = null;
                for (SteadyShotAdjust candidate : SteadyShotAdjust.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        steadyShotAdjust = candidate;
                        break;
                    }
                }
                if (steadyShotAdjust == null) {
                    CameraFocusStateReader.LOG.error("<imageStabilizationSteadyShotAdjust> FAILED[ISSteadyShotAdjust.parse.({})]", stringValue);
                    break;
                }
                int adjust;
                // Only ordinals 0 and 1 map to a value, 2 and 3. Any other ordinal gives 1, and
                // the case ends without writing anything.
                switch (steadyShotAdjust.ordinal()) {
                    case 0: adjust = 2; break;
                    case 1: adjust = 3; break;
                    default: adjust = 1; break;
                }
                if (adjust == 1) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.ImageStabilizationSteadyShotAdjust, StabilizationCodes.steadyShotAdjustValue(adjust));
            }
            break;

        case 87: // IS_STEADY_SHOT_FOCAL_LENGTH
            // longValue is narrowed to int before it is wrapped, so values outside the int range
            // lose their upper bits. S_AND_Q_FRAME_RATE below wraps the long unchanged.
            module.send(FocalLengthProperty.ImageStabilizationSteadyShotFocalLength, new CameraParamValue((int) longValue));
            break;

        case 88: // IS_LEVEL_MODE
            {
                LevelMode isLevelMode = null;
                for (LevelMode candidate : LevelMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        isLevelMode = candidate;
                        break;
                    }
                }
                if (isLevelMode == null) {
                    CameraFocusStateReader.LOG.error("<imageStabilizationLevelMode> FAILED[ISLevelMode.parse.({})]", stringValue);
                    break;
                }
                int level;
                // Ordinals 0, 1 and 2 map to 2, 3 and 4. Any other ordinal gives 1, and nothing is
                // written; a mapped value is converted by StabilizationCodes.levelModeValue first.
                switch (isLevelMode.ordinal()) {
                    case 0: level = 2; break;
                    case 1: level = 3; break;
                    case 2: level = 4; break;
                    default: level = 1; break;
                }
                if (level == 1) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.ImageStabilizationLevelMovie, StabilizationCodes.levelModeValue(level));
            }
            break;

        case 89: // S_AND_Q_MODE
            // S_AND_Q_MODE passes stringValue unchanged to setStatus.
            module.setStatus(stringValue);
            break;

        case 90: // S_AND_Q_FRAME_RATE
            module.send(FocalLengthProperty.SAndQFrameRate, new CameraParamValue(longValue));
            break;

        case 91: // PLAYBACK_PLAY
            {
                // Chooses between the play/pause button and the play button from the camera's
                // current playing state and speed, both read from the store's cached values.
                CameraPropertyStore store = module.cameraSettings;
                boolean playing = false;
                // When this value is null, playing stays false and the play button is pressed.
                Long playingState = store.getCurrentValue(CameraPropertyCode.MoviePlayingState);
                if (playingState != null) {
                    int stateValue = playingState.intValue();
                    int state = 0;
                    // Compares only the low 8 bits of the state with the code of each candidate
                    // that StringUtils2.values(3) yields. Candidate 2 matches low byte 0 and
                    // candidate 3 matches low byte 1. A candidate other than 1 to 3 throws
                    // NullPointerException.
                    for (int candidate : StringUtils2.values(3)) {
                        int code;
                        if (candidate == 1) {
                            code = 65535;
                        } else if (candidate == 2) {
                            code = 0;
                        } else if (candidate == 3) {
                            code = 1;
                        } else {
                            throw new NullPointerException();
                        }
                        if (code == (stateValue & 0xff)) {
                            state = candidate;
                            break;
                        }
                    }
                    // No match is logged as unknown and then treated as candidate 1. Only
                    // candidate 3, a low byte of 1, counts as playing.
                    if (state == 0) {
                        LogUtils.logWithPrefix(stateValue, "]", new StringBuilder("unknown value ["));
                        state = 1;
                    }
                    if (state == 3) {
                        playing = true;
                    }
                }
                Long playingSpeed = store.getCurrentValue(CameraPropertyCode.MoviePlayingSpeed);
                double speed;
                // A null speed, or the value -1, counts as speed 0.0.
                if (playingSpeed != null && playingSpeed.longValue() != -1L) {
                    long speedValue = playingSpeed;
                    // 上位32bitが分子, 下位32bitが分母.
                    int numerator = (int) ((~0xffffffffL & speedValue) >> 32);
                    int denominator = (int) (speedValue & 0xffffffffL);
                    // The denominator is narrowed to int, so one with the top bit set becomes
                    // negative; that, like zero, gives a speed of 0.0 and avoids the division.
                    if (denominator > 0) {
                        speed = (double) numerator / denominator;
                    } else {
                        speed = 0.0;
                    }
                } else {
                    speed = 0.0;
                }
                // Playing at normal speed, within 0.0001 of 1.0, presses play/pause; the break
                // then leaves the case so that the play button is not pressed as well. When the
                // movie is not playing, or is playing at another speed such as 2.0, the play
                // button is pressed instead.
                if (playing) {
                    double diff = speed - 1.0;
                    if ((Math.abs(diff) <= 0.0001 ? 0.0 : diff) == 0.0) {
                        store.toggleUint16Flag(CameraPropertyCode.MoviePlayPauseButton);
                        break;
                    }
                }
                store.toggleUint16Flag(CameraPropertyCode.MoviePlayButton);
            }
            break;

        case 92: // PLAYBACK_STOP
            // Each playback control presses one fixed button property and reads no value field.
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MoviePlayStopButton);
            break;

        case 93: // PLAYBACK_FORWARD
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MovieForwardButton);
            break;

        case 94: // PLAYBACK_REWIND
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MovieRewindButton);
            break;

        case 95: // PLAYBACK_PREVIOUS
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MoviePrevButton);
            break;

        case 96: // PLAYBACK_NEXT
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MovieNextButton);
            break;

        // No labels exist for 97 to 100, so those switch values fall to the default branch and are
        // only logged.
        case 101: // PLAYBACK_REC_REVIEW
            module.cameraSettings.toggleUint16Flag(CameraPropertyCode.MovieRecReviewButton);
            break;

        case 102: // STREAM_DESTINATION_SELECT
            // longValue is narrowed to int before it is written, as it is for the video stream
            // selection below.
            module.cameraSettings.setLongProperty(CameraPropertyCode.TargetStreamingDestinationSelect, (int) longValue);
            break;

        case 103: // STREAM_VIDEO_STREAM_SELECT
            module.cameraSettings.setLongProperty(CameraPropertyCode.VideoStreamSelect, (int) longValue);
            // Called straight after the selection is written, in that order. No other case calls
            // it.
            module.refreshStreamSettings();
            break;

        case 104: // STREAM_DISPLAY_NAME
            // The display name goes through the string argument, with a null long, the reverse of
            // the resolution writes.
            module.cameraSettings.setProperty(CameraPropertyCode.StreamDisplayName, stringValue, null);
            break;

        case 105: // STREAM_RESOLUTION
            {
                Size size = (Size) objectValue;
                // Packs width and height exactly as RECORDING_RESOLUTION_FOR_MAIN_MOVIE does, with
                // the same Size cast and the same int-shift limit on the width.
                module.cameraSettings.setProperty(CameraPropertyCode.VideoStreamResolution, null, (long) (size.getWidth() << 16) | size.getHeight());
            }
            break;

        case 106: // STREAM_BIT_RATE
            module.cameraSettings.setLongProperty(CameraPropertyCode.VideoStreamMaxBitRate, longValue);
            break;

        case 107: // STREAM_ARC
            {
                // booleanValue true gives 3 and false gives 2; EnableStatusCodec.code then
                // converts that number, with 3 as its second argument, into the value that is
                // written.
                int rateControl = !booleanValue ? 2 : 3;
                module.cameraSettings.setLongProperty(CameraPropertyCode.VideoStreamAdaptiveRateControl, EnableStatusCodec.code(rateControl, 3));
            }
            break;

        case 108: // STREAM_CODEC
            {
                // objectValue must be a StreamCodec here, or the cast throws.
                StreamCodec streamCodec = (StreamCodec) objectValue;
                int codec;
                // Ordinals 1 to 4 map to 2 to 5. Ordinal 0, or any higher one, gives 1 and ends
                // the case without writing; otherwise EnableStatusCodec.code converts the number
                // with 5 as its second argument.
                switch (streamCodec.ordinal()) {
                    case 1: codec = 2; break;
                    case 2: codec = 3; break;
                    case 3: codec = 4; break;
                    case 4: codec = 5; break;
                    default: codec = 1; break;
                }
                if (codec == 1) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.VideoStreamCodec, EnableStatusCodec.code(codec, 5));
            }
            break;

        case 109: // FRAMING
            {
                // The framing on/off cases, and the two crop cases below, write the code of
                // OnOffCode.On or Off chosen by booleanValue.
                OnOffCode eframing = booleanValue ? OnOffCode.On : OnOffCode.Off;
                module.cameraSettings.setLongProperty(CameraPropertyCode.CameraEframing, eframing.code);
            }
            break;

        case 110: // FRAMING_AUTO
            {
                OnOffCode autoFraming = booleanValue ? OnOffCode.On : OnOffCode.Off;
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingAutoFraming, autoFraming.code);
            }
            break;

        case 111: // FRAMING_SCALE
            {
                // An exact toString() lookup of stringValue. A string that matches no constant is
                // logged as an error.
                FramingScale framingScale = null;
                for (FramingScale candidate : FramingScale.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        framingScale = candidate;
                        break;
                    }
                }
                if (framingScale == null) {
                    CameraFocusStateReader.LOG.error("<setFramingScale> FAILED[FramingScale.parse.({})]", stringValue);
                    break;
                }
                FramingScaleValue scale;
                // Ordinals 1 to 3 map to Low, Mid and High. Ordinal 0, or anything else, maps to
                // Undefined, which ends the case silently: unlike a failed lookup, it is not
                // logged.
                switch (framingScale.ordinal()) {
                    case 1: scale = FramingScaleValue.Low; break;
                    case 2: scale = FramingScaleValue.Mid; break;
                    case 3: scale = FramingScaleValue.High; break;
                    default: scale = FramingScaleValue.Undefined; break;
                }
                if (scale == FramingScaleValue.Undefined) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingScaleAuto, scale.code);
            }
            break;

        case 112: // FRAMING_TRACKING_START_MODE
            {
                TrackingStartMode trackingStartMode = null;
                for (TrackingStartMode candidate : TrackingStartMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        trackingStartMode = candidate;
                        break;
                    }
                }
                if (trackingStartMode == null) {
                    CameraFocusStateReader.LOG.error("<setFramingTrackingStartMode> FAILED[FramingTrackingStartMode.parse.({})]", stringValue);
                    break;
                }
                TrackingStartValue startMode;
                // Ordinal 1 maps to Auto and ordinal 2 to Manual. Every other ordinal is Undefined
                // and is skipped without logging.
                switch (trackingStartMode.ordinal()) {
                    case 1: startMode = TrackingStartValue.Auto; break;
                    case 2: startMode = TrackingStartValue.Manual; break;
                    default: startMode = TrackingStartValue.Undefined; break;
                }
                if (startMode == TrackingStartValue.Undefined) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingTrackingStartMode, startMode.code);
            }
            break;

        case 113: // FRAMING_PRODUCTION_EFFECT
            {
                ZoomMode productionEffect = null;
                for (ZoomMode candidate : ZoomMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        productionEffect = candidate;
                        break;
                    }
                }
                if (productionEffect == null) {
                    CameraFocusStateReader.LOG.error("<setFramingProductionEffect> FAILED[FramingProductionEffect.parse.({})]", stringValue);
                    break;
                }
                ProductionEffectValue effect;
                // Ordinal 1 maps to Off, and 2 and 3 to the two interval zoom effects. Other
                // ordinals are Undefined and skipped silently.
                switch (productionEffect.ordinal()) {
                    case 1: effect = ProductionEffectValue.Off; break;
                    case 2: effect = ProductionEffectValue.IntervalZoomInOut15sec; break;
                    case 3: effect = ProductionEffectValue.IntervalZoomInOut30sec; break;
                    default: effect = ProductionEffectValue.Undefined; break;
                }
                if (effect == ProductionEffectValue.Undefined) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingProductionEffect, effect.code);
            }
            break;

        case 114: // FRAMING_MODE_AUTO
            {
                FramingMode framingMode = null;
                for (FramingMode candidate : FramingMode.values()) {
                    if (candidate.toString().equals(stringValue)) {
                        framingMode = candidate;
                        break;
                    }
                }
                if (framingMode == null) {
                    CameraFocusStateReader.LOG.error("<setFramingModeAuto> FAILED[FramingMode.parse.({})]", stringValue);
                    break;
                }
                FramingModeValue mode;
                // Ordinals 1 to 4 map to Auto, TouchKick, TimeSequenceA and TimeSequenceB. Other
                // ordinals are Undefined and skipped silently.
                switch (framingMode.ordinal()) {
                    case 1: mode = FramingModeValue.Auto; break;
                    case 2: mode = FramingModeValue.TouchKick; break;
                    case 3: mode = FramingModeValue.TimeSequenceA; break;
                    case 4: mode = FramingModeValue.TimeSequenceB; break;
                    default: mode = FramingModeValue.Undefined; break;
                }
                if (mode == FramingModeValue.Undefined) {
                    break;
                }
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingModeAuto, mode.code);
            }
            break;

        case 115: // FRAMING_SPEED_AUTO
            {
                // longValue is boxed and sent through setProperty with a null string, rather than
                // through setLongProperty.
                Long speedAuto = longValue;
                module.cameraSettings.setProperty(CameraPropertyCode.EframingSpeedAuto, null, speedAuto);
            }
            break;

        case 116: // FRAMING_SPEED_MANUAL
            // Manual framing speed is sent as a parameter through the reader rather than as a
            // stored property.
            module.send(FocalLengthProperty.EframingSpeedPTZ, new CameraParamValue(longValue));
            break;

        case 117: // FRAMING_RECORDING_IMAGE_CROP
            {
                OnOffCode imageCrop = booleanValue ? OnOffCode.On : OnOffCode.Off;
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingRecordingImageCrop, imageCrop.code);
            }
            break;

        case 118: // FRAMING_HDMI_CROP
            {
                OnOffCode hdmiCrop = booleanValue ? OnOffCode.On : OnOffCode.Off;
                module.cameraSettings.setLongProperty(CameraPropertyCode.EframingHDMICrop, hdmiCrop.code);
            }
            break;

        case 119: // SET_CLIP_FLAG
            {
                // Enum.valueOf needs an exact constant name. An unknown name throws
                // IllegalArgumentException and a null throws NullPointerException; neither is
                // caught here.
                ClipFlagValue flagKind = ClipFlagValue.valueOf(stringValue);
                CameraPropertyStore store = module.cameraSettings;
                ClipFlagValue flagSetting = null;
                // Ordinals 0 to 3 select Clear, Ok, Ng and Keep. Any other ordinal leaves
                // flagSetting null, so nothing is sent and the task returns false.
                int ordinal = flagKind.ordinal();
                if (ordinal == 0) {
                    flagSetting = ClipFlagValue.Clear;
                } else if (ordinal == 1) {
                    flagSetting = ClipFlagValue.Ok;
                } else if (ordinal == 2) {
                    flagSetting = ClipFlagValue.Ng;
                } else if (ordinal == 3) {
                    flagSetting = ClipFlagValue.Keep;
                }
                boolean succeeded = false;
                // The label lets a missing connection leave the whole block early, with succeeded
                // still false and no wait.
                setClipFlag:
                if (flagSetting != null) {
                    // Both latches go to the callback. The wait below reads success.acquired only
                    // when currentLatch reaches zero within the timeout.
                    final CountDownLatch currentLatch = new CountDownLatch(1);
                    final OneShotLatch success = new OneShotLatch();
                    success.acquired = false;
                    // The connection is read and the request issued while holding the store's
                    // monitor. The lock is released before the wait, so the store is not blocked
                    // during the up to ten seconds.
                    synchronized (store) {
                        RemoteControlSession connection = store.connection;
                        if (connection == null) {
                            break setClipFlag;
                        }
                        DispatchAdapter callback = new DispatchAdapter(17);
                        callback.target = success;
                        callback.argument = currentLatch;
                        connection.setClipFlag(flagSetting, callback);
                    }
                    try {
                        // A timeout is logged at info level, and an interrupt is logged as an
                        // error; both leave succeeded false.
                        if (currentLatch.await(10000L, TimeUnit.MILLISECONDS)) {
                            succeeded = success.acquired;
                        } else {
                            CameraPropertyStore.LOG.info("<setClipFlag> TIMEOUT..");
                        }
                    } catch (InterruptedException ex) {
                        CameraPropertyStore.LOG.error("<setClipFlag><Interrupted[{}]>", ex.getMessage());
                    }
                }
                // This is the only place where the task's result can become false.
                result = succeeded;
            }
            break;

        default:
            // Reached for any switch value without a case. The warning names the raw controlType:
            // values 1 to 120 get their constant name, and any other value gets the text "null".
            Logger3 logger = LOG;
            String str;
            switch (controlType) {
                case 1: str = "NONE"; break;
                case 2: str = "RECORDING_START"; break;
                case 3: str = "RECORDING_STOP"; break;
                case 4: str = "IRIS_F_MODE"; break;
                case 5: str = "IRIS_T_MODE"; break;
                case 6: str = "IRIS_F_VALUE"; break;
                case 7: str = "IRIS_T_VALUE"; break;
                case 8: str = "ND_MODE"; break;
                case 9: str = "ND_CLEAR"; break;
                case 10: str = "ND_VALUE"; break;
                case 11: str = "ND_OPTICAL_DENSITY_VALUE"; break;
                case 12: str = "SHUTTER_MODE_STATUS"; break;
                case 13: str = "SHUTTER_MODE"; break;
                case 14: str = "SHUTTER_SPEED_VALUE"; break;
                case 15: str = "SHUTTER_ANGLE_VALUE"; break;
                case 16: str = "SHUTTER_SLOW_VALUE"; break;
                case 17: str = "SHUTTER_ECS_VALUE"; break;
                case 18: str = "SHUTTER_ECS_STEP"; break;
                case 19: str = "SHUTTER_CONTINUOUS_SPEED_VALUE"; break;
                case 20: str = "SHUTTER_CONTINUOUS_ANGLE_VALUE"; break;
                case 21: str = "HIGH_RES_SHUTTER_SPEED_ADJUST"; break;
                case 22: str = "HIGH_RES_SHUTTER_SPEED_SETTING"; break;
                case 23: str = "FOCUS_MODE"; break;
                case 24: str = "FOCUS_VALUE"; break;
                case 25: str = "ZOOM_VALUE"; break;
                case 26: str = "ZOOM_STEP"; break;
                case 27: str = "EV"; break;
                case 28: str = "WB"; break;
                case 29: str = "WB_MODE"; break;
                case 30: str = "WB_TEMP_VALUE"; break;
                case 31: str = "WB_TEMP_STEP"; break;
                case 32: str = "WB_TINT_VALUE"; break;
                case 33: str = "WB_TINT_STEP"; break;
                case 34: str = "WB_AWB"; break;
                case 35: str = "WB_SWITCH"; break;
                case 36: str = "BIAXIAL_FINE_TUNING_DIRECTION"; break;
                case 37: str = "BIAXIAL_FINE_TUNING_GM_DIRECTION"; break;
                case 38: str = "BIAXIAL_FINE_TUNING_AB_DIRECTION"; break;
                case 39: str = "GAIN_MODE"; break;
                case 40: str = "GAIN_DB"; break;
                case 41: str = "GAIN_ISO"; break;
                case 42: str = "EI_GAIN"; break;
                case 43: str = "BASE_SENSITIVITY"; break;
                case 44: str = "BASE_ISO"; break;
                case 45: str = "BASE_ISO_SWITCH_EI"; break;
                case 46: str = "DUAL_GAIN"; break;
                case 47: str = "SHOOTING_MODE"; break;
                case 48: str = "SHOOTING_MODE_COLOR_GAMUT"; break;
                case 49: str = "DIGITAL_EXTENDER_MAGNIFICATION_SETTING"; break;
                case 50: str = "GAMMA_TYPE"; break;
                case 51: str = "GAMMA_STD"; break;
                case 52: str = "GAMMA_HG"; break;
                case 53: str = "MONITOR_LUT"; break;
                case 54: str = "MLUT_CATEGORY"; break;
                case 55: str = "PRESET_LUT"; break;
                case 56: str = "USER_3D_LUT"; break;
                case 57: str = "SCENE_FILE"; break;
                case 58: str = "PICTURE_PROFILE"; break;
                case 59: str = "SELECT_BASELOOK_TO_SET_IN_PPLUT"; break;
                case 60: str = "PRESET_BASELOOK"; break;
                case 61: str = "USER_BASELOOK"; break;
                case 62: str = "SELECT_USER_BASELOOK_TO_EDIT"; break;
                case 63: str = "CINEMATIC_VLOG_LOOK"; break;
                case 64: str = "CINEMATIC_VLOG_MOOD"; break;
                case 65: str = "USER_BASELOOK_INPUT"; break;
                case 66: str = "USER_BASELOOK_OUTPUT"; break;
                case 67: str = "USER_BASELOOK_AE_LEVEL_OFFSET"; break;
                case 68: str = "DELETE_USER_BASELOOK"; break;
                case 69: str = "DYNAMIC_RANGE_OPTIMIZER"; break;
                case 70: str = "AE_LOCK_ON"; break;
                case 71: str = "AE_LOCK_OFF"; break;
                case 72: str = "ZOOM_SETTING"; break;
                case 73: str = "CINEMATIC_VLOG_SETTING"; break;
                case 74: str = "LIVEVIEW_IMAGE_QUALITY"; break;
                case 75: str = "POSITION_KEY_SETTING"; break;
                case 76: str = "AUTO_POWER_OFF_TEMP"; break;
                case 77: str = "EXPOSURE_METERING_MODE"; break;
                case 78: str = "EXPOSURE_CONTROL_TYPE"; break;
                case 79: str = "EXPOSURE_PROGRAM_MODE"; break;
                case 80: str = "IMAGER_MODE"; break;
                case 81: str = "FILE_FORMAT_CODEC_CATEGORY"; break;
                case 82: str = "FILE_FORMAT_MOVIE"; break;
                case 83: str = "RECORDING_FRAME_RATE_SETTING"; break;
                case 84: str = "RECORDING_SETTING_MOVIE"; break;
                case 85: str = "RECORDING_RESOLUTION_FOR_MAIN_MOVIE"; break;
                case 86: str = "IS_STEADY_SHOT_MODE"; break;
                case 87: str = "IS_STEADY_SHOT_ADJUST"; break;
                case 88: str = "IS_STEADY_SHOT_FOCAL_LENGTH"; break;
                case 89: str = "IS_LEVEL_MODE"; break;
                case 90: str = "S_AND_Q_MODE"; break;
                case 91: str = "S_AND_Q_FRAME_RATE"; break;
                case 92: str = "PLAYBACK_PLAY"; break;
                case 93: str = "PLAYBACK_STOP"; break;
                case 94: str = "PLAYBACK_FORWARD"; break;
                case 95: str = "PLAYBACK_REWIND"; break;
                case 96: str = "PLAYBACK_PREVIOUS"; break;
                case 97: str = "PLAYBACK_NEXT"; break;
                case 98: str = "PLAYBACK_TOP"; break;
                case 99: str = "PLAYBACK_END"; break;
                case 100: str = "PLAYBACK_REC"; break;
                case 101: str = "PLAYBACK_REC_STOP"; break;
                case 102: str = "PLAYBACK_REC_REVIEW"; break;
                case 103: str = "STREAM_DESTINATION_SELECT"; break;
                case 104: str = "STREAM_VIDEO_STREAM_SELECT"; break;
                case 105: str = "STREAM_DISPLAY_NAME"; break;
                case 106: str = "STREAM_RESOLUTION"; break;
                case 107: str = "STREAM_BIT_RATE"; break;
                case 108: str = "STREAM_ARC"; break;
                case 109: str = "STREAM_CODEC"; break;
                case 110: str = "FRAMING"; break;
                case 111: str = "FRAMING_AUTO"; break;
                case 112: str = "FRAMING_SCALE"; break;
                case 113: str = "FRAMING_TRACKING_START_MODE"; break;
                case 114: str = "FRAMING_PRODUCTION_EFFECT"; break;
                case 115: str = "FRAMING_MODE_AUTO"; break;
                case 116: str = "FRAMING_SPEED_AUTO"; break;
                case 117: str = "FRAMING_SPEED_MANUAL"; break;
                case 118: str = "FRAMING_RECORDING_IMAGE_CROP"; break;
                case 119: str = "FRAMING_HDMI_CROP"; break;
                case 120: str = "SET_CLIP_FLAG"; break;
                default: str = "null"; break;
            }
            logger.warn("unexpected control type. ".concat(str));
            break;
        }

        // The boolean is boxed, so callers receive a Boolean as the Object result.
        return result;
    }

}
