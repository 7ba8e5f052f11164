package unnamed;

import java.util.EnumSet;

/**
 * The exposure program mode on the wire, one constant per ShootingMode in the same order
 * (CameraPropertyStore.parseExposureProgram and setExposureProgramMode map them by ordinal).
 * Codes: the seven modes of the PTP standard (ISO 15740: 1 Manual, 2 Automatic, 3 Aperture
 * Priority, 4 Shutter Priority, 5 Program Creative, 6 Program Action, 7 Portrait). The vendor
 * modes' codes appear in no file: they hold NOT_KNOWN, which matches no wire value, so a camera
 * reporting one reads as Undefined and none of them is sent.
 */
public enum ExposureProgramCodec {
    Undefined(0),
    Manual(1),
    ProgramCreative(5),
    ProgramAction(6),
    Portrait(7),
    P_A(ExposureProgramCodec.NOT_KNOWN),
    P_S(ExposureProgramCodec.NOT_KNOWN),
    MemoryRecall(ExposureProgramCodec.NOT_KNOWN),
    ContinuousPriorityAE(ExposureProgramCodec.NOT_KNOWN),
    TeleZoomContinuousPriorityAE8pics(ExposureProgramCodec.NOT_KNOWN),
    TeleZoomContinuousPriorityAE10pics(ExposureProgramCodec.NOT_KNOWN),
    ContinuousPriorityAE12pics(ExposureProgramCodec.NOT_KNOWN),
    FlashOff(ExposureProgramCodec.NOT_KNOWN),
    PictureEffect(ExposureProgramCodec.NOT_KNOWN),
    SlowAndQuickMotionP(ExposureProgramCodec.NOT_KNOWN),
    SlowAndQuickMotionA(ExposureProgramCodec.NOT_KNOWN),
    SlowAndQuickMotionS(ExposureProgramCodec.NOT_KNOWN),
    SlowAndQuickMotionM(ExposureProgramCodec.NOT_KNOWN),
    Automatic(2),
    AperturePriority(3),
    ShutterPriority(4),
    Auto(ExposureProgramCodec.NOT_KNOWN),
    AutoPlus(ExposureProgramCodec.NOT_KNOWN),
    SportsAction(ExposureProgramCodec.NOT_KNOWN),
    Sunset(ExposureProgramCodec.NOT_KNOWN),
    NightScene(ExposureProgramCodec.NOT_KNOWN),
    Landscape(ExposureProgramCodec.NOT_KNOWN),
    Macro(ExposureProgramCodec.NOT_KNOWN),
    HandHeldTwilight(ExposureProgramCodec.NOT_KNOWN),
    NightPortrait(ExposureProgramCodec.NOT_KNOWN),
    AntiMotionBlur(ExposureProgramCodec.NOT_KNOWN),
    Pet(ExposureProgramCodec.NOT_KNOWN),
    Gourmet(ExposureProgramCodec.NOT_KNOWN),
    Fireworks(ExposureProgramCodec.NOT_KNOWN),
    HighSensitivity(ExposureProgramCodec.NOT_KNOWN),
    ThreeDSweepPanoramaShooting(ExposureProgramCodec.NOT_KNOWN),
    SweepPanoramaShooting(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingP(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingA(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingS(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingM(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingAUTO(ExposureProgramCodec.NOT_KNOWN),
    MovieFMode(ExposureProgramCodec.NOT_KNOWN),
    HighFrameRateP(ExposureProgramCodec.NOT_KNOWN),
    HighFrameRateA(ExposureProgramCodec.NOT_KNOWN),
    HighFrameRateS(ExposureProgramCodec.NOT_KNOWN),
    HighFrameRateM(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingSlowAndQuickMotionP(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingSlowAndQuickMotionA(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingSlowAndQuickMotionS(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingSlowAndQuickMotionM(ExposureProgramCodec.NOT_KNOWN),
    MovieRecordingSlowAndQuickMotionAUTO(ExposureProgramCodec.NOT_KNOWN),
    SlowAndQuickFMode(ExposureProgramCodec.NOT_KNOWN),
    Movie(ExposureProgramCodec.NOT_KNOWN),
    Still(ExposureProgramCodec.NOT_KNOWN),
    FMovieOrSlowAndQuick(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieFMode(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieP(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieA(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieS(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieM(ExposureProgramCodec.NOT_KNOWN),
    IntervalRECMovieAUTO(ExposureProgramCodec.NOT_KNOWN);

    /** Held by the modes whose wire value is not known. */
    public static final int NOT_KNOWN = -1;

    /** The modes with a known code: the ones the exposure mode lists can show and set. */
    public static final EnumSet<ExposureProgramCodec> SUPPORTED_MODES = EnumSet.noneOf(ExposureProgramCodec.class);
    public static final EnumSet<ExposureProgramCodec> LISTED_MODES = SUPPORTED_MODES;
    public static final EnumSet<ExposureProgramCodec> SETTABLE_MODES = SUPPORTED_MODES;
    /** The movie modes with slow and quick motion on (CameraLiveViewSettings.getSandqMode). */
    public static final EnumSet<ExposureProgramCodec> onModes = EnumSet.of(SlowAndQuickMotionP, SlowAndQuickMotionA, SlowAndQuickMotionS, SlowAndQuickMotionM, MovieRecordingSlowAndQuickMotionP, MovieRecordingSlowAndQuickMotionA, MovieRecordingSlowAndQuickMotionS, MovieRecordingSlowAndQuickMotionM, MovieRecordingSlowAndQuickMotionAUTO, SlowAndQuickFMode, FMovieOrSlowAndQuick);
    /** The plain movie modes, slow and quick motion off. */
    public static final EnumSet<ExposureProgramCodec> offModes = EnumSet.of(MovieRecordingP, MovieRecordingA, MovieRecordingS, MovieRecordingM, MovieRecordingAUTO, MovieFMode);

    static {
        for (ExposureProgramCodec mode : values()) {
            if (mode != Undefined && mode.code != NOT_KNOWN) {
                SUPPORTED_MODES.add(mode);
            }
        }
    }

    public final int code;

    ExposureProgramCodec(int code) {
        this.code = code;
    }

    /** Compares the low 16 bits; an unknown value gives Undefined. */
    public static ExposureProgramCodec fromCode(int raw) {
        for (ExposureProgramCodec mode : values()) {
            if (mode.code == (raw & 0xFFFF)) {
                return mode;
            }
        }
        LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
        return Undefined;
    }

    public static ExposureProgramCodec fromCode(Long raw) {
        return fromCode(raw.intValue());
    }
}
