/*
 * Holds one process-wide atomic boolean, false until some caller sets it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder
{
    public static final AtomicBoolean enabled;
    
    static {
        enabled = new AtomicBoolean(false);
    }
}
