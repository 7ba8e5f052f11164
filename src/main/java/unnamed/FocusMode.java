/*
 * Two focus modes, automatic and manual, with no further behavior.
 */
package unnamed;

public enum FocusMode {
    Auto,
    Manual;

    FocusMode() {
    }
}
