/*
 * Wraps a simple type so that it reads as definitely not null, and turns other types into that
 * form. refineType reads the given type's id and leaves it alone unless TypeChecks wants it
 * wrapped or finds it nullable. Simple types are made non-nullable and are wrapped only when
 * shouldWrapNotNull holds. Flexible types get the same treatment on each bound separately. The
 * copy methods rebuild the wrapper around a changed delegate, and asking for a nullable copy
 * returns the delegate made nullable instead.
 */
package unnamed;

public final class DefinitelyNotNullType extends DelegatingSession implements NotNullMarker {

   /**
    * Left null by the no-argument constructor, yet substitute, refineWith, getDelegate and a
    * nullable makeNullableAsSpecified all use it directly.
    */
   public AbstractSimpleType delegate;

   @Override
   public final boolean isMarkedNullable() {
      return false;
   }

   @Override
   public final boolean isDefinitelyNotNull() {
      return true;
   }

   @Override
   public final TypeIdentifier refineType(AbstractKotlinType type) {
      TypeIdentifier unwrapNot = type.getTypeId();
      if (!TypeChecks.shouldWrapNotNull(unwrapNot) && !TypeChecks.isNullableType(unwrapNot)) {
         return unwrapNot;
      }

      if (unwrapNot instanceof AbstractSimpleType) {
         AbstractSimpleType simpleType = (AbstractSimpleType) unwrapNot;
         AbstractSimpleType notNullable = simpleType.makeNullableAsSpecified(false);
         if (!TypeChecks.shouldWrapNotNull(simpleType)) {
            return notNullable;
         }
         return new DefinitelyNotNullType(notNullable);
      } else if (unwrapNot instanceof FlexibleType) {
         FlexibleType flexibleType = (FlexibleType) unwrapNot;
         AbstractSimpleType lowerBound = flexibleType.lowerBound;
         AbstractSimpleType lowerNotNullable = lowerBound.makeNullableAsSpecified(false);
         // Each bound is tested in its original form, before nullability is removed, so one bound
         // may end up wrapped while the other is not.
         AbstractSimpleType lowerType = TypeChecks.shouldWrapNotNull(lowerBound)
                 ? new DefinitelyNotNullType(lowerNotNullable) : lowerNotNullable;

         AbstractSimpleType upperBound = flexibleType.upperBound;
         AbstractSimpleType upperNotNullable = upperBound.makeNullableAsSpecified(false);
         AbstractSimpleType upperType = TypeChecks.shouldWrapNotNull(upperBound)
                 ? new DefinitelyNotNullType(upperNotNullable) : upperNotNullable;

         // The enhancement read from the original flexible type is carried over onto the rebuilt
         // one.
         return TypeEnhancements.wrapEnhancement(MediaUtils.createFlexibleType(lowerType, upperType),
                 TypeEnhancements.enhancementOf(unwrapNot));
      } else {
         // Types that are neither simple nor flexible reach here, and null is returned after the
         // failure call.
         ErrorHandler.fail();
         return null;
      }
   }

   @Override
   public final TypeIdentifier substitute(Annotations2 newAnnotations) {
      return new DefinitelyNotNullType(delegate.refineWith(newAnnotations));
   }

   @Override
   public final DelegatingSession wrap(AbstractSimpleType delegate) {
      return new DefinitelyNotNullType(delegate);
   }

   @Override
   public final AbstractSimpleType getDelegate() {
      return delegate;
   }

   @Override
   public final AbstractSimpleType makeNullableAsSpecified(boolean newNullability) {
      // Asking for nullability drops this wrapper and returns the delegate made nullable; asking
      // for non-null returns this instance unchanged.
      return newNullability ? delegate.makeNullableAsSpecified(true) : this;
   }

   @Override
   public final AbstractSimpleType refineWith(Annotations2 newAnnotations) {
      return new DefinitelyNotNullType(delegate.refineWith(newAnnotations));
   }

   public DefinitelyNotNullType(AbstractSimpleType delegate) {
      super();
      this.delegate = delegate;
   }

   public DefinitelyNotNullType() {
   }
}
