/*
 * Represents a type as a pair of a lower and an upper simple type, and delegates to the lower
 * bound. The fields are final, and every transforming method returns a new pair, so a pair never
 * changes after it is built. Nullability is applied to both bounds, while annotations and
 * rewrapping change only the lower one. Both refine methods go through rebind.
 */
package unnamed;

import java.util.Objects;

public final class BoundPair extends DelegatingSession {
    public final AbstractSimpleType lowerBound;
    public final AbstractSimpleType upperBound;

    public BoundPair(AbstractSimpleType lowerBound, AbstractSimpleType upperBound) {
        super();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public AbstractSimpleType getDelegate() {
        return this.lowerBound;
    }

    @Override
    public DelegatingSession wrap(AbstractSimpleType sLowerBound) {
        // Only the lower bound is replaced; the upper bound is carried over unchanged.
        return new BoundPair(sLowerBound, this.upperBound);
    }

    @Override
    public BoundPair withNullability(boolean nullable) {
        return new BoundPair(this.lowerBound.makeNullable(nullable), this.upperBound.makeNullable(nullable));
    }

    @Override
    public BoundPair rebind(TypeSubstitutor2 typeSubstitutor) {
        // requireNonNull makes this throw NullPointerException if either bound is null, rather
        // than building a pair with a missing bound.
        return new BoundPair(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public AbstractKotlinType refineWithHint(TypeSubstitutor2 typeSubstitutor) {
        return BoundPair.this.rebind(typeSubstitutor);
    }

    @Override
    public TypeIdentifier refineWithScope(TypeSubstitutor2 typeSubstitutor) {
        return BoundPair.this.rebind(typeSubstitutor);
    }

    @Override
    public AbstractSimpleType makeNullable(boolean nullable) {
        return BoundPair.this.withNullability(nullable);
    }

    @Override
    public AbstractSimpleType withAnnotations(Annotations2 newAnnotations) {
        AbstractSimpleType first = this.lowerBound.withAnnotations(newAnnotations);
        AbstractSimpleType only_bound = this.upperBound;
        return new BoundPair(first, only_bound);
    }
}
