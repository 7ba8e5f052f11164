/*
 * An immutable pair of two nullable values, equal to another pair when both positions match under
 * Objects.equals.
 */
package unnamed;

import java.util.Objects;

public final class Pair3 {
   public final Object first;
   public final Object second;

   public Pair3(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final boolean equals(Object obj) {
      // A null argument fails instanceof, so equals(null) returns false.
      if(!(obj instanceof Pair3)) {
         return false;
      } else {
         Pair3 pair = (Pair3)obj;
         return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
      }
   }

   public final int hashCode() {
      Object first = this.first;
      int firstHash;
      if(first == null) {
         firstHash = 0;
      } else {
         firstHash = first.hashCode();
      }

      Object second = this.second;
      int secondHash = 0;
      if(second != null) {
         secondHash = second.hashCode();
      }

      // XOR makes the hash symmetric, so (a, b) and (b, a) hash alike. Equal halves cancel: two
      // elements that both hash to 5 give 5 ^ 5 = 0.
      return firstHash ^ secondHash;
   }

   public final String toString() {
      // For example, first "a" and second null print as "Pair{a null}".
      return "Pair{" + this.first + " " + this.second + "}";
   }
}
