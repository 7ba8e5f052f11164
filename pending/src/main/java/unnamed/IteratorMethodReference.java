/*
 * Wraps a call to iterator() on an ItemIterable as a one-argument function object, and ITERATOR is
 * the shared instance.
 */
package unnamed;

// Function reference that returns the iterator of an ItemIterable.
public final class IteratorMethodReference extends FunctionReference implements ValueMapper2 {
    public IteratorMethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object map(Object obj) {
        // The cast throws ClassCastException for any argument that isn't an ItemIterable, and
        // calling iterator() on null throws NullPointerException.
        return ((ItemIterable) obj).iterator();
    }

    public static final IteratorMethodReference ITERATOR = new IteratorMethodReference(
            1,
            ItemIterable.class,
            "iterator",
            "iterator()Ljava/util/Iterator;",
            0);
}
