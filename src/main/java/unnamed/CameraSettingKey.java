package unnamed;

/**
 * Camera functions the monitor asks about: the function-availability map of the control panels
 * is keyed by these (MonitorCameraControlLayout.isFunctionAvailable), the live view settings
 * look their availability up by getKey(), and the framing panels name their buttons and sliders
 * by the Framing constants.
 */
public enum CameraSettingKey {
    AE_LOCK,
    AUTO_POWER_OFF_TEMP,
    BASELOOK,
    BASELOOK_DELETE,
    BASELOOK_IMPORT,
    BIAXIAL_FINE_TUNING_AB_DIRECTION,
    BIAXIAL_FINE_TUNING_GM_DIRECTION,
    CINEMATIC_VLOG_SETTING,
    CLEAR_IMAGE_ZOOM,
    CLIP_FLAG,
    COLOR_GAMUT,
    DIGITAL_EXTENDER_MAGNIFICATION_SETTING,
    D_RANGE_OPTIMIZER,
    EV,
    EXPOSURE_CONTROL_TYPE,
    EXPOSURE_METERING_MODE,
    EXPOSURE_PROGRAM_MODE,
    FOCUS,
    FOLLOW_FOCUS_POSITION_SETTING,
    FPS,
    FRAME_RATE,
    FRAMING,
    FRAMING_AUTO,
    FRAMING_MANUAL,
    GAIN,
    GAMUT_GAMMA,
    HIGH_RES_SS_SETTING,
    IMAGER_MODE,
    IMAGE_STABILIZATION,
    IRIS,
    IRIS_POSITION_SETTING,
    LIVEVIEW_IMAGE_QUALITY,
    METERED_MANUAL,
    MONITOR_LUT,
    ND,
    ND_FILTER_POSITION_SETTING,
    OTHER_SETTINGS,
    PICTURE_PROFILE,
    POSITION_KEY_SETTING,
    RECORD_SETTING,
    REC_FORMAT,
    RESOLUTION,
    SCENEFILE,
    SHOOTING_MODE,
    SHUTTER,
    SHUTTER_MODE,
    STREAM,
    S_AND_Q_FRAME_RATE,
    S_AND_Q_MODE,
    TTL,
    WB,
    WB_SWITCH,
    ZOOM,
    ZOOM_SETTING,
    FramingAfrTrackingSpeed,
    FramingAutoFraming,
    FramingCropLevel,
    FramingMode,
    FramingOperationMode,
    FramingPause,
    FramingRestart,
    FramingTrackingSpeed;

    /** The key this setting is looked up under in the camera's list of available settings. */
    public String getKey() {
        return name();
    }
}
