/*
 * Scores two elements 1, 2 or 3: only Metadata2 pairs with equal names score below 3, depending on
 * how many of the two lack a value.
 */
package unnamed;

public final class ItemMatchComparator implements WeightedComparator {
   @Override
   public final int getWeight() {
      return 3;
   }

   @Override
   public final int compare(Element first, Element second, Node context) {
      // Pairs that are not both Metadata2, and pairs with differing names, all score 3.
      if (second instanceof Metadata2 && first instanceof Metadata2) {

         Metadata2 secondItem = (Metadata2) second;
         CacheKey name = secondItem.getName();
         Metadata2 firstItem = (Metadata2) first;
         if (BaseContent.areEqual(name, firstItem.getName())) {
            if (CommonUtils.hasNoValue(secondItem) && CommonUtils.hasNoValue(firstItem)) {
               return 1;
            } else if (CommonUtils.hasNoValue(secondItem) || CommonUtils.hasNoValue(firstItem)) {
               return 2;
            } else {
               return 3;
            }
         } else {
            return 3;
         }
      } else {
         return 3;
      }
   }
}
