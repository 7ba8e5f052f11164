package unnamed;

/** Level of image stabilization, sent by name. */
public enum LevelMode {
    Off,
    Low,
    High
}
