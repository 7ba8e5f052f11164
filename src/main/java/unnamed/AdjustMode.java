package unnamed;

/** How a value is adjusted: by preset, by step or variably. */
public enum AdjustMode {
    Preset,
    Step,
    Variable
}
