package unnamed;

/**
 * The wire values of the cinematic vlog mood (Theme AUTO, GOLD, OCEAN, FOREST), compared on the low byte.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum CinematicVlogMoodValue {
    Undefined(0xFFFF),
    Auto(1),
    Gold(2),
    Ocean(3),
    Forest(4);

    public final int code;

    CinematicVlogMoodValue(int code) {
        this.code = code;
    }
}
