package unnamed;

/**
 * Shutter mode of the exposure controls, sent by name. The first seven follow the order of the
 * monitor's shutter mode choices.
 */
public enum ShutterModeType {
    Auto,
    Off,
    SpeedStep,
    AngleStep,
    SpeedContinuous,
    AngleContinuous,
    ECS,
    Manual
}
