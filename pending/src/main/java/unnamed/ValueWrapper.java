/*
 * Adds a mutable value slot to a ClassDescriptor built from a CacheKey.
 */
package unnamed;

public final class ValueWrapper extends ClassDescriptor {
  public Object value;

  public ValueWrapper(CacheKey cacheKey) {
    super(cacheKey);
  }
}
