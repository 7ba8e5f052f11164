/*
 * Coroutine context that stores a throwable alongside a wrapped context. fold, get, minusKey and
 * plus all return the wrapped context's result unchanged. The throwable is reachable only through
 * its field, and a context built with plus no longer contains this wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;
public final class ThrowableContextWrapper implements CoroutineContext {
    public final Throwable throwable;
    public final CoroutineContext delegate;

    public ThrowableContextWrapper(CoroutineContext context, Throwable throwable) {
        super();
        this.throwable = throwable;
        this.delegate = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }

    @Override
    public final Element get(Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.delegate.minusKey(key);
    }
}
