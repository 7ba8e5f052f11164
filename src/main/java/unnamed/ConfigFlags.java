/*
 * Mutable flag holder; index starts at -1 and level at 1.
 */
package unnamed;

public final class ConfigFlags {
    public int index = -1;
    public boolean enabled = false;
    public boolean dirty = false;
    public boolean locked = false;
    public int level = 1;
}
