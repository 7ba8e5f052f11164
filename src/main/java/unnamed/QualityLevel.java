package unnamed;

/** A quality level. */
public enum QualityLevel {
    Undefined,
    Standard,
    High
}
