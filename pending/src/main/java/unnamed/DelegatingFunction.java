/*
 * Two-argument function that defers every call to another DelegatingFunction obtained lazily from
 * its LazyHolder, which doubles as its lazy and value source.
 */
package unnamed;

public final class DelegatingFunction extends MapBase implements CharClassRef {
    public LazyHolder lazy;

    @Override
    public final LazySource getLazy() {
        return this.lazy;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The delegate is fetched on each call; a value that is not a DelegatingFunction throws
        // ClassCastException.
        return ((DelegatingFunction) this.lazy.delegate.getValue()).apply(first, second);
    }

    @Override
    public final ValueSource getSource() {
        return this.lazy;
    }
}
