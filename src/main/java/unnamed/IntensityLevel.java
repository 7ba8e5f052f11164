package unnamed;

/** An intensity level. */
public enum IntensityLevel {
    Low,
    Mid,
    High
}
