/*
 * Four levels: Undefined first, then Low, Mid and High.
 */
package unnamed;

public enum Level3 {
    Undefined,
    Low,
    Mid,
    High
}
