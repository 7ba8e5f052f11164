/*
 * A field-less singleton whose equals and hashCode never depend on instance state. Every instance
 * hashes to the same fixed value.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class EmptyOptions {
   public static final EmptyOptions INSTANCE;

   @Override
   public final boolean equals(Object other) {
      // Identity answers true at once, and any object that is not an EmptyOptions answers false.
      if (other == this) {
         return true;
      } else if (!(other instanceof EmptyOptions)) {
         return false;
      } else {
         // Each comparison is null against null, so for two distinct instances the result depends
         // only on what StringUtils2.safeEquals returns for that pair.
         if (!StringUtils2.safeEquals((Object)null, (Object)null)) {
            return false;
         } else if (!StringUtils2.safeEquals((Object)null, (Object)null)) {
            return false;
         } else if (!StringUtils2.safeEquals((Object)null, (Object)null)) {
            return false;
         } else if (!StringUtils2.safeEquals((Object)null, (Object)null)) {
            return false;
         } else {
            return StringUtils2.safeEquals((Object)null, (Object)null);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object flag = Boolean.FALSE;
      // The array is built from constants, so Arrays.hashCode returns the same number for every
      // instance and every call.
      Object[] values = new Object[]{flag, flag, null, flag, flag, null, null, null, null};
      return Arrays.hashCode(values);
   }

   static {
      EmptyOptions instance = new EmptyOptions();
      // The fence orders the construction stores before INSTANCE is published.
      VarHandle.storeStoreFence();
      INSTANCE = instance;
   }
}
