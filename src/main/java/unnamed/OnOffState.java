/*
 * Three states, where None is distinct from Off; ordinals run 0 to 2.
 */
package unnamed;

public enum OnOffState {
    None,
    Off,
    On
}
