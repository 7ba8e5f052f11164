/*
 * Value holding an enum type name and a value name, with equality, hashing and a Type.Name-style
 * string all built from both fields.
 */
package unnamed;

public final class EnumValue extends BaseValue {
   public String enumType;
   public String valueName;

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof unnamed.EnumValue) {
            unnamed.EnumValue _other = (unnamed.EnumValue)other;
            if(this.enumType.equals(_other.enumType) && this.valueName.equals(_other.valueName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Adds the valueName hash to 31 times the enumType hash, so it agrees with equals, which
      // compares both fields.
      return this.valueName.hashCode() + this.enumType.hashCode() * 31;
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("EnumValue(");
      sb.append(this.enumType).append('.');
      return ConstantNames.appendAndBuild(sb, this.valueName, ')');
   }
}
