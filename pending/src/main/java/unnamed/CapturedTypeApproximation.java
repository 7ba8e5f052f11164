/*
 * An immutable simple type that pairs a type projection with a captured-type constructor, a
 * nullability flag and attributes. Every transforming method builds a new instance that copies the
 * fields it does not change and keeps the same constructor object. The nullability methods return
 * this when the flag would not change. The type exposes no arguments and builds a fresh
 * captured-type scope for members.
 */
package unnamed;

import java.util.List;

public final class CapturedTypeApproximation extends AbstractSimpleType implements CapturedTypeMarker {
   public final TypeProjection projection;
   public final CapturedTypeConstructor constructor;
   public final boolean nullable;
   public final Annotations2 attributes;

   public CapturedTypeApproximation(TypeProjection typeProjection, CapturedTypeConstructor capturedTypeConstructor, boolean isNullable, Annotations2 annotations) {
      super();
      this.projection = typeProjection;
      this.constructor = capturedTypeConstructor;
      this.nullable = isNullable;
      this.attributes = annotations;
   }

   @Override
   public final Annotations2 getAttributes() {
      return this.attributes;
   }

   @Override
   public final TypeConstructor getConstructor() {
      return this.constructor;
   }

   @Override
   public final List getArguments() {
      // The argument list is always the shared empty list, so the wrapped projection is never
      // visible as a type argument.
      return CollectionsJVM.EMPTY;
   }

   @Override
   public final boolean isMarkedNullable() {
      return this.nullable;
   }

   @Override
   public final DataProvider getMemberScope() {
      // Each call asks ScopeFactory for a new scope of kind CAPTURED_TYPE_SCOPE, so callers should
      // not expect the same scope object twice.
      return ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
   }

   @Override
   public final KotlinType refine(TypeSubstitutor2 kotlinTypeRefiner) {
      // Only the projection is refined. The constructor, nullability and attributes carry over
      // unchanged into the new instance.
      TypeProjection refined = this.projection.refine(kotlinTypeRefiner);
      boolean nullable = this.nullable;
      Annotations2 attributes = this.attributes;
      return new CapturedTypeApproximation(refined, this.constructor, nullable, attributes);
   }

   @Override
   public final AbstractSimpleType withNullability(boolean newNullability) {
      // Asking for the nullability the type already has returns this same object, so
      // withNullability(false) on a non-nullable instance allocates nothing.
      if (newNullability == this.nullable) {
         return this;
      } else {
         CapturedTypeConstructor constructor = this.constructor;
         Annotations2 attributes = this.attributes;
         return new CapturedTypeApproximation(this.projection, constructor, newNullability, attributes);
      }
   }

   @Override
   public final TypeIdentifier makeNullableAsSpecified(boolean nullable) {
      // Same rule as withNullability, but typed as TypeIdentifier: an unchanged flag returns this,
      // and a changed one copies everything else.
      if (nullable == this.nullable) {
         return this;
      } else {
         CapturedTypeConstructor constructor = this.constructor;
         Annotations2 attributes = this.attributes;
         return new CapturedTypeApproximation(this.projection, constructor, nullable, attributes);
      }
   }

   @Override
   public final AbstractSimpleType withAttributes(Annotations2 newAttributes) {
      CapturedTypeConstructor constructor = this.constructor;
      boolean nullable = this.nullable;
      return new CapturedTypeApproximation(this.projection, constructor, nullable, newAttributes);
   }

   public final String toString() {
      // For example, a nullable instance whose projection prints as X gives "Captured(X)?". The
      // constructor and attributes are not printed, so instances that differ only there print
      // alike.
      StringBuilder builder = new StringBuilder("Captured(");
      builder.append(this.projection);
      builder.append(')');
      String suffix;
      if(this.nullable) {
         suffix = "?";
      } else {
         suffix = "";
      }

      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public final TypeIdentifier substitute(TypeSubstitutor2 substitutor) {
      // This takes the same path as refine: it passes the substitutor to projection.refine and
      // rebuilds with the other fields unchanged.
      TypeProjection refined = this.projection.refine(substitutor);
      boolean nullable = this.nullable;
      Annotations2 attributes = this.attributes;
      return new CapturedTypeApproximation(refined, this.constructor, nullable, attributes);
   }
}
