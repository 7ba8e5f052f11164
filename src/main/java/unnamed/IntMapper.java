/*
 * Callback that turns any object into an int value for callers.
 */
package unnamed;

public interface IntMapper {
  public int mapToInt(Object object);
}
