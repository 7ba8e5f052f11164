/*
 * Describes a stream as parallel per-chunk arrays of sizes, byte offsets, durations and start
 * times, and answers seek queries from them. The constructor derives the chunk count and the total
 * duration once. getSeekPoints takes the chunk index returned by MathUtil.binarySearchFloor and,
 * when the target falls after that chunk's start, pairs it with the next chunk.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
   public final int length;
   public final long durationUs;
   public final int[] sizes;
   public final long[] offsets;
   public final long[] durationsUs;
   public final long[] timesUs;

   /**
    * The arrays are kept without copying and are read in parallel by index, so each needs at least
    * sizes.length entries. Example: a last start of 2000 and a last duration of 1000 give a
    * duration of 3000, while no chunks give 0.
    */
   public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
      this.sizes = sizes;
      this.offsets = offsets;
      this.durationsUs = durationsUs;
      this.timesUs = timesUs;
      int last = sizes.length;
      length = last;
      if (last > 0) {
         last--;
         durationUs = durationsUs[last] + timesUs[last];
      } else {
         durationUs = 0L;
      }

   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      long[] times = this.timesUs;
      int index = MathUtil.binarySearchFloor(times, timeUs, true);
      long pointTimeUs = this.timesUs[index];
      long position = this.offsets[index];
      TimePosition start = new TimePosition(pointTimeUs, position);
      // Example: with starts 0, 1000 and 2000 and a target of 1500, a search result of index 1
      // gives points at 1000 and 2000 with their offsets. An exact match or the last chunk returns
      // the same point twice.
      if (pointTimeUs < timeUs && index != this.length - 1) {
         TimePosition end = new TimePosition(this.timesUs[index + 1], this.offsets[index + 1]);
         SeekPoints points = new SeekPoints();
         points.first = start;
         points.second = end;
         // make the field writes visible before the points are handed out
         VarHandle.storeStoreFence();
         return points;
      } else {
         SeekPoints points = new SeekPoints();
         points.first = start;
         points.second = start;
         VarHandle.storeStoreFence();
         return points;
      }
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final String toString() {
      return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", " + "durationsUs=" + Arrays.toString(this.durationsUs) + ")";
   }
}
