/*
 * Wraps one mutable byte, returned boxed by getValue. Equality and hashing both use only that
 * byte, so holders with the same value are interchangeable as keys.
 */
package unnamed;

public final class ByteValueHolder extends NamedValue2 {
   public byte value;

   @Override
   public final Object getValue() {
      return this.value;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof ByteValueHolder) {
         if(this.value != ((ByteValueHolder)other).value) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * The value field is public and mutable, so changing it moves a holder that is already in a
    * hash-based collection to a different bucket.
    */
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }
}
