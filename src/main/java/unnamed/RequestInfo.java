/*
 * A mutable request record: method and URL strings, headers kept in insertion order, and a cached
 * flag.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RequestInfo {
  public String method;
  public String url;
  public LinkedHashMap headers;
  public boolean cached;
}
