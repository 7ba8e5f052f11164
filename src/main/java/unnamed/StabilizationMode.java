/*
 * Names four stabilization settings: Off, Standard, Active and Hybrid.
 */
package unnamed;

public enum StabilizationMode {
    Off,
    Standard,
    Active,
    Hybrid
}
