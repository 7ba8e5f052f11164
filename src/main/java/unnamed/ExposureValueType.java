package unnamed;

/**
 * How a monitor value is set: Undefined until the camera reports it, switched On or Off (the
 * on/off control sends the matching OnOffState), or Variable, a value picked from a range (the
 * frame rate of VariableParameter, drawn as a number with its unit).
 */
public enum ExposureValueType {
    Undefined,
    On,
    Off,
    Variable
}
