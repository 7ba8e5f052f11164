/*
 * Holds one mutable boolean in a public field with no synchronization.
 */
package unnamed;

public final class FlagHolder {
    public boolean value;
}
