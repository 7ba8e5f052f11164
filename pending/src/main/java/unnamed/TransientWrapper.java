/*
 * Marks a wrapped type as transient, and its toString prefixes the source with the transient tag.
 */
package unnamed;

public final class TransientWrapper extends BaseDataBlock {
   @Override
   public final String toString() {
      return "{Transient} : " + this.getSource();
   }

   public TransientWrapper(KotlinTypeRef wrappedType) {
      super(wrappedType);
   }
}
