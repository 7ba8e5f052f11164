package unnamed;

/** How the zoom moves: its speed and step kinds. */
public enum ZoomSpeedType {
    Off,
    Auto,
    SpeedStep,
    SpeedContinuous,
    AngleStep,
    AngleContinuous,
    ECS
}
