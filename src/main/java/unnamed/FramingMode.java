package unnamed;

/**
 * Framing mode as the monitor sends it (by name) and the camera status reports it. Order is
 * significant: CameraPropertyStore, CameraControlTask and ItemSelectedHandler map ordinals 1 to 4
 * to Auto, TouchKick, TimeSequenceA and TimeSequenceB, and ordinal 0 to nothing.
 */
public enum FramingMode {
    Undefined,
    Auto,
    TouchKick,
    TimeSequenceA,
    TimeSequenceB
}
