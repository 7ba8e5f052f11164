package unnamed;

/**
 * The kinds of command that the camera's command queue (EventSender) takes. CameraCommandTask
 * applies a kind by its ordinal, so the order is fixed. A one-shot kind is sent once; the others
 * (the focus and zoom speeds) are sent on every run until their value is empty.
 */
public enum FocalLengthProperty {
    FNumber(true),
    TNumber(true),
    WhiteBalance(true),
    ColorTempStep(true),
    ColorTemp(true),
    TintStep(true),
    Tint(true),
    BiaxialFineTuning(true),
    BiaxialFineTuningGMDirection(true),
    BiaxialFineTuningABDirection(true),
    Focus(false),
    Zoom(false),
    ShutterSpeed(true),
    HighResolutionShutterSpeed(true),
    ShutterAngle(true),
    ShutterSlowFrames(true),
    ShutterEcsNumberStep(true),
    ShutterContinuousSpeedNumber(true),
    ShutterContinuousAngleNumber(true),
    ExposureBiasCompensation(true),
    NdFilterValue(true),
    NdFilterOpticalDensity(true),
    GainDb(true),
    IsoSensitivity(true),
    ExposureIndex(true),
    GainBaseSensitivity(true),
    GainBaseIsoSensitivity(true),
    BaseIsoSwitchEi(true),
    DualGain(true),
    ImageStabilizationSteadyShotFocalLength(true),
    SAndQFrameRate(true),
    Eframing(true),
    EframingSpeedPTZ(true);

    public final boolean oneShot;

    FocalLengthProperty(boolean oneShot) {
        this.oneShot = oneShot;
    }
}
