/*
 * Abstract Closeable dispatcher; loading it dereferences AbstractDispatcher.sharedHolder, failing
 * if null.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceBase extends AbstractDispatcher implements Closeable {
    static {
        AbstractDispatcher.sharedHolder.getClass();
    }
}
