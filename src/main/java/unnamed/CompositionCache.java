/*
 * Holds registries in insertion order and tears them all down at once. closeAll treats every value
 * as a ClosableRegistry and closes the items in its map and then in its set, holding each
 * collection's own lock while it does so. It then calls onClear on the registry, and only after
 * all values are handled does it empty the cache.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CompositionCache {
  public final LinkedHashMap cache = new LinkedHashMap();

  public final void closeAll() {
    Iterator iterator;
    iterator = this.cache.values().iterator();
    while (iterator.hasNext()) {

      ClosableRegistry composition = (ClosableRegistry) iterator.next();
      HashMap map = composition.map;
      // A registry whose map or set is null skips that part and carries on.
      if(map != null) {
        synchronized (map) {

          Iterator values = composition.map.values().iterator();

          while (true) {
            if (!values.hasNext()) {
              break;
            }

            Object it = values.next();
            ClosableRegistry.closeQuietly(it);
          }
        }
      }

      LinkedHashSet set = composition.set;
      if(set != null) {
        synchronized (set) {

          Iterator closeables = composition.set.iterator();

          while (true) {
            if (!closeables.hasNext()) {
              break;
            }

            Closeable it = (Closeable) closeables.next();
            ClosableRegistry.closeQuietly(it);
          }

        }
      }

      composition.onClear();
    }

    this.cache.clear();
  }

  public CompositionCache() {
  }
}
