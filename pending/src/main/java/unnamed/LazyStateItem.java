/*
 * Gives a MapStore entry settings that are computed lazily: getSettings reads the stored LazyValue
 * and casts what it yields.
 */
package unnamed;

public final class LazyStateItem extends MapStore implements DescriptorWithSettings {
    public LazyValue lazyValue;

    @Override
    public final CollectFlowContinuation getSettings() {
        // lazyValue must be set before this call, and its value must be a CollectFlowContinuation,
        // or the cast throws ClassCastException.
        return (CollectFlowContinuation) this.lazyValue.getValue();
    }

    public LazyStateItem(DeclarationContainer container, Metadata2 metadata) {
        super(container, metadata);
    }

    public LazyStateItem(DeclarationContainer container, String name, String signature, Object value) {
        super(container, name, signature, value);
    }
}
