/*
 * Two process-wide insertion-ordered maps; LinkedHashMap itself does no locking.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SharedCaches {
    public static final LinkedHashMap firstCache = new LinkedHashMap();
    public static final LinkedHashMap secondCache = new LinkedHashMap();
}
