package unnamed;

/**
 * The wire values of the cinematic vlog AF transition speed (Priority High, Middle, Low), written by
 * ControlDispatchThread's request 8. Laid out as the sibling tables (CinematicVlogMoodValue,
 * TouchAfCode): Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum CinematicSpeedConverter {
    Undefined(0xFFFF),
    High(1),
    Middle(2),
    Low(3);

    public final int code;

    CinematicSpeedConverter(int code) {
        this.code = code;
    }
}
