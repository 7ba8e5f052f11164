/*
 * Groups a name resolver, class proto data, a metadata version and a source element into one
 * immutable value. Equality, hash code and the string form are all computed from these four
 * fields.
 */
package unnamed;

public final class ClassData2 {
   public final SessionContext nameResolver;
   public final ClassProtoData classProto;
   public final SemanticVersion metadataVersion;
   public final SessionSettings sourceElement;

   public ClassData2(SessionContext nameResolver, ClassProtoData classProto, SemanticVersion metadataVersion, SessionSettings sourceElement) {
      this.nameResolver = nameResolver;
      this.classProto = classProto;
      this.metadataVersion = metadataVersion;
      this.sourceElement = sourceElement;
   }

   @Override
   public boolean equals(Object other) {
      // Two references to the same object are equal at once. Any non-ClassData2 is unequal.
      // Otherwise all four fields must match.
      if (this != other) {
         if (other instanceof ClassData2) {
            ClassData2 data = (ClassData2) other;
            // metadataVersion is compared with its own equals, so this side's value must be
            // non-null. The other three fields go through EqualityChecks.areEqual.
            if (!EqualityChecks.areEqual(this.nameResolver, data.nameResolver) || !EqualityChecks.areEqual(this.classProto, data.classProto) || !this.metadataVersion.equals(data.metadataVersion) || !EqualityChecks.areEqual(this.sourceElement, data.sourceElement)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash. This calls hashCode on all four
      // fields, so every field must be non-null.
      return ((this.nameResolver.hashCode() * 31 + this.classProto.hashCode()) * 31 + this.metadataVersion.hashCode()) * 31 + this.sourceElement.hashCode();
   }

   @Override
   public String toString() {
      return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
   }
}
