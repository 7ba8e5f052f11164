/*
 * Holds one snapshot of a camera's settings status as eighteen groups, from exposure program mode
 * through framing, and lets callers duplicate, compare, hash and print it. The copy constructor
 * walks the source group by group in declaration order. It builds each group's nested status
 * objects anew, copies plain values by assignment, copies lists and maps into new containers
 * except where noted, and hands some parts to those parts' own copy constructors. Each group is
 * stored on this object only after it is fully built. The constructor, equals, hashCode and
 * toString all list the same eighteen fields, so a change to the field set has to be carried
 * through all four to keep copies, comparisons, hashes and printed text consistent.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * camera status
 */
public final class CameraSettingsStatus {

    /**
     * All eighteen fields are public, mutable and may be null. equals, hashCode and toString
     * accept null fields, but the copy constructor does not.
     */
    public CameraStatusExposureProgramMode programMode;
    /**
     * The copy constructor rebuilds this field by field and copies its valueList into a new list.
     */
    public Ev ev;
    /**
     * On copy, five nested parts are each made new, and ndFilterUnitSetting and
     * depthOfFieldAdjustmentMode are assigned as they are.
     */
    public NdStatus nd;
    /**
     * Copied with new manual and auto settings, plus two value statuses made by IrisValueStatus's
     * copy constructor.
     */
    public Iris iris;
    /**
     * On copy, the mode setting, mode status, auto, ecs, off and high-res parts are rebuilt
     * inline, while slow, speed, angle and the two continuous values use their own classes' copy
     * constructors.
     */
    public CameraStatusShutter shutter;
    /**
     * Only mode and distance are rebuilt on copy; touchSpotStatus and trackingStatus are carried
     * over as the same objects.
     */
    public CameraFocusStatus focus;
    /**
     * Every one of its six parts is rebuilt on copy, with new Pairs for three ranges and new lists
     * for the setting and option values.
     */
    public Zoom zoom;
    /**
     * Copied with a new preset, a new atw holding new color temperature and tint ranges, a new
     * switch setting, and two fine-tuning copies.
     */
    public WhiteBalance wb;
    /**
     * In a copy, the iso and dB value lists are the source's own lists, and two of its values are
     * read from other source fields.
     */
    public CameraGainStatus gain;
    /**
     * Holds an ExposureBarRecord; its copy builds fifteen parts inline and six gamma values
     * through CameraStatusGammaValue's copy constructor.
     */
    public ExposureBarRecord gamma;
    /**
     * Rebuilt part by part on copy; colorGamut alone goes through a copy constructor and then has
     * two fields set again.
     */
    public OtherSettings others;
    /**
     * On copy, four parts are rebuilt, each with its own new value list.
     */
    public ImageStabilization imageStabilization;
    /**
     * Copied as two rebuilt parts, sAndQMode and sAndQFrameRate, plus three plain flags.
     */
    public CameraStatusFps fps;
    /**
     * In a copy, transition, subjShift and afAssist keep the source's valueLists, while its other
     * lists and both lens information objects are copied.
     */
    public AdvFocus advFocus;
    /**
     * Copied with a new irisValue whose valueMinMax is a new Pair but whose availableValueMinMax
     * is the source's own.
     */
    public AdvancedIrisStatus advIris;
    /**
     * Copied field by field, with a new Pair for valueMinMax.
     */
    public CameraStatusAdvancedND advNd;
    /**
     * Copied only through CameraStatusStream's own copy constructor.
     */
    public CameraStatusStream stream;
    /**
     * Copied only through ExposureItem's own copy constructor.
     */
    public ExposureItem framing;

    /**
     * Builds a copy that does not share its nested status objects with the source. The source and
     * every nested object it reads must be non-null, including each list, map and Pair. Otherwise
     * a NullPointerException is thrown partway through and no instance is returned.
     */
    public CameraSettingsStatus(CameraSettingsStatus status) {
        // Lists and maps are copied into new containers holding the same elements. Adding to or
        // removing from a copy's list leaves the source's list as it was, but changing an element
        // is seen through both.
        CameraStatusExposureProgramMode orig1 = status.programMode;
        // The empty group is made before the source's first field is read, so a null programMode
        // throws on the next read. Every group below has the same shape: make an empty object,
        // fill it from the source, then store it on this object.
        CameraStatusExposureProgramMode copy1 = new CameraStatusExposureProgramMode();
        copy1.value = orig1.value;
        // The three movie lists go into three separate new ArrayLists, so entries can be added to
        // or removed from any one of them without touching the source or the other two.
        copy1.movieList = new ArrayList(orig1.movieList);
        copy1.variableFrameRateMovieList = new ArrayList(orig1.variableFrameRateMovieList);
        copy1.fixedFrameRateMovieList = new ArrayList(orig1.fixedFrameRateMovieList);
        // isMovieMode and isVariableFrameRateMovieMode are copied as stored, not worked out from
        // value or the lists, so the copy keeps whatever combination the source had.
        copy1.isMovieMode = orig1.isMovieMode;
        copy1.isVariableFrameRateMovieMode = orig1.isVariableFrameRateMovieMode;
        copy1.isAvailable = orig1.isAvailable;
        copy1.enabled = orig1.enabled;
        copy1.enabled2 = orig1.enabled2;
        // Stored only after every part is filled, as each group below is, so no field of this
        // object ever points to a half-filled group.
        this.programMode = copy1;
        Ev orig2 = status.ev;
        Ev copy2 = new Ev();
        copy2.value = orig2.value;
        copy2.valueList = new ArrayList(orig2.valueList);
        copy2.minValue = orig2.minValue;
        copy2.maxValue = orig2.maxValue;
        // Bounds and step are taken over as stored; nothing here checks that value lies between
        // minValue and maxValue or on a step.
        copy2.stepValue = orig2.stepValue;
        copy2.isAvailable = orig2.isAvailable;
        copy2.displayValue = orig2.displayValue;
        // displayValue and currentValue are copied separately from value, so if the source's three
        // disagree, the copy disagrees in the same way.
        copy2.currentValue = orig2.currentValue;
        this.ev = copy2;
        NdStatus orig3 = status.nd;
        NdStatus copy3 = new NdStatus();
        // The five ND parts are rebuilt in the order mode, switchingSetting, enable, value,
        // opticalDensityValue, and each is attached to copy3 as soon as it is filled.
        NdModeStatus orig3_1 = orig3.mode;
        NdModeStatus copy3_1 = new NdModeStatus();
        // label, secondary and primary are assigned as they are; if they hold objects, the copy
        // refers to the same ones.
        copy3_1.label = orig3_1.label;
        copy3_1.secondary = orig3_1.secondary;
        copy3_1.primary = orig3_1.primary;
        copy3.mode = copy3_1;
        NdSwitchingSetting orig3_2 = orig3.switchingSetting;
        NdSwitchingSetting copy3_2 = new NdSwitchingSetting();
        copy3_2.label = orig3_2.label;
        // options gets a new ArrayList, while first and second are assigned as they are.
        copy3_2.options = new ArrayList(orig3_2.options);
        copy3_2.second = orig3_2.second;
        copy3_2.first = orig3_2.first;
        copy3.switchingSetting = copy3_2;
        CameraNdFilterStatus orig3_3 = orig3.enable;
        CameraNdFilterStatus copy3_3 = new CameraNdFilterStatus();
        // isNdClear is taken from the source beside both enabled flags, not recomputed from the ND
        // value copied below.
        copy3_3.isNdClear = orig3_3.isNdClear;
        copy3_3.enabled2 = orig3_3.enabled2;
        copy3_3.enabled = orig3_3.enabled;
        copy3.enable = copy3_3;
        CameraStatusNDValue orig3_4 = orig3.value;
        CameraStatusNDValue copy3_4 = new CameraStatusNDValue();
        copy3_4.enabled = orig3_4.enabled;
        copy3_4.enabled2 = orig3_4.enabled2;
        copy3_4.value = orig3_4.value;
        // The ND value list here and the optical density list below go into separate new lists,
        // even if the source's two parts shared one list.
        copy3_4.valueList = new ArrayList(orig3_4.valueList);
        copy3.value = copy3_4;
        NdOpticalDensityValue orig3_5 = orig3.opticalDensityValue;
        NdOpticalDensityValue copy3_5 = new NdOpticalDensityValue();
        copy3_5.isAvailable = orig3_5.isAvailable;
        copy3_5.enabled = orig3_5.enabled;
        copy3_5.value = orig3_5.value;
        copy3_5.valueList = new ArrayList(orig3_5.valueList);
        copy3.opticalDensityValue = copy3_5;
        // These two plain fields are set after all five nested parts are attached.
        copy3.ndFilterUnitSetting = orig3.ndFilterUnitSetting;
        copy3.depthOfFieldAdjustmentMode = orig3.depthOfFieldAdjustmentMode;
        this.nd = copy3;
        Iris orig4 = status.iris;
        Iris copy4 = new Iris();
        IrisManualSetting orig4_1 = orig4.manualSetting;
        // The manual and auto iris settings are built inline; the two value statuses after them
        // use IrisValueStatus's copy constructor instead.
        IrisManualSetting copy4_1 = new IrisManualSetting();
        copy4_1.value = orig4_1.value;
        // displayValue is copied rather than derived again from value, so the copy shows what the
        // source showed.
        copy4_1.displayValue = orig4_1.displayValue;
        copy4_1.isAvailable = orig4_1.isAvailable;
        copy4.manualSetting = copy4_1;
        IrisAutoSetting orig4_2 = orig4.autoSetting;
        IrisAutoSetting copy4_2 = new IrisAutoSetting();
        copy4_2.value = orig4_2.value;
        copy4_2.isAvailable = orig4_2.isAvailable;
        copy4.autoSetting = copy4_2;
        // These two come from IrisValueStatus's own copy constructor, so how deep they are copied
        // depends on that constructor.
        copy4.irisValueStatus = new IrisValueStatus(orig4.irisValueStatus);
        copy4.absoluteValueStatus = new IrisValueStatus(orig4.absoluteValueStatus);
        this.iris = copy4;
        CameraStatusShutter orig5 = status.shutter;
        CameraStatusShutter copy5 = new CameraStatusShutter();
        ShutterModeSetting orig5_1 = orig5.shutterMode;
        // shutterMode and shutterModeStatus each carry their own mode and modeList, and each
        // modeList is copied into its own new list, so the copy's two lists are never one object.
        ShutterModeSetting copy5_1 = new ShutterModeSetting();
        copy5_1.mode = orig5_1.mode;
        copy5_1.modeList = new ArrayList(orig5_1.modeList);
        copy5_1.available = orig5_1.available;
        copy5_1.enabled = orig5_1.enabled;
        copy5_1.enabled2 = orig5_1.enabled2;
        copy5.shutterMode = copy5_1;
        CameraStatusShutterMode orig5_2 = orig5.shutterModeStatus;
        CameraStatusShutterMode copy5_2 = new CameraStatusShutterMode();
        copy5_2.mode = orig5_2.mode;
        copy5_2.modeList = new ArrayList(orig5_2.modeList);
        // isManualSupported and isStepContinuousSupported are copied as stored; the copy does not
        // check them against modeList.
        copy5_2.isManualSupported = orig5_2.isManualSupported;
        copy5_2.isStepContinuousSupported = orig5_2.isStepContinuousSupported;
        copy5_2.enabled = orig5_2.enabled;
        copy5_2.enabled2 = orig5_2.enabled2;
        copy5.shutterModeStatus = copy5_2;
        ShutterAutoStatus orig5_3 = orig5.auto;
        ShutterAutoStatus copy5_3 = new ShutterAutoStatus();
        // value and extendedValue are copied side by side as they are; neither is derived from the
        // other.
        copy5_3.value = orig5_3.value;
        copy5_3.extendedValue = orig5_3.extendedValue;
        copy5_3.enabled = orig5_3.enabled;
        copy5_3.enabled2 = orig5_3.enabled2;
        copy5.auto = copy5_3;
        // slow, speed and angle each get their own ShutterValueStatus copy, so the three never
        // share an instance even if the source's three did.
        copy5.slow = new ShutterValueStatus(orig5.slow);
        copy5.speed = new ShutterValueStatus(orig5.speed);
        copy5.angle = new ShutterValueStatus(orig5.angle);
        CameraStatusShutterRelative orig5_4 = orig5.ecs;
        CameraStatusShutterRelative copy5_4 = new CameraStatusShutterRelative();
        // value is assigned as it is; the range after it gets a new Pair, and ecsEnable below is
        // rebuilt as a new nested object.
        copy5_4.value = orig5_4.value;
        // The Pair is rebuilt from the same first and second, so the copy holds a new Pair whose
        // two elements are shared with the source.
        copy5_4.valueMinMax = new Pair(orig5_4.valueMinMax.first, orig5_4.valueMinMax.second);
        ShutterEcsEnableStatus orig5_4_1 = orig5_4.ecsEnable;
        // ecsEnable sits two levels below shutter and is rebuilt in full before it is attached to
        // the ecs copy and before ecs gets its own enabled flags.
        ShutterEcsEnableStatus copy5_4_1 = new ShutterEcsEnableStatus();
        copy5_4_1.enabled3 = orig5_4_1.enabled3;
        copy5_4_1.enabled = orig5_4_1.enabled;
        copy5_4.ecsEnable = copy5_4_1;
        copy5_4.enabled2 = orig5_4.enabled2;
        copy5_4.enabled = orig5_4.enabled;
        copy5.ecs = copy5_4;
        ShutterOffStatus orig5_5 = orig5.off;
        ShutterOffStatus copy5_5 = new ShutterOffStatus();
        copy5_5.value = orig5_5.value;
        copy5_5.extendedValue = orig5_5.extendedValue;
        // isAngle is copied with the off values as stored, without looking at value.
        copy5_5.isAngle = orig5_5.isAngle;
        copy5_5.enabled = orig5_5.enabled;
        copy5.off = copy5_5;
        // continuousSpeed and continuousAngle each go through ContinuousShutterStatus's copy
        // constructor, so their depth depends on that constructor and the copy holds two separate
        // objects.
        copy5.continuousSpeed = new ContinuousShutterStatus(orig5.continuousSpeed);
        copy5.continuousAngle = new ContinuousShutterStatus(orig5.continuousAngle);
        CameraStatusHighResSSSetting orig5_6 = orig5.highResSSSetting;
        CameraStatusHighResSSSetting copy5_6 = new CameraStatusHighResSSSetting();
        // isHighResSS is copied here, and isHighResolutionShutterSpeedSetting is copied on the
        // shutter itself a few steps later; the constructor does not reconcile the two.
        copy5_6.isHighResSS = orig5_6.isHighResSS;
        copy5_6.isAvailable = orig5_6.isAvailable;
        copy5_6.enabled = orig5_6.enabled;
        copy5_6.enabled2 = orig5_6.enabled2;
        copy5.highResSSSetting = copy5_6;
        // The two shutter-level flags are set last, after every nested part of shutter is
        // attached.
        copy5.isLockChangeSpeedOrAngleMode = orig5.isLockChangeSpeedOrAngleMode;
        copy5.isHighResolutionShutterSpeedSetting = orig5.isHighResolutionShutterSpeedSetting;
        this.shutter = copy5;
        CameraFocusStatus orig6 = status.focus;
        CameraFocusStatus copy6 = new CameraFocusStatus();
        CameraStatusFocusMode orig6_1 = orig6.mode;
        // The focus mode is rebuilt from only mode and enabled; distance follows with its own new
        // Pair and both enabled flags.
        CameraStatusFocusMode copy6_1 = new CameraStatusFocusMode();
        copy6_1.mode = orig6_1.mode;
        copy6_1.enabled = orig6_1.enabled;
        copy6.mode = copy6_1;
        CameraStatusFocusDistance orig6_2 = orig6.distance;
        CameraStatusFocusDistance copy6_2 = new CameraStatusFocusDistance();
        // distance and unit are copied as they are, so the copy keeps the source's unit with no
        // conversion.
        copy6_2.distance = orig6_2.distance;
        copy6_2.unit = orig6_2.unit;
        copy6_2.valueMinMax = new Pair(orig6_2.valueMinMax.first, orig6_2.valueMinMax.second);
        copy6_2.enabled2 = orig6_2.enabled2;
        copy6_2.enabled = orig6_2.enabled;
        copy6.distance = copy6_2;
        // touchSpotStatus and trackingStatus are assigned directly, with no nested copy as the
        // other focus parts get.
        copy6.touchSpotStatus = orig6.touchSpotStatus;
        copy6.trackingStatus = orig6.trackingStatus;
        this.focus = copy6;
        Zoom orig7 = status.zoom;
        Zoom copy7 = new Zoom();
        // All six zoom parts are rebuilt in the order unit, value, distance, clear image, setting,
        // option; three of them carry a range Pair that is rebuilt each time.
        ZoomUnitStatus orig7_1 = orig7.unitStatus;
        ZoomUnitStatus copy7_1 = new ZoomUnitStatus();
        copy7_1.unit = orig7_1.unit;
        copy7_1.enabled = orig7_1.enabled;
        copy7.unitStatus = copy7_1;
        ZoomValueStatus orig7_2 = orig7.valueStatus;
        ZoomValueStatus copy7_2 = new ZoomValueStatus();
        copy7_2.value = orig7_2.value;
        // Each zoom range gets its own Pair object built from the source's first and second, so
        // the copy's three ranges are never the source's Pair instances.
        copy7_2.valueMinMax = new Pair(orig7_2.valueMinMax.first, orig7_2.valueMinMax.second);
        copy7_2.enabled = orig7_2.enabled;
        copy7.valueStatus = copy7_2;
        ZoomDistanceStatus orig7_3 = orig7.distanceStatus;
        ZoomDistanceStatus copy7_3 = new ZoomDistanceStatus();
        copy7_3.distance = orig7_3.distance;
        copy7_3.valueMinMax = new Pair(orig7_3.valueMinMax.first, orig7_3.valueMinMax.second);
        copy7_3.enabled = orig7_3.enabled;
        copy7.distanceStatus = copy7_3;
        CameraStatusZoomClearImage orig7_4 = orig7.clearImageStatus;
        CameraStatusZoomClearImage copy7_4 = new CameraStatusZoomClearImage();
        copy7_4.value = orig7_4.value;
        copy7_4.valueMinMax = new Pair(orig7_4.valueMinMax.first, orig7_4.valueMinMax.second);
        copy7_4.available = orig7_4.available;
        copy7_4.enabled = orig7_4.enabled;
        copy7.clearImageStatus = copy7_4;
        CameraStatusZoomSetting orig7_5 = orig7.settingStatus;
        CameraStatusZoomSetting copy7_5 = new CameraStatusZoomSetting();
        copy7_5.value = orig7_5.value;
        // The setting and option parts each carry a valueList, copied into two separate new lists.
        copy7_5.valueList = new ArrayList(orig7_5.valueList);
        copy7_5.isAvailable = orig7_5.isAvailable;
        copy7_5.enabled = orig7_5.enabled;
        copy7_5.enabled2 = orig7_5.enabled2;
        copy7.settingStatus = copy7_5;
        ZoomOptionStatus orig7_6 = orig7.optionStatus;
        ZoomOptionStatus copy7_6 = new ZoomOptionStatus();
        copy7_6.value = orig7_6.value;
        copy7_6.valueList = new ArrayList(orig7_6.valueList);
        // state and flag are assigned as they are alongside value; the copy does not derive them.
        copy7_6.state = orig7_6.state;
        copy7_6.flag = orig7_6.flag;
        copy7_6.isAvailable = orig7_6.isAvailable;
        copy7.optionStatus = copy7_6;
        this.zoom = copy7;
        WhiteBalance orig8 = status.wb;
        WhiteBalance copy8 = new WhiteBalance();
        // White balance is rebuilt as preset, atw and wbSwitch inline, then two fine-tuning
        // directions through a copy constructor, then mode and four flags.
        WhiteBalancePresetStatus orig8_2 = orig8.preset;
        WhiteBalancePresetStatus copy8_2 = new WhiteBalancePresetStatus();
        copy8_2.whiteBalance = orig8_2.whiteBalance;
        // whiteBalanceList gets a new list; whiteBalance itself is assigned as it is.
        copy8_2.whiteBalanceList = new ArrayList(orig8_2.whiteBalanceList);
        copy8_2.enabled = orig8_2.enabled;
        copy8.preset = copy8_2;
        WhiteBalanceColorSettings orig8_3 = orig8.atw;
        WhiteBalanceColorSettings copy8_3 = new WhiteBalanceColorSettings();
        // atw nests two range objects, colorTemperature and tintRange, each rebuilt with value, a
        // new Pair, step and both enabled flags before atw itself gets isAwb and its flags.
        ColorTemperatureRange orig8_3_1 = orig8_3.colorTemperature;
        ColorTemperatureRange copy8_3_1 = new ColorTemperatureRange();
        copy8_3_1.value = orig8_3_1.value;
        copy8_3_1.valueMinMax = new Pair(orig8_3_1.valueMinMax.first, orig8_3_1.valueMinMax.second);
        // step is copied as stored; nothing here checks that value fits the range or lands on a
        // step.
        copy8_3_1.step = orig8_3_1.step;
        copy8_3_1.enabled = orig8_3_1.enabled;
        copy8_3_1.enabled2 = orig8_3_1.enabled2;
        copy8_3.colorTemperature = copy8_3_1;
        WhiteBalanceTintRange orig8_3_2 = orig8_3.tintRange;
        WhiteBalanceTintRange copy8_3_2 = new WhiteBalanceTintRange();
        copy8_3_2.value = orig8_3_2.value;
        copy8_3_2.valueMinMax = new Pair(orig8_3_2.valueMinMax.first, orig8_3_2.valueMinMax.second);
        copy8_3_2.step = orig8_3_2.step;
        copy8_3_2.enabled = orig8_3_2.enabled;
        copy8_3_2.enabled2 = orig8_3_2.enabled2;
        copy8_3.tintRange = copy8_3_2;
        copy8_3.isAwb = orig8_3.isAwb;
        copy8_3.enabled = orig8_3.enabled;
        copy8_3.enabled2 = orig8_3.enabled2;
        copy8.atw = copy8_3;
        WhiteBalanceSwitchSettings orig8_4 = orig8.wbSwitch;
        WhiteBalanceSwitchSettings copy8_4 = new WhiteBalanceSwitchSettings();
        copy8_4.value = orig8_4.value;
        copy8_4.valueList = new ArrayList(orig8_4.valueList);
        copy8_4.available = orig8_4.available;
        copy8_4.enabled = orig8_4.enabled;
        copy8_4.enabled2 = orig8_4.enabled2;
        copy8.wbSwitch = copy8_4;
        // Each fine-tuning direction is copied from its own source field, so the copy's GM and AB
        // settings are two separate objects.
        copy8.biaxialFineTuningGMDirection = new GmFineTuningSettings(orig8.biaxialFineTuningGMDirection);
        copy8.biaxialFineTuningABDirection = new GmFineTuningSettings(orig8.biaxialFineTuningABDirection);
        // mode and the four flags after it are copied from the source's white balance as stored,
        // not worked out from preset, atw or wbSwitch.
        copy8.mode = orig8.mode;
        copy8.isPushAwbEnabled = orig8.isPushAwbEnabled;
        copy8.isPresetEnabled = orig8.isPresetEnabled;
        copy8.isTintEnabled = orig8.isTintEnabled;
        copy8.isAbsoluteControl = orig8.isAbsoluteControl;
        this.wb = copy8;
        CameraGainStatus orig9 = status.gain;
        CameraGainStatus copy9 = new CameraGainStatus();
        // Gain is rebuilt from nine parts in the order mode, type, iso, dB, base sensitivity, base
        // ISO, EI gain, ISO switch and dual gain, then two depth-of-field fields.
        GainModeStatus orig9_1 = orig9.mode;
        GainModeStatus copy9_1 = new GainModeStatus();
        copy9_1.enabled = orig9_1.enabled;
        copy9_1.mode = orig9_1.mode;
        copy9_1.enabled2 = orig9_1.enabled2;
        copy9.mode = copy9_1;
        CameraGainTypeStatus orig9_2 = orig9.type;
        CameraGainTypeStatus copy9_2 = new CameraGainTypeStatus();
        copy9_2.enabled = orig9_2.enabled;
        copy9_2.gainType = orig9_2.gainType;
        copy9.type = copy9_2;
        CameraGainIsoStatus orig9_3 = orig9.isoValue;
        CameraGainIsoStatus copy9_3 = new CameraGainIsoStatus();
        // Each NumValue is copied through its own copy constructor.
        copy9_3.isoValue = new NumValue(orig9_3.isoValue);
        copy9_3.currentIsoValue = new NumValue(orig9_3.currentIsoValue);
        // valueList is assigned, not copied, so the iso status in the copy and in the source hold
        // the same list; a change made to it through either is seen by both.
        copy9_3.valueList = orig9_3.valueList;
        // baseIsoValue is not copied from the source's baseIsoValue. It is read from the source's
        // isoValue, so in the copy it always equals isoValue's value at copy time.
        copy9_3.baseIsoValue = orig9_3.isoValue.getValue();
        copy9.isoValue = copy9_3;
        DbValueStatus orig9_4 = orig9.dbValue;
        DbValueStatus copy9_4 = new DbValueStatus();
        // minValue and maxValue become new NumValue objects through NumValue's copy constructor.
        copy9_4.minValue = new NumValue(orig9_4.minValue);
        copy9_4.maxValue = new NumValue(orig9_4.maxValue);
        // value is not copied from the source's value. It is read from the source's minValue, so
        // in the copy it equals minValue's value at copy time.
        copy9_4.value = orig9_4.minValue.getValue();
        // As with the iso status, valueList is the source's own list, held by the copy as well.
        copy9_4.valueList = orig9_4.valueList;
        copy9.dbValue = copy9_4;
        GainBaseSensitivityStatus orig9_5 = orig9.baseSensitivity;
        GainBaseSensitivityStatus copy9_5 = new GainBaseSensitivityStatus();
        copy9_5.gainBase = orig9_5.gainBase;
        copy9_5.valueList = new ArrayList(orig9_5.valueList);
        copy9_5.enabled = orig9_5.enabled;
        copy9.baseSensitivity = copy9_5;
        BaseIsoStatus orig9_6 = orig9.baseIso;
        BaseIsoStatus copy9_6 = new BaseIsoStatus();
        copy9_6.value = orig9_6.value;
        copy9_6.detail = orig9_6.detail;
        copy9_6.valueList = new ArrayList(orig9_6.valueList);
        // displayValueMap gets a new HashMap with the same entries, so keys can be added or
        // removed in the copy without changing the source.
        copy9_6.displayValueMap = new HashMap(orig9_6.displayValueMap);
        copy9_6.isAvailable = orig9_6.isAvailable;
        copy9_6.flag = orig9_6.flag;
        copy9_6.base = orig9_6.base;
        copy9.baseIso = copy9_6;
        EiGainStatus orig9_7 = orig9.eiGain;
        EiGainStatus copy9_7 = new EiGainStatus();
        copy9_7.value = orig9_7.value;
        copy9_7.flag = orig9_7.flag;
        // Same effect as new ArrayList(source list). The list is attached first and filled after,
        // and addAll throws a NullPointerException on a null source list just as the copying
        // constructor would.
        ArrayList arrayList = new ArrayList();
        copy9_7.valueList = arrayList;
        arrayList.addAll(orig9_7.valueList);
        // putAll throws a NullPointerException on a null source map, so displayValueMap must be
        // non-null.
        copy9_7.displayValueMap = new HashMap();
        copy9_7.displayValueMap.putAll(orig9_7.displayValueMap);
        copy9_7.label = orig9_7.label;
        copy9_7.isAvailable = orig9_7.isAvailable;
        copy9.eiGain = copy9_7;
        ISOSwitchStatus orig9_8 = orig9.baseIsoSwitchEi;
        ISOSwitchStatus copy9_8 = new ISOSwitchStatus();
        copy9_8.value = orig9_8.value;
        // baseIsoSwitchEi's valueList gets its own new list, separate from baseIso's valueList
        // above.
        copy9_8.valueList = new ArrayList(orig9_8.valueList);
        copy9_8.enabled = orig9_8.enabled;
        copy9.baseIsoSwitchEi = copy9_8;
        DualGainStatus orig9_9 = orig9.dualGain;
        DualGainStatus copy9_9 = new DualGainStatus();
        copy9_9.value = orig9_9.value;
        copy9_9.flag = orig9_9.flag;
        copy9_9.isAvailable = orig9_9.isAvailable;
        copy9.dualGain = copy9_9;
        // depthOfFieldAdjustmentMode and depthOfFieldInterlocking are set by assignment after all
        // nine gain parts; the field of the same name on nd is copied separately.
        copy9.depthOfFieldAdjustmentMode = orig9.depthOfFieldAdjustmentMode;
        copy9.depthOfFieldInterlocking = orig9.depthOfFieldInterlocking;
        this.gain = copy9;
        ExposureBarRecord orig10 = status.gamma;
        // The gamma group is the largest: fifteen parts are built inline, six gamma values go
        // through CameraStatusGammaValue's copy constructor, and five plain fields come last.
        ExposureBarRecord copy10 = new ExposureBarRecord();
        ExposureBarSettingStatus orig10_1 = orig10.settingStatus;
        ExposureBarSettingStatus copy10_1 = new ExposureBarSettingStatus();
        copy10_1.value = orig10_1.value;
        copy10_1.valueList = new ArrayList(orig10_1.valueList);
        // displayValues is assigned directly, so the copy and the source share it.
        copy10_1.displayValues = orig10_1.displayValues;
        copy10_1.flag = orig10_1.flag;
        copy10_1.isAvailable = orig10_1.isAvailable;
        copy10.settingStatus = copy10_1;
        // The six gamma values are copied one by one through CameraStatusGammaValue's copy
        // constructor. gammaBarList in between is a shallow list copy.
        copy10.gammaValueA = new CameraStatusGammaValue(orig10.gammaValueA);
        copy10.gammaValueB = new CameraStatusGammaValue(orig10.gammaValueB);
        copy10.gammaValueC = new CameraStatusGammaValue(orig10.gammaValueC);
        copy10.gammaValueD = new CameraStatusGammaValue(orig10.gammaValueD);
        copy10.gammaBarList = new ArrayList(orig10.gammaBarList);
        copy10.gammaValueG = new CameraStatusGammaValue(orig10.gammaValueG);
        copy10.gammaValueH = new CameraStatusGammaValue(orig10.gammaValueH);
        // The MLUT category, category status, user value and scene file follow the gamma values;
        // each list and map among them is copied into a new container.
        MlutCategoryStatus orig10_2 = orig10.mlutCategory;
        MlutCategoryStatus copy10_2 = new MlutCategoryStatus();
        copy10_2.category = orig10_2.category;
        copy10_2.valueList = new ArrayList(orig10_2.valueList);
        copy10_2.enabled = orig10_2.enabled;
        copy10.mlutCategory = copy10_2;
        ExposureBarCategoryStatus orig10_3 = orig10.categoryStatus;
        ExposureBarCategoryStatus copy10_3 = new ExposureBarCategoryStatus();
        copy10_3.value = orig10_3.value;
        copy10_3.valueList = new ArrayList(orig10_3.valueList);
        copy10_3.flag = orig10_3.flag;
        copy10_3.isAvailable = orig10_3.isAvailable;
        copy10.categoryStatus = copy10_3;
        Mlut3dUserValue orig10_4 = orig10.userValue;
        Mlut3dUserValue copy10_4 = new Mlut3dUserValue();
        // Built empty and then filled, which gives the same contents as copying in the
        // constructor. Both lists and the map must be non-null in the source.
        copy10_4.valueList = new ArrayList();
        copy10_4.valueList.addAll(orig10_4.valueList);
        copy10_4.displayValueMap = new HashMap();
        copy10_4.displayValueMap.putAll(orig10_4.displayValueMap);
        copy10_4.enabled = orig10_4.enabled;
        copy10_4.enabled2 = orig10_4.enabled2;
        copy10.userValue = copy10_4;
        SceneFileStatus orig10_5 = orig10.sceneFile;
        SceneFileStatus copy10_5 = new SceneFileStatus();
        copy10_5.value = orig10_5.value;
        // displayValue and isCurrentEdited are copied as stored; the copy does not look
        // displayValue up in displayValueMap.
        copy10_5.displayValue = orig10_5.displayValue;
        copy10_5.valueList = new ArrayList(orig10_5.valueList);
        copy10_5.displayValueMap = new HashMap(orig10_5.displayValueMap);
        copy10_5.isCurrentEdited = orig10_5.isCurrentEdited;
        copy10_5.isControl = orig10_5.isControl;
        copy10_5.enabled = orig10_5.enabled;
        copy10_5.enabled2 = orig10_5.enabled2;
        copy10.sceneFile = copy10_5;
        GammaDetailSetting orig10_6 = orig10.detailSetting;
        GammaDetailSetting copy10_6 = new GammaDetailSetting();
        copy10_6.value = orig10_6.value;
        copy10_6.valueList = new ArrayList(orig10_6.valueList);
        // minValue, maxValue, step and displayValue are taken over as stored, with no check that
        // value sits between the bounds.
        copy10_6.minValue = orig10_6.minValue;
        copy10_6.maxValue = orig10_6.maxValue;
        copy10_6.step = orig10_6.step;
        copy10_6.displayValue = orig10_6.displayValue;
        copy10_6.isSupported = orig10_6.isSupported;
        copy10_6.flag = orig10_6.flag;
        copy10_6.isAvailable = orig10_6.isAvailable;
        copy10.detailSetting = copy10_6;
        GammaSelectStatus orig10_7 = orig10.selectStatus;
        GammaSelectStatus copy10_7 = new GammaSelectStatus();
        // selectStatus copies its value list with new ArrayList, while lookupStatus next builds
        // its list empty and then fills it; both end with the same contents.
        copy10_7.value = orig10_7.value;
        copy10_7.valueList = new ArrayList(orig10_7.valueList);
        copy10_7.displayValue = orig10_7.displayValue;
        copy10_7.flag = orig10_7.flag;
        copy10_7.isAvailable = orig10_7.isAvailable;
        copy10.selectStatus = copy10_7;
        GammaLookupStatus orig10_8 = orig10.lookupStatus;
        GammaLookupStatus copy10_8 = new GammaLookupStatus();
        copy10_8.value = orig10_8.value;
        copy10_8.displayValue = orig10_8.displayValue;
        ArrayList arrayList3 = new ArrayList();
        copy10_8.valueList = arrayList3;
        arrayList3.addAll(orig10_8.valueList);
        // labelMap is copied as well as displayValueMap, so both keep the source's entries
        // independently of the source.
        HashMap hashMap = new HashMap();
        copy10_8.displayValueMap = hashMap;
        hashMap.putAll(orig10_8.displayValueMap);
        HashMap hashMap2 = new HashMap();
        copy10_8.labelMap = hashMap2;
        hashMap2.putAll(orig10_8.labelMap);
        copy10_8.flag = orig10_8.flag;
        copy10_8.isAvailable = orig10_8.isAvailable;
        copy10.lookupStatus = copy10_8;
        GammaLookupTableStatus orig10_9 = orig10.lookupTableStatus;
        GammaLookupTableStatus copy10_9 = new GammaLookupTableStatus();
        // The lookup table status copies one list and four maps, each into a new container, so any
        // of them can be changed in the copy without touching the source.
        copy10_9.value = orig10_9.value;
        copy10_9.displayValue = orig10_9.displayValue;
        ArrayList arrayList4 = new ArrayList();
        copy10_9.valueList = arrayList4;
        arrayList4.addAll(orig10_9.valueList);
        HashMap hashMap3 = new HashMap();
        copy10_9.displayValueMap = hashMap3;
        hashMap3.putAll(orig10_9.displayValueMap);
        HashMap hashMap4 = new HashMap();
        copy10_9.labelMap = hashMap4;
        hashMap4.putAll(orig10_9.labelMap);
        // minValueMap and maxValueMap get new maps too, so changing a bound in the copy's maps
        // does not change the source's bounds.
        HashMap hashMap5 = new HashMap();
        copy10_9.minValueMap = hashMap5;
        hashMap5.putAll(orig10_9.minValueMap);
        HashMap hashMap6 = new HashMap();
        copy10_9.maxValueMap = hashMap6;
        hashMap6.putAll(orig10_9.maxValueMap);
        copy10_9.flag = orig10_9.flag;
        copy10_9.isAvailable = orig10_9.isAvailable;
        copy10.lookupTableStatus = copy10_9;
        GammaToggleStatus orig10_10 = orig10.toggleStatus;
        GammaToggleStatus copy10_10 = new GammaToggleStatus();
        copy10_10.value = orig10_10.value;
        copy10_10.isAvailable = orig10_10.isAvailable;
        copy10.toggleStatus = copy10_10;
        GammaOptionStatus orig10_11 = orig10.optionStatus;
        GammaOptionStatus copy10_11 = new GammaOptionStatus();
        copy10_11.value = orig10_11.value;
        // The option, range option, choice, preset and curve statuses each get their own new value
        // list; rangeOptionStatus also keeps its displayValue.
        copy10_11.valueList = new ArrayList(orig10_11.valueList);
        copy10_11.flag = orig10_11.flag;
        copy10_11.isAvailable = orig10_11.isAvailable;
        copy10.optionStatus = copy10_11;
        GammaRangeOptionStatus orig10_12 = orig10.rangeOptionStatus;
        GammaRangeOptionStatus copy10_12 = new GammaRangeOptionStatus();
        copy10_12.value = orig10_12.value;
        copy10_12.valueList = new ArrayList(orig10_12.valueList);
        copy10_12.displayValue = orig10_12.displayValue;
        copy10_12.flag = orig10_12.flag;
        copy10_12.isAvailable = orig10_12.isAvailable;
        copy10.rangeOptionStatus = copy10_12;
        GammaChoiceStatus orig10_13 = orig10.choiceStatus;
        GammaChoiceStatus copy10_13 = new GammaChoiceStatus();
        copy10_13.value = orig10_13.value;
        copy10_13.valueList = new ArrayList(orig10_13.valueList);
        copy10_13.flag = orig10_13.flag;
        copy10_13.isAvailable = orig10_13.isAvailable;
        copy10.choiceStatus = copy10_13;
        // gammaItemList is a new list of the same items; an item changed in place is seen through
        // both.
        copy10.gammaItemList = new ArrayList(orig10.gammaItemList);
        GammaPresetStatus orig10_14 = orig10.presetStatus;
        GammaPresetStatus copy10_14 = new GammaPresetStatus();
        copy10_14.value = orig10_14.value;
        copy10_14.valueList = new ArrayList(orig10_14.valueList);
        copy10_14.flag = orig10_14.flag;
        copy10_14.isAvailable = orig10_14.isAvailable;
        copy10.presetStatus = copy10_14;
        GammaCurveStatus orig10_15 = orig10.curveStatus;
        GammaCurveStatus copy10_15 = new GammaCurveStatus();
        copy10_15.value = orig10_15.value;
        copy10_15.valueList = new ArrayList(orig10_15.valueList);
        copy10_15.flag = orig10_15.flag;
        copy10_15.isAvailable = orig10_15.isAvailable;
        copy10.curveStatus = copy10_15;
        // mode, level, isEnabled, isEditable and isLocked are assigned last, after all nested
        // parts are attached to copy10.
        copy10.mode = orig10.mode;
        copy10.level = orig10.level;
        copy10.isEnabled = orig10.isEnabled;
        copy10.isEditable = orig10.isEditable;
        copy10.isLocked = orig10.isLocked;
        this.gamma = copy10;
        OtherSettings orig11 = status.others;
        // others is rebuilt from ten parts plus isLogShooting; seven of the ten carry a value
        // list, each copied into a new list.
        OtherSettings copy11 = new OtherSettings();
        CameraStatusLiveviewImageQuality orig11_1 = orig11.liveImageQuality;
        CameraStatusLiveviewImageQuality copy11_1 = new CameraStatusLiveviewImageQuality();
        copy11_1.value = orig11_1.value;
        copy11_1.valueList = new ArrayList(orig11_1.valueList);
        copy11_1.enabled2 = orig11_1.enabled2;
        // vericDetailValueList is always copied into a new LinkedList, whatever list class the
        // source held, while valueList above goes into an ArrayList.
        copy11_1.vericDetailValueList = new LinkedList(orig11_1.vericDetailValueList);
        copy11_1.vericDetailValue = orig11_1.vericDetailValue;
        copy11_1.isAvailable = orig11_1.isAvailable;
        copy11_1.enabled = orig11_1.enabled;
        copy11.liveImageQuality = copy11_1;
        PositionKeySettingStatus orig11_2 = orig11.positionKeySetting;
        PositionKeySettingStatus copy11_2 = new PositionKeySettingStatus();
        copy11_2.value = orig11_2.value;
        copy11_2.valueList = new ArrayList(orig11_2.valueList);
        copy11_2.enabled2 = orig11_2.enabled2;
        copy11_2.isAvailable = orig11_2.isAvailable;
        copy11_2.enabled = orig11_2.enabled;
        copy11.positionKeySetting = copy11_2;
        AutoPowerOffTemperatureStatus orig11_3 = orig11.autoPowerOffTemperature;
        AutoPowerOffTemperatureStatus copy11_3 = new AutoPowerOffTemperatureStatus();
        copy11_3.value = orig11_3.value;
        copy11_3.valueList = new ArrayList(orig11_3.valueList);
        copy11_3.displayValue = orig11_3.displayValue;
        copy11_3.isAvailable = orig11_3.isAvailable;
        copy11_3.flag = orig11_3.flag;
        copy11.autoPowerOffTemperature = copy11_3;
        ExposureControlType orig11_4 = orig11.expCtrlType;
        ExposureControlType copy11_4 = new ExposureControlType();
        copy11_4.value = orig11_4.value;
        copy11_4.valueList = new ArrayList(orig11_4.valueList);
        copy11_4.displayValue = orig11_4.displayValue;
        copy11_4.isAvailable = orig11_4.isAvailable;
        copy11_4.flag = orig11_4.flag;
        copy11.expCtrlType = copy11_4;
        DRangeOptimizerStatus orig11_5 = orig11.dRangeOptimizer;
        DRangeOptimizerStatus copy11_5 = new DRangeOptimizerStatus();
        copy11_5.value = orig11_5.value;
        copy11_5.valueList = new ArrayList(orig11_5.valueList);
        copy11_5.displayValue = orig11_5.displayValue;
        copy11_5.isAvailable = orig11_5.isAvailable;
        copy11_5.flag = orig11_5.flag;
        copy11.dRangeOptimizer = copy11_5;
        ExposureMeterModeStatus orig11_6 = orig11.expMeterMode;
        ExposureMeterModeStatus copy11_6 = new ExposureMeterModeStatus();
        copy11_6.value = orig11_6.value;
        copy11_6.valueList = new ArrayList(orig11_6.valueList);
        copy11_6.displayValue = orig11_6.displayValue;
        copy11_6.isSupported = orig11_6.isSupported;
        copy11_6.isAvailable = orig11_6.isAvailable;
        copy11_6.flag = orig11_6.flag;
        copy11.expMeterMode = copy11_6;
        AeLockStatus orig11_7 = orig11.aeLock;
        AeLockStatus copy11_7 = new AeLockStatus();
        copy11_7.value = orig11_7.value;
        copy11_7.enabled2 = orig11_7.enabled2;
        copy11_7.available = orig11_7.available;
        copy11_7.enabled = orig11_7.enabled;
        copy11.aeLock = copy11_7;
        ShootingModeStatus orig11_8 = orig11.shootingMode;
        ShootingModeStatus copy11_8 = new ShootingModeStatus();
        copy11_8.value = orig11_8.value;
        copy11_8.valueList = new ArrayList(orig11_8.valueList);
        copy11_8.displayValue = orig11_8.displayValue;
        copy11_8.isSupported = orig11_8.isSupported;
        copy11_8.flag = orig11_8.flag;
        copy11_8.isAvailable = orig11_8.isAvailable;
        copy11.shootingMode = copy11_8;
        // isLogShooting is copied as stored between the shooting mode and the color gamut, not
        // derived from either.
        copy11.isLogShooting = orig11.isLogShooting;
        CameraStatusGammaColorGamut orig11_9 = orig11.colorGamut;
        // colorGamut and isAvailable are set after CameraStatusGammaColorGamut's copy constructor,
        // which copies only the superclass state.
        CameraStatusGammaColorGamut copy11_9 = new CameraStatusGammaColorGamut(orig11_9);
        copy11_9.colorGamut = orig11_9.colorGamut;
        copy11_9.isAvailable = orig11_9.isAvailable;
        copy11.colorGamut = copy11_9;
        CinematicVlogStatus orig11_10 = orig11.cinematicVlogSetting;
        CinematicVlogStatus copy11_10 = new CinematicVlogStatus();
        // cinematicVlogSetting gets no list in its copy: value, displayValue, isAvailable and flag
        // are assigned as they are.
        copy11_10.value = orig11_10.value;
        copy11_10.displayValue = orig11_10.displayValue;
        copy11_10.isAvailable = orig11_10.isAvailable;
        copy11_10.flag = orig11_10.flag;
        copy11.cinematicVlogSetting = copy11_10;
        this.others = copy11;
        ImageStabilization orig12 = status.imageStabilization;
        ImageStabilization copy12 = new ImageStabilization();
        // Image stabilization is rebuilt from four parts, each with a new value list, in the order
        // steadyShot, steadyType, focalLength, levelMode.
        SteadyShotStatus orig12_1 = orig12.steadyShot;
        SteadyShotStatus copy12_1 = new SteadyShotStatus();
        copy12_1.value = orig12_1.value;
        copy12_1.valueList = new ArrayList(orig12_1.valueList);
        copy12_1.enabled2 = orig12_1.enabled2;
        copy12_1.enabled = orig12_1.enabled;
        copy12.steadyShot = copy12_1;
        SteadyShotTypeStatus orig12_2 = orig12.steadyType;
        SteadyShotTypeStatus copy12_2 = new SteadyShotTypeStatus();
        copy12_2.value = orig12_2.value;
        copy12_2.valueList = new ArrayList(orig12_2.valueList);
        copy12_2.isAvailable = orig12_2.isAvailable;
        copy12_2.flag = orig12_2.flag;
        copy12.steadyType = copy12_2;
        CameraStatusISFocalLength orig12_3 = orig12.focalLength;
        CameraStatusISFocalLength copy12_3 = new CameraStatusISFocalLength();
        copy12_3.value = orig12_3.value;
        // focalLength's list is built empty and then filled, which gives the same contents as new
        // ArrayList of the source list.
        ArrayList arrayList2 = new ArrayList();
        copy12_3.valueList = arrayList2;
        arrayList2.addAll(orig12_3.valueList);
        copy12_3.enabled = orig12_3.enabled;
        copy12_3.enabled2 = orig12_3.enabled2;
        copy12.focalLength = copy12_3;
        CameraStatusISLevelMode orig12_4 = orig12.levelMode;
        CameraStatusISLevelMode copy12_4 = new CameraStatusISLevelMode();
        copy12_4.value = orig12_4.value;
        copy12_4.valueList = new ArrayList(orig12_4.valueList);
        copy12_4.enabled2 = orig12_4.enabled2;
        copy12_4.enabled = orig12_4.enabled;
        copy12.levelMode = copy12_4;
        this.imageStabilization = copy12;
        CameraStatusFps orig13 = status.fps;
        CameraStatusFps copy13 = new CameraStatusFps();
        // fps rebuilds sAndQMode and sAndQFrameRate, each with a new value list, and then copies
        // three flags.
        SAndQMode orig13_1 = orig13.sAndQMode;
        SAndQMode copy13_1 = new SAndQMode();
        copy13_1.value = orig13_1.value;
        copy13_1.valueList = new ArrayList(orig13_1.valueList);
        copy13_1.enabled = orig13_1.enabled;
        copy13_1.enabled2 = orig13_1.enabled2;
        copy13.sAndQMode = copy13_1;
        RecordingCropState orig13_2 = orig13.sAndQFrameRate;
        RecordingCropState copy13_2 = new RecordingCropState();
        copy13_2.value = orig13_2.value;
        copy13_2.valueList = new ArrayList(orig13_2.valueList);
        copy13_2.enabled = orig13_2.enabled;
        copy13_2.enabled2 = orig13_2.enabled2;
        copy13.sAndQFrameRate = copy13_2;
        // The three flags are copied as stored; isAvailableSAndQMode is not worked out from
        // sAndQMode's enabled flags.
        copy13.isAvailableSAndQMode = orig13.isAvailableSAndQMode;
        copy13.isControlExposureProgramMode = orig13.isControlExposureProgramMode;
        copy13.isAvailableSAndQFrameRate = orig13.isAvailableSAndQFrameRate;
        this.fps = copy13;
        AdvFocus orig14 = status.advFocus;
        // advFocus rebuilds eight parts inline, copies two lens information objects through their
        // copy constructor, and ends with six plain fields.
        AdvFocus copy14 = new AdvFocus();
        CameraStatusAdvancedFocusValue orig14_1 = orig14.focusValue;
        CameraStatusAdvancedFocusValue copy14_1 = new CameraStatusAdvancedFocusValue();
        copy14_1.focusValue = orig14_1.focusValue;
        copy14_1.valueMinMax = new Pair(orig14_1.valueMinMax.first, orig14_1.valueMinMax.second);
        copy14_1.valueEnable = orig14_1.valueEnable;
        copy14_1.enabled = orig14_1.enabled;
        copy14_1.enabled2 = orig14_1.enabled2;
        copy14.focusValue = copy14_1;
        CameraStatusAdvancedTouchFunction orig14_2 = orig14.touchFunction;
        CameraStatusAdvancedTouchFunction copy14_2 = new CameraStatusAdvancedTouchFunction();
        copy14_2.valueOperation = orig14_2.valueOperation;
        copy14_2.valueFunction = orig14_2.valueFunction;
        // The touch function's operation list and function list each get their own new list.
        copy14_2.valueListOperation = new ArrayList(orig14_2.valueListOperation);
        copy14_2.valueListFunction = new ArrayList(orig14_2.valueListFunction);
        copy14_2.isTouchOperation = orig14_2.isTouchOperation;
        copy14_2.enabled = orig14_2.enabled;
        copy14_2.enabled2 = orig14_2.enabled2;
        copy14.touchFunction = copy14_2;
        SubjectRecognitionState orig14_3 = orig14.subjectRecognition;
        SubjectRecognitionState copy14_3 = new SubjectRecognitionState();
        copy14_3.value = orig14_3.value;
        copy14_3.valueList = new ArrayList(orig14_3.valueList);
        // subjectRecognition's displayValueMap gets a new HashMap with the source's entries.
        copy14_3.displayValueMap = new HashMap(orig14_3.displayValueMap);
        copy14_3.isSupported = orig14_3.isSupported;
        copy14_3.enabled = orig14_3.enabled;
        copy14_3.enabled2 = orig14_3.enabled2;
        copy14.subjectRecognition = copy14_3;
        FocusAreaState orig14_4 = orig14.focusArea;
        FocusAreaState copy14_4 = new FocusAreaState();
        copy14_4.value = orig14_4.value;
        copy14_4.valueList = new ArrayList(orig14_4.valueList);
        copy14_4.flag = orig14_4.flag;
        copy14_4.isAvailable = orig14_4.isAvailable;
        copy14.focusArea = copy14_4;
        // lensInfoA and lensInfoB each go through CameraStatusAdvancedLensInformation's copy
        // constructor, so the copy holds two separate objects for them.
        copy14.lensInfoA = new CameraStatusAdvancedLensInformation(orig14.lensInfoA);
        copy14.lensInfoB = new CameraStatusAdvancedLensInformation(orig14.lensInfoB);
        copy14.mode = orig14.mode;
        AFTransitionState orig14_5 = orig14.transition;
        AFTransitionState copy14_5 = new AFTransitionState();
        copy14_5.value = orig14_5.value;
        // valueList is assigned directly, so the copy and the source share this list.
        copy14_5.valueList = orig14_5.valueList;
        copy14_5.flag = orig14_5.flag;
        copy14_5.isAvailable = orig14_5.isAvailable;
        // label, state and range are assigned as they are, after the valueList the copy holds in
        // common with the source.
        copy14_5.label = orig14_5.label;
        copy14_5.state = orig14_5.state;
        copy14_5.range = orig14_5.range;
        copy14.transition = copy14_5;
        CinematicVlogAfTransitionSpeedStatus orig14_6 = orig14.transitionSpeed;
        CinematicVlogAfTransitionSpeedStatus copy14_6 = new CinematicVlogAfTransitionSpeedStatus();
        copy14_6.tTransitionSpeed = orig14_6.tTransitionSpeed;
        copy14_6.lTransitionSpeedList = new ArrayList(orig14_6.lTransitionSpeedList);
        copy14_6.enabled = orig14_6.enabled;
        copy14.transitionSpeed = copy14_6;
        AFSubjShiftState orig14_7 = orig14.subjShift;
        AFSubjShiftState copy14_7 = new AFSubjShiftState();
        copy14_7.value = orig14_7.value;
        // valueList is assigned directly, so the copy and the source share this list.
        copy14_7.valueList = orig14_7.valueList;
        copy14_7.flag = orig14_7.flag;
        copy14_7.isAvailable = orig14_7.isAvailable;
        copy14_7.label = orig14_7.label;
        copy14_7.state = orig14_7.state;
        copy14_7.range = orig14_7.range;
        copy14.subjShift = copy14_7;
        AFAssistState orig14_8 = orig14.afAssist;
        AFAssistState copy14_8 = new AFAssistState();
        copy14_8.value = orig14_8.value;
        // valueList is assigned directly, so the copy and the source share this list.
        copy14_8.valueList = orig14_8.valueList;
        copy14_8.flag = orig14_8.flag;
        copy14_8.isAvailable = orig14_8.isAvailable;
        copy14.afAssist = copy14_8;
        // isEnabled, flagB, range, state, count and speed end the advFocus group, assigned as
        // stored.
        copy14.isEnabled = orig14.isEnabled;
        copy14.flagB = orig14.flagB;
        copy14.range = orig14.range;
        copy14.state = orig14.state;
        copy14.count = orig14.count;
        copy14.speed = orig14.speed;
        this.advFocus = copy14;
        AdvancedIrisStatus orig15 = status.advIris;
        AdvancedIrisStatus copy15 = new AdvancedIrisStatus();
        // Only irisValue is rebuilt as a nested object here; three plain fields follow it.
        CameraAdvancedIrisStatus orig15_1 = orig15.irisValue;
        CameraAdvancedIrisStatus copy15_1 = new CameraAdvancedIrisStatus();
        copy15_1.value = orig15_1.value;
        copy15_1.valueMinMax = new Pair(orig15_1.valueMinMax.first, orig15_1.valueMinMax.second);
        copy15_1.isEnabledAvailableRange = orig15_1.isEnabledAvailableRange;
        // availableValueMinMax is assigned directly. The valueMinMax just above gets a new Pair
        // instead.
        copy15_1.availableValueMinMax = orig15_1.availableValueMinMax;
        copy15_1.enabled = orig15_1.enabled;
        copy15_1.enabled2 = orig15_1.enabled2;
        copy15.irisValue = copy15_1;
        // isRelativeLocked, isProCamera and exposureStep are copied as stored.
        copy15.isRelativeLocked = orig15.isRelativeLocked;
        copy15.isProCamera = orig15.isProCamera;
        copy15.exposureStep = orig15.exposureStep;
        this.advIris = copy15;
        CameraStatusAdvancedND orig16 = status.advNd;
        // advNd gets no nested object apart from its range, which is a new Pair.
        CameraStatusAdvancedND copy16 = new CameraStatusAdvancedND();
        copy16.value = orig16.value;
        copy16.valueMinMax = new Pair(orig16.valueMinMax.first, orig16.valueMinMax.second);
        copy16.step = orig16.step;
        copy16.enabled = orig16.enabled;
        copy16.enabled2 = orig16.enabled2;
        this.advNd = copy16;
        // stream and framing are copied through the copy constructors of CameraStatusStream and ExposureItem,
        // so their depth depends on those constructors.
        this.stream = new CameraStatusStream(status.stream);
        this.framing = new ExposureItem(status.framing);
    }

    /**
     * Two instances are equal when all eighteen fields are pairwise equal, compared in declaration
     * order with each field's own equals. A null field equals only a null field. The first
     * mismatch returns false at once. This must compare the same fields that hashCode mixes in, or
     * equal objects could get different hash codes.
     */
    @Override // java.lang.Object
    public final boolean equals(Object o) {
        // Same reference: equal with no field comparisons.
        if (o == this) {
            return true;
        }
        // Also rejects null, because instanceof is false for null. The class is final, so no
        // subclass can make this check unequal in the two directions.
        if (!(o instanceof CameraSettingsStatus)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above passed.
        CameraSettingsStatus cameraStatus = (CameraSettingsStatus) o;
        CameraStatusExposureProgramMode cameraStatusExposureProgramMode = this.programMode;
        CameraStatusExposureProgramMode cameraStatusExposureProgramMode2 = cameraStatus.programMode;
        // A null field here matches only a null field there. A non-null field delegates, and its
        // equals handles a null argument.
        if (cameraStatusExposureProgramMode == null) {
            if (cameraStatusExposureProgramMode2 != null) {
                return false;
            }
        } else if (!cameraStatusExposureProgramMode.equals(cameraStatusExposureProgramMode2)) {
            return false;
        }
        // Each further field repeats the pattern above; the order decides only how soon a mismatch
        // returns, not the result.
        Ev ev = this.ev;
        Ev ev2 = cameraStatus.ev;
        if (ev == null) {
            if (ev2 != null) {
                return false;
            }
        } else if (!ev.equals(ev2)) {
            return false;
        }
        NdStatus ndStatus = this.nd;
        NdStatus ndStatus2 = cameraStatus.nd;
        if (ndStatus == null) {
            if (ndStatus2 != null) {
                return false;
            }
        } else if (!ndStatus.equals(ndStatus2)) {
            return false;
        }
        Iris iris = this.iris;
        Iris iris2 = cameraStatus.iris;
        if (iris == null) {
            if (iris2 != null) {
                return false;
            }
        } else if (!iris.equals(iris2)) {
            return false;
        }
        CameraStatusShutter cameraStatusShutter = this.shutter;
        CameraStatusShutter cameraStatusShutter2 = cameraStatus.shutter;
        if (cameraStatusShutter == null) {
            if (cameraStatusShutter2 != null) {
                return false;
            }
        } else if (!cameraStatusShutter.equals(cameraStatusShutter2)) {
            return false;
        }
        CameraFocusStatus cameraFocusStatus = this.focus;
        CameraFocusStatus cameraFocusStatus2 = cameraStatus.focus;
        if (cameraFocusStatus == null) {
            if (cameraFocusStatus2 != null) {
                return false;
            }
        } else if (!cameraFocusStatus.equals(cameraFocusStatus2)) {
            return false;
        }
        Zoom zoom = this.zoom;
        Zoom zoom2 = cameraStatus.zoom;
        if (zoom == null) {
            if (zoom2 != null) {
                return false;
            }
        } else if (!zoom.equals(zoom2)) {
            return false;
        }
        WhiteBalance whiteBalanceSettings = this.wb;
        WhiteBalance whiteBalanceSettings2 = cameraStatus.wb;
        if (whiteBalanceSettings == null) {
            if (whiteBalanceSettings2 != null) {
                return false;
            }
        } else if (!whiteBalanceSettings.equals(whiteBalanceSettings2)) {
            return false;
        }
        // Gain is compared as one whole CameraGainStatus, so which of its parts count depends on
        // that class's equals.
        CameraGainStatus cameraGainStatus = this.gain;
        CameraGainStatus cameraGainStatus2 = cameraStatus.gain;
        if (cameraGainStatus == null) {
            if (cameraGainStatus2 != null) {
                return false;
            }
        } else if (!cameraGainStatus.equals(cameraGainStatus2)) {
            return false;
        }
        // gamma holds an ExposureBarRecord, so whole records are compared with ExposureBarRecord's
        // own equals.
        ExposureBarRecord exposureBarRecord = this.gamma;
        ExposureBarRecord exposureBarRecord2 = cameraStatus.gamma;
        if (exposureBarRecord == null) {
            if (exposureBarRecord2 != null) {
                return false;
            }
        } else if (!exposureBarRecord.equals(exposureBarRecord2)) {
            return false;
        }
        OtherSettings otherSettings = this.others;
        OtherSettings otherSettings2 = cameraStatus.others;
        if (otherSettings == null) {
            if (otherSettings2 != null) {
                return false;
            }
        } else if (!otherSettings.equals(otherSettings2)) {
            return false;
        }
        ImageStabilization imageStabilization = this.imageStabilization;
        ImageStabilization imageStabilization2 = cameraStatus.imageStabilization;
        if (imageStabilization == null) {
            if (imageStabilization2 != null) {
                return false;
            }
        } else if (!imageStabilization.equals(imageStabilization2)) {
            return false;
        }
        CameraStatusFps cameraStatusFps = this.fps;
        CameraStatusFps cameraStatusFps2 = cameraStatus.fps;
        if (cameraStatusFps == null) {
            if (cameraStatusFps2 != null) {
                return false;
            }
        } else if (!cameraStatusFps.equals(cameraStatusFps2)) {
            return false;
        }
        AdvFocus advFocus = this.advFocus;
        AdvFocus advFocus2 = cameraStatus.advFocus;
        if (advFocus == null) {
            if (advFocus2 != null) {
                return false;
            }
        } else if (!advFocus.equals(advFocus2)) {
            return false;
        }
        AdvancedIrisStatus advancedIrisStatus = this.advIris;
        AdvancedIrisStatus advancedIrisStatus2 = cameraStatus.advIris;
        if (advancedIrisStatus == null) {
            if (advancedIrisStatus2 != null) {
                return false;
            }
        } else if (!advancedIrisStatus.equals(advancedIrisStatus2)) {
            return false;
        }
        CameraStatusAdvancedND cameraStatusAdvancedND = this.advNd;
        CameraStatusAdvancedND cameraStatusAdvancedND2 = cameraStatus.advNd;
        if (cameraStatusAdvancedND == null) {
            if (cameraStatusAdvancedND2 != null) {
                return false;
            }
        } else if (!cameraStatusAdvancedND.equals(cameraStatusAdvancedND2)) {
            return false;
        }
        // stream and framing are the last two fields compared, matching their order in hashCode
        // and toString.
        CameraStatusStream stream = this.stream;
        CameraStatusStream stream2 = cameraStatus.stream;
        if (stream == null) {
            if (stream2 != null) {
                return false;
            }
        } else if (!stream.equals(stream2)) {
            return false;
        }
        ExposureItem exposureItem = this.framing;
        ExposureItem exposureItem2 = cameraStatus.framing;
        if (exposureItem == null) {
            if (exposureItem2 != null) {
                return false;
            }
        } else if (!exposureItem.equals(exposureItem2)) {
            return false;
        }
        // Reached only after all eighteen comparisons found no mismatch.
        return true;
    }

    /**
     * Mixes the same eighteen fields that equals compares, in the same order. Equal instances
     * therefore always hash alike.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        CameraStatusExposureProgramMode cameraStatusExposureProgramMode = this.programMode;
        // Starts from 1 and, for each field, multiplies the running value by 59 and adds that
        // field's hash, or 43 for a null field. The start is folded in here: (h + 59) * 59 is the
        // same as (1 * 59 + h) * 59. For example, a null programMode gives (43 + 59) * 59 = 6018
        // before ev is added. int overflow wraps silently, which still gives a valid hash.
        int hashCode = ((cameraStatusExposureProgramMode == null ? 43 : cameraStatusExposureProgramMode.hashCode()) + 59) * 59;
        Ev ev = this.ev;
        // Worked for an instance with every field null: after programMode the running value is
        // 6018, adding 43 for a null ev gives 6061, and times 59 that is 357599.
        int hashCode2 = (hashCode + (ev == null ? 43 : ev.hashCode())) * 59;
        NdStatus ndStatus = this.nd;
        // Continuing the all-null case: (357599 + 43) * 59 = 21100878.
        int hashCode3 = (hashCode2 + (ndStatus == null ? 43 : ndStatus.hashCode())) * 59;
        Iris iris = this.iris;
        // Then (21100878 + 43) * 59 = 1244954339, still below Integer.MAX_VALUE.
        int hashCode4 = (hashCode3 + (iris == null ? 43 : iris.hashCode())) * 59;
        CameraStatusShutter cameraStatusShutter = this.shutter;
        // Here the all-null case first overflows: (1244954339 + 43) * 59 = 73452308538, which
        // wraps modulo 2^32 to 437864506.
        int hashCode5 = (hashCode4 + (cameraStatusShutter == null ? 43 : cameraStatusShutter.hashCode())) * 59;
        CameraFocusStatus cameraFocusStatus = this.focus;
        // A non-null field whose own hashCode returns 43 adds the same amount as a null field at
        // that position, so such instances hash alike even though equals tells them apart.
        int hashCode6 = (hashCode5 + (cameraFocusStatus == null ? 43 : cameraFocusStatus.hashCode())) * 59;
        Zoom zoom = this.zoom;
        int hashCode7 = (hashCode6 + (zoom == null ? 43 : zoom.hashCode())) * 59;
        WhiteBalance whiteBalanceSettings = this.wb;
        int hashCode8 = (hashCode7 + (whiteBalanceSettings == null ? 43 : whiteBalanceSettings.hashCode())) * 59;
        CameraGainStatus cameraGainStatus = this.gain;
        int hashCode9 = (hashCode8 + (cameraGainStatus == null ? 43 : cameraGainStatus.hashCode())) * 59;
        ExposureBarRecord exposureBarRecord = this.gamma;
        int hashCode10 = (hashCode9 + (exposureBarRecord == null ? 43 : exposureBarRecord.hashCode())) * 59;
        OtherSettings otherSettings = this.others;
        int hashCode11 = (hashCode10 + (otherSettings == null ? 43 : otherSettings.hashCode())) * 59;
        ImageStabilization imageStabilization = this.imageStabilization;
        int hashCode12 = (hashCode11 + (imageStabilization == null ? 43 : imageStabilization.hashCode())) * 59;
        CameraStatusFps cameraStatusFps = this.fps;
        int hashCode13 = (hashCode12 + (cameraStatusFps == null ? 43 : cameraStatusFps.hashCode())) * 59;
        AdvFocus advFocus = this.advFocus;
        int hashCode14 = (hashCode13 + (advFocus == null ? 43 : advFocus.hashCode())) * 59;
        AdvancedIrisStatus advancedIrisStatus = this.advIris;
        int hashCode15 = (hashCode14 + (advancedIrisStatus == null ? 43 : advancedIrisStatus.hashCode())) * 59;
        CameraStatusAdvancedND cameraStatusAdvancedND = this.advNd;
        int hashCode16 = (hashCode15 + (cameraStatusAdvancedND == null ? 43 : cameraStatusAdvancedND.hashCode())) * 59;
        CameraStatusStream stream = this.stream;
        int hashCode17 = (hashCode16 + (stream == null ? 43 : stream.hashCode())) * 59;
        ExposureItem exposureItem = this.framing;
        // The last field is added without a further multiply by 59, closing the same pattern.
        return hashCode17 + (exposureItem != null ? exposureItem.hashCode() : 43);
    }

    /**
     * Prints every field in declaration order, each through its own toString, with null printed as
     * "null". The text begins with "CameraStatus(", not with this class's name.
     */
    public final String toString() {
        // Concatenation turns each field into text through String.valueOf, which is why a null
        // field appears as null instead of throwing; large nested statuses make the result long.
        return "CameraStatus(programMode=" + this.programMode + ", ev=" + this.ev + ", nd=" + this.nd + ", iris=" + this.iris + ", shutter=" + this.shutter + ", focus=" + this.focus + ", zoom=" + this.zoom + ", wb=" + this.wb + ", gain=" + this.gain + ", gamma=" + this.gamma + ", others=" + this.others + ", imageStabilization=" + this.imageStabilization + ", fps=" + this.fps + ", advFocus=" + this.advFocus + ", advIris=" + this.advIris + ", advNd=" + this.advNd + ", stream=" + this.stream + ", framing=" + this.framing + ")";
    }

    /**
     * Leaves every field null. Such an instance works with equals, hashCode and toString, but
     * passing it to the copy constructor throws a NullPointerException on the first field read.
     */
    public CameraSettingsStatus() {}
}
