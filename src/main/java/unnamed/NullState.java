/*
 * Single shared instance of a BaseLayoutNode subclass that declares no fields or methods of its
 * own.
 */
package unnamed;

public final class NullState extends BaseLayoutNode {
    public static final NullState INSTANCE = new NullState();
}
