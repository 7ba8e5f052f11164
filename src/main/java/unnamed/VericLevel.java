/*
 * Six levels, with VericUndefined first and then VericHigh down to VericVeryLow in declaration
 * order.
 */
package unnamed;

public enum VericLevel {
    VericUndefined,
    VericHigh,
    VericMiddle,
    VericLow,
    VericVeryLowWithHighFps,
    VericVeryLow;
}
