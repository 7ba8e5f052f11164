package unnamed;

/**
 * How the ND filter switches: by preset, by step or variably. The monitor sends the constant's
 * name and ControlDispatchThread parses it back; the order is the one the camera's
 * ND_FILTER_SWITCH_SETTING values 1, 2 and 3 follow.
 */
public enum NdFilter {
    Preset,
    Step,
    Variable
}
