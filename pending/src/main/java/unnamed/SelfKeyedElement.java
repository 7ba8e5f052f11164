package unnamed;

/**
 * Singleton element that is its own key, so get and minusKey match only this instance.
 */
public final class SelfKeyedElement
implements ContextElement,
ContextKey {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final Object fold(Object object, CharClassRef charClassRef) {
        return charClassRef.invoke(object, this);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    /**
     * Adding tv0.k returns this unchanged; any other element folds this in.
     */
    @Override
    public final CoroutineContextElement plus(CoroutineContextElement coroutineContextElement) {
        if (coroutineContextElement == tv0.k) {
            return this;
        }
        return (CoroutineContextElement) coroutineContextElement.fold(this, new ComparatorFunction(1));
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        if (ObjectChecks.isEqual(this, contextKey)) {
            return this;
        }
        return null;
    }

    /**
     * Removing its own key leaves tv0.k.
     */
    @Override
    public final CoroutineContextElement minusKey(ContextKey contextKey) {
        return ObjectChecks.isEqual(this, contextKey) ? tv0.k : this;
    }
}
