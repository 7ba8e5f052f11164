/*
 * Declaration whose descriptor is computed lazily: each getDescriptor call reads lazyState's value
 * and casts it to DescriptorImpl.
 */
package unnamed;

public final class LazyStateHolder extends DeclarationBase implements ValueAccessor {
    public Lazy lazyState;

    @Override
    public final Descriptor getDescriptor() {
        return (DescriptorImpl) this.lazyState.getValue();
    }

    public LazyStateHolder(DeclarationContainer moduleDescriptor, Parameter stateValue) {
        super(moduleDescriptor, stateValue);
    }
}
