/*
 * A plain mutable holder that pairs an int count with a long timestamp.
 */
package unnamed;

public final class TimedCounter {
   public int count;
   public long timestamp;
}
