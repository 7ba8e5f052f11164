package unnamed;

/**
 * Holds a Throwable alongside a context. Every context operation goes to the delegate, and none of
 * the methods shown read throwable.
 */
public final class ThrowableContextWrapper implements CoroutineContextElement {
    public final Throwable throwable;
    public final CoroutineContextElement delegate;

    public ThrowableContextWrapper(CoroutineContextElement context, Throwable throwable) {
        super();
        this.throwable = throwable;
        this.delegate = context;
    }

    @Override
    public final Object fold(Object initial, CharClassRef operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContextElement plus(CoroutineContextElement context) {
        // The result comes from the delegate alone, so neither the wrapper nor its throwable is
        // carried into it.
        return this.delegate.plus(context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContextElement minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }
}
