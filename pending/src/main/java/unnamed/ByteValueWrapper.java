/*
 * Holds one byte and returns it wrapped in a fresh UnsignedByte on each getValue call, while
 * equals and hashCode compare the raw byte alone, so two wrappers holding the same byte are equal.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ByteValueWrapper extends NamedValue2 {
   public byte value;

   @Override
   public final Object getValue() {
      byte value = this.value;
      UnsignedByte result = new UnsignedByte();
      result.value = value;
      // The fence keeps the store to result.value ordered before any later store that makes result
      // visible to another thread.
      VarHandle.storeStoreFence();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ByteValueWrapper)) {
         return false;
      }
      ByteValueWrapper wrapper = (ByteValueWrapper) other;
      return this.value == wrapper.value;
   }

   @Override
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }
}
