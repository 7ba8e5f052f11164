package unnamed;

/** The controls and screens whose use the analytics events report, by name. */
public enum AnalyticsTarget {
    Disp,
    RecStart,
    RecStop,
    OkFlag,
    NgFlag,
    KeepFlag,
    ClipsBrowse,
    Feedback,
    JumpCatalogPage,
    FocusBarDistance,
    FocusBarPercent,
    FramingAutoFraming,
    FramingPresetCreate,
    FramingPresetCreateFailed,
    FramingPresetPlay,
    Framing,
    ClipFlag,
    Playback,
    IntroduceSubscriptionDialog
}
