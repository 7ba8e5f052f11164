/*
 * Base class holding a key map and an insertion-ordered set for subclasses, with an empty onClear
 * hook.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ClosableRegistry {
    public final HashMap map = new HashMap();
    public final LinkedHashSet set = new LinkedHashSet();

    public void onClear() {
    }

    /**
     * Non-Closeable objects, null included, are ignored; an IOException from close is rethrown
     * wrapped in a RuntimeException.
     */
    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
