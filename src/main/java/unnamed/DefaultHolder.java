/*
 * Single shared BaseLayoutNode subclass instance, reached through INSTANCE.
 */
package unnamed;

public final class DefaultHolder extends BaseLayoutNode {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
