package unnamed;

/** The framing scale (how large the subject is framed). */
public enum FramingScale {
    Undefined,
    Low,
    Mid,
    High
}
