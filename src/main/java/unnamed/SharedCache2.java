package unnamed;

import java.util.Hashtable;

/**
 * Holds a process-wide shared table.
 */
public abstract class SharedCache2 {

  /**
   * Hashtable methods are synchronized, and it rejects null keys and values.
   */
  public static final Hashtable CACHE = new Hashtable();

}
