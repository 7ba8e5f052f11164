package unnamed;

/**
 * The monitor function that a remote control function log event reports (its name is the event's
 * functionMode): the assist displays, the snapshot, the image turns and the LUT import.
 */
public enum AssistFeature {
    GammaDisplayAssist,
    Waveform,
    Histogram,
    FalseColor,
    Zebra,
    FocusMap,
    Desqueeze,
    GridLine,
    CenterMarker,
    AspectMarker,
    AspectSafetyZone,
    Snapshot,
    Rotation,
    FlipHorizontal,
    ElZone,
    ImageOverlay,
    VectorScope,
    LutImport
}
