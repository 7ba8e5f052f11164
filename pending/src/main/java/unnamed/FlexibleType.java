/*
 * Represents a type bounded by a lower and an upper simple type. Arguments, member scope,
 * constructor, annotations and nullability are all read from the delegate type that each subclass
 * picks. Subclasses also decide how the two bounds are rendered, and toString goes through the
 * default renderer.
 */
package unnamed;

import java.util.List;

public abstract class FlexibleType extends TypeIdentifier implements TypeDescriptor {
    public final AbstractSimpleType lowerBound;
    public final AbstractSimpleType upperBound;

    public FlexibleType(AbstractSimpleType lowerBound, AbstractSimpleType upperBound) {
        super();
        // These calls throw NullPointerException on a null bound before any field is set, so both
        // bounds are always non-null.
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final Annotations2 getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public final Name getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public DataProvider getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    public abstract String renderType(TypeRenderer lowerRenderer, TypeRenderer upperRenderer);

    /**
     * Each forwarding getter calls this again, so a subclass must return a non-null type on every
     * call.
     */
    public abstract AbstractSimpleType getDelegate();

    @Override
    public String toString() {
        return TypeRenderer.DEFAULT.render(this);
    }
}
