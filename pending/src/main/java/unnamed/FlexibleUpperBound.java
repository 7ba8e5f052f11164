/*
 * A value pair of a metadata type and an optional flexibility id, compared, hashed and printed by
 * both fields together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FlexibleUpperBound {
   public MetadataType type;
   public String flexibilityId;

   public final boolean equals(Object object) {
      boolean result;
      if(this == object) {
         result = true;
      } else {
         result = false;
         if(object instanceof FlexibleUpperBound) {
            FlexibleUpperBound other = (FlexibleUpperBound)object;
            // type must be non-null, because it is dereferenced directly. flexibilityId is
            // compared null-safely, so two null ids count as equal.
            if(this.type.equals(other.type)) {
               if(Intrinsics.areEqual(this.flexibilityId, other.flexibilityId)) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   public final int hashCode() {
      // The hash is 31 times the type hash plus the id hash, with a null id adding 0. For example,
      // a type hash of 2 and a null id give 62.
      int typeHash = this.type.hashCode() * 31;
      String flexibilityId = this.flexibilityId;
      int idHash;
      if(flexibilityId == null) {
         idHash = 0;
      } else {
         idHash = flexibilityId.hashCode();
      }

      return typeHash + idHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("KmFlexibleTypeUpperBound(type=");
      builder.append(this.type);
      builder.append(", typeFlexibilityId=");
      return ConstantNames.appendAndBuild(builder, this.flexibilityId, ')');
   }
}
