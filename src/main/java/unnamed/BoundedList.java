/*
 * Pairs an initially empty list with a fixed integer limit set at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedList {
   public final ArrayList items;
   public final int limit;

   public BoundedList(int limit) {
      this.limit = limit;
      this.items = new ArrayList(0);
   }
}
