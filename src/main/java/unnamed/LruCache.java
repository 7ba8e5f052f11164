/*
 * A LinkedHashMap that drops its eldest entry whenever a put pushes the size past 200, so at most
 * 200 entries remain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public LruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 200;
    }
}
