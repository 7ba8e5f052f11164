/*
 * Key object whose equals compares value and then name with ClampUtil.safeEquals, while hashCode
 * returns a stored hash field.
 */
package unnamed;

public final class DeviceKey {
   public int hash;
   public ov2 value;
   public String name;

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      }
      if (other != this) {
         if (!(other instanceof DeviceKey)) {
            return false;
         } else {
            DeviceKey that = (DeviceKey)other;
            // value is compared before name, and a mismatch here returns false without looking at
            // name.
            if (!ClampUtil.safeEquals(this.value, that.value)) {
               return false;
            } else {
               Sentinel sentinel = Sentinel.INSTANCE;
               if (ClampUtil.safeEquals(sentinel, sentinel) && ClampUtil.safeEquals(this.name, that.name)) {
                  return true;
               } else {
                  return false;
               }
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Nothing here derives hash from value or name, so whoever fills the fields must give equal
    * keys the same hash, or hash-based collections will miss them.
    */
   public int hashCode() {
      return this.hash;
   }
}
