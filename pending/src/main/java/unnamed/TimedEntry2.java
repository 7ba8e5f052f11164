/*
 * Holds a ValueRecord together with a first and a last time.
 */
package unnamed;

public final class TimedEntry2 {
  public long lastTime;
  public ValueRecord value;
  public long firstTime;
}
