package unnamed;

/**
 * The camera's base sensitivity (GainBaseSensitivity, GainBaseISOSensitivity); its name is the
 * value shown for it.
 */
public enum GainSensitivity {
    High
}
