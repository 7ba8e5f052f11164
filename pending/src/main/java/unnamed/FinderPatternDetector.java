/*
 * Holds the scratch arrays that a subclass fills while decoding: four finder counts, eight data
 * counts, four-entry odd and even halves, and per-element rounding errors. The two static
 * adjusters change by one the count whose rounding error is the smallest or the largest.
 * isFinderRatio tests whether four counts have the required proportions.
 */
package unnamed;

public abstract class FinderPatternDetector extends LinearBarcodeReader {
   public final int[] finderCounts = new int[4];
   public final int[] dataCounts = new int[8];
   public final float[] oddRoundingErrors = new float[4];
   public final float[] evenRoundingErrors = new float[4];
   /**
    * dataCounts has 8 entries, so the odd and even arrays get 4 each.
    */
   public final int[] oddCounts = new int[dataCounts.length / 2];
   public final int[] evenCounts = new int[dataCounts.length / 2];

   public static void decrementSmallest(float[] errors, int[] counts) {
      int smallestIndex = 0;
      float smallest = errors[0];
      // Only the first counts.length errors are scanned, and because the comparison is strict a
      // tie keeps the lower index.
      for (int i = 1; i < counts.length; i++) {
         float value = errors[i];
         if (value < smallest) {
            smallestIndex = i;
            smallest = value;
         }
      }
      counts[smallestIndex]--;
   }

   public static void incrementLargest(float[] errors, int[] counts) {
      int largestIndex = 0;
      float largest = errors[0];
      for (int i = 1; i < counts.length; i++) {
         float value = errors[i];
         if (value > largest) {
            largestIndex = i;
            largest = value;
         }
      }
      counts[largestIndex]++;
   }

   public static boolean isFinderRatio(int[] counts) {
      int firstTwoSum = counts[0] + counts[1];
      // Example: counts 5,6,1,1 give 11/13 ≈ 0.846, which is inside the range, while 3,4,1,1 give
      // 7/9 ≈ 0.778 and are rejected.
      float ratio = (float) firstTwoSum / (counts[2] + firstTwoSum + counts[3]);
      if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
         int min = Integer.MAX_VALUE;
         int max = Integer.MIN_VALUE;
         for (int count : counts) {
            if (count > max) {
               max = count;
            }
            if (count < min) {
               min = count;
            }
         }
         // Even with a good ratio, the widest count must be under ten times the narrowest; 6
         // against 1 passes, 10 against 1 fails.
         if (max < min * 10) {
            return true;
         }
      }
      return false;
   }
}
