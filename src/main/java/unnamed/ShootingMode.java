/*
 * Lists camera shooting modes and maps each to an exposure-family icon. getIconResId picks a
 * drawable per family, and getIconResource turns the 0 for Undefined into null for callers that
 * take a nullable id.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public enum ShootingMode {
    Undefined,
    Manual,
    ProgramCreative,
    ProgramAction,
    Portrait,
    P_A,
    P_S,
    MemoryRecall,
    ContinuousPriorityAE,
    TeleZoomContinuousPriorityAE8pics,
    TeleZoomContinuousPriorityAE10pics,
    ContinuousPriorityAE12pics,
    FlashOff,
    PictureEffect,
    SlowAndQuickMotionP,
    SlowAndQuickMotionA,
    SlowAndQuickMotionS,
    SlowAndQuickMotionM,
    Automatic,
    AperturePriority,
    ShutterPriority,
    Auto,
    AutoPlus,
    SportsAction,
    Sunset,
    NightScene,
    Landscape,
    Macro,
    HandHeldTwilight,
    NightPortrait,
    AntiMotionBlur,
    Pet,
    Gourmet,
    Fireworks,
    HighSensitivity,
    ThreeDSweepPanoramaShooting,
    SweepPanoramaShooting,
    MovieRecordingP,
    MovieRecordingA,
    MovieRecordingS,
    MovieRecordingM,
    MovieRecordingAUTO,
    MovieFMode,
    HighFrameRateP,
    HighFrameRateA,
    HighFrameRateS,
    HighFrameRateM,
    MovieRecordingSlowAndQuickMotionP,
    MovieRecordingSlowAndQuickMotionA,
    MovieRecordingSlowAndQuickMotionS,
    MovieRecordingSlowAndQuickMotionM,
    MovieRecordingSlowAndQuickMotionAUTO,
    SlowAndQuickFMode,
    Movie,
    Still,
    FMovieOrSlowAndQuick,
    IntervalRECMovieFMode,
    IntervalRECMovieP,
    IntervalRECMovieA,
    IntervalRECMovieS,
    IntervalRECMovieM,
    IntervalRECMovieAUTO;

    /**
     * The icon of the mode's exposure family (a plain placeholder shape in the family's colour):
     * program, aperture priority, shutter priority, manual, auto, and the scene and other modes;
     * 0 for Undefined, which has none.
     */
    public final int getIconResId() {
        switch (this) {
            case Undefined:
                return 0;
            // Automatic uses the P icon, not the auto one. This group also takes the P variant of
            // each slow-and-quick, movie, high-frame-rate and interval family.
            case Automatic:
            case ProgramCreative:
            case ProgramAction:
            case SlowAndQuickMotionP:
            case MovieRecordingP:
            case HighFrameRateP:
            case MovieRecordingSlowAndQuickMotionP:
            case IntervalRECMovieP:
                return R.drawable.exposure_mode_p;
            case AperturePriority:
            case SlowAndQuickMotionA:
            case MovieRecordingA:
            case HighFrameRateA:
            case MovieRecordingSlowAndQuickMotionA:
            case IntervalRECMovieA:
                return R.drawable.exposure_mode_a;
            case ShutterPriority:
            case SlowAndQuickMotionS:
            case MovieRecordingS:
            case HighFrameRateS:
            case MovieRecordingSlowAndQuickMotionS:
            case IntervalRECMovieS:
                return R.drawable.exposure_mode_s;
            // Manual shares the M icon with each M-suffixed movie, high-frame-rate, slow-and-quick
            // and interval mode.
            case Manual:
            case SlowAndQuickMotionM:
            case MovieRecordingM:
            case HighFrameRateM:
            case MovieRecordingSlowAndQuickMotionM:
            case IntervalRECMovieM:
                return R.drawable.exposure_mode_m;
            // Only the AUTO-suffixed modes join Auto and AutoPlus here; MovieFMode,
            // SlowAndQuickFMode and IntervalRECMovieFMode fall to the default.
            case Auto:
            case AutoPlus:
            case MovieRecordingAUTO:
            case MovieRecordingSlowAndQuickMotionAUTO:
            case IntervalRECMovieAUTO:
                return R.drawable.exposure_mode_auto;
            // Covers scene modes such as Portrait, Sunset and Pet, plus Movie, Still,
            // MemoryRecall, P_A, P_S and the F modes.
            default:
                return R.drawable.exposure_mode_other;
        }
    }

    /** The mode's icon for a list row, or null for Undefined. */
    public final Integer getIconResource() {
        int id = getIconResId();
        // Android resource ids are never 0, so 0 here only means Undefined. Manual yields a boxed
        // exposure_mode_m id, while Undefined yields null.
        return id == 0 ? null : id;
    }
}
