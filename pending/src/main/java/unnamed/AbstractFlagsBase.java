/*
 * Holds a single constant, DEFAULT_FLAGS, which a static initializer sets to zero.
 */
package unnamed;

public abstract class AbstractFlagsBase extends GeneratedFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
