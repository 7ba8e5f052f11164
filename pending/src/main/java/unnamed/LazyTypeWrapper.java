/*
 * Kotlin type whose actual type is computed when needed: lazyValue, a ScopeCache over
 * contentSource and computation, yields the delegate that every query forwards to.
 * withSubstitution computes nothing; it returns a new wrapper over the same source, whose
 * computation holds the substitutor and this wrapper.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LazyTypeWrapper extends AbstractKotlinType {
    public final ContentSource contentSource;
    public final ValueProvider computation;
    public final ScopeCache lazyValue;

    public LazyTypeWrapper(ContentSource constructor, ValueProvider type) {
        // A null constructor argument fails here with NullPointerException.
        constructor.getClass();
        this.contentSource=constructor;
        this.computation=type;
        this.lazyValue=new ScopeCache(constructor,type);
    }
    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }
    @Override
    public final Annotations2 getDescriptor() {
        return getDelegate().getDescriptor();
    }
    @Override
    public final ConstructorInstance getConstructor() {
        return getDelegate().getConstructor();
    }
    @Override
    public final DataProvider getMemberScope() {
        return getDelegate().getMemberScope();
    }
    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }
    @Override
    public final AbstractKotlinType withSubstitution(TypeSubstitutor2 substitutor) {
        substitutor.getClass();
        IndexedFunction container=new IndexedFunction(16);
        container.first=substitutor;
        container.second=this;
        VarHandle.storeStoreFence();
        return new LazyTypeWrapper(this.contentSource,container);
    }
    @Override
    public final TypeIdentifier getTypeId() {
        AbstractKotlinType delegate = getDelegate();
        // Nested wrappers are unwrapped until the delegate is not a LazyTypeWrapper; that delegate
        // must be a TypeIdentifier or the cast throws.
        while(delegate instanceof LazyTypeWrapper){
            delegate=((LazyTypeWrapper)delegate).getDelegate();
        }
        delegate.getClass();
        return (TypeIdentifier)delegate;
    }
    @Override
    public final String toString() {
        // In the NOT_COMPUTED and COMPUTING states a placeholder is returned, so printing does not
        // force the computation.
        return this.lazyValue.state==ComputationState.NOT_COMPUTED||this.lazyValue.state==ComputationState.COMPUTING?
                "<Not computed yet>":
                getDelegate().toString();
    }
    public final AbstractKotlinType getDelegate() {
        AbstractKotlinType typeWrapper=(AbstractKotlinType)this.lazyValue.compute();
        return typeWrapper;
    }
}
