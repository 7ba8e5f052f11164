/*
 * Immutable captured type: every change (new annotations, nullability, or a substitutor through
 * refine) builds a fresh instance and never mutates fields. The six-argument constructor stores
 * its values as given and rejects null for constructor, arguments and scope. The flag constructor
 * reads an int of bits instead: flag 8 swaps the scope for Annotations2.EMPTY, flag 16 forces
 * non-null, and simplified always comes out false. refine rebuilds the captured arguments around a
 * substituted projection plus, when supertypes exist, a ProjectionFactory holding the old
 * arguments and the substitutor, and links the result back to the first arguments in the chain.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

import static java.util.Objects.requireNonNull;

/*
 * A captured type made of a constructor, its captured arguments, an optional
 * lower type, attributes and nullability.
 */
public final class CapturedTypeProjectionType extends AbstractSimpleType implements CapturedMarker {

    public final i20 constructor;
    public final CapturedArguments arguments;
    public final TypeIdentifier attributes;
    public final Annotations2 scope;
    public final boolean markedNullable;
    public final boolean simplified;

    public CapturedTypeProjectionType(
            final i20 constructor,
            final CapturedArguments arguments,
            final TypeIdentifier attributes,
            final Annotations2 scope,
            final boolean markedNullable,
            final boolean simplified
    ) {
        super();
        // attributes is the only reference not checked here, so it may be null; refine and the
        // with methods pass it along unchanged.
        requireNonNull(constructor);
        requireNonNull(arguments);
        requireNonNull(scope);

        this.constructor = constructor;
        this.arguments = arguments;
        this.attributes = attributes;
        this.scope = scope;
        this.markedNullable = markedNullable;
        this.simplified = simplified;
    }

    public CapturedTypeProjectionType(
            i20 constructor, CapturedArguments arguments, TypeIdentifier attributes, Annotations2 scope, boolean nullable, int defaults) {
        // Example: defaults 24 sets both flags, so scope becomes Annotations2.EMPTY and nullable
        // becomes false whatever was passed; defaults 32 sets neither, so both pass through as
        // given.
        this(constructor, arguments, attributes, (defaults & 8) != 0 ? Annotations2.EMPTY : scope, (defaults & 16) != 0 ? false : nullable, false);
    }

    @Override public CapturedTypeProjectionType refine(final TypeSubstitutor2 substitutor) {
        requireNonNull(substitutor);

        CapturedArguments currentArguments = this.arguments;
        currentArguments.getClass();
        z34 newProjection = currentArguments.projection.d(substitutor);
        ProjectionFactory newBounds = null;

        // Bounds are rebuilt only when the current arguments carry supertypes; otherwise the
        // refined arguments get null bounds.
        if (currentArguments.supertypes != null) {
            ProjectionFactory boundsFactory = new ProjectionFactory(17);
            boundsFactory.target = currentArguments;
            boundsFactory.substitutor = substitutor;
            // The fence orders the writes of target and substitutor before the later store that
            // publishes the factory in the new arguments.
            VarHandle.storeStoreFence();
            newBounds = boundsFactory;
        }

        // Chained refinements all point to the first arguments in the chain, not to an
        // intermediate step, because an existing original is kept.
        CapturedArguments originalArguments = currentArguments.original;
        if (originalArguments == null) {
            originalArguments = currentArguments;
        }
        v34 typeParameter = currentArguments.typeParameter;
        CapturedArguments refinedArguments = new CapturedArguments(newProjection, newBounds, originalArguments, typeParameter);
        TypeIdentifier currentAttributes = this.attributes;

        // 32 leaves flags 8 and 16 clear, so scope and nullability carry over unchanged while
        // simplified becomes false.
        return new CapturedTypeProjectionType(this.constructor, refinedArguments, currentAttributes == null ? null : currentAttributes, this.scope, this.markedNullable, 32);
    }

    @Override public List getParameters() { return vv0.k; }

    @Override public Annotations2 getScope() { return scope; }

    @Override public c34 getTypeInfo() { return arguments; }

    /**
     * The member scope comes from the factory for the captured-type kind and does not depend on
     * this instance's fields.
     */
    @Override public TypeScopes getMemberScope() { return ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true); }

    @Override public boolean isNullable() { return markedNullable; }

    /**
     * Unlike the nullability methods, this keeps the current simplified value.
     */
    @Override public AbstractSimpleType withScope(final Annotations2 newAnnotations) {
        return new CapturedTypeProjectionType(this.constructor, this.arguments, this.attributes, newAnnotations,
                this.markedNullable, this.simplified);
    }

    @Override public TypeIdentifier withNullability(final boolean newNullability) {
        // Going through the flag constructor with 32 resets simplified to false while keeping the
        // scope.
        return new CapturedTypeProjectionType(this.constructor, this.arguments, this.attributes, this.scope, newNullability,
                32);
    }

    /**
     * Delegates to refine, so the refined arguments and the reset simplified flag apply here too.
     */
    @Override public TypeIdentifier refineType(final TypeSubstitutor2 o) { return refine(o); }

    @Override public AbstractSimpleType copyWithNullability(final boolean newNullability) {
        // Same result as withNullability, returned under the AbstractSimpleType type.
        return new CapturedTypeProjectionType(this.constructor, this.arguments, this.attributes, this.scope, newNullability,
                32);
    }

}
