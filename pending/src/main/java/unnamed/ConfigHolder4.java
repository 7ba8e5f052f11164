/*
 * Holds a shared default ComposeChecker, plus a target and an index.
 */
package unnamed;

public final class ConfigHolder4 {
    public static final ComposeChecker DEFAULT_INSTANCE = new ComposeChecker(17);

    public ComposeChecker2 target;

    public int index;
}
