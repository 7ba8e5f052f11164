/*
 * Holds a single static AtomicLong counter that starts at zero, shared process-wide.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

    public static final AtomicLong nextId = new AtomicLong();
}
