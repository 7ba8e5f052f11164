/*
 * Stateless coroutine context element that acts as its own key, so a context holding INSTANCE can
 * be searched with INSTANCE itself. A context made of this element alone applies a fold operation
 * once, finds only itself by key, and becomes empty when its key is removed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;
public final class SelfKeyedElement
implements Element,
Key {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final Object fold(Object object, Function2 charClassRef) {
        // A single-element context applies the operation once, with the accumulator and this
        // element.
        return charClassRef.invoke(object, this);
    }

    @Override
    public final Key getKey() {
        return this;
    }

    /**
     * Adding EmptyCoroutineContext.INSTANCE returns this unchanged; any other element folds this in.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContextElement) {
        if (coroutineContextElement == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // Folding the other context into this element through ContextFoldOperation builds the
        // combined context.
        return (CoroutineContext) coroutineContextElement.fold(this, new ContextFoldOperation(1));
    }

    @Override
    public final Element get(Key contextKey) {
        // Any key other than this element finds nothing.
        if (ObjectChecks.isEqual(this, contextKey)) {
            return this;
        }
        return null;
    }

    /**
     * Removing its own key leaves EmptyCoroutineContext.INSTANCE.
     */
    @Override
    public final CoroutineContext minusKey(Key contextKey) {
        return ObjectChecks.isEqual(this, contextKey) ? EmptyCoroutineContext.INSTANCE : this;
    }
}
