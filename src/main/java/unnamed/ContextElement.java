/*
 * A Kotlin coroutine context element that stands for exactly one key. fold applies the operation
 * once, to this element alone. get and minusKey compare the requested key against the key field.
 * plus merges another context by folding it onto this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
public abstract class ContextElement implements Element {
    /**
     * Assigned after construction; every key lookup compares against it.
     */
    public Key key;

    @Override
    public final Object fold(Object initial, Function2 charClassRef) {
        return charClassRef.invoke(initial, this);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContextElement) {
        // getClass() serves as a null check, so a null argument throws NullPointerException.
        coroutineContextElement.getClass();
        // Adding EmptyCoroutineContext.INSTANCE returns this unchanged; anything else is folded onto this.
        if (coroutineContextElement == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // The fold starts from this element and combines each element of the other context with it
        // through ContextFoldOperation.
        return (CoroutineContext)coroutineContextElement.fold(this, new ContextFoldOperation(1));
    }

    @Override
    public Element get(Key contextKey) {
        // A null key throws here before any comparison is made.
        contextKey.getClass();
        if (ObjectChecks.areEqual(this.getKey(), contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key contextKey) {
        contextKey.getClass();
        if (ObjectChecks.areEqual(this.getKey(), contextKey)) {
            // Removing its own key leaves EmptyCoroutineContext.INSTANCE, and removing any other key leaves this.
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }
}
