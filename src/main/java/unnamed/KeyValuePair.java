/*
 * Plain mutable holder for a string key and its string value.
 */
package unnamed;

public final class KeyValuePair {
  public String key;
  public String value;
}
