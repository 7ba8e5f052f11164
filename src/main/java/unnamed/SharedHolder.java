/*
 * Holds one shared instance, INSTANCE, and has no other members.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
