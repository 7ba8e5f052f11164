/*
 * Action dispatcher that refuses constructor nodes: rendering one always throws
 * IllegalStateException, and the message includes the node.
 */
package unnamed;

public final class ConstructorRejector extends ActionDispatcher2 {

    public ConstructorRejector(int mode) {
        super(mode);
    }

    @Override
    public Object renderConstructor(ConstructorNode constructor, Object data) {
        throw new IllegalStateException("No constructors should appear here: " + constructor);
    }
}
