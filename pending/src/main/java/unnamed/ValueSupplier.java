/*
 * Computes one of three values for a lazily described Java class, chosen by kind: kind 0 yields
 * null, kind 1 yields the resolved type parameters, and any other kind delegates to
 * EqualityUtil.resolve. The constructor does not set the owner field, so it must be assigned
 * before compute runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueSupplier implements Supplier {
   public final int kind;
   public LazyJavaClassDescriptor owner;

   public ValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object compute() {
      int kind = this.kind;
      LazyJavaClassDescriptor owner = this.owner;
      switch (kind) {
         case 0:
            // Calling getClass on the listener acts only as a null check, throwing
            // NullPointerException when a class id exists but no listener is set.
            if (ReflectionUtils.getClassId(owner) != null) {
               ((ClassContext)owner.context.scope).listener.getClass();
            }

            return null;
         case 1:
            Owner jClass = owner.jClass;
            ArrayList typeParameters = jClass.getTypeParameters();
            ArrayList resolved = new ArrayList(CollectionSizes.sizeOrDefault(typeParameters));
            Iterator iterator = typeParameters.iterator();

            while(iterator.hasNext()) {
               TypeVariableAnnotated parameter = (TypeVariableAnnotated)iterator.next();
               TypeParameterDescriptor descriptor = ((TypeParameterResolver)owner.typeContext.resolver).resolveTypeParameter(parameter);
               if (descriptor == null) {
                  // Every type parameter must resolve, so one unresolved parameter aborts the
                  // whole list with an AssertionError instead of returning a partial result.
                  throw new AssertionError("Parameter " + parameter + " surely belongs to class " + jClass + ", so it must be resolved");
               }

               resolved.add(descriptor);
            }

            return resolved;
         default:
            return EqualityUtil.resolve(owner);
      }
   }
}
