package unnamed;

/**
 * Cinematic vlog look value of the camera status. Only the two values the files name are held;
 * EnumSwitchMaps maps ordinals 3 to 8 by position, whose names no file holds.
 */
public enum StatusValue {
    Invalid,
    CLASSIC
}
