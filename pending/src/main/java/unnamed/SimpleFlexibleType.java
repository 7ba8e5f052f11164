/*
 * Represents a flexible type as a pair of simple bounds, lower and upper. Most transformations
 * apply the same change to both bounds and rebuild the pair through MediaUtils.createFlexibleType.
 * The lower bound serves as the delegate, and rendering shows both bounds.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleFlexibleType extends FlexibleType implements SubstitutableType {

    public SimpleFlexibleType(AbstractSimpleType lowerBound, AbstractSimpleType upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    public final TypeIdentifier resolve(AbstractKotlinType type) {
        TypeIdentifier unwrappedType = type.getTypeId();
        TypeIdentifier flexibleType;
        if (unwrappedType instanceof FlexibleType) {
            flexibleType = unwrappedType;
        } else if (unwrappedType instanceof AbstractSimpleType) {
            AbstractSimpleType simpleType = (AbstractSimpleType) unwrappedType;
            flexibleType = MediaUtils.createFlexibleType(simpleType, simpleType.makeNullable(true));
        } else {
            ErrorHandler.fail();
            return null;
        }
        return FileSizeChecker.combine(flexibleType, unwrappedType);
    }

    @Override
    public final boolean isSingleton() {
        // True only when the lower bound's constructor describes a TypeParameterDescriptor and
        // both bounds share that same constructor.
        AbstractKotlinType abstractKotlinType = this.lowerBound;
        return (abstractKotlinType.getConstructor().getDescriptor() instanceof TypeParameterDescriptor) && Intrinsics.areEqual(abstractKotlinType.getConstructor(), upperBound.getConstructor());
    }

    @Override
    public final AbstractKotlinType copyInRange(TypeSubstitutor2 substitutor) {
        return new SimpleFlexibleType(Objects.requireNonNull(lowerBound),
                Objects.requireNonNull(upperBound));
    }

    @Override
    public final String toString() {
        return "(" + lowerBound + ".." + upperBound + ")";
    }

    @Override
    public final TypeIdentifier erase(boolean newNullability) {
        return MediaUtils.createFlexibleType(lowerBound.makeNullable(newNullability), upperBound.makeNullable(newNullability));
    }

    @Override
    public final TypeIdentifier copyForVisitor(TypeSubstitutor2 substitutor) {
        return new SimpleFlexibleType(Objects.requireNonNull(lowerBound),
                Objects.requireNonNull(upperBound));
    }

    @Override
    public final TypeIdentifier substitute(Annotations2 newAnnotations) {
        return MediaUtils.createFlexibleType(lowerBound.withAnnotations(newAnnotations), upperBound.withAnnotations(newAnnotations));
    }

    @Override
    public final AbstractSimpleType getDelegate() {
        return lowerBound;
    }

    @Override
    public final String renderType(TypeRenderer renderer, TypeRenderer options) {
        // In debug mode the output is the raw "(lower..upper)" form through the renderer.
        // Otherwise the renderer's own flexible form is used, given the member scope.
        if (options.config.isDebugMode()) {
            return "(" + renderer.render(lowerBound) + ".." + renderer.render(upperBound) + ")";
        }
        return renderer.renderFlexibleType(renderer.render(lowerBound), renderer.render(upperBound), UtilityHelpers.getMemberScope(this));
    }
}
