package unnamed;

/**
 * A single element acts as a context holding only itself, found by its key.
 */
public abstract class ContextElement implements ContextNode {
    public ContextKey key;

    @Override
    public final Object fold(Object initial, CharClassRef charClassRef) {
        return charClassRef.apply(initial, this);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContextElement plus(CoroutineContextElement coroutineContextElement) {
        // getClass() makes a null argument throw NullPointerException at once.
        coroutineContextElement.getClass();
        // Adding tv0.k returns this unchanged; anything else is folded onto this.
        if (coroutineContextElement == tv0.k) {
            return this;
        }
        return (CoroutineContextElement)coroutineContextElement.fold(this, new ComparatorFunction(1));
    }

    @Override
    public ContextNode get(ContextKey contextKey) {
        contextKey.getClass();
        // Returns this only when ir1.b reports the keys match, otherwise null.
        if (ir1.b(this.getKey(), contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContextElement minusKey(ContextKey contextKey) {
        contextKey.getClass();
        if (ir1.b(this.getKey(), contextKey)) {
            // Removing its own key leaves tv0.k, and removing any other key leaves this.
            return tv0.k;
        }
        return this;
    }
}
