/*
 * Exposure control modes in ordinal order Undefined, PASMMode, FlexibleExpMode.
 */
package unnamed;

public enum ExposureControlMode {
    Undefined,
    PASMMode,
    FlexibleExpMode;
}
