package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

// The rest of CameraConfigBuilder: the constructor's statements that fill another version of the
// status classes than the one CameraSettingsStatus and the build hold (the gain's sensitivity detail and
// auto setting, the gamma record's look/MLUT/S-Log/picture-profile settings, the other settings'
// touch AF, exposure mode, D-range, exposure step, colour mode, lock and gamma range, the steady
// shot adjust, the advanced focus mode, AF transition and subject shift ranges and flags, the
// framing tracking settings). The lines below are unchanged; each group
// goes back into CameraConfigBuilder's constructor at the place its marker names, inside the
// block that declares the variables it uses.
public final class CameraConfigBuilder {
    CameraConfigBuilder(CameraDevice2 spec) {
        // ---- after line 409 of CameraConfigBuilder.java as it stood before this split
            GainSensitivityDetail pgainSensitivityDetailStatus = new GainSensitivityDetail();
            // Reuses the value captured from the chained assignment above, keeping detail and base
            // sensitivity in step at startup.
            pgainSensitivityDetailStatus.value = highSensitivity;
            pgainSensitivityDetailStatus.label = "";
            pgainSensitivityDetailStatus.candidates = new ArrayList<>();
            pgainSensitivityDetailStatus.labels = new HashMap<>();
            pgainSensitivityDetailStatus.editable = false;
            pgain.sensitivityDetail = pgainSensitivityDetailStatus;

        // ---- after line 431 of CameraConfigBuilder.java as it stood before this split
            GainAutoSetting pgainAutoSettingStatus = new GainAutoSetting();
            pgainAutoSettingStatus.value = false;
            pgain.auto = pgainAutoSettingStatus;

        // ---- after line 444 of CameraConfigBuilder.java as it stood before this split
            ExposureBarSetting pgammaSetting = new ExposureBarSetting();
            pgammaSetting.value = 1;
            pgammaSetting.label = "";
            pgammaSetting.candidates = new ArrayList<>();
            pexposureBarRecord.gammaSetting = pgammaSetting;

            // Black level and black gamma keep the type's default editable flag. Knee, knee slope,
            // detail and colour depth are set editable right after construction.
            pexposureBarRecord.blackLevel = new CameraStatusGammaValue();
            pexposureBarRecord.blackGamma = new CameraStatusGammaValue();
            (pexposureBarRecord.knee = new CameraStatusGammaValue()).editable = true;
            (pexposureBarRecord.kneeSlope = new CameraStatusGammaValue()).editable = true;
            // Starts empty. It sits between the gamma values only in the order of assignment, and
            // that order has no effect.
            pexposureBarRecord.gammaCandidates = new ArrayList<>();
            (pexposureBarRecord.detail = new CameraStatusGammaValue()).editable = true;
            (pexposureBarRecord.colorDepth = new CameraStatusGammaValue()).editable = true;

        // ---- after line 464 of CameraConfigBuilder.java as it stood before this split
            pmlutCategoryStatus.value = 1;
        // ---- after line 468 of CameraConfigBuilder.java as it stood before this split
            MlutSettings pmlutSettings = new MlutSettings();
            pmlutSettings.value = "";
            pmlutSettings.candidates = new ArrayList<>();
            pexposureBarRecord.mlut = pmlutSettings;

            Mlut3dUserValue pmlut3dUserValue = new Mlut3dUserValue();
            pmlut3dUserValue.valueList = new ArrayList<>();
            pmlut3dUserValue.labels = new HashMap<>();
            pexposureBarRecord.mlut3dUser = pmlut3dUserValue;

        // ---- after line 480 of CameraConfigBuilder.java as it stood before this split
            psceneFileStatus.label = "";
        // ---- after line 482 of CameraConfigBuilder.java as it stood before this split
            psceneFileStatus.labels = new HashMap<>();
            psceneFileStatus.editable = false;
            psceneFileStatus.hidden = false;
        // ---- after line 487 of CameraConfigBuilder.java as it stood before this split
            CameraStatusPictureProfileValue pcameraStatusPictureProfileValue = new CameraStatusPictureProfileValue();
            pcameraStatusPictureProfileValue.value = PictureProfileMode.PP_OFF;
            pcameraStatusPictureProfileValue.valueList = new ArrayList<>();
            pcameraStatusPictureProfileValue.presetNumber = 0L;
            pcameraStatusPictureProfileValue.editable = false;
            pcameraStatusPictureProfileValue.gammaType = 1;
            pcameraStatusPictureProfileValue.colorMode = 1;
            pcameraStatusPictureProfileValue.hidden = false;
            pexposureBarRecord.pictureProfile = pcameraStatusPictureProfileValue;

            CameraLookCategory look = new CameraLookCategory();
            look.value = LookCategoryValue.PRESET;
            look.candidates = new ArrayList<>();
            look.editable = false;
            pexposureBarRecord.lookCategory = look;

            CameraLookPresetValue lookPreset = new CameraLookPresetValue();
            lookPreset.value = 0L;
            lookPreset.label = "";
            lookPreset.valueList = new ArrayList<>();
            lookPreset.labels = new HashMap<>();
            // Preset thumbnails are keyed separately from labels. Both maps start empty.
            lookPreset.thumbnails = new HashMap<>();
            pexposureBarRecord.lookPreset = lookPreset;

            CameraLookCustomValue lookUserPreset = new CameraLookCustomValue();
            lookUserPreset.value = 0L;
            lookUserPreset.label = "";
            lookUserPreset.candidates = new ArrayList<>();
            lookUserPreset.labels = new HashMap<>();
            lookUserPreset.thumbnails = new HashMap<>();
            // The user preset carries two extra maps, descriptions and lutNames, that the factory
            // preset above does not.
            lookUserPreset.descriptions = new HashMap<>();
            lookUserPreset.lutNames = new HashMap<>();
            pexposureBarRecord.userPreset = lookUserPreset;

            LutAeOffsetValue pexposureOffset = new LutAeOffsetValue();
            pexposureOffset.value = 0L;
            pexposureBarRecord.lutAeOffset = pexposureOffset;

            SLogGammaSetting psLogGamma = new SLogGammaSetting();
            psLogGamma.value = SLogGammaMode.S_GAMUT3_S_LOG3;
            psLogGamma.candidates = new ArrayList<>();
            pexposureBarRecord.sLogGamma = psLogGamma;

            ColorGammaSetting pcolorGammaSetting = new ColorGammaSetting();
            pcolorGammaSetting.value = ColorGamut.BT_709;
            pcolorGammaSetting.candidates = new ArrayList<>();
            pcolorGammaSetting.editable = false;
            pexposureBarRecord.colorGamut = pcolorGammaSetting;

            LookSetting pLookSetting = new LookSetting();
            pLookSetting.value = new LookValue();
            pLookSetting.candidates = new ArrayList<>();
            pexposureBarRecord.look = pLookSetting;

            // Starts as an empty list alongside the look setting above.
            pexposureBarRecord.lookList = new ArrayList<>();

            CinematicVlogLookStatus pCinematickVlogLookStatus = new CinematicVlogLookStatus();
            pCinematickVlogLookStatus.value = StatusValue.CLASSIC;
            pCinematickVlogLookStatus.candidates = new ArrayList<>();
            pexposureBarRecord.cinematicVlogLook = pCinematickVlogLookStatus;

            ModeStatus pMode = new ModeStatus();
            pMode.value = ModeKind.AUTO;
            pMode.candidates = new ArrayList<>();
            pexposureBarRecord.mode = pMode;

            pexposureBarRecord.mlutEnabled = false;
            pexposureBarRecord.sceneFileEnabled = false;
            pexposureBarRecord.lookEnabled = false;
            pexposureBarRecord.editable = false;
            pexposureBarRecord.hidden = false;

        // ---- after line 584 of CameraConfigBuilder.java as it stood before this split
            TouchAfStatus pTouchAfStatus = new TouchAfStatus();
            pTouchAfStatus.value = TouchAfType.Undefined;
            pTouchAfStatus.candidates = new ArrayList<>();
            pTouchAfStatus.editable = false;
            pOtherSettings.touchAf = pTouchAfStatus;

            ExposureMode3Status pExposureMode = new ExposureMode3Status();
            pExposureMode.value = ExposureControlMode.Undefined;
            pExposureMode.candidates = new ArrayList<>();
            pExposureMode.editable = false;
            pOtherSettings.exposureMode = pExposureMode;

            DRangeStatus pDRangeStatus = new DRangeStatus();
            pDRangeStatus.value = DRangeMode.Undefined;
            pDRangeStatus.candidates = new ArrayList<>();
            pDRangeStatus.editable = false;
            pOtherSettings.dRange = pDRangeStatus;

            ExposureStepStatus pExposureStepStatus = new ExposureStepStatus();
            pExposureStepStatus.value = ExposureStepMode.Undefined;
            pExposureStepStatus.candidates = new ArrayList<>();
            pExposureStepStatus.editable = false;
            pExposureStepStatus.hidden = false;
            pOtherSettings.exposureStep = pExposureStepStatus;

        // ---- after line 614 of CameraConfigBuilder.java as it stood before this split
            ColorModeStatus pColorModeStatus = new ColorModeStatus();
            pColorModeStatus.value = ExposureMode.SDR;
            pColorModeStatus.candidates = new ArrayList<>();
            pColorModeStatus.editable = false;
            // Visible starts true while editable starts false.
            pColorModeStatus.visible = true;
            pOtherSettings.colorMode = pColorModeStatus;

            pOtherSettings.locked = false;

        // ---- after line 632 of CameraConfigBuilder.java as it stood before this split
            GammaRangeSetting pGammaRangeSetting = new GammaRangeSetting();
            pGammaRangeSetting.value = 1;
            pGammaRangeSetting.editable = false;
            pOtherSettings.gammaRange = pGammaRangeSetting;

        // ---- after line 648 of CameraConfigBuilder.java as it stood before this split
            SteadyShotAdjustStatus psteadyShotAdjustStatus = new SteadyShotAdjustStatus();
            psteadyShotAdjustStatus.value = SteadyShotAdjust.Auto;
            psteadyShotAdjustStatus.candidates = new ArrayList<>();
            pimageStabilization.adjust = psteadyShotAdjustStatus;

        // ---- after line 712 of CameraConfigBuilder.java as it stood before this split
            FocusMode2 focusMode2 = new FocusMode2();
            focusMode2.value = FocusModeType.Unknown;
            focusMode2.candidates = new ArrayList<>();
            set.focusMode = focusMode2;

            set.lensInfoA = new CameraStatusAdvancedLensInformation();
            set.lensInfoB = new CameraStatusAdvancedLensInformation();
            // lensName starts null, not empty, so readers must handle null here.
            set.lensName = null;

            AFTransitionState aFTransitionState = new AFTransitionState();
            aFTransitionState.value = 0L;
            // Transition and subject-shift states use explicit min, max and step instead of a
            // Pair: -1, 1 and 1 around a value of 0.
            aFTransitionState.min = -1L;
            aFTransitionState.max = 1L;
            aFTransitionState.step = 1L;
            aFTransitionState.editable = false;
            set.afTransition = aFTransitionState;

        // ---- after line 737 of CameraConfigBuilder.java as it stood before this split
            AFSubjShiftState aFSubjShiftState = new AFSubjShiftState();
            aFSubjShiftState.value = 0L;
            aFSubjShiftState.min = -1L;
            aFSubjShiftState.max = 1L;
            aFSubjShiftState.step = 1L;
            aFSubjShiftState.editable = false;
            set.afSubjShift = aFSubjShiftState;

        // ---- after line 750 of CameraConfigBuilder.java as it stood before this split
            set.trackingActive = false;
            set.focusLocked = false;
            set.pushAutoFocus = false;
            set.editable = false;
            set.hidden = false;
            set.magnifying = false;

        // ---- after line 864 of CameraConfigBuilder.java as it stood before this split
            // Tracking settings and their limit are separate instances, as with the other value
            // and limit pairs.
            framing.trackingSettings = new FramingTrackingSettings();
            framing.trackingLimit = new FramingTrackingSettings();
    }
}
