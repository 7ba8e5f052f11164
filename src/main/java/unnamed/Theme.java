/*
 * Lists four theme choices: AUTO plus three named themes.
 */
package unnamed;

public enum Theme {
    AUTO,
    GOLD,
    OCEAN,
    FOREST
}
