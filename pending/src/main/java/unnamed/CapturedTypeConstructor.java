/*
 * Describes a captured type projection as a type constructor with no parameters and no
 * declaration, never denotable, and with built-ins taken from the projected type's own
 * constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements CapturedConstructor {
   public z34 projection;
   public TypeModule module;

   public final z34 getProjection() {
      return this.projection;
   }

   public final StreamingController getDeclarationDescriptor() {
      return (StreamingController)null;
   }

   public final Collection getSupertypes() {
      AbstractKotlinType supertype;
      // Only an OUT_VARIANCE projection offers its own type as the supertype; every other variance
      // falls back to the built-ins' default supertype.
      if(this.projection.a() == b84.OUT_VARIANCE) {
         supertype = this.projection.b();
      } else {
         supertype = this.getBuiltIns().getDefaultSupertype();
      }

      return ir1.N(supertype);
   }

   public final List getParameters() {
      return EmptyLists.INSTANCE;
   }

   public final boolean isDenotable() {
      return false;
   }

   public final TypeFactory getBuiltIns() {
      return this.projection.b().getConstructor().getBuiltIns();
   }

   public final String toString() {
      return "CapturedTypeConstructor(" + this.projection + ")";
   }
}
