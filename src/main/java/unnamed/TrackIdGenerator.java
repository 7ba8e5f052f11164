/*
 * Produces sequential string ids with an optional prefix. Integer.MIN_VALUE means "not yet
 * generated" for the counter and "no prefix" for the prefix id.
 */
package unnamed;

public final class TrackIdGenerator {
   public final String prefix;
   public final int start;
   public final int step;
   public int current;
   public String currentId;

   public final void generateNewId() {
      // The first call starts at start and later calls add step; with prefix 7, start 1 and step
      // 2, this gives 7/1, then 7/3.
      this.current = this.current == Integer.MIN_VALUE?this.start:this.current + this.step;
      this.currentId = this.prefix + this.current;
   }

   public final void ensureGenerated() {
      if(!(this.current != Integer.MIN_VALUE)) {
         DebugLog.error("generateNewId() must be called before retrieving ids.");
      }

   }

   public TrackIdGenerator(int prefixId, int start, int step) {
      this.start = start;
      this.step = step;
      this.current = Integer.MIN_VALUE;
      this.currentId = "";
      this.prefix = prefixId != Integer.MIN_VALUE?prefixId + "/":"";
   }

   public TrackIdGenerator(int start, int step) {
      this(Integer.MIN_VALUE, start, step);
   }
}
