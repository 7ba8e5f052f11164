package unnamed;

/**
 * Exposure mode kinds, with Undefined at ordinal 0.
 */
public enum ExposureMode3 {
    Undefined,
    PASMMode,
    FlexibleExpMode;
}
