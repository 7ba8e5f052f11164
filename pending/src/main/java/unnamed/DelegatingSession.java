/*
 * Kotlin-type wrapper that forwards arguments, descriptor, constructor, member scope and
 * nullability to getDelegate(). Substitution and refinement both go through rebind, which hands
 * the current delegate to the subclass's wrap and returns the new wrapper. Subclasses supply only
 * the delegate and the wrap step, and may override descriptor, nullability and rebind.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingSession extends AbstractSimpleType {
    public abstract AbstractSimpleType getDelegate();

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public Annotations2 getDescriptor() {
        return getDelegate().getDescriptor();
    }

    @Override
    public final Name getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final DataProvider getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    public AbstractSimpleType rebind(TypeSubstitutor2 typeSubstitutor2) {
        AbstractSimpleType delegate = getDelegate();
        return wrap(delegate);
    }

    public abstract DelegatingSession wrap(AbstractSimpleType abstractSimpleType);

    @Override
    public AbstractKotlinType withSubstitution(
            TypeSubstitutor2 typeSubstitutor2) {
        return rebind(typeSubstitutor2);
    }

    @Override
    public TypeIdentifier
            refineWithScope(TypeSubstitutor2 typeSubstitutor2) {
        return rebind(typeSubstitutor2);
    }
}
